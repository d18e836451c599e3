/*
 * Mutable record of what the custom editor keeps for one placed element. It holds the container
 * layout with its size, position and rotation, the image view and bitmap with tint and scale, and
 * the text view with its text styling, plus opacity, stroke and shadow settings. Each accessor
 * reads or writes one field without checks. Fields that do not apply to the element's type keep
 * their defaults.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Views;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CustomTextView;

/**
 * One element of the custom card editor: type 0 is text, type 1 is an image. frontback is 0
 * for the front side and 1 for the back. opacity runs from 0 to 100 and starts at 100, since
 * Micro_AddViews never sets it and Micro_CanvasView draws it as alpha.
 */
public class Views
{
    /**
     * Nothing in this class ties the type to which of iv and tv is set; both may be null, or both
     * set.
     */
    private int type;
    /**
     * The live container view. The width, height, x, y and rotation fields below are separate
     * copies that change only through their setters, not when the view itself moves or resizes.
     */
    private RelativeLayout rl;
    private int rlwidth;
    private int rlheight;
    /**
     * Floats, like the position and rotation values of Android's View, so fractional positions
     * survive being stored here.
     */
    private float rlx;
    private float rly;
    private float rlrotation;
    private ImageView iv;
    /**
     * Stays null until set, which is the state a text element keeps unless a caller fills it.
     */
    private Bitmap imagebitmap;
    private int colorFilter;
    private int ivSize;
    /**
     * Width and height scales are stored separately, so an element can be stretched by different
     * factors in each direction.
     */
    private float scaleW;
    private float scaleH;
    /**
     * Null until set, as it is for an image element.
     */
    private Micro_CustomTextView tv;
    private String text;
    private int gravity;
    /**
     * An int, so a fractional text size cannot be stored here.
     */
    private int textsize;
    private Typeface textstyle;
    private int textcolor;
    private boolean textunderline;
    private boolean textoverline;
    private int opacity = 100;
    /**
     * The flag is separate from the width and colour, which keep their values while the stroke is
     * turned off.
     */
    private boolean stroke;
    private int strokeWidth;
    private int strokeColor;
    /**
     * As with the stroke, the shadow's colour, size and offsets keep their values while the flag
     * is false.
     */
    private boolean shadow;
    private int shadowColor;
    /**
     * Floats, so the shadow's blur and its x and y offsets can be fractional.
     */
    private float shadowSize;
    private float shadowX;
    private float shadowY;
    /**
     * Values other than 0 and 1 are not rejected; they are stored unchanged.
     */
    private int frontback;

    public int getType()
    {
        return this.type;
    }

    public void setType(int value)
    {
        this.type = value;
    }

    public RelativeLayout getRl()
    {
        return this.rl;
    }

    public void setRl(RelativeLayout value)
    {
        this.rl = value;
    }

    public int getRlwidth()
    {
        return this.rlwidth;
    }

    public void setRlwidth(int value)
    {
        this.rlwidth = value;
    }

    public int getRlheight()
    {
        return this.rlheight;
    }

    public void setRlheight(int value)
    {
        this.rlheight = value;
    }

    public float getRlx()
    {
        return this.rlx;
    }

    public void setRlx(float value)
    {
        this.rlx = value;
    }

    public float getRly()
    {
        return this.rly;
    }

    public void setRly(float value)
    {
        this.rly = value;
    }

    public float getRlrotation()
    {
        return this.rlrotation;
    }

    public void setRlrotation(float value)
    {
        this.rlrotation = value;
    }

    public ImageView getIv()
    {
        return this.iv;
    }

    public void setIv(ImageView value)
    {
        this.iv = value;
    }

    public Bitmap getImagebitmap()
    {
        return this.imagebitmap;
    }

    public void setImagebitmap(Bitmap value)
    {
        this.imagebitmap = value;
    }

    public int getColorFilter()
    {
        return this.colorFilter;
    }

    public void setColorFilter(int value)
    {
        this.colorFilter = value;
    }

    public int getIvSize()
    {
        return this.ivSize;
    }

    public void setIvSize(int value)
    {
        this.ivSize = value;
    }

    public float getScaleW()
    {
        return this.scaleW;
    }

    public void setScaleW(float value)
    {
        this.scaleW = value;
    }

    public float getScaleH()
    {
        return this.scaleH;
    }

    public void setScaleH(float value)
    {
        this.scaleH = value;
    }

    public Micro_CustomTextView getTv()
    {
        return this.tv;
    }

    public void setTv(Micro_CustomTextView value)
    {
        this.tv = value;
    }

    public String getText()
    {
        return this.text;
    }

    public void setText(String value)
    {
        this.text = value;
    }

    public int getGravity()
    {
        return this.gravity;
    }

    public void setGravity(int value)
    {
        this.gravity = value;
    }

    public int getTextsize()
    {
        return this.textsize;
    }

    public void setTextsize(int value)
    {
        this.textsize = value;
    }

    public Typeface getTextstyle()
    {
        return this.textstyle;
    }

    public void setTextstyle(Typeface value)
    {
        this.textstyle = value;
    }

    public int getTextcolor()
    {
        return this.textcolor;
    }

    public void setTextcolor(int value)
    {
        this.textcolor = value;
    }

    public boolean isTextunderline()
    {
        return this.textunderline;
    }

    public void setTextunderline(boolean value)
    {
        this.textunderline = value;
    }

    public boolean isTextoverline()
    {
        return this.textoverline;
    }

    public void setTextoverline(boolean value)
    {
        this.textoverline = value;
    }

    public int getOpacity()
    {
        return this.opacity;
    }

    /**
     * No clamping: a value outside 0 to 100 is stored as given.
     */
    public void setOpacity(int value)
    {
        this.opacity = value;
    }

    public boolean isStroke()
    {
        return this.stroke;
    }

    public void setStroke(boolean value)
    {
        this.stroke = value;
    }

    public int getStrokeWidth()
    {
        return this.strokeWidth;
    }

    public void setStrokeWidth(int value)
    {
        this.strokeWidth = value;
    }

    public int getStrokeColor()
    {
        return this.strokeColor;
    }

    public void setStrokeColor(int value)
    {
        this.strokeColor = value;
    }

    public boolean isShadow()
    {
        return this.shadow;
    }

    public void setShadow(boolean value)
    {
        this.shadow = value;
    }

    public int getShadowColor()
    {
        return this.shadowColor;
    }

    public void setShadowColor(int value)
    {
        this.shadowColor = value;
    }

    public float getShadowSize()
    {
        return this.shadowSize;
    }

    public void setShadowSize(float value)
    {
        this.shadowSize = value;
    }

    public float getShadowX()
    {
        return this.shadowX;
    }

    public void setShadowX(float value)
    {
        this.shadowX = value;
    }

    public float getShadowY()
    {
        return this.shadowY;
    }

    public void setShadowY(float value)
    {
        this.shadowY = value;
    }

    public int getFrontback()
    {
        return this.frontback;
    }

    public void setFrontback(int value)
    {
        this.frontback = value;
    }
}
