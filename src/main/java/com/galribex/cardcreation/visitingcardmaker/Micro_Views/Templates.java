/*
 * Mutable holder for both sides' background settings. The front and back each keep their own type,
 * colour and image path, and every accessor reads or writes one field without checks.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Views;

/**
 * Background of both card sides. A template type is 0 for a solid colour, 1 for the bundled
 * asset at templateIndex, 2 for the image file at the side's image path.
 */
public class Templates
{
    private int frontTemplatetype;
    private int backTemplatetype;
    /**
     * Shared by both sides, so when front and back are both type 1 they use the same asset index.
     */
    private int templateIndex;
    /**
     * Read only when the front type is 0; it stays 0 until a value is set.
     */
    private int frontTemplateColor;
    private int backTemplateColor;
    /**
     * Starts as null, unlike the "" strings in ProfileData, so a reader must check it before use,
     * and it is only read when the side's type is 2.
     */
    private String frontImagePath;
    private String backImagePath;

    public int getFrontTemplatetype()
    {
        return this.frontTemplatetype;
    }

    public void setFrontTemplatetype(int value)
    {
        this.frontTemplatetype = value;
    }

    public int getBackTemplatetype()
    {
        return this.backTemplatetype;
    }

    public void setBackTemplatetype(int value)
    {
        this.backTemplatetype = value;
    }

    public int getTemplateIndex()
    {
        return this.templateIndex;
    }

    public void setTemplateIndex(int value)
    {
        this.templateIndex = value;
    }

    public int getFrontTemplateColor()
    {
        return this.frontTemplateColor;
    }

    public void setFrontTemplateColor(int value)
    {
        this.frontTemplateColor = value;
    }

    public int getBackTemplateColor()
    {
        return this.backTemplateColor;
    }

    public void setBackTemplateColor(int value)
    {
        this.backTemplateColor = value;
    }

    public String getFrontImagePath()
    {
        return this.frontImagePath;
    }

    public void setFrontImagePath(String value)
    {
        this.frontImagePath = value;
    }

    public String getBackImagePath()
    {
        return this.backImagePath;
    }

    public void setBackImagePath(String value)
    {
        this.backImagePath = value;
    }
}
