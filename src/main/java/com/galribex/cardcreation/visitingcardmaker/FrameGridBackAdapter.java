/*
 * Fills a list from three static lists kept by Micro_ExitActivity, matched by index: appnamelist
 * gives each row's name, appiconList its icon and appopenlist the link a tap opens. The adapter
 * holds no data of its own, so the row count follows appnamelist alone, and the other two lists
 * need at least as many entries for every row to bind.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Exit.Micro_ExitActivity;
import com.squareup.picasso.Picasso;

/**
 * Exit-screen list over Micro_ExitActivity.appnamelist, appiconList and appopenlist; a tap
 * opens the app's link.
 */
public class FrameGridBackAdapter extends RecyclerView.Adapter<FrameGridBackAdapter.ViewHolder> {

    private Activity activity;

    public FrameGridBackAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView itself adds it to the list.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.spotface_item_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textViewName.setText(Micro_ExitActivity.appnamelist.get(position));
        // The launcher icon is shown while the icon loads and stays if loading fails, so a row
        // never shows an empty image.
        Picasso.get().load(Micro_ExitActivity.appiconList.get(position)).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound; the link string is
                // parsed into a Uri and handed to whatever app handles ACTION_VIEW for it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Micro_ExitActivity.appopenlist.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the name list sets the count.
        return Micro_ExitActivity.appnamelist.size();
    }

    /**
     * Holds the row's two views so that binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textViewName;

        ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.applogo);
            textViewName = (TextView) view.findViewById(R.id.appname);
        }
    }
}
