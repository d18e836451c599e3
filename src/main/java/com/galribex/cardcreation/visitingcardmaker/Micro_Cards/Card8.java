/*
 * Builds a two-sided business card entirely in code from a ProfileData, as a RelativeLayout that
 * stacks a front layer and a back layer, each filling the card. The constructor stores the profile
 * and calls setCard, which creates every child view and keeps the ones needed later in fields.
 * changeFont, changeColor and changeFrontBack then restyle or flip the card through those fields,
 * so they depend on setCard having already run. The front is a vertical stack of a name band, a
 * detail row of contacts beside a tinted title box, and an address band. The back shows an
 * optional logo, the title and an optional description on the accent colour.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.io.File;

public class Card8 extends RelativeLayout {
    LinearLayout sfront;
    LinearLayout sback;
    ProfileData profile;
    Context context;
    ImageView websiteicon;
    ImageView emailicon;
    ImageView phoneicon;
    ImageView imgbg,addressimage;
    TextView txtFname;
    TextView txtLname;
    TextView txtFTitle;
    TextView txtFDescription;
    TextView txtBDescription;
    TextView txtBTitle,txtaddress;
    TextView txtemail;
    TextView txtphone;
    TextView txtWebsite;
    TextView txtPost;
    LinearLayout.LayoutParams layoutParams;
    LinearLayout l_name,address;
    /**
     * Default accent used for the coloured bands, the title box tint and the icon tints;
     * changeColor(-1) falls back to this value.
     */
    int accent_color = Color.parseColor("#de4a30");

    /**
     * The profile is assigned before setCard runs because setCard reads it throughout. The card
     * fills its parent and is fully built before the constructor returns.
     */
    public Card8(Context context, AttributeSet attributeSet, ProfileData profileData) {
        super(context, attributeSet);
        this.context = context;
        this.profile = profileData;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setCard(this);
    }


    /**
     * Adds sfront first and sback later, so sback is drawn over sfront; both are MATCH_PARENT, and
     * only visibility decides which side shows. A second call would add another pair of layers and
     * repoint every field at the new views.
     */
    public void setCard(RelativeLayout relativeLayout) {
       sfront = new LinearLayout(context);
        sfront.setBackgroundResource(R.drawable.img_bg_card8);
        sfront.setOrientation(LinearLayout.VERTICAL);
        sfront.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added right away so the front is the first child of the card.
        relativeLayout.addView(sfront);

        l_name = new LinearLayout(context);
        l_name.setBackgroundColor(accent_color);
        l_name.setGravity(Gravity.CENTER_VERTICAL);
        l_name.setOrientation(LinearLayout.VERTICAL);
        l_name.setPadding(Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 25), 0);
        // Height 0 with a weight lets the three front bands share the height by weight: 1, 1.55
        // and 0.65 out of 3.2. After the two 16dp gaps, the name band gets about 31 percent, the
        // detail row about 48 percent and the address band about 20 percent.
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.setMargins(0, 0, 0, Micro_Functions.Dp(context, 16));
        layoutParams.weight = 1.0f;
        l_name.setLayoutParams(layoutParams);
        sfront.addView(l_name);

        LinearLayout l_detail = new LinearLayout(context);
        l_detail.setOrientation(LinearLayout.HORIZONTAL);
        l_detail.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1.55f;
        l_detail.setLayoutParams(layoutParams);
        sfront.addView(l_detail);

        LinearLayout l_info = new LinearLayout(context);
        l_info.setPadding(Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 25), 0);
        l_info.setOrientation(LinearLayout.VERTICAL);
        l_info.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 against the title box's 1.05 splits the detail row about 49 to 51
        // percent, out of a total weight of 2.05.
        layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        l_info.setLayoutParams(layoutParams);
        l_detail.addView(l_info);

        RelativeLayout titleBox = new RelativeLayout(context);
        layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.05f;
        titleBox.setLayoutParams(layoutParams);
        l_detail.addView(titleBox);

        imgbg = new ImageView(context);
        imgbg.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imgbg.setImageResource(R.drawable.square_with_corner);
        imgbg.setScaleType(ImageView.ScaleType.FIT_XY);
        // SRC_ATOP colours only the drawable's opaque pixels, so the rounded shape keeps its
        // outline but takes the accent colour.
        imgbg.setColorFilter(accent_color, PorterDuff.Mode.SRC_ATOP);
        titleBox.addView(imgbg);


        // Centred in the tinted box and filling it, so the title and description sit in the middle
        // of the coloured shape.
        LinearLayout titleBlock = new LinearLayout(context);
        titleBlock.setOrientation(LinearLayout.VERTICAL);
        titleBlock.setGravity(Gravity.CENTER);
        titleBlock.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleBox.addView(titleBlock);


      // Bottom band of the front. Its 16dp top margin mirrors the name band's bottom margin, so
      // the detail row has equal space above and below.
      address=new LinearLayout(context);
      address.setBackgroundColor(accent_color);
      address.setPadding(Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 25), 0);
        address.setOrientation(LinearLayout.HORIZONTAL);
        address.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.setMargins(0, Micro_Functions.Dp(context, 16), 0,0);
        layoutParams.weight=0.65f;
        address.setLayoutParams(layoutParams);
        sfront.addView(address);
        addressimage=new ImageView(context);
        // Created and added but GONE, so it takes no space. changeColor still updates its tint.
        addressimage.setVisibility(GONE);
        addressimage.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 20), Micro_Functions.Dp(context, 20)));
        addressimage.setImageResource(R.drawable.ic_address);
        addressimage.setColorFilter(accent_color);
        address.addView(addressimage);

       txtaddress=new TextView(context);
        txtaddress.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        txtaddress.setText(profile.getAddress());
        txtaddress.setTextSize(Micro_Functions.getTextSize(context, 13));
        txtaddress.setTextColor(Color.parseColor("#f4f4f4"));
        address.addView(txtaddress);


       // The default horizontal orientation puts first and last name on one line. A 6dp left
       // margin on the last name separates them.
       LinearLayout nameRow = new LinearLayout(context);
        LinearLayout.LayoutParams nameRowParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameRow.setLayoutParams(nameRowParams);
        l_name.addView(nameRow);

      txtFname = new TextView(context);
        txtFname.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        txtFname.setText(profile.getFname());
        txtFname.setTextSize(Micro_Functions.getTextSize(context, 22));
        txtFname.setTextColor(Color.parseColor("#f4f4f4"));
        txtFname.setTypeface(Typeface.DEFAULT_BOLD);
        nameRow.addView(txtFname);

        LinearLayout.LayoutParams lastNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lastNameParams.setMargins(Micro_Functions.Dp(context, 6), 0, 0, 0);
        txtLname = new TextView(context);
        txtLname.setLayoutParams(lastNameParams);
        txtLname.setText(profile.getLname());
        txtLname.setTextSize(Micro_Functions.getTextSize(context, 22));
        txtLname.setTextColor(Color.parseColor("#f4f4f4"));
        nameRow.addView(txtLname);

        txtPost = new TextView(context);
        txtPost.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        txtPost.setText(profile.getPost());
        txtPost.setTextSize(Micro_Functions.getTextSize(context, 14));
        txtPost.setTextColor(Color.parseColor("#f4f4f4"));
        txtPost.setAlpha(0.85f);
        // The post line is added only when the text is non-empty, so an empty post leaves no blank
        // line. The view is still created so that changeFont can set its typeface.
        if (!profile.getPost().equals("")) {
            l_name.addView(txtPost);
        }

        //Front Title

        txtFTitle = new TextView(context);
        txtFTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Shows the same title text as the back, but at 20 rather than 22 and inside the tinted
        // title box.
        txtFTitle.setText(profile.getBtitle());
        txtFTitle.setTextSize(Micro_Functions.getTextSize(context, 20));
        txtFTitle.setTextColor(Color.parseColor("#f4f4f4"));
        txtFTitle.setTypeface(Typeface.DEFAULT_BOLD);
        titleBlock.addView(txtFTitle);


        //Front Description
        txtFDescription = new TextView(context);
        txtFDescription.setAlpha(0.85f);
        txtFDescription.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        txtFDescription.setText(profile.getBdescription());
        txtFDescription.setTextSize(Micro_Functions.getTextSize(context, 14));
        txtFDescription.setTextColor(Color.parseColor("#f4f4f4"));
        // As with the post, an empty description is simply not added, which lets the title centre
        // on its own in the box.
        if (!profile.getBdescription().equals("")) {
            titleBlock.addView(txtFDescription);
        }

        LinearLayout layout_phone = new LinearLayout(context);
        LinearLayout.LayoutParams phoneRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout_phone.setOrientation(LinearLayout.HORIZONTAL);
        layout_phone.setGravity(Gravity.CENTER_VERTICAL);
        layout_phone.setLayoutParams(phoneRowParams);
        // The row is always added, even when the phone is blank. It wraps its content, so an empty
        // row has no height.
        l_info.addView(layout_phone);

        //PHN ICON
        phoneicon = new ImageView(context);
        // Added with the phone text when a phone exists, but GONE, so only the text is visible.
        phoneicon.setVisibility(GONE);
        phoneicon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 20), Micro_Functions.Dp(context, 20)));
        phoneicon.setImageResource(R.drawable.ic_phone2);
        phoneicon.setColorFilter(accent_color);


        //Phone
        txtphone = new TextView(context);
        LinearLayout.LayoutParams phoneTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtphone.setText(profile.getPhone());
        txtphone.setTextSize(Micro_Functions.getTextSize(context, 16));
        txtphone.setTextColor(Color.parseColor("#ffffff"));
        txtphone.setLayoutParams(phoneTextParams);
        // trim means a phone made only of spaces counts as empty, and then neither icon nor text
        // is added.
        if (profile.getPhone().trim().length() > 0) {
            layout_phone.addView(phoneicon);
            layout_phone.addView(txtphone);
        }

        LinearLayout layout_email = new LinearLayout(context);
        LinearLayout.LayoutParams emailRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // This 15dp top margin stays even when the email is blank, because the row itself is added
        // unconditionally.
        emailRowParams.setMargins(0, Micro_Functions.Dp(context, 15), 0, 0);
        layout_email.setOrientation(LinearLayout.HORIZONTAL);
        layout_email.setGravity(Gravity.CENTER_VERTICAL);
        layout_email.setLayoutParams(emailRowParams);

        l_info.addView(layout_email);

        //Email Image
        emailicon = new ImageView(context);
        emailicon.setVisibility(GONE);
        emailicon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 20), Micro_Functions.Dp(context, 20)));
        emailicon.setImageResource(R.drawable.ic_email);
        emailicon.setColorFilter(accent_color);

        //Email
        txtemail = new TextView(context);
        LinearLayout.LayoutParams emailTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtemail.setText(profile.getEmail());
        txtemail.setTextSize(Micro_Functions.getTextSize(context, 16));
        txtemail.setTextColor(Color.parseColor("#ffffff"));
        txtemail.setLayoutParams(emailTextParams);

        // The same trim check as the phone. Blank or whitespace-only email leaves this row empty.
        if (profile.getEmail().trim().length() > 0) {
            layout_email.addView(emailicon);
            layout_email.addView(txtemail);
        }

        LinearLayout layout_website = new LinearLayout(context);
        LinearLayout.LayoutParams websiteRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The same fixed 15dp spacing as the email row, applied whether or not a website is shown.
        websiteRowParams.setMargins(0, Micro_Functions.Dp(context, 15), 0, 0);
        layout_website.setOrientation(LinearLayout.HORIZONTAL);
        layout_website.setGravity(Gravity.CENTER_VERTICAL);
        layout_website.setLayoutParams(websiteRowParams);

        l_info.addView(layout_website);

        //Website Image
        websiteicon = new ImageView(context);
        websiteicon.setVisibility(GONE);
        websiteicon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 20), Micro_Functions.Dp(context, 20)));
        websiteicon.setImageResource(R.drawable.ic_website);
        websiteicon.setColorFilter(accent_color);

        txtWebsite = new TextView(context);
        LinearLayout.LayoutParams websiteTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtWebsite.setText(profile.getWebsite());
        txtWebsite.setTextSize(Micro_Functions.getTextSize(context, 16));
        txtWebsite.setTextColor(Color.parseColor("#ffffff"));
        txtWebsite.setLayoutParams(websiteTextParams);
        // Icon and text are added together and only for a non-blank website.
        if (profile.getWebsite().trim().length() > 0) {
            layout_website.addView(websiteicon);
            layout_website.addView(txtWebsite);
        }

        sback = new LinearLayout(context);
        sback.setGravity(Gravity.CENTER);
        // The back uses the accent as a solid background. changeColor replaces it along with the
        // front bands.
        sback.setBackgroundColor(accent_color);
        sback.setOrientation(LinearLayout.VERTICAL);
        sback.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        relativeLayout.addView(sback);
        // Starts hidden. INVISIBLE rather than GONE keeps the back laid out at full size, so
        // flipping only toggles visibility.
        sback.setVisibility(INVISIBLE);

        // The logo is added only when the path is non-null, non-empty and points to an existing
        // file. Otherwise the back starts directly with the title.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("") && new File(profile.getCompanylogo()).exists()) {
            ImageView imglogocompany = new ImageView(context);
            // A fixed 66dp square with a 14dp gap below it, separating the logo from the title.
            LinearLayout.LayoutParams layoutParamslogo = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 66), Micro_Functions.Dp(context, 66));
            layoutParamslogo.setMargins(0, 0, 0, Micro_Functions.Dp(context, 14));
            imglogocompany.setLayoutParams(layoutParamslogo);
            sback.addView(imglogocompany);

            // The decoded file is passed to Micro_Functions.getCircleBitmap before it is shown.
            imglogocompany.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(profile.getCompanylogo())));
        }

        //Back Title
        txtBTitle = new TextView(context);
        txtBTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        txtBTitle.setText(profile.getBtitle());
        txtBTitle.setTextSize(Micro_Functions.getTextSize(context, 22));
        txtBTitle.setTextColor(Color.parseColor("#f4f4f4"));
        txtBTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // Always added, even when the title is empty, so the back always has a title view to
        // centre.
        sback.addView(txtBTitle);


        //Back Description
        txtBDescription = new TextView(context);
        txtBDescription.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        txtBDescription.setText(profile.getBdescription());
        txtBDescription.setTextSize(Micro_Functions.getTextSize(context, 14));
        txtBDescription.setTextColor(Color.parseColor("#f4f4f4"));
        if (!profile.getBdescription().equals("")) {
            sback.addView(txtBDescription);
        }
    }


    /**
     * Index 0 selects the system fonts. Any other index loads a regular and a bold font from the
     * app assets under fonts/. Bold goes to the first name and both titles; regular goes to every
     * other text view, including ones that were never added to the layout.
     */
    public void changeFont(int i) {
        Typeface regularTypeface;
        Typeface boldTypeface;
        if (i == 0) {
            regularTypeface = Typeface.DEFAULT;
            boldTypeface = Typeface.DEFAULT_BOLD;

        } else {
            // The same index is read from Micro_Util.alFont and Micro_Util.alBoldFont, so i must
            // be a valid position in both arrays. The typefaces are loaded again from assets on
            // every call.
            regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[i]);
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[i]);

        }

        // Unlike the other views, txtLname starts out with the default typeface. So after any
        // changeFont call the first name is bold and the last name is regular.
        txtFname.setTypeface(boldTypeface);
        txtFTitle.setTypeface(boldTypeface);
        txtBTitle.setTypeface(boldTypeface);

        txtLname.setTypeface(regularTypeface);
        txtPost.setTypeface(regularTypeface);
        txtphone.setTypeface(regularTypeface);
        txtemail.setTypeface(regularTypeface);
        txtWebsite.setTypeface(regularTypeface);
        txtFDescription.setTypeface(regularTypeface);
        txtBDescription.setTypeface(regularTypeface);
        txtaddress.setTypeface(regularTypeface);
    }

    public void changeColor(int color) {
        // -1 restores the card's default accent colour
        if (color == -1) {
            // -1 is also the ARGB value of opaque white, so passing white resets to the accent
            // rather than painting the bands white.
            color = accent_color;
        }
        // Only backgrounds and tints change. The text colours stay the fixed light values set in
        // setCard.
        sback.setBackgroundColor(color);
        l_name.setBackgroundColor(color);
        address.setBackgroundColor(color);
        // The single-argument setColorFilter tints with SRC_ATOP, the same mode the title box used
        // at build time, so icons and box keep their shapes. Hidden icons are updated too.
        emailicon.setColorFilter(color);
        websiteicon.setColorFilter(color);
        phoneicon.setColorFilter(color);
        imgbg.setColorFilter(color);
        addressimage.setColorFilter(color);
    }

    /**
     * 0 shows the front. Any other value, for example 1, shows the back. The hidden side becomes
     * INVISIBLE rather than GONE, so both layers keep their size.
     */
    public void changeFrontBack(int i) {
        if (i == 0) {
            sfront.setVisibility(VISIBLE);
            sback.setVisibility(INVISIBLE);
            return;
        }
        sfront.setVisibility(INVISIBLE);
        sback.setVisibility(VISIBLE);
    }
}
