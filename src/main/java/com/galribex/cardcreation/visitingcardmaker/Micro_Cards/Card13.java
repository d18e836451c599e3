/*
 * Builds one visiting-card design as a runtime view tree that is filled from a ProfileData, with a
 * front face and a back face stacked inside the card itself. The constructor calls setCard, which
 * creates every child view and stores the ones that later calls need in fields. After that,
 * changeFont, changeColor and changeFrontBack only restyle or toggle those stored views; none of
 * them rebuilds the tree. The front has an upper name band over a middle band that holds the
 * contact rows. The back is created GONE and is shown only through changeFrontBack.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

import android.content.Context;
import android.graphics.BitmapFactory;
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

import java.io.File;

/**
 * A RelativeLayout that holds both faces as full-size children, so they overlap exactly and only
 * visibility decides which one is seen.
 */
public class Card13 extends RelativeLayout {
    /**
     * The default dark accent colour, parsed once per instance. changeColor(-1) reads it back to
     * restore the accent surfaces, and it stays the text colour of the last name, the title and
     * the contact texts whatever accent is chosen later.
     */
    int naviColor = Color.parseColor("#3a3637");
    /**
     * The views kept in fields are the ones that changeFont, changeColor or changeFrontBack reach
     * after construction; views used only during setCard stay local.
     */
    TextView firstNameView;
    TextView lastNameView;
    RelativeLayout namePanel;
    TextView postView;
    /**
     * The two faces that changeFrontBack swaps; both are direct children of this card.
     */
    LinearLayout frontLayout;
    LinearLayout backLayout;
    /**
     * The accent surfaces (sideBar, leftBar, rightBar, together with namePanel and backLayout) are
     * exactly the set that changeColor repaints.
     */
    LinearLayout sideBar;
    LinearLayout leftBar;
    LinearLayout rightBar;
    TextView titleView;
    TextView backTitleView;
    TextView addressView;
    TextView emailView;
    TextView phoneView;
    TextView websiteView;
    Context context;
    /**
     * The profile is read only while setCard runs, so changing the ProfileData afterwards does not
     * update the card.
     */
    ProfileData profile;
    TextView descriptionView;
    TextView backDescriptionView;

    /**
     * The whole view tree is built inside the constructor, so p must be non-null, and every getter
     * that setCard compares with "" or upper-cases must return a non-null string.
     */
    public Card13(Context context, AttributeSet attributeSet, ProfileData p) {
        super(context, attributeSet);
        this.context = context;
        this.profile = p;
        // The card asks to fill its parent; the faces below fill the card in turn, so the final
        // size comes from whatever container this view is placed in.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The card passes itself as the root, so both faces become direct children of this view.
        setCard(this);
    }

