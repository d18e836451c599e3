/*
 * Supplies photo thumbnails to a list or grid from a vector of Photos, shown in the reverse of the
 * order the caller built them. A row view is inflated only when the list passes no convertView,
 * and is otherwise reused. On every bind, Glide loads the photo at that position by its URI into
 * the row's image view. getItem returns null and getItemId returns 0 for every position, so
 * callers can rely only on the position itself.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Photos;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.util.Collections;
import java.util.Vector;

public class Micro_AlbumPhotosList extends BaseAdapter {
    private Context mContext;
    Vector<Photos> photos;
    LayoutInflater inflater;

    public Micro_AlbumPhotosList(Context c, Vector<Photos> photos) {
        mContext = c;
        this.photos = photos;
        // The caller's vector is reversed in place, so callers hand in a vector of their own.
        Collections.reverse(photos);
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return photos.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Glide runs on each call, whether the row is new or recycled, so a reused image view is
     * pointed at the new position's photo.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
         if (v == null) {
            v = inflater.inflate(R.layout.spotface_item_album_photos_list, null);
        }

        ImageView ivAlbumPhoto = (ImageView) v.findViewById(R.id.iv_album_photo);
        Glide.with(mContext)
                .load(photos.get(position).getPhotoUri())
                .into(ivAlbumPhoto);
        return v;
    }
}
