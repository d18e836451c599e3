/*
 * Text view that can draw its text up to three times per frame: a normal fill pass, an optional
 * pass with a shadow layer, and an optional outline pass in a separate stroke color. The setters
 * only store values, which take effect at the next onDraw.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.galribex.cardcreation.visitingcardmaker.R;

public class Micro_CustomTextView  extends AppCompatTextView {

    private static final int DEFAULT_STROKE_WIDTH = 0;

    Paint paint = null;
    private int strokeColor;
    private float strokeWidth;
    private boolean isStroke = false;
    private boolean isShadow = false;
    private float shadowX;
    private float shadowY;
    private float shadowWidth;
    private int shadowColor;



    public Micro_CustomTextView( Context context) {
        this(context, null);
        paint = getPaint();
    }

    public Micro_CustomTextView( Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
        paint = getPaint();
    }

    /**
     * Reads stroke color and width from the StrokedTextAttrs styleable by index, defaulting to the
     * current text color and 0. The width is treated as dp and converted, so 2 dp at density 1.5
     * gives 3 px.
     */
    public Micro_CustomTextView( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = getPaint();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextAttrs);
            this.strokeColor = ta.getColor(0, getCurrentTextColor());
            this.strokeWidth = ta.getFloat(1, 0);
            ta.recycle();
        } else {
            this.strokeColor = getCurrentTextColor();
            this.strokeWidth = DEFAULT_STROKE_WIDTH;
        }

        this.strokeWidth = dpToPx(context, strokeWidth);
    }

    public void setStroke(boolean isStroke) {
        this.isStroke = isStroke;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    /**
     * Stores the width as given, with no dp conversion, unlike the width read in the constructor.
     */
    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }

    public void setShadow(boolean isAdded) {
        this.isShadow = isAdded;
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    @Override
    protected void onDraw( Canvas canvas) {
        // The paint is shared by all passes, so its style is reset to fill because a stroke pass
        // in the previous frame left it as stroke.
        paint.setStyle(Paint.Style.FILL);
        super.onDraw(canvas);

        // The real text color is saved because the stroke pass swaps in strokeColor and it has to
        // be restored afterwards.
        int c = getCurrentTextColor();

        if (isShadow) {

            // Redraws the text with the shadow layer, then clears the layer so the stroke pass
            // draws no shadow.
            paint.setShadowLayer(shadowWidth, shadowX, shadowY, shadowColor);
            paint.setShader(null);
            super.onDraw(canvas);
            paint.clearShadowLayer();

        }

        if (isStroke) {

            paint.clearShadowLayer();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
        }

        setTextColor(c);

    }

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds to the nearest pixel
     * for nonnegative input; 3 dp at density 1.5 gives 5.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
