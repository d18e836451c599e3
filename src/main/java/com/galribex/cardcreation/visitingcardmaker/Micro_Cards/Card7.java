/*
 * Builds a two-sided business card as a RelativeLayout holding a front and a back LinearLayout
 * that both fill the same area. The constructor runs setCard once, creating every child view from
 * the ProfileData. The front shows a photo, name, post, address band and contact row. The back
 * shows a logo, title, description and the same address band and contact row. Afterward,
 * changeFrontBack picks which side is visible, changeColor repaints both side backgrounds, and
 * changeFont restyles the TextViews kept in fields, all relying on the fields setCard assigned.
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

import java.io.File;

public class Card7 extends RelativeLayout {

    /**
     * Kept as fields so changeFont can restyle them later; setCard creates every one of them even
     * when its text is left out of the layout, so changeFont finds them all set after
     * construction.
     */
    TextView frontName, frontPost, frontPhone, frontEmail, frontWebsite;
    TextView backTitle, backDescription, backPhone, backEmail, backWebsite;
    TextView frontAddress, backAddress;
    /**
     * Sibling layouts that both match the parent; backLayout is added second and so draws on top,
     * which is why setCard hides it right after adding it.
     */
    LinearLayout frontLayout, backLayout;
    ProfileData profileData;
    Context context;
    /**
     * Default background for both sides, and the color changeColor falls back to when passed -1.
     */
    int themeColor = Color.parseColor("#dd561f");

    /**
     * Builds the whole card at once, so profileData must already hold non-null phone, email,
     * website, post and description strings, because setCard calls trim or equals on each of them.
     */
    public Card7(Context context, AttributeSet attrs, ProfileData profileData) {
        super(context, attrs);
        this.context = context;
        this.profileData = profileData;
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setCard(this);
    }

    /**
     * Adds the views into the given layout, which the constructor passes as this; a second call
     * would add another pair of side layouts and point the fields at the newer views.
     */
    public void setCard(RelativeLayout relativeLayout) {

        //region Card Front

        frontLayout = new LinearLayout(context);
        frontLayout.setBackgroundColor(themeColor);
        frontLayout.setOrientation(LinearLayout.VERTICAL);
        frontLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(frontLayout);

        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(Micro_Functions.Dp(context, 25), Micro_Functions.Dp(context, 25), Micro_Functions.Dp(context, 25), Micro_Functions.Dp(context, 30));

        // Height 0 with weights lets the vertical LinearLayout share its height by ratio: content
        // 1, address 0.22, contact 0.17, total 1.39. So content gets about 72%, the address band
        // about 16% and the contact row about 12%.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1.0f;
        content.setLayoutParams(layoutParams);
        frontLayout.addView(content);

        //region Address
        frontAddress = new TextView(context);
        // The address is added with no emptiness check, so an empty address still takes its 0.22
        // band as a plain light strip.
        frontAddress.setPadding(Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 25), 0);

        LinearLayout.LayoutParams alParamsAddress = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        frontAddress.setBackgroundColor(Color.parseColor("#f4f4f4"));
        alParamsAddress.weight = 0.22f;
        frontAddress.setLayoutParams(alParamsAddress);
        frontAddress.setText(profileData.getAddress());
        frontAddress.setTextSize(Micro_Functions.getTextSize(context, 14));
        frontAddress.setTextColor(Color.parseColor("#031519"));
        frontAddress.setGravity(Gravity.CENTER);
        //endregion


        frontLayout.addView(frontAddress);

        LinearLayout contact = new LinearLayout(context);
        contact.setOrientation(LinearLayout.HORIZONTAL);
        contact.setGravity(Gravity.CENTER_VERTICAL);
        // Height 0 with weight 0.17 puts the contact row last in the front's vertical stack, below
        // the address band.
        LinearLayout.LayoutParams alParamsContact = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        alParamsContact.weight = 0.17f;
        contact.setLayoutParams(alParamsContact);

        frontLayout.addView(contact);

        frontPhone = new TextView(context);
        frontPhone.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives each contact item an equal share of what is left after the
        // 1dp dividers. With phone and website present, each gets about half the row; with all
        // three, about a third each.
        LinearLayout.LayoutParams frontPhoneParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        frontPhoneParams.weight = 1.0f;
        frontPhone.setText(profileData.getPhone());
        frontPhone.setTextSize(Micro_Functions.getTextSize(context, 12));
        frontPhone.setTextColor(Color.parseColor("#f4f4f4"));
        frontPhone.setAlpha(0.95f);
        frontPhone.setLayoutParams(frontPhoneParams);

        // A TextView used only as a 1dp vertical divider; the 14dp top and bottom margins make it
        // shorter than the row so it sits centred.
        View phoneLine = new TextView(context);
        phoneLine.setAlpha(0.6f);
        phoneLine.setBackgroundColor(Color.parseColor("#f4f4f4"));
        LinearLayout.LayoutParams phoneLineParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 1), LinearLayout.LayoutParams.MATCH_PARENT);
        phoneLineParams.setMargins(0, Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14));
        phoneLine.setLayoutParams(phoneLineParams);

        // Phone and its divider are added as a pair, and only when the phone is non-blank after
        // trimming, so a phone of only spaces leaves both out.
        if (profileData.getPhone().trim().length() > 0) {
            contact.addView(frontPhone);
            contact.addView(phoneLine);
        }

        frontEmail = new TextView(context);
        frontEmail.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams frontEmailParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        frontEmailParams.weight = 1.0f;
        frontEmail.setText(profileData.getEmail());
        frontEmail.setTextSize(Micro_Functions.getTextSize(context, 14));
        frontEmail.setTextColor(Color.parseColor("#f4f4f4"));
        frontEmail.setAlpha(0.95f);
        frontEmail.setLayoutParams(frontEmailParams);

        View emailLine = new TextView(context);
        emailLine.setAlpha(0.6f);
        emailLine.setBackgroundColor(Color.parseColor("#f4f4f4"));
        LinearLayout.LayoutParams emailLineParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 1), LinearLayout.LayoutParams.MATCH_PARENT);
        emailLineParams.setMargins(0, Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14));
        emailLine.setLayoutParams(emailLineParams);

        // Same pairing for email: the divider after the email is added whenever the email is
        // non-blank, independent of the website check below.
        if (profileData.getEmail().trim().length() > 0) {
            contact.addView(frontEmail);
            contact.addView(emailLine);
        }

        frontWebsite = new TextView(context);
        frontWebsite.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams frontWebsiteParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        frontWebsiteParams.weight = 1.0f;
        frontWebsite.setText(profileData.getWebsite());
        frontWebsite.setTextSize(Micro_Functions.getTextSize(context, 14));
        frontWebsite.setTextColor(Color.parseColor("#f4f4f4"));
        frontWebsite.setAlpha(0.95f);
        frontWebsite.setLayoutParams(frontWebsiteParams);

        // The website is the last item in the row and has no divider after it.
        if (profileData.getWebsite().trim().length() > 0)
            contact.addView(frontWebsite);

        // The photo is shown only when the path is non-null, non-empty and the file exists on
        // disk. It is added before the name so it stacks above it in the centred column.
        if (profileData.getUserimage() != null && !profileData.getUserimage().equals("") && (new File(profileData.getUserimage()).exists())) {
            ImageView frontImage = new ImageView(context);
            // 60dp square with a 10dp bottom margin separating it from the name below.
            LinearLayout.LayoutParams alParamsImage = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 60), Micro_Functions.Dp(context, 60));
            alParamsImage.setMargins(0, 0, 0, Micro_Functions.Dp(context, 10));
            frontImage.setLayoutParams(alParamsImage);
            content.addView(frontImage);
            frontImage.setImageBitmap(Micro_Functions.getCircleBitmap(
                    BitmapFactory.decodeFile(profileData.getUserimage()))
            );
        }

        frontName = new TextView(context);
        frontName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // First and last name are joined with one space, so an empty last name leaves a trailing
        // space in the text.
        frontName.setText(profileData.getFname() + " " + profileData.getLname());
        frontName.setTextSize(Micro_Functions.getTextSize(context, 24));
        frontName.setTextColor(Color.parseColor("#f4f4f4"));
        frontName.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(frontName);

        frontPost = new TextView(context);
        frontPost.setAlpha(0.85f);
        frontPost.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        frontPost.setText(profileData.getPost());
        frontPost.setTextSize(Micro_Functions.getTextSize(context, 15));
        frontPost.setTextColor(Color.parseColor("#f4f4f4"));

        // The post is left out only when exactly empty; unlike the contact fields there is no
        // trim, so a post of only spaces is still added.
        if (!profileData.getPost().equals(""))
            content.addView(frontPost);

        //endregion

        //region Card Back

        backLayout = new LinearLayout(context);
        backLayout.setBackgroundColor(themeColor);
        backLayout.setOrientation(LinearLayout.VERTICAL);
        backLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(backLayout);
        // Hidden at build time so the front is what shows first; changeFrontBack swaps the two
        // visibilities.
        backLayout.setVisibility(INVISIBLE);

        LinearLayout backContent = new LinearLayout(context);
        backContent.setGravity(Gravity.CENTER);
        backContent.setOrientation(LinearLayout.VERTICAL);
        // Same 25/25/25/30dp padding as the front content, so both sides line up when toggled.
        backContent.setPadding(Micro_Functions.Dp(context, 25), Micro_Functions.Dp(context, 25), Micro_Functions.Dp(context, 25), Micro_Functions.Dp(context, 30));

        LinearLayout.LayoutParams backContentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        backContentParams.weight = 1.0f;
        backContent.setLayoutParams(backContentParams);
        backLayout.addView(backContent);

        //region Address
        backAddress = new TextView(context);
        backAddress.setPadding(Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 25), 0);

        LinearLayout.LayoutParams backAlParamsAddress = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        backAddress.setBackgroundColor(Color.parseColor("#f4f4f4"));
        backAlParamsAddress.weight = 0.22f;
        backAddress.setLayoutParams(backAlParamsAddress);
        backAddress.setText(profileData.getAddress());
        backAddress.setTextSize(Micro_Functions.getTextSize(context, 14));
        backAddress.setTextColor(Color.parseColor("#031519"));
        backAddress.setGravity(Gravity.CENTER);
        //endregion

        backLayout.addView(backAddress);

        // Mirrors the front contact row: weight 0.17 below the 0.22 address band, sharing height
        // with backContent's weight 1.
        LinearLayout backContact = new LinearLayout(context);
        backContact.setOrientation(LinearLayout.HORIZONTAL);
        backContact.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams alParamsBackContact = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        alParamsBackContact.weight = 0.17f;
        backContact.setLayoutParams(alParamsBackContact);

        backLayout.addView(backContact);

        // The back uses the company logo with the same existence checks and 60dp circle as the
        // front photo.
        if (profileData.getCompanylogo() != null && !profileData.getCompanylogo().equals("") && (new File(profileData.getCompanylogo()).exists())) {
            ImageView backLogo = new ImageView(context);
            LinearLayout.LayoutParams backLogoParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 60), Micro_Functions.Dp(context, 60));
            backLogoParams.setMargins(0, 0, 0, Micro_Functions.Dp(context, 10));
            backLogo.setLayoutParams(backLogoParams);
            backContent.addView(backLogo);
            backLogo.setImageBitmap(Micro_Functions.getCircleBitmap(
                    BitmapFactory.decodeFile(profileData.getCompanylogo()))
            );
        }

        // The title is always added, even when empty, whereas the description below is added only
        // when non-empty.
        backTitle = new TextView(context);
        backTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        backTitle.setText(profileData.getBtitle());
        backTitle.setTextSize(Micro_Functions.getTextSize(context, 24));
        backTitle.setTextColor(Color.parseColor("#f4f4f4"));
        backTitle.setTypeface(Typeface.DEFAULT_BOLD);
        backContent.addView(backTitle);

        backDescription = new TextView(context);
        backDescription.setAlpha(0.85f);
        backDescription.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        backDescription.setText(profileData.getBdescription());
        backDescription.setTextSize(Micro_Functions.getTextSize(context, 15));
        backDescription.setTextColor(Color.parseColor("#f4f4f4"));

        // Exact-empty check without trim, matching the front post rule.
        if (!profileData.getBdescription().equals(""))
            backContent.addView(backDescription);

        //region PhoneNo
        backPhone = new TextView(context);
        backPhone.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams backPhoneParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        backPhoneParams.weight = 1.0f;
        backPhone.setText(profileData.getPhone());
        backPhone.setTextSize(Micro_Functions.getTextSize(context, 12));
        backPhone.setTextColor(Color.parseColor("#f4f4f4"));
        backPhone.setAlpha(0.95f);
        backPhone.setLayoutParams(backPhoneParams);
        //endregion

        View backPhoneLine = new TextView(context);
        backPhoneLine.setAlpha(0.6f);
        backPhoneLine.setBackgroundColor(Color.parseColor("#f4f4f4"));
        LinearLayout.LayoutParams backPhoneLineParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 1), LinearLayout.LayoutParams.MATCH_PARENT);
        backPhoneLineParams.setMargins(0, Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14));
        backPhoneLine.setLayoutParams(backPhoneLineParams);

        // Same pairing rule as the front: divider only with a non-blank phone.
        if (profileData.getPhone().trim().length() > 0) {
            backContact.addView(backPhone);
            backContact.addView(backPhoneLine);
        }

        //region Email
        backEmail = new TextView(context);
        backEmail.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams backEmailParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        backEmailParams.weight = 1.0f;
        backEmail.setText(profileData.getEmail());
        backEmail.setTextSize(Micro_Functions.getTextSize(context, 14));
        backEmail.setTextColor(Color.parseColor("#f4f4f4"));
        backEmail.setAlpha(0.95f);
        backEmail.setLayoutParams(backEmailParams);
        //endregion

        View backMailLine = new TextView(context);
        backMailLine.setAlpha(0.6f);
        backMailLine.setBackgroundColor(Color.parseColor("#f4f4f4"));
        LinearLayout.LayoutParams backMailLineParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 1), LinearLayout.LayoutParams.MATCH_PARENT);
        backMailLineParams.setMargins(0, Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14));
        backMailLine.setLayoutParams(backMailLineParams);

        // Email and its divider added together, only for a non-blank email.
        if (profileData.getEmail().trim().length() > 0) {
            backContact.addView(backEmail);
            backContact.addView(backMailLine);
        }

        //region Website
        backWebsite = new TextView(context);
        backWebsite.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams backWebsiteParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        backWebsiteParams.weight = 1.0f;
        backWebsite.setText(profileData.getWebsite());
        backWebsite.setTextSize(Micro_Functions.getTextSize(context, 14));
        backWebsite.setTextColor(Color.parseColor("#f4f4f4"));
        backWebsite.setAlpha(0.95f);
        backWebsite.setLayoutParams(backWebsiteParams);
        //endregion

        if (profileData.getWebsite().trim().length() > 0)
            backContact.addView(backWebsite);

        //endregion

    }

    /**
     * Position 0 keeps the system default and default-bold typefaces; any other position indexes
     * Micro_Util.alFont and Micro_Util.alBoldFont at the same index, so it must be valid in both
     * arrays.
     */
    public void changeFont(int position) {
        Typeface typeface, boldTypeface;
        if (position == 0) {
            typeface = Typeface.DEFAULT;
            boldTypeface = Typeface.DEFAULT_BOLD;
        } else {
            // Both faces are loaded from the fonts folder under assets on every call; this class
            // keeps no cache of them.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[position]);
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[position]);
        }
        // Name and title take the bold face; every other text field, including the two addresses,
        // takes the regular face below.
        frontName.setTypeface(boldTypeface);
        backTitle.setTypeface(boldTypeface);

        // Views that setCard left out of the layout are still restyled here, since all of them are
        // held in fields.
        frontPost.setTypeface(typeface);
        frontPhone.setTypeface(typeface);
        frontEmail.setTypeface(typeface);
        frontWebsite.setTypeface(typeface);

        backPhone.setTypeface(typeface);
        backEmail.setTypeface(typeface);
        backWebsite.setTypeface(typeface);
        backDescription.setTypeface(typeface);

        frontAddress.setTypeface(typeface);
        backAddress.setTypeface(typeface);
    }

    public void changeColor(int color) {
        // -1 restores themeColor; as an int, Color.WHITE also equals -1, so a white request takes
        // this branch and gives the theme color instead. Both sides always get the same color.
        if (color == -1) color = themeColor;
        backLayout.setBackgroundColor(color);
        frontLayout.setBackgroundColor(color);
    }

    /**
     * 0 shows the front and any other value shows the back. INVISIBLE rather than GONE keeps the
     * hidden side measured, which does not shift anything because both sides fill the same area.
     */
    public void changeFrontBack(int i) {
        if (i == 0) {
            frontLayout.setVisibility(VISIBLE);
            backLayout.setVisibility(INVISIBLE);
        } else {
            frontLayout.setVisibility(INVISIBLE);
            backLayout.setVisibility(VISIBLE);
        }
    }
}