    /**
     * Builds the front face, then the back face, into main and assigns the style fields as it
     * goes. Calling it again would append another pair of faces and point the fields at the newer
     * views only.
     */
    public void setCard(RelativeLayout main) {
        this.frontLayout = new LinearLayout(this.context);
        this.frontLayout.setOrientation(LinearLayout.VERTICAL);
        this.frontLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // frontLayout is added before backLayout, so the back face is drawn above the front
        // whenever both are visible.
        main.addView(this.frontLayout);
        LinearLayout frontupperLayout = new LinearLayout(this.context);
        frontupperLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The upper and middle bands both use height 0 with weights 1 and 1.2, so they share the
        // height as 1 : 1.2. For example, a 220 px card gives the upper band 100 px and the middle
        // band 120 px.
        LinearLayout.LayoutParams lp_frontupperLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lp_frontupperLayout.weight = 1.0f;
        frontupperLayout.setLayoutParams(lp_frontupperLayout);
        this.frontLayout.addView(frontupperLayout);
        // The middle band is a RelativeLayout so that the colour bars and the contact rows can
        // overlap in the same space.
        RelativeLayout frontMiddleLayout = new RelativeLayout(this.context);
        LinearLayout.LayoutParams lparam_middle_layout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lparam_middle_layout.weight = 1.2f;
        frontMiddleLayout.setLayoutParams(lparam_middle_layout);
        this.frontLayout.addView(frontMiddleLayout);

        // nameLayout and frontRightPart use MATCH_PARENT width with equal weight 1 inside a horizontal
        // LinearLayout. That leaves no space to share out, so nameLayout can take the whole row.
        // Changing the widths to 0 would split it evenly.
        LinearLayout nameLayout = new LinearLayout(this.context);
        nameLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp_name_Layout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp_name_Layout.weight = 1.0f;
        nameLayout.setLayoutParams(lp_name_Layout);
        frontupperLayout.addView(nameLayout);


        RelativeLayout frontRightPart = new RelativeLayout(this.context);
        LinearLayout.LayoutParams lp_frontRightPart = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp_frontRightPart.weight = 1.0f;
        frontRightPart.setLayoutParams(lp_frontRightPart);
        frontupperLayout.addView(frontRightPart);


        // namePanel and upperRightPart both use MATCH_PARENT width with weight 1. Each is measured
        // at the full width W, which leaves W − 2W = −W to share, so each one loses W/2 and ends
        // at half the row. For example, W = 300 gives 150 and 150: a dark left half and a light
        // right half.
        this.namePanel = new RelativeLayout(this.context);
        // The right padding is smaller than the left padding, so the right-aligned first name sits
        // close to the colour split.
        this.namePanel.setPadding(Micro_Functions.Dp(this.context, 10), Micro_Functions.Dp(this.context, 4), Micro_Functions.Dp(this.context, 6), Micro_Functions.Dp(this.context, 4));
        this.namePanel.setBackgroundColor(this.naviColor);
        LinearLayout.LayoutParams lp_namePanel_lay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp_namePanel_lay.weight = 1.0f;
        this.namePanel.setLayoutParams(lp_namePanel_lay);
        nameLayout.addView(this.namePanel);

        // This half inverts the colours (light background, dark text), so the two name parts
        // contrast across the split.
        RelativeLayout upperRightPart = new RelativeLayout(this.context);
        upperRightPart.setPadding(Micro_Functions.Dp(this.context, 4), Micro_Functions.Dp(this.context, 4), Micro_Functions.Dp(this.context, 10), Micro_Functions.Dp(this.context, 4));
        upperRightPart.setBackgroundColor(Color.parseColor("#eaebed"));
        LinearLayout.LayoutParams lp_upperRightPart = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp_upperRightPart.weight = 1.0f;
        upperRightPart.setLayoutParams(lp_upperRightPart);
        nameLayout.addView(upperRightPart);


        this.firstNameView = new TextView(this.context);
        // The fixed id exists only so that postView's BELOW rule can refer to this view; it must
        // stay unique among namePanel's children.
        this.firstNameView.setId(100);
        RelativeLayout.LayoutParams lp_first = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The first name is centred vertically and the post is placed below it, so the post hangs
        // under the centre line rather than the pair being centred as a block.
        lp_first.addRule(RelativeLayout.CENTER_VERTICAL);
        // RIGHT gravity pushes the first name against the dark/light split, so it reads as one
        // name together with the last name in the right-hand half.
        this.firstNameView.setGravity(Gravity.RIGHT);
        this.firstNameView.setLayoutParams(lp_first);
        // The name is upper-cased on the front; getFname must not return null here.
        this.firstNameView.setText(this.profile.getFname().toUpperCase());
        this.firstNameView.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.firstNameView.setTextColor(Color.parseColor("#eaebed"));
        this.firstNameView.setTypeface(Typeface.DEFAULT_BOLD);
        this.namePanel.addView(this.firstNameView);

        this.postView = new TextView(this.context);
        RelativeLayout.LayoutParams lp_post = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // BELOW takes effect only because firstNameView was given an id above; without an id, the
        // rule would not find the view.
        lp_post.addRule(RelativeLayout.BELOW, this.firstNameView.getId());
        this.postView.setPadding(0, 0, Micro_Functions.Dp(this.context, 2), 0);
        this.postView.setLayoutParams(lp_post);
        this.postView.setGravity(Gravity.RIGHT);
        this.postView.setText(this.profile.getPost());
        this.postView.setTextSize(Micro_Functions.getTextSize(this.context, 12));
        this.postView.setTextColor(Color.parseColor("#eaebed"));
        // The post text is drawn slightly translucent so it reads as secondary to the name.
        this.postView.setAlpha(0.9f);
        this.namePanel.addView(this.postView);

        this.lastNameView = new TextView(this.context);
        // The last name is WRAP_CONTENT with no horizontal rule, so it starts at the left edge of
        // the light half, next to the right-aligned first name.
        RelativeLayout.LayoutParams lp_last = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_last.addRule(RelativeLayout.CENTER_VERTICAL);
        this.lastNameView.setLayoutParams(lp_last);
        this.lastNameView.setText(this.profile.getLname().toUpperCase());
        this.lastNameView.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.lastNameView.setTextColor(this.naviColor);
        this.lastNameView.setTypeface(Typeface.DEFAULT_BOLD);
        upperRightPart.addView(this.lastNameView);


        // The colour strip is drawn first so titleLayout, added after it, lies above it.
        LinearLayout sideStrip = new LinearLayout(this.context);
        sideStrip.setOrientation(LinearLayout.HORIZONTAL);
        // sideStrip fills frontRightPart and splits into two halves the same way as the name row:
        // MATCH_PARENT widths with equal weights. sideView gives a light left half and sideBar a
        // dark right half.
        sideStrip.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frontRightPart.addView(sideStrip);

        LinearLayout sideView = new LinearLayout(this.context);
        sideView.setBackgroundColor(Color.parseColor("#eaebed"));
        sideView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp_sideView = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp_sideView.weight = 1.0f;
        sideView.setLayoutParams(lp_sideView);
        sideStrip.addView(sideView);

        this.sideBar = new LinearLayout(this.context);
        this.sideBar.setBackgroundColor(this.naviColor);
        this.sideBar.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp_sideBar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp_sideBar.weight = 1.0f;
        this.sideBar.setLayoutParams(lp_sideBar);
        sideStrip.addView(this.sideBar);


        LinearLayout titleLayout = new LinearLayout(this.context);
        titleLayout.setGravity(Gravity.CENTER);
        titleLayout.setBackgroundColor(Color.parseColor("#eaebed"));
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams lp_titleLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The margins inset the title box by 40 dp at the sides and 20 dp at the top and bottom,
        // so the split colour strip shows as a frame around it. The left margin blends with the
        // light half, and the dark sideBar shows on the right.
        lp_titleLayout.setMargins(Micro_Functions.Dp(this.context, 40), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 40), Micro_Functions.Dp(this.context, 20));
        titleLayout.setLayoutParams(lp_titleLayout);
        frontRightPart.addView(titleLayout);

