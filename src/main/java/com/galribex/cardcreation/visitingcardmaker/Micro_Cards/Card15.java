/*
 * Builds a two-sided business card as a view tree, filling the text from a ProfileData. The
 * constructor calls setCard once to build everything. The front has two equal-height halves: a
 * name and post block on top, and a row of three equal tiles below for email, phone and website.
 * The back has a title and description block above an address block. Both sides are full-size
 * children of this layout, so they overlap and only one is shown at a time. changeFont,
 * changeColor and changeFrontBack restyle or toggle the views that setCard stored in fields, so
 * they rely on setCard having already run.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;
import com.galribex.cardcreation.visitingcardmaker.R;

public class Card15 extends RelativeLayout {

    /**
     * Kept for building every child view in setCard and for loading font files from assets in
     * changeFont.
     */
    Context context;
    /**
     * Root of the front side; changeColor repaints its background and changeFrontBack shows or
     * hides it.
     */
    RelativeLayout frontPanel;
    /**
     * Root of the back side, handled by changeColor and changeFrontBack in the same way as
     * frontPanel.
     */
    LinearLayout backPanel;

    /**
     * Read only inside setCard, so the views show the profile values as they were when the card
     * was built.
     */
    ProfileData profile;

    /**
     * Kept as fields so changeFont can retype them later. postView and descriptionView are always
     * created, even when they are not added to the layout.
     */
    TextView nameView, postView, emailView, phoneView, websiteView, titleView, descriptionView, addressView;
    /**
     * Fallback background that changeColor uses when it is passed -1.
     */
    int themeColor = Color.parseColor("#325050");

    /**
     * Sizes the card to fill its parent and then builds the whole view tree right away, so the
     * field views exist before any change method is called.
     */
    public Card15(Context context, AttributeSet attrs, ProfileData profile) {
        super(context, attrs);
        this.context = context;
        this.profile = profile;
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Passes this layout as the root, so both panels become direct children of the card
        // itself.
        setCard(Card15.this);

    }

    public void setCard(RelativeLayout mainView) {

//============================================Front Part=======================================================================================

        frontPanel = new RelativeLayout(context);
        // Starting background; changeColor replaces it. Because of the card's 16dp margins, this
        // color shows as a border and in the gaps between blocks.
        frontPanel.setBackgroundColor(Color.parseColor("#3d3d3d"));
        frontPanel.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mainView.addView(frontPanel);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A 16dp inset on all sides lets frontPanel's background frame the coloured blocks.
        cardParams.setMargins(Micro_Functions.Dp(context, 16), Micro_Functions.Dp(context, 16), Micro_Functions.Dp(context, 16), Micro_Functions.Dp(context, 16));
        card.setLayoutParams(cardParams);
        frontPanel.addView(card);

        LinearLayout part1 = new LinearLayout(context);
        part1.setGravity(Gravity.CENTER);
        part1.setBackgroundColor(Color.parseColor("#4294ef"));
        part1.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives part1 and part2 equal shares of the card height. Its 4dp
        // bottom margin plus part2's 4dp top margin leave an 8dp gap between them.
        LinearLayout.LayoutParams part1Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        part1Params.setMargins(0, 0, 0, Micro_Functions.Dp(context, 4));
        part1Params.weight = 1.0F;
        part1.setLayoutParams(part1Params);
        card.addView(part1);

        LinearLayout part2 = new LinearLayout(context);
        part2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams part2Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        part2Params.setMargins(0, Micro_Functions.Dp(context, 4), 0, 0);
        part2Params.weight = 1.0F;
        part2.setLayoutParams(part2Params);
        card.addView(part2);

//...........................................display name..............................................

        nameView = new TextView(context);
        nameView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Joins first and last name with a space and uppercases the result. An empty last name
        // leaves a trailing space.
        nameView.setText((profile.getFname() + " " + profile.getLname()).toUpperCase());
        nameView.setTextSize(Micro_Functions.getTextSize(context, 28));
        nameView.setTextColor(Color.parseColor("#f4f4f4"));
        nameView.setTypeface(Typeface.DEFAULT_BOLD);
        part1.addView(nameView);

//...........................................display Post..............................................

        postView = new TextView(context);
        postView.setAlpha(0.95F);
        postView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        postView.setText(profile.getPost());
        postView.setTextSize(Micro_Functions.getTextSize(context, 16));
        postView.setTextColor(Color.parseColor("#f4f4f4"));
        // The post line is added only when it is non-empty, so the name is centred alone
        // otherwise. getPost must not return null, because equals is called on it.
        if (!profile.getPost().equals("")) {
            part1.addView(postView);
        }

//================= Email ============================

        LinearLayout pemail = new LinearLayout(context);
        pemail.setGravity(Gravity.CENTER);
        pemail.setBackgroundColor(Color.parseColor("#17a7a7"));
        pemail.setPadding(Micro_Functions.Dp(context, 14), Micro_Functions.Dp(context, 14), Micro_Functions.Dp(context, 14), Micro_Functions.Dp(context, 14));
        pemail.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives each of the three tiles a third of the row. The margins
        // (right 4dp here, 4dp on both sides for phone, left 4dp for website) leave 8dp between
        // tiles and keep the outer edges flush.
        LinearLayout.LayoutParams pemailparams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        pemailparams.setMargins(0, 0, Micro_Functions.Dp(context, 4), 0);
        pemailparams.weight = 1.0F;
        pemail.setLayoutParams(pemailparams);
        part2.addView(pemail);

        ImageView emailicon = new ImageView(context);
        // Each icon is a fixed 28dp square, tinted to the same light colour as the text by a
        // colour filter.
        emailicon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 28), Micro_Functions.Dp(context, 28)));
        emailicon.setImageResource(R.drawable.ic_email);
        emailicon.setColorFilter(Color.parseColor("#f4f4f4"));
        pemail.addView(emailicon);

        emailView = new TextView(context);
        LinearLayout.LayoutParams emailparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 14dp top margin separates the text from the icon stacked above it in the vertical
        // tile.
        emailparams.setMargins(0, Micro_Functions.Dp(context, 14), 0, 0);
        emailView.setText(profile.getEmail());
        emailView.setTextSize(Micro_Functions.getTextSize(context, 14));
        emailView.setTextColor(Color.parseColor("#f4f4f4"));
        emailView.setLayoutParams(emailparams);
        pemail.addView(emailView);

