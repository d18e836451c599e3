/*
 * Plain holder for one image; each setter stores its argument exactly as given, with no checks.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Views;

/**
 * One MediaStore image: its id, its bucket name and its file path.
 */
public class Photos
{
    private int id;
    private String albumName;
    /**
     * Read as a file path: Micro_GalleryPhotosActivity opens it with FileInputStream when it
     * copies the photo.
     */
    private String photoUri;

    public int getId()
    {
        return this.id;
    }

    public void setId(int value)
    {
        this.id = value;
    }

    public String getAlbumName()
    {
        return this.albumName;
    }

    public void setAlbumName(String value)
    {
        this.albumName = value;
    }

    public String getPhotoUri()
    {
        return this.photoUri;
    }

    public void setPhotoUri(String value)
    {
        this.photoUri = value;
    }
}
