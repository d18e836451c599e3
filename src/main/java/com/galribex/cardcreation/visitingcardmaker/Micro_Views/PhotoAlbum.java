/*
 * Holds one album's id, display name and cover path, along with the photos it contains. Callers
 * fill the photos vector in place, because the class has no way to replace it.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Views;

import java.util.Vector;

/**
 * One MediaStore bucket. albumPhotos starts empty and is filled through getAlbumPhotos().add.
 */
public class PhotoAlbum
{
    private int id;
    private String name;
    private String coverUri;
    /**
     * Created once per album, with no setter, so it is the only list an album ever has.
     */
    private Vector<Photos> albumPhotos = new Vector<Photos>();

    public int getId()
    {
        return this.id;
    }

    public void setId(int value)
    {
        this.id = value;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String value)
    {
        this.name = value;
    }

    public String getCoverUri()
    {
        return this.coverUri;
    }

    public void setCoverUri(String value)
    {
        this.coverUri = value;
    }

    public Vector<Photos> getAlbumPhotos()
    {
        return this.albumPhotos;
    }
}