//================= Phone ============================

        LinearLayout pphone = new LinearLayout(context);
        pphone.setGravity(Gravity.CENTER);
        pphone.setBackgroundColor(Color.parseColor("#f5c858"));
        pphone.setPadding(Micro_Functions.Dp(context, 14), Micro_Functions.Dp(context, 14), Micro_Functions.Dp(context, 14), Micro_Functions.Dp(context, 14));
        pphone.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams pphoneparams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // The middle tile has margins on both sides, so each gap next to it totals 8dp together
        // with the neighbouring tile's 4dp.
        pphoneparams.setMargins(Micro_Functions.Dp(context, 4), 0, Micro_Functions.Dp(context, 4), 0);
        pphoneparams.weight = 1.0F;
        pphone.setLayoutParams(pphoneparams);
        part2.addView(pphone);

        ImageView phoneicon = new ImageView(context);
        phoneicon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 28), Micro_Functions.Dp(context, 28)));
        phoneicon.setImageResource(R.drawable.ic_phone);
        phoneicon.setColorFilter(Color.parseColor("#f4f4f4"));
        pphone.addView(phoneicon);

        phoneView = new TextView(context);
        LinearLayout.LayoutParams phoneparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        phoneparams.setMargins(0, Micro_Functions.Dp(context, 14), 0, 0);
        phoneView.setText(profile.getPhone());
        phoneView.setTextSize(Micro_Functions.getTextSize(context, 14));
        phoneView.setTextColor(Color.parseColor("#f4f4f4"));
        phoneView.setLayoutParams(phoneparams);
        pphone.addView(phoneView);

//================= Website ============================

        LinearLayout pwebsite = new LinearLayout(context);
        pwebsite.setGravity(Gravity.CENTER);
        pwebsite.setBackgroundColor(Color.parseColor("#e86365"));
        pwebsite.setPadding(Micro_Functions.Dp(context, 14), Micro_Functions.Dp(context, 14), Micro_Functions.Dp(context, 14), Micro_Functions.Dp(context, 14));
        pwebsite.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams pwebsiteparams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // The last tile has only a left margin, so its right edge lines up with the card margin.
        pwebsiteparams.setMargins(Micro_Functions.Dp(context, 4), 0, 0, 0);
        pwebsiteparams.weight = 1.0F;
        pwebsite.setLayoutParams(pwebsiteparams);
        part2.addView(pwebsite);

        ImageView websiteicon = new ImageView(context);
        websiteicon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 28), Micro_Functions.Dp(context, 28)));
        websiteicon.setImageResource(R.drawable.ic_website);
        websiteicon.setColorFilter(Color.parseColor("#f4f4f4"));
        pwebsite.addView(websiteicon);

        websiteView = new TextView(context);
        LinearLayout.LayoutParams websiteparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        websiteparams.setMargins(0, Micro_Functions.Dp(context, 14), 0, 0);
        websiteView.setText(profile.getWebsite());
        websiteView.setTextSize(Micro_Functions.getTextSize(context, 14));
        websiteView.setTextColor(Color.parseColor("#f4f4f4"));
        websiteView.setLayoutParams(websiteparams);
        pwebsite.addView(websiteView);

