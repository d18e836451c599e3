/*
 * Turns a list of ExitAppModel entries into rows from the spotface_item_apps layout that show only
 * an icon and a name, with rows recycled through a ViewHolder stored in each row's tag.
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

public class Micro_AppAdapter
        extends ArrayAdapter<ExitAppModel>
{
    Context context;
    private LayoutInflater mInflater;
    List<ExitAppModel> models;

    public Micro_AppAdapter(Context context, List<ExitAppModel> models)
    {
        // Id 0 is passed because getView inflates rows itself; ArrayAdapter shares the same list
        // for its count.
        super(context, 0, models);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.models = models;
    }

    @Override
    public ExitAppModel getItem(int position)
    {
        return (ExitAppModel)this.models.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // When convertView is null, the freshly inflated layout becomes the holder's root; either
        // way the method returns the holder's rootView, so the new or recycled row is what the
        // list shows.
        if (convertView == null)
        {
            LinearLayout layout = (LinearLayout)this.mInflater.inflate(R.layout.spotface_item_apps, parent, false);
            viewHolder = ViewHolder.create(layout);
            layout.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        ExitAppModel item = getItem(position);
        viewHolder.textViewName.setText(item.getSFName());
        // Picasso shows the launcher icon while loading and on failure, and replaces any earlier
        // request on the reused ImageView.
        Picasso.get().load(item.getSFIcon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(viewHolder.imageView);
        return viewHolder.rootView;
    }

    private static class ViewHolder
    {
        public final ImageView imageView;
        public final LinearLayout rootView;
        public final TextView textViewName;

        private ViewHolder(LinearLayout rootView, ImageView imageView, TextView textViewName)
        {
            this.rootView = rootView;
            this.imageView = imageView;
            this.textViewName = textViewName;
        }

        public static ViewHolder create(LinearLayout layout)
        {
            return new ViewHolder(layout, (ImageView)layout.findViewById(R.id.applogo), (TextView)layout.findViewById(R.id.appname));
        }
    }
}
