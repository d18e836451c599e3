/*
 * Mutable holder for one saved card profile: a numeric id, ten text fields and two image fields,
 * plus a path for the saved card image. Every getter returns the stored value unchanged, and every
 * setter stores its argument without checking it. A null passed to a setter therefore replaces the
 * "" default.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Views;

/**
 * One row of userprofilelist. The id is 0 until the row is read back from the database; the
 * strings start as "" because the cards and the list call equals, trim and length on them.
 */
public class ProfileData
{
    private int id;
    /**
     * Callers must pass "" rather than null to any string setter, or the equals, trim and length
     * calls on these fields lose that guarantee.
     */
    private String fname = "";
    private String lname = "";
    private String post = "";
    private String btitle = "";
    private String bdescription = "";
    private String phone = "";
    private String email = "";
    private String website = "";
    private String address = "";
    private String userimage = "";
    private String companylogo = "";
    private String savedimagepath = "";

    public int getId()
    {
        return this.id;
    }

    /**
     * No check for duplicates or negative numbers; the value is kept exactly as passed.
     */
    public void setId(int value)
    {
        this.id = value;
    }

    public String getFname()
    {
        return this.fname;
    }

    public void setFname(String value)
    {
        this.fname = value;
    }

    public String getLname()
    {
        return this.lname;
    }

    public void setLname(String value)
    {
        this.lname = value;
    }

    public String getPost()
    {
        return this.post;
    }

    public void setPost(String value)
    {
        this.post = value;
    }

    public String getBtitle()
    {
        return this.btitle;
    }

    public void setBtitle(String value)
    {
        this.btitle = value;
    }

    public String getBdescription()
    {
        return this.bdescription;
    }

    public void setBdescription(String value)
    {
        this.bdescription = value;
    }

    public String getPhone()
    {
        return this.phone;
    }

    public void setPhone(String value)
    {
        this.phone = value;
    }

    public String getEmail()
    {
        return this.email;
    }

    public void setEmail(String value)
    {
        this.email = value;
    }

    public String getWebsite()
    {
        return this.website;
    }

    public void setWebsite(String value)
    {
        this.website = value;
    }

    public String getAddress()
    {
        return this.address;
    }

    public void setAddress(String value)
    {
        this.address = value;
    }

    public String getUserimage()
    {
        return this.userimage;
    }

    public void setUserimage(String value)
    {
        this.userimage = value;
    }

    public String getCompanylogo()
    {
        return this.companylogo;
    }

    public void setCompanylogo(String value)
    {
        this.companylogo = value;
    }

    /**
     * Returns the initial "" to any caller that reads this field before a value is set.
     */
    public String getSavedimagepath()
    {
        return this.savedimagepath;
    }

    public void setSavedimagepath(String value)
    {
        this.savedimagepath = value;
    }
}
