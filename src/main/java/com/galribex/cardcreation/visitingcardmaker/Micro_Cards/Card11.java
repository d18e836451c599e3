/*
 * Builds a two-sided visiting card entirely in code from one ProfileData. The front face has a
 * header with the title, an optional description and an optional logo, above a footer holding a
 * name panel and a contact panel. The back face has the title, the description and an address
 * strip. Both faces fill the same RelativeLayout and overlap: the back starts GONE, and
 * changeFrontBack swaps which face shows. The constructor runs setCard at once, so every stored
 * view exists before changeFont, changeColor or changeFrontBack is called, and those three only
 * restyle the views setCard stored.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.io.File;

public class Card11 extends RelativeLayout {
    Context context;

    /**
     * These views are kept as fields so changeFont and changeColor can restyle them after setCard.
     * Each one is created in setCard even when its text is empty and it is never added to the
     * card.
     */
    TextView titleText, backTitleText, nameText, postText, phoneText, emailText, addressText, websiteText, descriptionText, backDescriptionText, backAddressText;
    LinearLayout contactLayout, frontLayout, backLayout, footerLayout;

    /**
     * This is the default accent for both title texts, the footer, the contact panel and the back
     * address strip. changeColor(-1) returns to it.
     */
    int accentColor = Color.parseColor("#ec4d83");


    /**
     * The profile must be non-null, and so must the strings setCard calls equals or trim on:
     * getBdescription, getPost, getPhone, getEmail, getWebsite and getAddress.
     */
    ProfileData profile;

     /**
      * attrs goes only to the superclass. The view tree is built here by setCard(this), so it
      * exists as soon as the constructor returns.
      */
     public Card11(Context context, AttributeSet attrs, ProfileData profileData) {
        super(context, attrs);
        this.context = context;
        profile = profileData;
        // The card fills its parent in both directions, so each MATCH_PARENT face covers the whole
        // card.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        setCard(this);
    }

    /**
     * Adds the front face and then the back face to card in that order, so the back is drawn above
     * the front whenever both are visible. The back is then set GONE, so the front shows first.
     */
    public void setCard(RelativeLayout card) {

        /*Front Layout*/

        frontLayout = new LinearLayout(context);
        // Bottom padding keeps the footer off the front face's lower edge, and the dark background
        // shows in that band.
        frontLayout.setPadding(0, 0, 0, Micro_Functions.Dp(context, 12));
        frontLayout.setOrientation(LinearLayout.VERTICAL);
        frontLayout.setBackgroundColor(Color.parseColor("#191919"));

        LayoutParams frontLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frontLayout.setLayoutParams(frontLayoutParams);

        card.addView(frontLayout);

       /*Header Layout*/

        LinearLayout headerLayout = new LinearLayout(context);
        // CENTER gravity centers the logo and the text column as one group within the header band.
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Height 0 with weight 1 here, and weight 1.3 on the footer, splits the front face's
        // height, less its padding, in the ratio 1 : 1.3. The header gets 1/2.3, about 43%, and
        // the footer about 57%.
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        headerLayoutParams.weight = 1f;

        headerLayout.setLayoutParams(headerLayoutParams);
        frontLayout.addView(headerLayout);

        // Records whether a logo was drawn, which decides whether the text column centers its own
        // children.
        boolean isLogo = false;
        // A logo is shown only when the path is non-null, non-empty and names an existing file.
        // The decoded bitmap is passed through Micro_Functions.getCircleBitmap before display.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("") && new File(profile.getCompanylogo()).exists()) {
            isLogo = true;
            ImageView ivLogo = new ImageView(context);
            // The logo is a square of Dp(context, 66) with a Dp(context, 14) right margin, so the
            // text column sits beside it in the horizontal header.
            LinearLayout.LayoutParams resimageParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 66), Micro_Functions.Dp(context, 66));
            resimageParams.setMargins(0, 0, Micro_Functions.Dp(context, 14), 0);
            ivLogo.setLayoutParams(resimageParams);
            headerLayout.addView(ivLogo);

            Bitmap mImage = BitmapFactory.decodeFile(profile.getCompanylogo());
            Bitmap finalImage = Micro_Functions.getCircleBitmap(mImage);
            ivLogo.setImageBitmap(finalImage);
        }


        // Without a logo the column centers its own children. With a logo, only the header's
        // CENTER gravity places logo and column together.
        LinearLayout centerLayout = new LinearLayout(context);
        if (!isLogo)
            centerLayout.setGravity(Gravity.CENTER);

        centerLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams centerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLayout.setLayoutParams(centerLayoutParams);

        headerLayout.addView(centerLayout);

         /*Title*/

        if (!isLogo) {

            // Both branches build the same title and description. Only the column's centering, set
            // above, depends on the logo.
            titleText = new TextView(context);
            LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleText.setLayoutParams(titleTextParams);
            titleText.setText(profile.getBtitle());
            titleText.setTextSize(Micro_Functions.getTextSize(context, 24));
            titleText.setTextColor(accentColor);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            centerLayout.addView(titleText);


            /*Description*/

            descriptionText = new TextView(context);
            LinearLayout.LayoutParams descriptionTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            descriptionText.setLayoutParams(descriptionTextParams);
            descriptionText.setText(profile.getBdescription());
            descriptionText.setTextSize(Micro_Functions.getTextSize(context, 15));
            descriptionText.setTextColor(Color.parseColor("#f4f4f4"));
            // The description is added only when it is not empty, but the TextView still exists so
            // changeFont can style it.
            if (!profile.getBdescription().equals("")) {
                centerLayout.addView(descriptionText);
            }
        } else {

            titleText = new TextView(context);
            LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleText.setLayoutParams(titleTextParams);
            titleText.setText(profile.getBtitle());
            titleText.setTextSize(Micro_Functions.getTextSize(context, 24));
            titleText.setTextColor(accentColor);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            centerLayout.addView(titleText);


            /*Description*/

            descriptionText = new TextView(context);
            LinearLayout.LayoutParams descriptionTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            descriptionText.setLayoutParams(descriptionTextParams);
            descriptionText.setText(profile.getBdescription());
            descriptionText.setTextSize(Micro_Functions.getTextSize(context, 15));
            descriptionText.setTextColor(Color.parseColor("#f4f4f4"));

            if (!profile.getBdescription().equals("")) {
                centerLayout.addView(descriptionText);
            }
        }

        /*Footer*/
        footerLayout = new LinearLayout(context);
        // Padding above and below the footer row lets the accent background show as bands around
        // it.
        footerLayout.setPadding(0, Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14));
        footerLayout.setBackgroundColor(accentColor);
        footerLayout.setOrientation(LinearLayout.VERTICAL);

        // Weight 1.3 pairs with the header's weight 1 in the split of the front face's height.
        LinearLayout.LayoutParams footerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        footerParam.weight = 1.3f;
        footerLayout.setLayoutParams(footerParam);
        frontLayout.addView(footerLayout);

         /*Layout*/

        LinearLayout footerRow = new LinearLayout(context);
        footerRow.setBackgroundColor(Color.parseColor("#f4f4f4"));
        footerRow.setOrientation(LinearLayout.HORIZONTAL);
        // Height MATCH_PARENT with weight 1 makes the row take all of the footer's space inside
        // its padding.
        LinearLayout.LayoutParams footerRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        footerRowParams.weight = 1f;

        footerRow.setLayoutParams(footerRowParams);
        footerLayout.addView(footerRow);

        LinearLayout leftLayout = new LinearLayout(context);
        // Side padding of Dp(context, 12) keeps the name and post off the panel's edges, and
        // CENTER gravity centers them both ways.
        leftLayout.setPadding(Micro_Functions.Dp(context, 12), 0, Micro_Functions.Dp(context, 12), 0);
        leftLayout.setBackgroundColor(Color.parseColor("#191919"));
        leftLayout.setGravity(Gravity.CENTER);
        leftLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // Margins of Dp(context, 6) top and bottom and Dp(context, 3) on the right pair with the
        // contact panel's Dp(context, 3) left margin. Together they leave a Dp(context, 6) gap
        // between the panels, where footerRow's background shows.
        leftLayoutParams.setMargins(0, Micro_Functions.Dp(context, 6), Micro_Functions.Dp(context, 3), Micro_Functions.Dp(context, 6));
        // Width 0 with weights 0.45 and 0.55 splits the row's width. For example, with 400 pixels
        // left after margins, the name panel gets 180 and the contact panel 220.
        leftLayoutParams.weight = 0.45f;

        leftLayout.setLayoutParams(leftLayoutParams);
        footerRow.addView(leftLayout);

        /*Name*/
        nameText = new TextView(context);
        LinearLayout.LayoutParams nameTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameText.setLayoutParams(nameTextParams);
        // getFname and getLname are joined with one space, and this text is added even if both are
        // empty.
        nameText.setText(profile.getFname() + " " + profile.getLname());
        nameText.setTextSize(Micro_Functions.getTextSize(context, 20));
        nameText.setTextColor(Color.parseColor("#f4f4f4"));
        nameText.setTypeface(Typeface.DEFAULT_BOLD);
        leftLayout.addView(nameText);

        /*Post*/
        postText = new TextView(context);
        postText.setAlpha(0.9f);
        LinearLayout.LayoutParams postTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        postText.setLayoutParams(postTextParams);
        postText.setText(profile.getPost());
        postText.setTextSize(Micro_Functions.getTextSize(context, 12));
        postText.setTextColor(Color.parseColor("#f4f4f4"));

        // The post line is added only when not empty. equals is called on getPost, so it must be
        // non-null.
        if (!profile.getPost().equals(""))
            leftLayout.addView(postText);

        /*RightLayout*/

        contactLayout = new LinearLayout(context);
        contactLayout.setBackgroundColor(accentColor);
        // CENTER_VERTICAL places the stack of contact rows in the middle of the panel's height
        // while keeping each row start-aligned.
        contactLayout.setPadding(Micro_Functions.Dp(context, 16), 0, Micro_Functions.Dp(context, 16), 0);
        contactLayout.setGravity(Gravity.CENTER_VERTICAL);
        contactLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams contactLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        contactLayoutParams.setMargins(Micro_Functions.Dp(context, 3), Micro_Functions.Dp(context, 6), 0, Micro_Functions.Dp(context, 6));
        contactLayoutParams.weight = 0.55f;
        contactLayout.setLayoutParams(contactLayoutParams);
        footerRow.addView(contactLayout);

          /*Phone*/

        LinearLayout phoneLayout = new LinearLayout(context);
        LinearLayout.LayoutParams phoneLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
        phoneLayout.setLayoutParams(phoneLayoutParams);

        ImageView ivPhone = new ImageView(context);
        // All four contact rows use this icon size, and setColorFilter tints each drawable to the
        // contact text color.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 17), Micro_Functions.Dp(context, 17));
        ivPhone.setLayoutParams(imageParams);
        ivPhone.setImageResource(R.drawable.ic_phone2);
        ivPhone.setColorFilter(Color.parseColor("#ffffff"));
        phoneLayout.addView(ivPhone);

        phoneText = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.setMargins(Micro_Functions.Dp(context, 10), 0, 0, 0);
        phoneText.setText(profile.getPhone());
        phoneText.setTextSize(Micro_Functions.getTextSize(context, 14));
        phoneText.setTextColor(Color.parseColor("#ffffff"));
        phoneText.setLayoutParams(textParams);
        phoneLayout.addView(phoneText);

        // Each contact row is built either way but added only when its value still has text after
        // trim. A value of only spaces therefore hides the row.
        if (profile.getPhone().trim().length() > 0)
            contactLayout.addView(phoneLayout);

         /*Email*/

        LinearLayout emailLayout = new LinearLayout(context);
        LinearLayout.LayoutParams emailLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The email, website and address rows carry a top margin, but the phone row does not. When
        // the phone row is hidden, the first visible row still starts with that margin.
        emailLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        emailLayout.setOrientation(LinearLayout.HORIZONTAL);
        emailLayout.setGravity(Gravity.CENTER_VERTICAL);
        emailLayout.setLayoutParams(emailLayoutParams);

        ImageView ivEmail = new ImageView(context);
        LinearLayout.LayoutParams emailImageParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 17), Micro_Functions.Dp(context, 17));
        ivEmail.setLayoutParams(emailImageParams);
        ivEmail.setImageResource(R.drawable.ic_email);
        ivEmail.setColorFilter(Color.parseColor("#ffffff"));
        emailLayout.addView(ivEmail);

        emailText = new TextView(context);
        LinearLayout.LayoutParams emailtextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emailtextParams.setMargins(Micro_Functions.Dp(context, 10), 0, 0, 0);
        emailText.setText(profile.getEmail());
        emailText.setTextSize(Micro_Functions.getTextSize(context, 14));
        emailText.setTextColor(Color.parseColor("#ffffff"));
        emailText.setLayoutParams(emailtextParams);
        emailLayout.addView(emailText);
        if (profile.getEmail().trim().length() > 0)
            contactLayout.addView(emailLayout);

         /*WebSite*/

        LinearLayout websiteLayout = new LinearLayout(context);
        LinearLayout.LayoutParams websiteLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        websiteLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        websiteLayout.setOrientation(LinearLayout.HORIZONTAL);
        websiteLayout.setGravity(Gravity.CENTER_VERTICAL);
        websiteLayout.setLayoutParams(websiteLayoutParams);

        ImageView ivWebsite = new ImageView(context);
        LinearLayout.LayoutParams websiteImageParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 17), Micro_Functions.Dp(context, 17));
        ivWebsite.setLayoutParams(websiteImageParams);
        ivWebsite.setImageResource(R.drawable.ic_website);
        ivWebsite.setColorFilter(Color.parseColor("#ffffff"));
        websiteLayout.addView(ivWebsite);

        websiteText = new TextView(context);
        LinearLayout.LayoutParams websitetextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        websitetextParams.setMargins(Micro_Functions.Dp(context, 10), 0, 0, 0);
        websiteText.setText(profile.getWebsite());
        websiteText.setTextSize(Micro_Functions.getTextSize(context, 14));
        websiteText.setTextColor(Color.parseColor("#ffffff"));
        websiteText.setLayoutParams(websitetextParams);
        websiteLayout.addView(websiteText);
        if (profile.getWebsite().trim().length() > 0)
            contactLayout.addView(websiteLayout);

         /*Address*/
        LinearLayout addressLayout = new LinearLayout(context);
        LinearLayout.LayoutParams addressLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addressLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        addressLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Unlike the other contact rows, this one sets no CENTER_VERTICAL gravity, so the icon
        // stays at the top beside a multi-line address.
        addressLayout.setLayoutParams(addressLayoutParams);

        ImageView ivAddress = new ImageView(context);
        LinearLayout.LayoutParams addressImageParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 17), Micro_Functions.Dp(context, 17));
        ivAddress.setLayoutParams(addressImageParams);
        ivAddress.setImageResource(R.drawable.ic_address);
        ivAddress.setColorFilter(Color.parseColor("#ffffff"));
        addressLayout.addView(ivAddress);

        addressText = new TextView(context);
        LinearLayout.LayoutParams addresstextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addresstextParams.setMargins(Micro_Functions.Dp(context, 10), 0, 0, 0);
        addressText.setText(profile.getAddress());
        addressText.setTextSize(Micro_Functions.getTextSize(context, 14));
        addressText.setTextColor(Color.parseColor("#ffffff"));
        addressText.setLayoutParams(addresstextParams);
        addressLayout.addView(addressText);
        if (profile.getAddress().trim().length() > 0)
            contactLayout.addView(addressLayout);

        /*Back Layout*/

        backLayout = new LinearLayout(context);
        backLayout.setBackgroundColor(Color.parseColor("#191919"));
        backLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams backLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backLayout.setLayoutParams(backLayoutParams);

        // Added after frontLayout, so it lies above the front in drawing order. GONE keeps it from
        // covering the front until changeFrontBack runs.
        card.addView(backLayout);
        backLayout.setVisibility(View.GONE);

        /*BTitle*/

        LinearLayout backTitleLayout = new LinearLayout(context);
        backTitleLayout.setGravity(Gravity.CENTER);
        backTitleLayout.setOrientation(LinearLayout.VERTICAL);

        // The back's weights are 1 for the title area, 0.2 for the address strip and 0.1 for the
        // bottom spacer, 1.3 in total. The title area gets about 77% of the height, the strip
        // about 15% and the spacer about 8%.
        LinearLayout.LayoutParams backTitleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backTitleLayoutParams.weight = 1f;
        backTitleLayout.setLayoutParams(backTitleLayoutParams);
        backLayout.addView(backTitleLayout);

        // This is the same logo test as on the front. The back logo is a Dp(context, 60) square
        // above the title, and no isLogo flag is needed because this column is always centered.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("") && new File(profile.getCompanylogo()).exists()) {
            ImageView ivBackLogo = new ImageView(context);
            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 60), Micro_Functions.Dp(context, 60));
            logoParams.setMargins(0, 0, 0, Micro_Functions.Dp(context, 10));
            ivBackLogo.setLayoutParams(logoParams);
            backTitleLayout.addView(ivBackLogo);
            Bitmap mImage = BitmapFactory.decodeFile(profile.getCompanylogo());
            Bitmap finalImage = Micro_Functions.getCircleBitmap(mImage);
            ivBackLogo.setImageBitmap(finalImage);
        }

        // The back title is always added, even when getBtitle is empty.
        backTitleText = new TextView(context);
        LinearLayout.LayoutParams backTitleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backTitleText.setLayoutParams(backTitleTextParams);
        backTitleText.setText(profile.getBtitle());
        backTitleText.setTextSize(Micro_Functions.getTextSize(context, 24));
        backTitleText.setTextColor(accentColor);
        backTitleText.setTypeface(Typeface.DEFAULT_BOLD);
        backTitleLayout.addView(backTitleText);

         /*Description*/

        backDescriptionText = new TextView(context);
        // The description is drawn at 0.85 alpha and added only when getBdescription is not empty.
        backDescriptionText.setAlpha(0.85f);
        LinearLayout.LayoutParams backDescriptionTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backDescriptionText.setLayoutParams(backDescriptionTextParams);
        backDescriptionText.setText(profile.getBdescription());
        backDescriptionText.setTextSize(Micro_Functions.getTextSize(context, 15));
        backDescriptionText.setTextColor(Color.parseColor("#f4f4f4"));

        if (!profile.getBdescription().equals(""))
            backTitleLayout.addView(backDescriptionText);

         /*Address*/

        backAddressText = new TextView(context);
        // The address strip is always added, even for an empty address, so its 0.2 weight band
        // always appears in the accent color.
        backAddressText.setPadding(Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 25), 0);
        LinearLayout.LayoutParams backAddressTextParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backAddressText.setBackgroundColor(accentColor);
        backAddressTextParams.weight = 0.2f;
        backAddressText.setLayoutParams(backAddressTextParams);
        backAddressText.setText(profile.getAddress());
        backAddressText.setTextSize(Micro_Functions.getTextSize(context, 14));
        backAddressText.setTextColor(Color.parseColor("#f4f4f4"));
        // CENTER gravity centers the address text both ways within its band.
        backAddressText.setGravity(Gravity.CENTER);

        backLayout.addView(backAddressText);


        /*BottomLayout*/

        LinearLayout bottomLayout = new LinearLayout(context);
        // This empty spacer takes the last 0.1 weight, leaving a dark band below the address
        // strip.
        bottomLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        bottomLayoutParams.weight = .1f;
        bottomLayout.setLayoutParams(bottomLayoutParams);
        backLayout.addView(bottomLayout);

    }

    /**
     * Position 0 picks the system default regular and bold faces. Any other position loads both
     * faces from assets under fonts/, using the same index into Micro_Util.alFont and
     * Micro_Util.alBoldFont, so position must be valid in both arrays. The bold face goes to the
     * name and both titles, and the regular face to every other text field, including views that
     * were never added.
     */
    public void changeFont(int position) {
        Typeface tfRegular, tfBold;
        if (position == 0) {
            tfRegular = Typeface.DEFAULT;
            tfBold = Typeface.DEFAULT_BOLD;
        } else {
            tfRegular = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[position]);
            tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[position]);
        }

        nameText.setTypeface(tfBold);
        titleText.setTypeface(tfBold);
        backTitleText.setTypeface(tfBold);
        postText.setTypeface(tfRegular);
        phoneText.setTypeface(tfRegular);
        emailText.setTypeface(tfRegular);
        websiteText.setTypeface(tfRegular);
        descriptionText.setTypeface(tfRegular);
        backDescriptionText.setTypeface(tfRegular);
        addressText.setTypeface(tfRegular);
        backAddressText.setTypeface(tfRegular);
    }

    /**
     * Here position carries a color int, used as is, and -1 restores accentColor. For example,
     * changeColor(Color.BLUE) tints both titles blue and paints the footer, the contact panel and
     * both address views' backgrounds blue. The name panel and the face backgrounds keep their
     * fixed colors.
     */
    public void changeColor(int position) {
        int color;
        if (position == -1)
            color = accentColor;
        else
            color = position;

        titleText.setTextColor(color);
        backTitleText.setTextColor(color);
        // The front address text sits inside contactLayout, which gets the same color, so the text
        // shows no separate box.
        addressText.setBackgroundColor(color);
        backAddressText.setBackgroundColor(color);
        contactLayout.setBackgroundColor(color);
        footerLayout.setBackgroundColor(color);
    }

    /**
     * 0 shows the front and any other value shows the back. INVISIBLE, unlike GONE, keeps the
     * hidden face measured; because both faces overlap, visibility alone decides which face is
     * seen.
     */
    public void changeFrontBack(int position) {
        if (position == 0) {
            frontLayout.setVisibility(VISIBLE);
            backLayout.setVisibility(INVISIBLE);
        } else {
            frontLayout.setVisibility(INVISIBLE);
            backLayout.setVisibility(VISIBLE);
        }
    }
}
