package com.galribex.cardcreation.visitingcardmaker.Micro_Views;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The rendered card sides handed to the save screen as a sticky event: index 0 is the front,
 * index 1 the back of a two-sided card.
 */
public class SavedBitmapArray
{
    private ArrayList<Bitmap> alBitmap = new ArrayList<Bitmap>();

    public ArrayList<Bitmap> getAlBitmap()
    {
        return this.alBitmap;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show in the event.
     */
    public void setAlBitmap(ArrayList<Bitmap> value)
    {
        this.alBitmap = value;
    }
}
