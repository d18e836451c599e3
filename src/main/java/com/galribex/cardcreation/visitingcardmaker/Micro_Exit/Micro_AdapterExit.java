/*
 * Turns a list of ExitAppModel entries into rows that show an icon, a name and a description. Rows
 * are recycled through a ViewHolder kept in each row's tag, so view lookups by id happen once per
 * inflated row.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Exit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.util.List;

public class Micro_AdapterExit extends ArrayAdapter<ExitAppModel> {

    Context context;
    private LayoutInflater mInflater;
    List<ExitAppModel> models;

    public Micro_AdapterExit(Context context, List<ExitAppModel> models) {
        // Resource id 0 is passed because getView inflates its own layout; the same list is handed
        // to ArrayAdapter, so its count and this class's getItem read one list.
        super(context, 0, models);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.models = models;
    }

    @Override
    public ExitAppModel getItem(int i) {
        return this.models.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder stored as its tag; otherwise the recycled row's tag must hold a holder set here.
        if (convertView == null) {
            LinearLayout viewCreate = (LinearLayout) this.mInflater.inflate(R.layout.spotface_row_applistexit, viewGroup, false);
            viewHolder = ViewHolder.create(viewCreate);
            viewCreate.setTag(viewHolder);
            convertView = viewCreate;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExitAppModel item = getItem(position);
        viewHolder.textViewName.setText(item.getSFName());
        viewHolder.textViewDescription.setText(item.getSFDesc());
        // The launcher icon shows while the image loads and if loading fails; calling into on a
        // recycled ImageView replaces any request still pending for it, so an old row's icon does
        // not land in the new row.
        Picasso.get().load(item.getSFIcon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(viewHolder.imageView);
        return viewHolder.rootView;
    }

    private static class ViewHolder {
        public final LinearLayout rootView;
        public final ImageView imageView;
        public final TextView textViewName;
        public final TextView textViewDescription;

        private ViewHolder(LinearLayout linearLayout, ImageView imageView, TextView textViewName, TextView textViewDescription) {
            this.rootView = linearLayout;
            this.imageView = imageView;
            this.textViewName = textViewName;
            this.textViewDescription = textViewDescription;
        }

        public static ViewHolder create(LinearLayout linearLayout) {
            return new ViewHolder(linearLayout, (ImageView) linearLayout.findViewById(R.id.applogo), (TextView) linearLayout.findViewById(R.id.appname), (TextView) linearLayout.findViewById(R.id.txtDescription));
        }
    }
}
