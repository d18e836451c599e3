package com.galribex.cardcreation.visitingcardmaker.Micro_Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose width is set to its measured height, so it stays square in a row of any
 * height.
 */
public class SquareImageViewByHeight extends ImageView
{
    public SquareImageViewByHeight(Context context)
    {
        super(context);
    }

    public SquareImageViewByHeight(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // The width ignores widthMeasureSpec. A measured height of 120 gives 120 by 120 even if
        // the parent offers less width.
        setMeasuredDimension(height, height);
    }
}