//==============================================Back Part=====================================================================================

        backPanel = new LinearLayout(context);
        backPanel.setPadding(Micro_Functions.Dp(context, 16), Micro_Functions.Dp(context, 16), Micro_Functions.Dp(context, 16), Micro_Functions.Dp(context, 16));
        backPanel.setOrientation(LinearLayout.VERTICAL);
        backPanel.setBackgroundColor(Color.parseColor("#3d3d3d"));
        backPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mainView.addView(backPanel);
        // The back starts GONE, so only the front is shown until changeFrontBack is called. From
        // then on the panels switch with VISIBLE and INVISIBLE instead.
        backPanel.setVisibility(View.GONE);

        LinearLayout bpart1 = new LinearLayout(context);
        bpart1.setGravity(Gravity.CENTER);
        bpart1.setBackgroundColor(Color.parseColor("#4294ef"));
        bpart1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams bpart1Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        bpart1Params.setMargins(0, 0, 0, Micro_Functions.Dp(context, 4));
        // Weights 2 and 1.2 split the back's height after padding: the top block gets 2/3.2 =
        // 62.5% and the address block gets 1.2/3.2 = 37.5%.
        bpart1Params.weight = 2.0F;
        bpart1.setLayoutParams(bpart1Params);
        backPanel.addView(bpart1);

        LinearLayout bpart2 = new LinearLayout(context);
        // 40dp side padding narrows the area where the address text can wrap, inside the
        // full-width grey block.
        bpart2.setPadding(Micro_Functions.Dp(context, 40), 0, Micro_Functions.Dp(context, 40), 0);
        bpart2.setGravity(Gravity.CENTER);
        bpart2.setBackgroundColor(Color.parseColor("#6b7880"));
        bpart2.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams bpart2Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        bpart2Params.setMargins(0, Micro_Functions.Dp(context, 4), 0, 0);
        bpart2Params.weight = 1.2F;
        bpart2.setLayoutParams(bpart2Params);
        backPanel.addView(bpart2);

//......................................... display Title ..........................................

        titleView = new TextView(context);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The title is shown in upper case; getBtitle must not return null, because toUpperCase is
        // called on it.
        titleView.setText(profile.getBtitle().toUpperCase());
        titleView.setTextSize(Micro_Functions.getTextSize(context, 24));
        titleView.setTextColor(Color.parseColor("#f4f4f4"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        bpart1.addView(titleView);

//...........................................display description..............................................

        descriptionView = new TextView(context);
        descriptionView.setAlpha(0.95F);
        descriptionView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        descriptionView.setText(profile.getBdescription());
        descriptionView.setTextSize(Micro_Functions.getTextSize(context, 14));
        descriptionView.setTextColor(Color.parseColor("#f4f4f4"));
        // Same rule as the post line: the description is added only when non-empty, and
        // getBdescription must not return null.
        if (!profile.getBdescription().equals("")) {
            bpart1.addView(descriptionView);
        }

        ImageView addressicon = new ImageView(context);
        addressicon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 28), Micro_Functions.Dp(context, 28)));
        addressicon.setImageResource(R.drawable.ic_address);
        addressicon.setColorFilter(Color.parseColor("#f4f4f4"));
        bpart2.addView(addressicon);

        addressView = new TextView(context);
        LinearLayout.LayoutParams addressparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addressparams.setMargins(0, Micro_Functions.Dp(context, 14), 0, 0);
        addressView.setText(profile.getAddress());
        addressView.setTextSize(Micro_Functions.getTextSize(context, 14));
        addressView.setTextColor(Color.parseColor("#f4f4f4"));
        addressView.setLayoutParams(addressparams);
        bpart2.addView(addressView);
    }

    /**
     * Position 0 uses the platform default faces. Any other position loads a regular face and a
     * bold face from the assets fonts folder, using the file names at that same index in
     * Micro_Util.alFont and Micro_Util.alBoldFont. The name and title get the bold face and the
     * other six text views get the regular one.
     */
    public void changeFont(int position) {

        Typeface font, boldFont;

        if (position == 0) {
            font = Typeface.DEFAULT;
            boldFont = Typeface.DEFAULT_BOLD;
        } else {
            // Both faces are loaded from assets again on every call. The position must be a valid
            // index into both arrays.
            font = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[position]);
            boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[position]);
        }

        nameView.setTypeface(boldFont);
        titleView.setTypeface(boldFont);
        postView.setTypeface(font);
        phoneView.setTypeface(font);
        emailView.setTypeface(font);
        websiteView.setTypeface(font);
        addressView.setTypeface(font);
        // descriptionView and postView are retyped even when they were left off the layout, so
        // they stay consistent if they are ever attached.
        descriptionView.setTypeface(font);

    }

    /**
     * The argument is an ARGB colour int, not an index. -1 is the marker for the default theme
     * colour. Because opaque white is also -1 (0xFFFFFFFF), asking for opaque white through this
     * method gives themeColor instead.
     */
    public void changeColor(int position) {
        if (position == -1) {

            position = themeColor;

        }
        // Only the two panel backgrounds change. The coloured blocks keep their own colours, so
        // the new colour shows as the border and the gaps around them.
        frontPanel.setBackgroundColor(position);
        backPanel.setBackgroundColor(position);
    }

    /**
     * 0 shows the front; any other value shows the back. INVISIBLE still keeps the hidden panel's
     * space, which does not matter here because both panels overlap the full card.
     */
    public void changeFrontBack(int position) {
        if (position == 0) {
            frontPanel.setVisibility(View.VISIBLE);
            backPanel.setVisibility(View.INVISIBLE);
        } else {
            frontPanel.setVisibility(View.INVISIBLE);
            backPanel.setVisibility(View.VISIBLE);
        }
    }
}
