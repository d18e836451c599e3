/*
 * Plain mutable holder of five strings for one listed app; the exit-screen adapters read its name,
 * description and icon, and the icon string is handed to Picasso as an image address. Each field
 * stays null until its setter is called.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Exit;

public class ExitAppModel
{
    String sfDesc;
    String sfIcon;
    String sfName;
    String sfUrl;
    String sfView;

    public String getSFDesc()
    {
        return this.sfDesc;
    }

    public String getSFIcon()
    {
        return this.sfIcon;
    }

    public String getSFName()
    {
        return this.sfName;
    }

    public String getSFUrl()
    {
        return this.sfUrl;
    }

    public String getSFView()
    {
        return this.sfView;
    }

    public void setSFDesc(String value)
    {
        this.sfDesc = value;
    }

    public void setSFIcon(String value)
    {
        this.sfIcon = value;
    }

    public void setSFName(String value)
    {
        this.sfName = value;
    }

    public void setSFUrl(String value)
    {
        this.sfUrl = value;
    }

    public void setSFView(String value)
    {
        this.sfView = value;
    }
}
