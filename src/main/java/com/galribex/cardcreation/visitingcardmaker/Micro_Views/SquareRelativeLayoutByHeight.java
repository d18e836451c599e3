package com.galribex.cardcreation.visitingcardmaker.Micro_Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose width is set to its measured height. It measures a second time at that
 * square size, so children placed by rules (such as CENTER_IN_PARENT) are placed in the square.
 */
public class SquareRelativeLayoutByHeight extends RelativeLayout
{
    public SquareRelativeLayoutByHeight(Context context)
    {
        super(context);
    }

    public SquareRelativeLayoutByHeight(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        // A second pass with EXACTLY specs. A first-pass height of 96 lays the children out in a
        // 96 by 96 box, whatever width was offered.
        super.onMeasure(size, size);
    }
}
