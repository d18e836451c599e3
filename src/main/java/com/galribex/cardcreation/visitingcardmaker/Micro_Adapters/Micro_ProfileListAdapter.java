/*
 * Lists ProfileData entries as rows. Each row shows getFname and getLname joined by a space, an
 * optional post line and a profile picture passed through Micro_Functions.getCircleBitmap, plus
 * edit and delete controls. The adapter keeps its own list, copied in the constructor and refilled
 * by refresh, which then calls notifyDataSetChanged so the list rebuilds its rows. Clicks go to
 * the hosting activity, which must implement OnClickProfileAction, as onClick(position, action).
 * The action is 0 for the row, 1 for edit and 2 for delete.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;
import com.galribex.cardcreation.visitingcardmaker.Micro_interface.OnClickProfileAction;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.io.File;
import java.util.ArrayList;

public class Micro_ProfileListAdapter extends BaseAdapter {

    /**
     * This is a separate copy, so later changes to the caller's list appear only after refresh is
     * called.
     */
    private ArrayList<ProfileData> data = new ArrayList<ProfileData>();
    /**
     * This field is static, so all instances share one inflater, and each constructor replaces it.
     */
    private static LayoutInflater inflater = null;
    private Activity activity;
    OnClickProfileAction clickListener;

    public Micro_ProfileListAdapter(Activity a, ArrayList<ProfileData> d) {
        activity = a;
        data.addAll(d);
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast throws ClassCastException when the activity does not implement
        // OnClickProfileAction.
        clickListener = (OnClickProfileAction) activity;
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
        View row;

        // A new row is inflated on every call and convertView is not reused, so each bind creates
        // fresh views and fresh listeners.
        row = inflater.inflate(R.layout.spotface_item_profile_list, null);

        ImageView ivProfilePic = (ImageView) row.findViewById(R.id.iv_user_profile_pic);
        TextView tvPost = (TextView) row.findViewById(R.id.tv_post);
        RelativeLayout rlDelete = (RelativeLayout) row.findViewById(R.id.rl_delete);
        RelativeLayout rlEdit = (RelativeLayout) row.findViewById(R.id.rl_edit);

        TextView tvName = (TextView) row.findViewById(R.id.tv_name);

        tvName.setText(data.get(position).getFname() + " " + data.get(position).getLname());

        // The picture is decoded only when the path is non-null, non-empty and names an existing
        // file. Otherwise the image view keeps what the layout inflated.
        if (data.get(position).getUserimage() != null && !data.get(position).getUserimage().equals("") && new File(data.get(position).getUserimage()).exists()) {
            Bitmap circleBitmap = Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(data.get(position).getUserimage()));
            ivProfilePic.setImageBitmap(circleBitmap);
        }

        // getPost must be non-null. An empty post hides the line with GONE, so it takes no space
        // in the row.
        if (data.get(position).getPost().length() == 0) {
            tvPost.setVisibility(View.GONE);
        } else {
            tvPost.setVisibility(View.VISIBLE);
            tvPost.setText(data.get(position).getPost());
        }

        // Each clickable view carries its row position as a boxed Integer tag. The handlers read
        // it back through toString and parseInt, so tag 3 becomes "3" and then 3.
        rlDelete.setTag(position);
        rlEdit.setTag(position);
        row.setTag(position);
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 2 is delete, 1 is edit and 0 is a tap on the row itself, all for the same
                // tagged position.
                clickListener.onClick(Integer.parseInt(v.getTag().toString()), 2);
            }
        });

        rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(Integer.parseInt(v.getTag().toString()), 1);
            }
        });

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(Integer.parseInt(v.getTag().toString()), 0);
            }
        });


        return row;
    }

    /**
     * Refills the existing list in place and then calls notifyDataSetChanged, so the list asks
     * getCount and getView again for the new rows.
     */
    public void refresh(ArrayList<ProfileData> datasource) {
        if (data != null) {
            data.clear();
            data.addAll(datasource);
        } else {
            data = datasource;
        }
        notifyDataSetChanged();
    }
}
