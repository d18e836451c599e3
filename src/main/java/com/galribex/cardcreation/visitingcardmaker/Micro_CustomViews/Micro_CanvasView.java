/*
 * Draws one side of a card by building a detached RelativeLayout tree and painting it onto this
 * view's canvas. The constructor stores the element list, template, scale and side, then calls
 * setdata. setdata adds the template background and then one wrapper layout per element whose
 * frontback equals side. Positions, text sizes, shadows and image boxes are multiplied by scale.
 * The tree is never attached as a child, so onSizeChanged and onDraw must measure and lay it out
 * themselves before drawing.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Templates;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Views;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.util.ArrayList;

public class Micro_CanvasView extends View {

    Context context;

    ArrayList<Views> views;
    Templates template;
    RelativeLayout pageLayout;

    /**
     * Multiplier from stored editor coordinates and sizes to this render's size; rotation and
     * colours are not scaled.
     */
    float scale;
    /**
     * 0 selects the front template and front elements; any other value selects the back.
     */
    int side = 0;
    ArrayList<Views> visibleViews;

    public Micro_CanvasView(Context context, float scale, ArrayList<Views> views, Templates template, int side) {
        super(context);
        this.context = context;
        this.scale = scale;
        this.views = views;
        this.template = template;
        this.side = side;
        setdata();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // pageLayout has no parent, so the framework never measures it; without these calls its
        // children would have zero size and draw nothing.
        pageLayout.measure(canvas.getWidth(), canvas.getHeight());
        pageLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
        pageLayout.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pageLayout.measure(w, h);
        pageLayout.layout(0, 0, w, h);
    }

    /**
     * Rebuilds the whole tree from the current list, replacing pageLayout, so changes to views
     * only appear after another call.
     */
    public void setdata() {

        visibleViews = new ArrayList<>();

        for (int j = 0; j < views.size(); j++) {
            if (side == views.get(j).getFrontback()) {
                visibleViews.add(views.get(j));
            }
        }

        pageLayout = new RelativeLayout(context);
        pageLayout.setLayoutParams(new RelativeLayout.LayoutParams(Micro_Util.saveWidth, Micro_Util.saveHeight));

        ImageView iv_bg = new ImageView(context);
        iv_bg.setLayoutParams(new RelativeLayout.LayoutParams(Micro_Util.saveWidth, Micro_Util.saveHeight));
        iv_bg.setScaleType(ImageView.ScaleType.FIT_XY);

        // Template type 2 means the background comes from a decoded image file; decodeFile returns
        // null if the file can't be decoded, which leaves the background empty. Other types are
        // generated at saveWidth by saveHeight.
        if (side == 0) {

            if (template.getFrontTemplatetype() == 2) {
                iv_bg.setImageBitmap(BitmapFactory.decodeFile(template.getFrontImagePath()));
            } else {
                iv_bg.setImageBitmap(Micro_Functions.setFrontTemplate(context, template, Micro_Util.saveWidth, Micro_Util.saveHeight));
            }
        } else {
            if (template.getBackTemplatetype() == 2) {
                iv_bg.setImageBitmap(BitmapFactory.decodeFile(template.getBackImagePath()));
            } else {
                iv_bg.setImageBitmap(Micro_Functions.setBackTemplate(context, template, Micro_Util.saveWidth, Micro_Util.saveHeight));
            }
        }

        // The background is added before viewLayout so it is drawn underneath every element.
        pageLayout.addView(iv_bg);

        RelativeLayout viewLayout = new RelativeLayout(context);
        viewLayout.setLayoutParams(new RelativeLayout.LayoutParams(Micro_Util.saveWidth, Micro_Util.saveWidth));

        pageLayout.addView(viewLayout);

        for (int i = 0; i < visibleViews.size(); i++) {

            Micro_CustomTextView tv;
            ImageView iv;

            RelativeLayout rl = new RelativeLayout(context);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            params.rightMargin = Math.round(getResources().getDimension(R.dimen.view_right_margin) * scale);
            params.bottomMargin = Math.round(getResources().getDimension(R.dimen.view_bottom_margin) * scale);

            // Stored coordinates are scaled and rounded; for example rlx 50 at scale 2 places the
            // element at x = 100.
            rl.setX((int) Math.round(visibleViews.get(i).getRlx() * scale));
            rl.setY((int) Math.round(visibleViews.get(i).getRly() * scale));

            rl.setRotation(visibleViews.get(i).getRlrotation());

            rl.setLayoutParams(params);

            if (visibleViews.get(i).getType() == 0) {

                tv = new Micro_CustomTextView(context);
                tv.setText(visibleViews.get(i).getText());
                tv.setTextColor(visibleViews.get(i).getTextcolor());
                // For example, size 30 at scale 1.5 becomes 45.
                tv.setTextSize(Math.round(visibleViews.get(i).getTextsize() * scale));
                tv.setGravity(visibleViews.get(i).getGravity());
                tv.setTypeface(visibleViews.get(i).getTextstyle());
                // Opacity is kept as 0 to 100 and converted to the 0 to 1 alpha range, so 80
                // becomes 0.8.
                tv.setAlpha(visibleViews.get(i).getOpacity() / 100.0f);

                if (visibleViews.get(i).isTextunderline()) {
                    tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    // The flag is cleared explicitly so the text has no underline when the setting
                    // is off.
                    tv.setPaintFlags(tv.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                }

                if (visibleViews.get(i).isStroke()) {

                    float textSize = visibleViews.get(i).getTextsize();
                    // The rounded sum of the unscaled text size and scale picks a stroke width
                    // band. For example, 30 + 1.5 rounds to 32, which gives width 2. Sums of 0 or
                    // less, or over 200, fall through to width 5.
                    int widthInFloat = Math.round(textSize + scale);

                    int width = 0;

                    if (widthInFloat > 0 && widthInFloat < 25) {
                        width = 1;
                    } else if (widthInFloat >= 25 && widthInFloat < 50) {
                        width = 2;
                    } else if (widthInFloat >= 50 && widthInFloat < 70) {
                        width = 3;
                    } else if (widthInFloat >= 70 && widthInFloat <= 200) {
                        width = 4;
                    } else {
                        width = 5;
                    }

                    tv.setStroke(true);
                    tv.setStrokeColor(visibleViews.get(i).getStrokeColor());
                    tv.setStrokeWidth(width);
                    tv.invalidate();

                }

                if (visibleViews.get(i).isShadow()) {

                    tv.setShadow(true);

                    // Shadow size and offsets follow scale like other lengths, but the colour is
                    // passed through unchanged.
                    tv.setShadowWidth(Math.round(visibleViews.get(i).getShadowSize() * scale));
                    tv.setShadowX(Math.round(visibleViews.get(i).getShadowX() * scale));
                    tv.setShadowY(Math.round(visibleViews.get(i).getShadowY() * scale));
                    tv.setShadowColor(visibleViews.get(i).getShadowColor());
                    tv.invalidate();

                }

                tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                rl.addView(tv);

            } else if (visibleViews.get(i).getType() == 1) {

                iv = new ImageView(context);

                iv.setImageBitmap(visibleViews.get(i).getImagebitmap());
                iv.setAlpha(visibleViews.get(i).getOpacity() / 100.0f);

                // -1 marks "no colour filter", so the image keeps its own colours.
                if (visibleViews.get(i).getColorFilter() != -1) {
                    iv.setColorFilter(visibleViews.get(i).getColorFilter());
                }

                // The box is scaleW and scaleH times the scaled ivSize. With scaleW 4, scaleH 1,
                // ivSize 50 and scale 2, the image becomes 400 by 100.
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(Math.round(visibleViews.get(i).getScaleW() * (scale * visibleViews.get(i).getIvSize())), Math.round(visibleViews.get(i).getScaleH() * (scale * visibleViews.get(i).getIvSize())));
                imageParams.setMargins(Math.round(context.getResources().getDimension(R.dimen.image_margin) * scale), Math.round(context.getResources().getDimension(R.dimen.image_margin) * scale), Math.round(context.getResources().getDimension(R.dimen.image_margin) * scale), Math.round(context.getResources().getDimension(R.dimen.image_margin) * scale));

                iv.setLayoutParams(imageParams);
                rl.addView(iv);

            }

            // Elements are added in list order, so later entries draw on top of earlier ones.
            viewLayout.addView(rl);

        }

    }
}
