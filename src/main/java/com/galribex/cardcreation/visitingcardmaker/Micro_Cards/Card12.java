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
 * Card layout built entirely in code from one ProfileData: a front side and a back side stacked in
 * this RelativeLayout, with only one of them visible at a time. Every view is created in the
 * constructor, so the change methods below can be called as soon as the card exists.
 */
public class Card12 extends RelativeLayout {

    int accentColor;
    TextView addressView;
    LinearLayout backLayout;
    TextView backDescription;
    LinearLayout backHeader;
    TextView backTitle;
    Context context;
    TextView emailView;
    TextView firstNameView;
    LinearLayout frontLayout;
    LinearLayout frontHeader;
    TextView lastNameView;
    TextView phoneView;
    TextView postView;
    ProfileData profile;
    TextView websiteView;

    /**
     * The profile must be non-null. Its text getters (first name, last name, post, phone, email,
     * website, address, back title and description) must also return non-null strings, because
     * setCard calls toUpperCase, trim or equals on them without a null check.
     */
    public Card12(Context context, AttributeSet attributeSet, ProfileData profileData) {
        super(context, attributeSet);
        this.accentColor = Color.parseColor("#66adff");
        this.context = context;
        this.profile = profileData;
        // The card fills whatever container it is added to.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The views must be built here, before any change method runs, because those methods use
        // the view fields without checking for null.
        setCard(this);
    }

