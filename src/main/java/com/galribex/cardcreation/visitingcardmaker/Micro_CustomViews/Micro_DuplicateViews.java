/*
 * Makes a copy of one canvas element described by a Views record and returns a new Views record
 * for it. The copy gets a new RelativeLayout container, shifted 20 pixels right and down from the
 * source and given the same rotation. For text elements (type 0) the container holds a new
 * Micro_CustomTextView with the source's text, colour, size, gravity, typeface, opacity,
 * underline, stroke and shadow. The returned record points at the new container and child and
 * repeats the source's style values. For image elements (type 1) it carries a new ImageView, the
 * source bitmap and a white colour filter.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Views;
import com.galribex.cardcreation.visitingcardmaker.R;

public class Micro_DuplicateViews {

    /**
     * Placement is taken from the source's stored position rather than its live view. For example,
     * a source at rlx 100 and rly 50 gets leftMargin 120 and topMargin 70, and the returned record
     * also holds 120 and 50 plus 20, which is 70. The margins are cast to int, so fractional
     * positions are truncated.
     */
    public Views add(Context context, Views views) {
        RelativeLayout rlMain = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) views.getRlx() + 20;
        params.topMargin = (int) views.getRly() + 20;
        // The right and bottom margins come from dimension resources, not from the source, so
        // every copy gets the same padding toward the parent's edges.
        params.rightMargin = (int) context.getResources().getDimension(R.dimen.view_right_margin);
        params.bottomMargin = (int) context.getResources().getDimension(R.dimen.view_bottom_margin);
        rlMain.setLayoutParams(params);
        rlMain.setRotation(views.getRlrotation());

        Micro_CustomTextView tvDup = null;
        ImageView ivDup = null;
        // Any type other than 0 or 1 produces a container with no child, and a record that carries
        // only the placement fields.
        if (views.getType() == 1) {
            ivDup = new ImageView(context);
        } else if (views.getType() == 0) {

            tvDup = new Micro_CustomTextView(context);
            tvDup.setText(views.getText());
            tvDup.setTextColor(views.getTextcolor());
            tvDup.setTextSize(views.getTextsize());
            tvDup.setGravity(views.getGravity());
            tvDup.setTypeface(views.getTextstyle());
            // Opacity is kept as a percentage and scaled to a view alpha, so 75 becomes 0.75 and
            // 100 becomes fully opaque.
            tvDup.setAlpha(views.getOpacity() / 100.0f);


            // The flag is set in one branch and cleared in the other, so the copy's underline
            // state always matches the source's and never depends on the view's default paint
            // flags.
            if (views.isTextunderline()) {
                tvDup.setPaintFlags(tvDup.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                tvDup.setPaintFlags(tvDup.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            }

            // Stroke and shadow are applied only when they are enabled. The invalidate calls make
            // the view redraw with the new outline settings.
            if (views.isStroke()) {
                tvDup.setStroke(true);
                tvDup.setStrokeColor(views.getStrokeColor());
                tvDup.setStrokeWidth(views.getStrokeWidth());
                tvDup.invalidate();
            }

            if (views.isShadow()) {
                tvDup.setShadow(true);
                // The view receives shadow size and offsets truncated to int, while the record
                // below keeps the source's unrounded values.
                tvDup.setShadowWidth((int) views.getShadowSize());
                tvDup.setShadowColor(views.getShadowColor());
                tvDup.setShadowX((int) views.getShadowX());
                tvDup.setShadowY((int) views.getShadowY());
                tvDup.invalidate();
            }
            tvDup.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            rlMain.addView(tvDup);
        }

        Views objDup = new Views();
        objDup.setType(views.getType());
        objDup.setRl(rlMain);
        // The record's size is fixed at 500 by 500 whatever the source's size is.
        objDup.setRlwidth(500);
        objDup.setRlheight(500);
        objDup.setRlx(views.getRlx() + 20);
        objDup.setRly(views.getRly() + 20);
        objDup.setRlrotation(views.getRlrotation());
        if (views.getType() == 1) {
            objDup.setIv(ivDup);
            objDup.setImagebitmap(views.getImagebitmap());
            objDup.setColorFilter(Color.WHITE);

        } else if (views.getType() == 0) {
            objDup.setTv(tvDup);
            objDup.setText(views.getText());
            objDup.setGravity(views.getGravity());
            objDup.setTextsize(views.getTextsize());
            objDup.setTextstyle(views.getTextstyle());
            objDup.setTextcolor(views.getTextcolor());
            objDup.setTextunderline(views.isTextunderline());
            objDup.setTextoverline(views.isTextoverline());
            objDup.setOpacity(views.getOpacity());
            objDup.setStroke(views.isStroke());
            objDup.setStrokeWidth(views.getStrokeWidth());
            objDup.setStrokeColor(views.getStrokeColor());
            objDup.setShadow(views.isShadow());
            objDup.setShadowColor(views.getShadowColor());
            objDup.setShadowSize(views.getShadowSize());
            objDup.setShadowX(views.getShadowX());
            objDup.setShadowY(views.getShadowY());
        }
        return objDup;
    }

}