        this.titleView = new TextView(this.context);
        this.titleView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The front title is upper-cased, while the back title below keeps the profile's casing.
        this.titleView.setText(this.profile.getBtitle().toUpperCase());
        this.titleView.setTextSize(Micro_Functions.getTextSize(this.context, 18));
        this.titleView.setTextColor(this.naviColor);
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleLayout.addView(this.titleView);

        this.descriptionView = new TextView(this.context);
        this.descriptionView.setAlpha(0.85f);
        LinearLayout.LayoutParams lp_desc = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.descriptionView.setLayoutParams(lp_desc);
        // The description view is always created so that changeFont can style it, even when it is
        // never attached.
        this.descriptionView.setText(this.profile.getBdescription().toUpperCase());
        this.descriptionView.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.descriptionView.setTextColor(this.naviColor);

        // The description is attached only when it is non-empty; otherwise the title alone is
        // centred by titleLayout's CENTER gravity. getBdescription must not be null.
        if (!this.profile.getBdescription().equals("")) {
            titleLayout.addView(this.descriptionView);
        }

        LinearLayout barStrip = new LinearLayout(this.context);
        barStrip.setOrientation(LinearLayout.HORIZONTAL);
        // barStrip fills frontMiddleLayout and paints the dark–light–dark background that lies
        // behind the contact rows.
        barStrip.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frontMiddleLayout.addView(barStrip);