    /**
     * Builds both sides inside the given layout and stores the views that the change methods
     * restyle. All views are added to relativeLayout, not to this, so the caller decides where
     * they live. The constructor passes this.
     */
    public void setCard(RelativeLayout relativeLayout) {
        // Front side
        this.frontLayout = new LinearLayout(this.context);
        this.frontLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.frontLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.addView(this.frontLayout);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setBackgroundColor(Color.parseColor("#303030"));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 on both front columns splits the front into two equal halves,
        // whatever the card width is.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        linearLayout.setLayoutParams(layoutParams);
        this.frontLayout.addView(linearLayout);
        LinearLayout linearLayout2 = new LinearLayout(this.context);
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        // The three stacked blocks in the left column share its height by weight as 1 : 2.5 : 5.
        // For example, on a 340 px tall column they get about 40, 100 and 200 px. The back side
        // repeats the same ratios so both faces line up.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams2.weight = 1.0f;
        linearLayout2.setLayoutParams(layoutParams2);
        linearLayout.addView(linearLayout2);
        this.frontHeader = new LinearLayout(this.context);
        this.frontHeader.setPadding(Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14), 0);
        this.frontHeader.setBackgroundColor(this.accentColor);
        this.frontHeader.setGravity(Gravity.CENTER);
        this.frontHeader.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams3.weight = 2.5f;
        this.frontHeader.setLayoutParams(layoutParams3);
        linearLayout.addView(this.frontHeader);
        LinearLayout linearLayout3 = new LinearLayout(this.context);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.frontHeader.addView(linearLayout3);
        this.firstNameView = new TextView(this.context);
        this.firstNameView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // toUpperCase with no Locale follows the device default locale. Under some locales letters
        // such as 'i' become something other than 'I'.
        this.firstNameView.setText(this.profile.getFname().toUpperCase());
        this.firstNameView.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.firstNameView.setTextColor(Color.parseColor("#f4f4f4"));
        linearLayout3.addView(this.firstNameView);
        this.lastNameView = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(Micro_Functions.Dp(this.context, 4), 0, 0, 0);
        this.lastNameView.setLayoutParams(layoutParams4);
        this.lastNameView.setText(this.profile.getLname().toUpperCase());
        this.lastNameView.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.lastNameView.setTextColor(Color.parseColor("#f4f4f4"));
        this.lastNameView.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout3.addView(this.lastNameView);
        this.postView = new TextView(this.context);
        this.postView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The post view is always created and styled, so changeFont can set its typeface even when
        // it is never shown.
        this.postView.setText(this.profile.getPost().toUpperCase());
        this.postView.setTextSize(Micro_Functions.getTextSize(this.context, 12));
        this.postView.setTextColor(Color.parseColor("#f4f4f4"));
        this.postView.setAlpha(0.85f);
        // An empty post leaves the header with only the name row, which the header's gravity keeps
        // centred. A post of only spaces is not empty here, so it is still added.
        if (!this.profile.getPost().equals("")) {
            this.frontHeader.addView(this.postView);
        }
        LinearLayout linearLayout4 = new LinearLayout(this.context);
        linearLayout4.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams5.weight = 5.0f;
        linearLayout4.setLayoutParams(layoutParams5);
        linearLayout.addView(linearLayout4);
        // The photo is shown only when its path is non-null, non-empty and points to an existing
        // file. Otherwise the 5-weight block stays as blank space. BitmapFactory.decodeFile
        // returns null for a file it cannot decode, and that null goes straight into
        // getCircleBitmap.
        if (!(this.profile.getUserimage() == null || this.profile.getUserimage().equals("") || !new File(this.profile.getUserimage()).exists())) {
            ImageView imageView = new ImageView(this.context);
            imageView.setAlpha(0.85f);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 120), Micro_Functions.Dp(this.context, 120)));
            linearLayout4.addView(imageView);
            imageView.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(this.profile.getUserimage())));
        }
        LinearLayout linearLayout5 = new LinearLayout(this.context);
        linearLayout5.setPadding(Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20));
        linearLayout5.setBackgroundColor(Color.parseColor("#f7f7f7"));
        // BOTTOM gravity pushes the contact rows to the bottom of the right column, so fewer rows
        // leaves more empty space above them.
        linearLayout5.setGravity(Gravity.BOTTOM);
        linearLayout5.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams6.weight = 1.0f;
        linearLayout5.setLayoutParams(layoutParams6);
        this.frontLayout.addView(linearLayout5);
        // Contact rows are only shown when their value is not blank
        LinearLayout bottomleftRow1 = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomleftRow1.setOrientation(LinearLayout.HORIZONTAL);
        bottomleftRow1.setGravity(Gravity.CENTER_VERTICAL);
        bottomleftRow1.setLayoutParams(layoutParams7);
        LinearLayout linearLayout7 = new LinearLayout(this.context);
        linearLayout7.setBackgroundColor(Color.parseColor("#303030"));
        linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bottomleftRow1.addView(linearLayout7);
        ImageView imageView2 = new ImageView(this.context);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        // The 17 dp icon plus 8 dp of margin on every side gives a 33 dp dark square behind each
        // white-tinted icon.
        layoutParams8.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8));
        imageView2.setLayoutParams(layoutParams8);
        imageView2.setImageResource(R.drawable.ic_phone2);
        imageView2.setColorFilter(Color.parseColor("#ffffff"));
        linearLayout7.addView(imageView2);
        this.phoneView = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams9.setMargins(Micro_Functions.Dp(this.context, 12), 0, 0, 0);
        this.phoneView.setText(this.profile.getPhone());
        this.phoneView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.phoneView.setTextColor(Color.parseColor("#303030"));
        this.phoneView.setLayoutParams(layoutParams9);
        bottomleftRow1.addView(this.phoneView);
        // Here blank is tested with trim, unlike the post and description checks, so a value of
        // only spaces hides the row. The TextView is still created and stored, so changeFont keeps
        // working.
        if (this.profile.getPhone().trim().length() > 0) {
            linearLayout5.addView(bottomleftRow1);
        }
        LinearLayout bottomleftRow2 = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams10.setMargins(0, Micro_Functions.Dp(this.context, 12), 0, 0);
        bottomleftRow2.setOrientation(LinearLayout.HORIZONTAL);
        bottomleftRow2.setGravity(Gravity.CENTER_VERTICAL);
        bottomleftRow2.setLayoutParams(layoutParams10);
        LinearLayout linearLayout8 = new LinearLayout(this.context);
        linearLayout8.setBackgroundColor(Color.parseColor("#303030"));
        linearLayout8.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bottomleftRow2.addView(linearLayout8);
        ImageView imageView3 = new ImageView(this.context);
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        layoutParams11.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8));
        imageView3.setLayoutParams(layoutParams11);
        imageView3.setImageResource(R.drawable.ic_email);
        imageView3.setColorFilter(Color.parseColor("#ffffff"));
        linearLayout8.addView(imageView3);
        this.emailView = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams12.setMargins(Micro_Functions.Dp(this.context, 12), 0, 0, 0);
        this.emailView.setText(this.profile.getEmail());
        this.emailView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.emailView.setTextColor(Color.parseColor("#303030"));
        this.emailView.setLayoutParams(layoutParams12);
        bottomleftRow2.addView(this.emailView);
        if (this.profile.getEmail().trim().length() > 0) {
            linearLayout5.addView(bottomleftRow2);
        }
        LinearLayout bottomleftRow3 = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams13.setMargins(0, Micro_Functions.Dp(this.context, 12), 0, 0);
        bottomleftRow3.setOrientation(LinearLayout.HORIZONTAL);
        bottomleftRow3.setGravity(Gravity.CENTER_VERTICAL);
        bottomleftRow3.setLayoutParams(layoutParams13);
        LinearLayout linearLayout9 = new LinearLayout(this.context);
        linearLayout9.setBackgroundColor(Color.parseColor("#303030"));
        linearLayout9.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bottomleftRow3.addView(linearLayout9);
        ImageView imageView4 = new ImageView(this.context);
        LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        layoutParams14.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8));
        imageView4.setLayoutParams(layoutParams14);
        imageView4.setImageResource(R.drawable.ic_website);
        imageView4.setColorFilter(Color.parseColor("#ffffff"));
        linearLayout9.addView(imageView4);
        this.websiteView = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams15 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams15.setMargins(Micro_Functions.Dp(this.context, 12), 0, 0, 0);
        this.websiteView.setText(this.profile.getWebsite());
        this.websiteView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.websiteView.setTextColor(Color.parseColor("#303030"));
        this.websiteView.setLayoutParams(layoutParams15);
        bottomleftRow3.addView(this.websiteView);
        if (this.profile.getWebsite().trim().length() > 0) {
            linearLayout5.addView(bottomleftRow3);
        }
        LinearLayout bottomleftRow4 = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams16 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams16.setMargins(0, Micro_Functions.Dp(this.context, 12), 0, 0);
        bottomleftRow4.setOrientation(LinearLayout.HORIZONTAL);
        bottomleftRow4.setGravity(Gravity.CENTER_VERTICAL);
        bottomleftRow4.setLayoutParams(layoutParams16);
        LinearLayout linearLayout10 = new LinearLayout(this.context);
        linearLayout10.setBackgroundColor(Color.parseColor("#303030"));
        linearLayout10.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bottomleftRow4.addView(linearLayout10);
        ImageView imageView5 = new ImageView(this.context);
        LinearLayout.LayoutParams layoutParams17 = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        layoutParams17.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8));
        imageView5.setLayoutParams(layoutParams17);
        imageView5.setImageResource(R.drawable.ic_address);
        imageView5.setColorFilter(Color.parseColor("#ffffff"));
        linearLayout10.addView(imageView5);
        this.addressView = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams18 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams18.setMargins(Micro_Functions.Dp(this.context, 12), 0, 0, 0);
        this.addressView.setText(this.profile.getAddress());
        this.addressView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.addressView.setTextColor(Color.parseColor("#303030"));
        this.addressView.setLayoutParams(layoutParams18);
        bottomleftRow4.addView(this.addressView);
        if (this.profile.getAddress().trim().length() > 0) {
            linearLayout5.addView(bottomleftRow4);
        }
        // Back side, hidden until changeFrontBack selects it
        this.backLayout = new LinearLayout(this.context);
        this.backLayout.setBackgroundColor(Color.parseColor("#303030"));
        this.backLayout.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT on both sides makes the back overlap the front exactly within the
        // RelativeLayout.
        this.backLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.addView(this.backLayout);
        // The back starts as GONE. changeFrontBack later switches the sides with INVISIBLE, which
        // still takes part in layout, so the hidden side keeps its measured size.
        this.backLayout.setVisibility(View.GONE);
        LinearLayout linearLayout11 = new LinearLayout(this.context);
        linearLayout11.setGravity(Gravity.CENTER);
        linearLayout11.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams19 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams19.weight = 1.0f;
        linearLayout11.setLayoutParams(layoutParams19);
        this.backLayout.addView(linearLayout11);
        this.backHeader = new LinearLayout(this.context);
        this.backHeader.setPadding(Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14), 0);
        this.backHeader.setBackgroundColor(this.accentColor);
        this.backHeader.setGravity(Gravity.CENTER);
        this.backHeader.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams20 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams20.weight = 2.5f;
        this.backHeader.setLayoutParams(layoutParams20);
        this.backLayout.addView(this.backHeader);
        this.backTitle = new TextView(this.context);
        this.backTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.backTitle.setText(this.profile.getBtitle());
        this.backTitle.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.backTitle.setTextColor(Color.parseColor("#f4f4f4"));
        this.backTitle.setTypeface(Typeface.DEFAULT_BOLD);
        this.backHeader.addView(this.backTitle);
        this.backDescription = new TextView(this.context);
        this.backDescription.setAlpha(0.85f);
        LinearLayout.LayoutParams layoutParams21 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.backDescription.setLayoutParams(layoutParams21);
        this.backDescription.setText(this.profile.getBdescription());
        this.backDescription.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.backDescription.setTextColor(Color.parseColor("#f4f4f4"));
        // The description is added only when it is exactly empty, and the title is always added. A
        // title-only header centres the title on its own.
        if (!this.profile.getBdescription().equals("")) {
            this.backHeader.addView(this.backDescription);
        }
        LinearLayout linearLayout15 = new LinearLayout(this.context);
        linearLayout15.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams22.weight = 5.0f;
        linearLayout15.setLayoutParams(layoutParams22);
        this.backLayout.addView(linearLayout15);
        // The logo follows the same rule as the profile photo: no valid existing file means no
        // ImageView, and the area stays empty.
        if (!(this.profile.getCompanylogo() == null || this.profile.getCompanylogo().equals("") || !new File(this.profile.getCompanylogo()).exists())) {
            ImageView imageView6 = new ImageView(this.context);
            imageView6.setAlpha(0.85f);
            imageView6.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 120), Micro_Functions.Dp(this.context, 120)));
            linearLayout15.addView(imageView6);
            imageView6.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(this.profile.getCompanylogo())));
        }
    }

    /**
     * i = 0 selects the system default typefaces. Any other value indexes Micro_Util.alFont and
     * alBoldFont, so it must be a valid index in both arrays. Each call loads the font files from
     * assets again.
     */
    public void changeFont(int i) {
        Typeface regularTypeface;
        Typeface boldTypeface;
        if (i == 0) {
            regularTypeface = Typeface.DEFAULT;
            boldTypeface = Typeface.DEFAULT_BOLD;
        } else {
            regularTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + Micro_Util.alFont[i]);
            boldTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + Micro_Util.alBoldFont[i]);
        }
        // Last name and back title use the bold face. Everything else uses the regular face, which
        // keeps the weight contrast set in setCard.
        this.lastNameView.setTypeface(boldTypeface);
        this.backTitle.setTypeface(boldTypeface);
        this.firstNameView.setTypeface(regularTypeface);
        this.postView.setTypeface(regularTypeface);
        this.phoneView.setTypeface(regularTypeface);
        this.emailView.setTypeface(regularTypeface);
        this.websiteView.setTypeface(regularTypeface);
        this.backDescription.setTypeface(regularTypeface);
        this.addressView.setTypeface(regularTypeface);
    }

    /**
     * i is an ARGB color int. Only the two accent headers change; the dark and light panels keep
     * their fixed colors.
     */
    public void changeColor(int i) {
        // -1 restores the default accent color
        if (i == -1) {
            // In ARGB, -1 is also opaque white, so passing white this way gives the default accent
            // instead of white.
            i = this.accentColor;
        }
        this.frontHeader.setBackgroundColor(i);
        this.backHeader.setBackgroundColor(i);
    }

    public void changeFrontBack(int i) {
        // 0 shows the front side, anything else the back side
        if (i == 0) {
            this.frontLayout.setVisibility(View.VISIBLE);
            this.backLayout.setVisibility(View.INVISIBLE);
            return;
        }
        this.frontLayout.setVisibility(View.INVISIBLE);
        this.backLayout.setVisibility(View.VISIBLE);
    }
}
