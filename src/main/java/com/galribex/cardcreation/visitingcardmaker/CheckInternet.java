package com.galribex.cardcreation.visitingcardmaker;

import android.content.Context;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;

/**
 * Network check used before loading ads; it answers as Micro_Functions.isOnline does.
 */
public class CheckInternet
{
    /**
     * Takes any context; the answer is whatever Micro_Functions.isOnline gives for it.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        return Micro_Functions.isOnline(context);
    }
}