        this.leftBar = new LinearLayout(this.context);
        this.leftBar.setBackgroundColor(this.naviColor);
        this.leftBar.setOrientation(LinearLayout.HORIZONTAL);
        // A width of 0 with weights is required here; MATCH_PARENT would break the 1 : 2 : 1 split.
        LinearLayout.LayoutParams lp_left_layout = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_left_layout.weight = 1.0f;
        this.leftBar.setLayoutParams(lp_left_layout);
        barStrip.addView(this.leftBar);

        LinearLayout centerPart = new LinearLayout(this.context);
        // With weights 1 : 2 : 1 across width W, the bands are W/4, W/2 and W/4. For example, W =
        // 400 dp gives 100, 200 and 100 dp. This is why each icon is tinted light: it lies over
        // the dark left bar.
        centerPart.setBackgroundColor(Color.parseColor("#eaebed"));
        centerPart.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp_centerPart = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_centerPart.weight = 2.0f;
        centerPart.setLayoutParams(lp_centerPart);
        barStrip.addView(centerPart);

        this.rightBar = new LinearLayout(this.context);
        this.rightBar.setBackgroundColor(this.naviColor);
        this.rightBar.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp_rightBar = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_rightBar.weight = 1.0f;
        this.rightBar.setLayoutParams(lp_rightBar);
        barStrip.addView(this.rightBar);


        // frontInfoLayout is added after barStrip in the same RelativeLayout, so the rows are
        // drawn on top of the bars.
        LinearLayout frontInfoLayout = new LinearLayout(this.context);
        frontInfoLayout.setGravity(Gravity.CENTER_VERTICAL);

        frontInfoLayout.setOrientation(LinearLayout.VERTICAL);
        frontInfoLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frontMiddleLayout.addView(frontInfoLayout);

        LinearLayout emailLinear = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_emailLinear = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 2 dp bottom margin separates the rows; the address row, which is always last, uses 0.
        lp_emailLinear.setMargins(0, 0, 0, Micro_Functions.Dp(this.context, 2));
        emailLinear.setLayoutParams(lp_emailLinear);
        emailLinear.setGravity(Gravity.CENTER_VERTICAL);
        emailLinear.setOrientation(LinearLayout.HORIZONTAL);


        // Each contact row is split by weights 1 : 2 : 1. The icon cell takes a quarter and is
        // right-aligned (RIGHT | CENTER_VERTICAL), the text takes half, and an empty
        // spacer takes the last quarter. Together these centre the text column on the card.
        LinearLayout emailIconLinear = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_emailIconLinear = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_emailIconLinear.weight = 1.0f;
        emailIconLinear.setLayoutParams(lp_emailIconLinear);
        emailIconLinear.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        emailIconLinear.setOrientation(LinearLayout.HORIZONTAL);
        emailLinear.addView(emailIconLinear);

