package com.galribex.cardcreation.visitingcardmaker;

import android.content.Context;

import com.galribex.cardcreation.visitingcardmaker.Micro_Exit.ExitAppModel;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;

import java.util.ArrayList;

/**
 * Launch-time values. SettingUrl1 is the Base64 of the promo list's base address (the loopback
 * stand-in server); it is not final, so a test may point it elsewhere. baseUrl holds the decoded
 * address and addModelsArrayList the apps fetched from it.
 */
public class Micro_Const
{
    public static String SettingUrl1 = "aHR0cDovLzEyNy4wLjAuMTo4MDg5Lw==";
    /**
     * Null until assigned; this class only declares it.
     */
    public static String baseUrl;
    /**
     * One static list shared by the whole process; it holds whatever was last put in it.
     */
    public static ArrayList<ExitAppModel> addModelsArrayList = new ArrayList<ExitAppModel>();

    private Context context;

    public Micro_Const(Context context)
    {
        this.context = context;
    }

    /**
     * Answers as Micro_Functions.isOnline does for the context given at construction.
     */
    public boolean isConnectingToInternet()
    {
        return Micro_Functions.isOnline(this.context);
    }
}
