/*
 * Builds a new card element and records its starting state in a Views object. The caller gets a
 * RelativeLayout holding either an ImageView (type 1) or a Micro_CustomTextView (type 0). An image
 * is fitted so its longer side is 200 pixels with the aspect ratio kept. Text starts with the
 * default string, black, at size 30. Both start at position 50,50 with no rotation. For images the
 * stored ivSize, scaleW and scaleH are chosen so that multiplying them back gives the box size,
 * which Micro_CanvasView relies on when redrawing.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Views;
import com.galribex.cardcreation.visitingcardmaker.R;

public class Micro_AddViews {

    /**
     * bitmap must be non-null when type is 1, since its width and height are read; for type 0 it
     * is ignored.
     */
    public Views add(Context context, int type, Bitmap bitmap) {

        Views views = new Views();
        final RelativeLayout rl;
        // The 500 defaults stay in place for text and for any other type value, and they become
        // the recorded rlwidth and rlheight.
        int rl_width = 500, rl_height = 500;
        int iv_width = 200, iv_height = 200;
        Micro_CustomTextView tv = null;
        ImageView iv = null;

        if (type == 1) {

            if (bitmap.getWidth() > bitmap.getHeight()) {
                iv_width = 200;
                // Integer division truncates, so a 400x100 bitmap gives iv_height = 100*200/400 =
                // 50 and a 200x50 box.
                iv_height = (bitmap.getHeight() * 200) / bitmap.getWidth();
                rl_width = iv_width;
                rl_height = iv_height;
            } else if (bitmap.getHeight() > bitmap.getWidth()) {
                iv_height = 200;
                iv_width = (bitmap.getWidth() * 200) / bitmap.getHeight();
                rl_width = iv_width;
                rl_height = iv_height;
            } else {
                iv_width = 200;
                iv_height = 200;
                rl_width = iv_width;
                rl_height = iv_height;
            }

        }

        rl = new RelativeLayout(context);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The 50-pixel left and top margins match the 50,50 position stored through setRlx and
        // setRly below.
        params.leftMargin = 50;
        params.topMargin = 50;
        params.rightMargin = (int) (context.getResources().getDimension(R.dimen.view_right_margin));
        params.bottomMargin = (int) (context.getResources().getDimension(R.dimen.view_bottom_margin));

        rl.setLayoutParams(params);

        if (type == 1) {

            iv = new ImageView(context);

            // FIT_XY stretches the bitmap to exactly the computed box; because the box keeps the
            // bitmap's ratio, the image is not distorted.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageBitmap(bitmap);

            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(rl_width, rl_height);
            imageParams.setMargins((int) (context.getResources().getDimension(R.dimen.image_margin)), (int) (context.getResources().getDimension(R.dimen.image_margin)), (int) (context.getResources().getDimension(R.dimen.image_margin)), (int) (context.getResources().getDimension(R.dimen.image_margin)));

            iv.setLayoutParams(imageParams);

            rl.addView(iv);

        } else if (type == 0) {

            tv = new Micro_CustomTextView(context);
            tv.setText(rl.getResources().getString(R.string.str_default_text));
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(30);

            tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            rl.addView(tv);

        }
        views.setType(type);
        views.setRl(rl);

        views.setRlwidth(rl_width);
        views.setRlheight(rl_height);

        views.setRlx(50);
        views.setRly(50);

        views.setRlrotation(0);

        if (type == 1) {

            views.setIv(iv);
            views.setImagebitmap(bitmap);
            // Stored as the starting filter; Micro_CanvasView applies any filter value other than
            // -1 when rendering.
            views.setColorFilter(Color.WHITE);
            // the image size is the shorter side of the scaled bitmap
            views.setIvSize(Math.min(iv_width, iv_height));

            // Each scale is the longer side divided by the shorter one. For 400x100, scaleW is 4
            // and ivSize is min(200, 50) = 50, so 4*50 by 1*50 rebuilds the 200x50 box.
            float scaleW = 1, scaleH = 1;

            if (bitmap.getWidth() > bitmap.getHeight()) {
                scaleW = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            } else if (bitmap.getHeight() > bitmap.getWidth()) {
                scaleH = (float) bitmap.getHeight() / (float) bitmap.getWidth();
            }

            views.setScaleW(scaleW);
            views.setScaleH(scaleH);

        } else if (type == 0) {

            views.setTv(tv);
            // The text is read again from resources so the stored model matches what the view
            // shows.
            views.setText(context.getResources().getString(R.string.str_default_text));

            views.setGravity(0);
            views.setTextsize(30);
            views.setTextstyle(Typeface.DEFAULT);
            views.setTextcolor(Color.parseColor("#000000"));
            views.setTextunderline(false);

            views.setTextoverline(false);

            // Stroke and shadow colours and sizes are only stored defaults here; whether they are
            // drawn depends on the stroke and shadow flags, which are not set in this method.
            views.setStrokeColor(Color.RED);
            views.setShadowSize(25);
            views.setShadowColor(Color.BLACK);

        }

        return views;
    }
}