        ImageView emailIcon = new ImageView(this.context);
        // The icon boxes are 17, 19, 18 and 17 dp for email, website, address and phone. The 8 dp
        // top and bottom margins give every row a minimum height of about 33 to 35 dp.
        LinearLayout.LayoutParams lp_emailIcon = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        lp_emailIcon.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 4), Micro_Functions.Dp(this.context, 8));
        emailIcon.setLayoutParams(lp_emailIcon);
        emailIcon.setImageResource(R.drawable.ic_email);
        emailIcon.setColorFilter(Color.parseColor("#eaebed"));
        emailIconLinear.addView(emailIcon);

        this.emailView = new TextView(this.context);
        LinearLayout.LayoutParams lp_emailView = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_emailView.weight = 2.0f;
        // The 14 dp side margins are subtracted before the weights share the width. With a 400 dp
        // row: 400 − 28 = 372, so the icon cell gets 93, the text gets 186 (107 to 293 dp) and the
        // spacer gets 93. The text therefore sits inside the light 100–300 dp band, 7 dp in from
        // each edge.
        lp_emailView.setMargins(Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14), 0);
        this.emailView.setText(this.profile.getEmail());
        this.emailView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.emailView.setTextColor(this.naviColor);
        this.emailView.setLayoutParams(lp_emailView);
        emailLinear.addView(this.emailView);

        // The spacer is an empty LinearLayout typed as View; it exists only to take the last
        // weight share and keep the row symmetric.
        View emailSpacer = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_emailSpacer = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_emailSpacer.weight = 1.0f;
        emailSpacer.setLayoutParams(lp_emailSpacer);
        emailLinear.addView(emailSpacer);

        // Each contact row is only attached when its field is non-empty, so missing fields
        // collapse and the rows that remain stay vertically centred by frontInfoLayout's
        // CENTER_VERTICAL gravity. The same rule applies to website, phone and address below, and
        // those getters must not return null either.
        if (!this.profile.getEmail().equals("")) {
            frontInfoLayout.addView(emailLinear);
        }

        LinearLayout webLinear = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_webLinear = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp_webLinear.setMargins(0, 0, 0, Micro_Functions.Dp(this.context, 2));
        webLinear.setLayoutParams(lp_webLinear);
        webLinear.setGravity(Gravity.CENTER_VERTICAL);
        webLinear.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout webIconLinear = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_webIconLinear = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_webIconLinear.weight = 1.0f;
        webIconLinear.setLayoutParams(lp_webIconLinear);
        webIconLinear.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        webIconLinear.setOrientation(LinearLayout.HORIZONTAL);
        webLinear.addView(webIconLinear);

        ImageView webIcon = new ImageView(this.context);
        LinearLayout.LayoutParams lp_webIcon = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 19), Micro_Functions.Dp(this.context, 19));
        lp_webIcon.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 4), Micro_Functions.Dp(this.context, 8));
        webIcon.setLayoutParams(lp_webIcon);
        webIcon.setImageResource(R.drawable.ic_website);
        webIcon.setColorFilter(Color.parseColor("#eaebed"));
        webIconLinear.addView(webIcon);

        this.websiteView = new TextView(this.context);
        LinearLayout.LayoutParams lp_websiteView = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_websiteView.weight = 2.0f;
        lp_websiteView.setMargins(Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14), 0);
        // The website row repeats the email row's structure and weights, so its text column lines
        // up with the email text above it.
        this.websiteView.setText(this.profile.getWebsite());
        this.websiteView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.websiteView.setTextColor(this.naviColor);
        this.websiteView.setLayoutParams(lp_websiteView);
        webLinear.addView(this.websiteView);

        LinearLayout webSpacer = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_webSpacer = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_webSpacer.weight = 1.0f;
        webSpacer.setLayoutParams(lp_webSpacer);
        webLinear.addView(webSpacer);

        if (!this.profile.getWebsite().equals("")) {
            frontInfoLayout.addView(webLinear);
        }

        LinearLayout phoneLinear = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_phoneLinear = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp_phoneLinear.setMargins(0, 0, 0, Micro_Functions.Dp(this.context, 2));
        phoneLinear.setLayoutParams(lp_phoneLinear);
        phoneLinear.setGravity(Gravity.CENTER_VERTICAL);
        phoneLinear.setOrientation(LinearLayout.HORIZONTAL);


        LinearLayout phoneIconLinear = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_phoneIconLinear = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_phoneIconLinear.weight = 1.0f;
        phoneIconLinear.setLayoutParams(lp_phoneIconLinear);
        phoneIconLinear.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        phoneIconLinear.setOrientation(LinearLayout.HORIZONTAL);
        phoneLinear.addView(phoneIconLinear);

        ImageView phoneIcon = new ImageView(this.context);
        LinearLayout.LayoutParams lp_phoneIcon = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        lp_phoneIcon.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 4), Micro_Functions.Dp(this.context, 8));
        phoneIcon.setLayoutParams(lp_phoneIcon);
        phoneIcon.setImageResource(R.drawable.ic_phone);
        phoneIcon.setColorFilter(Color.parseColor("#eaebed"));
        phoneIconLinear.addView(phoneIcon);

        this.phoneView = new TextView(this.context);
        LinearLayout.LayoutParams lp_phoneView = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_phoneView.weight = 2.0f;
        lp_phoneView.setMargins(Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14), 0);
        // The phone text column uses the same weight and margin pattern as the other rows, so all
        // visible rows share one text column.
        this.phoneView.setText(this.profile.getPhone());
        this.phoneView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.phoneView.setTextColor(this.naviColor);
        this.phoneView.setLayoutParams(lp_phoneView);
        phoneLinear.addView(this.phoneView);

        LinearLayout phoneSpacer = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_phoneSpacer = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_phoneSpacer.weight = 1.0f;
        phoneSpacer.setLayoutParams(lp_phoneSpacer);
        phoneLinear.addView(phoneSpacer);

        if (!this.profile.getPhone().equals("")) {
            frontInfoLayout.addView(phoneLinear);
        }
        LinearLayout addressLinear = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_addressLinear = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Dp(0) still goes through the helper, but the result is a zero margin because this is the
        // last row.
        lp_addressLinear.setMargins(0, 0, 0, Micro_Functions.Dp(this.context, 0));
        addressLinear.setLayoutParams(lp_addressLinear);
        addressLinear.setGravity(Gravity.CENTER_VERTICAL);
        addressLinear.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout addressIconLinear = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_addressIconLinear = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_addressIconLinear.weight = 1.0f;
        addressIconLinear.setLayoutParams(lp_addressIconLinear);
        addressIconLinear.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addressIconLinear.setOrientation(LinearLayout.HORIZONTAL);
        addressLinear.addView(addressIconLinear);

        ImageView addressIcon = new ImageView(this.context);
        LinearLayout.LayoutParams lp_addressIcon = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 18), Micro_Functions.Dp(this.context, 18));
        lp_addressIcon.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 4), Micro_Functions.Dp(this.context, 8));
        addressIcon.setLayoutParams(lp_addressIcon);
        addressIcon.setImageResource(R.drawable.ic_address);
        addressIcon.setColorFilter(Color.parseColor("#eaebed"));
        addressIconLinear.addView(addressIcon);

        this.addressView = new TextView(this.context);
        LinearLayout.LayoutParams lp_addressView = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_addressView.weight = 2.0f;
        lp_addressView.setMargins(Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14), 0);
        this.addressView.setText(this.profile.getAddress());
        this.addressView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.addressView.setTextColor(this.naviColor);
        this.addressView.setLayoutParams(lp_addressView);
        addressLinear.addView(this.addressView);

        LinearLayout addressSpacer = new LinearLayout(this.context);
        LinearLayout.LayoutParams lp_addressSpacer = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp_addressSpacer.weight = 1.0f;
        addressSpacer.setLayoutParams(lp_addressSpacer);
        addressLinear.addView(addressSpacer);

        if (!this.profile.getAddress().equals("")) {
            frontInfoLayout.addView(addressLinear);
        }

        // The back face fills the card with the accent colour and centres its content vertically
        // and horizontally.
        this.backLayout = new LinearLayout(this.context);
        this.backLayout.setGravity(Gravity.CENTER);
        this.backLayout.setBackgroundColor(naviColor);
        this.backLayout.setOrientation(LinearLayout.VERTICAL);
        // The back layout is added to a RelativeLayout but given LinearLayout.LayoutParams. The
        // parent converts unsupported params, so it still fills the card (match_parent both ways).
        this.backLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        main.addView(this.backLayout);

        // The back starts GONE. changeFrontBack later uses INVISIBLE instead; inside this
        // RelativeLayout both leave the front's layout unchanged, because nothing is positioned
        // relative to the back face.
        this.backLayout.setVisibility(GONE);

        // The logo is only shown when the path is non-null, non-empty and the file exists.
        // Otherwise the back shows just the title and description, centred by CENTER gravity.
        if (this.profile.getCompanylogo() != null && !this.profile.getCompanylogo().equals("") && new File(this.profile.getCompanylogo()).exists()) {
            ImageView logoView = new ImageView(this.context);
            LinearLayout.LayoutParams lp_logoView = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 70), Micro_Functions.Dp(this.context, 70));
            lp_logoView.setMargins(0, 0, 0, Micro_Functions.Dp(this.context, 14));
            logoView.setLayoutParams(lp_logoView);
            // The logo is added before the title so it appears above it, in a 70 dp square with a
            // 14 dp gap underneath.
            this.backLayout.addView(logoView);
            // The file is decoded at full size on every build, and the resulting bitmap goes
            // through Micro_Functions.getCircleBitmap before it is shown.
            logoView.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(this.profile.getCompanylogo())));
        }

        this.backTitleView = new TextView(this.context);
        LinearLayout.LayoutParams lp_back_title = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.backTitleView.setLayoutParams(lp_back_title);
        // Unlike the front title, the back title is not upper-cased and is drawn in the light
        // colour on the accent background.
        this.backTitleView.setText(this.profile.getBtitle());
        this.backTitleView.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.backTitleView.setTextColor(Color.parseColor("#eaebed"));
        this.backTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        this.backLayout.addView(this.backTitleView);

        this.backDescriptionView = new TextView(this.context);
        this.backDescriptionView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.backDescriptionView.setText(this.profile.getBdescription());
        this.backDescriptionView.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.backDescriptionView.setTextColor(Color.parseColor("#eaebed"));


        // The same non-empty test as on the front decides whether the back description is
        // attached; the view is still created either way, so changeFont can style it.
        if (!this.profile.getBdescription().equals("")) {
            this.backLayout.addView(this.backDescriptionView);
        }
    }

    /**
     * pos 0 selects the platform default faces; any other pos indexes both Micro_Util.alFont and
     * Micro_Util.alBoldFont, so it must be valid for both arrays. The typefaces are loaded from
     * assets under "fonts/" on every call. Bold goes to the names and both titles, and the regular
     * face goes to everything else, including description views that may never have been attached.
     */
    public void changeFont(int pos) {
        Typeface standard;
        Typeface bold;
        if (pos == 0) {
            standard = Typeface.DEFAULT;
            bold = Typeface.DEFAULT_BOLD;
        } else {
            standard = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + Micro_Util.alFont[pos]);
            bold = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + Micro_Util.alBoldFont[pos]);
        }
        this.firstNameView.setTypeface(bold);
        this.lastNameView.setTypeface(bold);
        this.titleView.setTypeface(bold);
        this.backTitleView.setTypeface(bold);
        this.postView.setTypeface(standard);
        this.phoneView.setTypeface(standard);
        this.emailView.setTypeface(standard);
        this.websiteView.setTypeface(standard);
        this.addressView.setTypeface(standard);
        this.descriptionView.setTypeface(standard);
        this.backDescriptionView.setTypeface(standard);
    }

    /**
     * pos is used directly as an ARGB colour int, with -1 reserved to restore naviColor. Because
     * -1 is also the int value of opaque white (0xFFFFFFFF), white cannot be set through this
     * method. Only the five accent surfaces change; text drawn in naviColor keeps the original
     * dark colour.
     */
    public void changeColor(int pos) {
        if (pos == -1) {
            this.namePanel.setBackgroundColor(this.naviColor);
            this.sideBar.setBackgroundColor(this.naviColor);
            this.leftBar.setBackgroundColor(this.naviColor);
            this.rightBar.setBackgroundColor(this.naviColor);
            this.backLayout.setBackgroundColor(this.naviColor);
            return;
        }
        this.namePanel.setBackgroundColor(pos);
        this.sideBar.setBackgroundColor(pos);
        this.leftBar.setBackgroundColor(pos);
        this.rightBar.setBackgroundColor(pos);
        this.backLayout.setBackgroundColor(pos);
    }

    /**
     * 0 shows the front; any other value shows the back. The hidden face is set INVISIBLE, so it
     * keeps its size and can be shown again without re-layout.
     */
    public void changeFrontBack(int i) {
        if (i == 0) {
            this.frontLayout.setVisibility(View.VISIBLE);
            this.backLayout.setVisibility(INVISIBLE);
            return;
        }
        this.frontLayout.setVisibility(INVISIBLE);
        this.backLayout.setVisibility(View.VISIBLE);
    }

}
