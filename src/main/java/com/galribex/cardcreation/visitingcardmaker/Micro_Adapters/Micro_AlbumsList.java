/*
 * Builds one row per PhotoAlbum, showing the album name, its photo count in parentheses and a
 * cover image loaded by Glide. The cover is the last photo in the album's vector, read by its URI.
 * Rows reuse convertView when the list passes one. getItem and getItemId both return the position
 * itself.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.PhotoAlbum;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Photos;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.util.Vector;

public class Micro_AlbumsList extends BaseAdapter {

    private Activity mActivity;
    private Vector<PhotoAlbum> data;
    /**
     * This field is static, so every instance shares one inflater, and each new adapter's
     * constructor replaces it.
     */
    private static LayoutInflater inflater = null;

    public Micro_AlbumsList(Activity a, Vector<PhotoAlbum> d) {
        mActivity = a;
        data = d;
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.spotface_item_albums_list, null);
        TextView tvPhotoCount = (TextView) vi.findViewById(R.id.tv_photo_count);
        ImageView ivAlbumPhoto = (ImageView) vi.findViewById(R.id.iv_album_photo);
        TextView tvAlbumName = (TextView) vi.findViewById(R.id.tv_album_name);
        tvAlbumName.setText(data.get(position).getName());

        // An album holding 12 photos shows "(12)".
        tvPhotoCount.setText("(" + data.get(position).getAlbumPhotos().size() + ")");

        // Index size() - 1 picks the last photo, so each album needs at least one photo. An empty
        // vector gives index -1, and get throws.
        Glide.with(mActivity)
                .load(((Photos) data.get(position).getAlbumPhotos().get(data.get(position).getAlbumPhotos().size() - 1)).getPhotoUri())
                .into(ivAlbumPhoto);

        return vi;
    }
}
