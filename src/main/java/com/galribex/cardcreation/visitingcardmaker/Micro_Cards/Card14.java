/*
 * Builds a two-sided business card from a ProfileData, with the front and back as overlapping
 * children of this RelativeLayout. The constructor calls setCard once, and setCard creates every
 * view and stores the ones that change later in fields. changeFont, changeColor and
 * changeFrontBack only change properties of those stored views, so they depend on setCard having
 * run first. On the front, a dark frame holds a light panel with two columns: the left column has
 * icon rows for address, email, phone and website, and the right column has an optional photo, the
 * name and the post. On the back, a dark panel holds an optional logo, the title and the
 * description above an accent-coloured contact bar.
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
 * Views are built only once, during construction. Later changes go through the public change
 * methods, which edit the existing views rather than rebuilding them.
 */
public class Card14 extends RelativeLayout {
    /**
     * changeColor recolours addressRow and contactBar, and changeFrontBack toggles backLayout, so
     * all three are kept as fields.
     */
    LinearLayout addressRow, contactBar, backLayout;
    /**
     * setCard assigns every one of these text views even when it leaves the view out of the tree.
     * That is why changeFont can set typefaces on all of them without a null check.
     */
    TextView addressText, emailText, postText, descriptionText, lastNameText, firstNameText;
    TextView phoneText, emailContact, phoneContact, websiteText, websiteContact, titleText;
    /**
     * changeFrontBack toggles this front container against backLayout.
     */
    RelativeLayout frontLayout;
    ProfileData profile;
    Context context;
    /**
     * Default accent for the address row, the contact bar and the first name. changeColor(-1)
     * restores it.
     */
    int accentColor = Color.parseColor("#dc4b38");

    /**
     * The profile must be stored before setCard runs, because setCard reads every displayed value
     * from it.
     */
    public Card14(Context context, AttributeSet attrs, ProfileData profiledata) {
        super(context, attrs);
        this.context = context;
        this.profile = profiledata;

        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Builds the whole view tree synchronously, so each field is set by the time the
        // constructor returns.
        setCard(this);
    }

    /**
     * The constructor passes this as cardView. frontLayout is added first and backLayout last, so
     * the back is drawn above the front wherever both are visible.
     */
    public void setCard(RelativeLayout cardView) {
        frontLayout = new RelativeLayout(this.context);
        // The dark colour shows only as the frame left around lightPanel by its margins.
        frontLayout.setBackgroundColor(Color.parseColor("#313131"));
        frontLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        cardView.addView(frontLayout);

        RelativeLayout lightPanel = new RelativeLayout(this.context);
        lightPanel.setBackgroundColor(Color.parseColor("#f4f4f4"));
        RelativeLayout.LayoutParams lightPanelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Insets the light panel by Dp(…,20) on every side, which leaves the dark frame visible.
        lightPanelParams.setMargins(Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20));
        lightPanel.setLayoutParams(lightPanelParams);
        frontLayout.addView(lightPanel);

        // Added after lightPanel, so it draws on top. It fills frontLayout rather than the inset
        // panel, so the column margins are measured from the outer edge.
        LinearLayout columnsRow = new LinearLayout(this.context);
        columnsRow.setOrientation(LinearLayout.HORIZONTAL);
        columnsRow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        frontLayout.addView(columnsRow);

        LinearLayout leftColumn = new LinearLayout(this.context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 splits the width equally between the two columns after margins.
        // For example, with a card 360 px wide and 20 px right margins, each column gets (360 −
        // 40) / 2 = 160 px.
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        // With no left margin, the left column's rows start at the outer edge and run across the
        // dark frame. The 28 top and bottom margins keep them inside the panel's 20 inset.
        llparams.setMargins(0, Micro_Functions.Dp(this.context, 28), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 28));
        llparams.weight = 1;
        leftColumn.setLayoutParams(llparams);
        columnsRow.addView(leftColumn);

        LinearLayout rightColumn = new LinearLayout(this.context);
        rightColumn.setGravity(Gravity.CENTER);
        rightColumn.setOrientation(LinearLayout.VERTICAL);
        llparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        llparams.setMargins(0, Micro_Functions.Dp(this.context, 28), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 28));
        llparams.weight = 1;
        rightColumn.setLayoutParams(llparams);
        columnsRow.addView(rightColumn);

        // left
        {
            addressRow = new LinearLayout(this.context);
            addressRow.setGravity(Gravity.CENTER_VERTICAL);
            // Only this row of the left column takes the accent, and changeColor changes it along
            // with the contact bar.
            addressRow.setBackgroundColor(accentColor);
            addressRow.setPadding(Micro_Functions.Dp(this.context, 28), 0, Micro_Functions.Dp(this.context, 14), 0);
            addressRow.setOrientation(LinearLayout.HORIZONTAL);
            llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            llparams.setMargins(0, 0, 0, Micro_Functions.Dp(this.context, 4));
            // The four row weights are 1.3, 1, 1 and 1, for a total of 4.3. On a 200 px column
            // after margins, this row gets 1.3/4.3 × 200 ≈ 60 px and each other row about 46.5 px.
            llparams.weight = 1.3f;
            addressRow.setLayoutParams(llparams);
            leftColumn.addView(addressRow);
            {
                ImageView addressIcon = new ImageView(this.context);
                addressIcon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 28), Micro_Functions.Dp(this.context, 28)));
                addressIcon.setImageResource(R.drawable.ic_address);
                // Icons are tinted the light panel colour so they stay readable on both the accent
                // row and the dark rows.
                addressIcon.setColorFilter(Color.parseColor("#f4f4f4"));
                addressRow.addView(addressIcon);

                addressText = new TextView(this.context);
                llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llparams.setMargins(Micro_Functions.Dp(this.context, 14), 0, 0, 0);
                // The text is WRAP_CONTENT with no line limit, so a long address widens or wraps
                // within the row's right padding.
                addressText.setText(profile.getAddress());
                addressText.setTextSize(Micro_Functions.getTextSize(this.context, 14));
                addressText.setTextColor(Color.parseColor("#f4f4f4"));
                addressText.setLayoutParams(llparams);
                addressRow.addView(addressText);
            }

            LinearLayout emailRow = new LinearLayout(this.context);
            emailRow.setGravity(Gravity.CENTER_VERTICAL);
            // This dark background is fixed. changeColor does not touch the email, phone or
            // website rows.
            emailRow.setBackgroundColor(Color.parseColor("#313131"));
            emailRow.setPadding(Micro_Functions.Dp(this.context, 28), 0, Micro_Functions.Dp(this.context, 14), 0);
            emailRow.setOrientation(LinearLayout.HORIZONTAL);
            llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            // In a LinearLayout, neighbouring margins add together, so the middle rows are
            // separated by 8 while the first and last rows keep a 4 gap on their inner side only.
            llparams.setMargins(0, Micro_Functions.Dp(this.context, 4), 0, Micro_Functions.Dp(this.context, 4));
            llparams.weight = 1f;
            emailRow.setLayoutParams(llparams);
            leftColumn.addView(emailRow);
            {
                ImageView emailIcon = new ImageView(this.context);
                emailIcon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 28), Micro_Functions.Dp(this.context, 28)));
                emailIcon.setImageResource(R.drawable.ic_email);
                emailIcon.setColorFilter(Color.parseColor("#f4f4f4"));
                emailRow.addView(emailIcon);

                emailText = new TextView(this.context);
                llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llparams.setMargins(Micro_Functions.Dp(this.context, 14), 0, 0, 0);
                emailText.setText(profile.getEmail());
                emailText.setTextSize(Micro_Functions.getTextSize(this.context, 14));
                emailText.setTextColor(Color.parseColor("#f4f4f4"));
                emailText.setLayoutParams(llparams);
                emailRow.addView(emailText);
            }

            LinearLayout phoneRow = new LinearLayout(this.context);
            phoneRow.setGravity(Gravity.CENTER_VERTICAL);
            phoneRow.setBackgroundColor(Color.parseColor("#313131"));
            phoneRow.setPadding(Micro_Functions.Dp(this.context, 28), 0, Micro_Functions.Dp(this.context, 14), 0);
            phoneRow.setOrientation(LinearLayout.HORIZONTAL);
            llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            llparams.setMargins(0, Micro_Functions.Dp(this.context, 4), 0, Micro_Functions.Dp(this.context, 4));
            llparams.weight = 1;
            phoneRow.setLayoutParams(llparams);
            leftColumn.addView(phoneRow);
            {
                ImageView phoneIcon = new ImageView(this.context);
                phoneIcon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 28), Micro_Functions.Dp(this.context, 28)));
                phoneIcon.setImageResource(R.drawable.ic_phone);
                phoneIcon.setColorFilter(Color.parseColor("#f4f4f4"));
                phoneRow.addView(phoneIcon);

                phoneText = new TextView(this.context);
                llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llparams.setMargins(Micro_Functions.Dp(this.context, 14), 0, 0, 0);
                phoneText.setText(profile.getPhone());
                phoneText.setTextSize(Micro_Functions.getTextSize(this.context, 14));
                phoneText.setTextColor(Color.parseColor("#f4f4f4"));
                phoneText.setLayoutParams(llparams);
                phoneRow.addView(phoneText);
            }

            LinearLayout websiteRow = new LinearLayout(this.context);
            websiteRow.setGravity(Gravity.CENTER_VERTICAL);
            websiteRow.setBackgroundColor(Color.parseColor("#313131"));
            websiteRow.setPadding(Micro_Functions.Dp(this.context, 28), 0, Micro_Functions.Dp(this.context, 14), 0);
            websiteRow.setOrientation(LinearLayout.HORIZONTAL);
            llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            // The last row has only a top margin, so its bottom lines up with the column's own
            // bottom margin.
            llparams.setMargins(0, Micro_Functions.Dp(this.context, 4), 0, 0);
            llparams.weight = 1;
            websiteRow.setLayoutParams(llparams);
            leftColumn.addView(websiteRow);
            {
                ImageView websiteIcon = new ImageView(this.context);
                websiteIcon.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 28), Micro_Functions.Dp(this.context, 28)));
                websiteIcon.setImageResource(R.drawable.ic_website);
                websiteIcon.setColorFilter(Color.parseColor("#f4f4f4"));
                websiteRow.addView(websiteIcon);

                websiteText = new TextView(this.context);
                llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llparams.setMargins(Micro_Functions.Dp(this.context, 14), 0, 0, 0);
                websiteText.setText(profile.getWebsite());
                websiteText.setTextSize(Micro_Functions.getTextSize(this.context, 14));
                websiteText.setTextColor(Color.parseColor("#f4f4f4"));
                websiteText.setLayoutParams(llparams);
                websiteRow.addView(websiteText);
            }
        }

        // right
        {
            // The checks short-circuit in order. null is tested before equals so equals is never
            // called on null, and the empty path is rejected before a File is built. A missing
            // file adds no photo view, and the column's CENTER gravity recentres the name and
            // post.
            if (profile.getUserimage() != null && !profile.getUserimage().equals("") && new File(profile.getUserimage()).exists()) {
                ImageView photoView = new ImageView(this.context);
                llparams = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 68), Micro_Functions.Dp(this.context, 68));
                // The 10 bottom margin spaces the photo from the name row below it.
                llparams.setMargins(0, 0, 0, Micro_Functions.Dp(this.context, 10));
                photoView.setLayoutParams(llparams);
                rightColumn.addView(photoView);
                // The decoded bitmap goes through Micro_Functions.getCircleBitmap before it is
                // shown. The original decoded bitmap is not kept.
                Bitmap bitmap = BitmapFactory.decodeFile(profile.getUserimage());
                Bitmap circularBitmap = Micro_Functions.getCircleBitmap(bitmap);
                photoView.setImageBitmap(circularBitmap);
            }

            // Uses the default horizontal orientation, so the first and last name sit side by side
            // on one line.
            LinearLayout llname = new LinearLayout(this.context);
            llname.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rightColumn.addView(llname);

            firstNameText = new TextView(this.context);
            firstNameText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Both names are upper-cased. Only the first name takes the accent, so changeColor
            // recolours it but not the last name.
            firstNameText.setText(profile.getFname().toUpperCase());
            firstNameText.setTextSize(Micro_Functions.getTextSize(this.context, 20));
            firstNameText.setTextColor(accentColor);
            firstNameText.setTypeface(Typeface.DEFAULT_BOLD);
            llname.addView(firstNameText);

            lastNameText = new TextView(this.context);
            llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 4 left margin separates the last name from the first name.
            llparams.setMargins(Micro_Functions.Dp(this.context, 4), 0, 0, 0);
            lastNameText.setLayoutParams(llparams);
            lastNameText.setText(profile.getLname().toUpperCase());
            lastNameText.setTextSize(Micro_Functions.getTextSize(this.context, 20));
            lastNameText.setTextColor(Color.parseColor("#313131"));
            lastNameText.setTypeface(Typeface.DEFAULT_BOLD);
            llname.addView(lastNameText);

            // Created before the emptiness test so the field always exists for changeFont.
            postText = new TextView(this.context);
            llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            postText.setLayoutParams(llparams);
            postText.setText(profile.getPost().toUpperCase());
            postText.setTextSize(Micro_Functions.getTextSize(this.context, 13));
            postText.setTextColor(Color.parseColor("#929292"));
            // Only an exactly empty post is left out. A whitespace-only post is still added,
            // unlike the contact bar entries, which are trimmed before testing.
            if (!profile.getPost().equals("")) {
                rightColumn.addView(postText);
            }
        }


        // back

        backLayout = new LinearLayout(this.context);
        // The back fills the card and is drawn over the front. Hiding it with GONE at construction
        // means only the front shows at first.
        backLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
        llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        backLayout.setLayoutParams(llparams);
        cardView.addView(backLayout);
        backLayout.setVisibility(View.GONE);

        // Reverses the front's scheme: the light outer colour forms the frame and the inner panel
        // is dark, with the same 20 inset.
        LinearLayout llback = new LinearLayout(this.context);
        llback.setOrientation(LinearLayout.VERTICAL);
        llback.setBackgroundColor(Color.parseColor("#313131"));
        llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llparams.setMargins(Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20));
        llback.setLayoutParams(llparams);
        backLayout.addView(llback);

        LinearLayout backtop = new LinearLayout(this.context);
        backtop.setGravity(Gravity.CENTER);
        backtop.setOrientation(LinearLayout.VERTICAL);
        llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // backtop has weight 1 and contactBar has weight 0.2, so the bar gets 0.2/1.2 = 1/6 of the
        // panel's height. On a 180 px panel that is 30 px for the bar and 150 px for backtop.
        llparams.weight = 1f;
        backtop.setLayoutParams(llparams);
        llback.addView(backtop);

        // Default horizontal orientation, so the contact entries line up side by side.
        contactBar = new LinearLayout(this.context);
        contactBar.setBackgroundColor(accentColor);
        llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        llparams.weight = .2f;
        contactBar.setLayoutParams(llparams);
        llback.addView(contactBar);

        // Uses the same guard order as the profile photo. The logo is added before the title and
        // description, so it sits at the top of the centred stack.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("") && new File(profile.getCompanylogo()).exists()) {
            ImageView logoView = new ImageView(this.context);
            {
                llparams = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 66), Micro_Functions.Dp(this.context, 66));
                // The 14 bottom margin separates the logo from the title.
                llparams.setMargins(0, 0, 0, Micro_Functions.Dp(this.context, 14));
                logoView.setLayoutParams(llparams);
                backtop.addView(logoView);
            }
            Bitmap bitmap = BitmapFactory.decodeFile(profile.getCompanylogo());
            Bitmap circularBitmap = Micro_Functions.getCircleBitmap(bitmap);
            logoView.setImageBitmap(circularBitmap);
        }

        titleText = new TextView(this.context);
        llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(llparams);
        // The title is always added, even when empty, while the description below is added only
        // when it is non-empty.
        titleText.setText(profile.getBtitle());
        titleText.setTextSize(Micro_Functions.getTextSize(this.context, 20));
        titleText.setTextColor(Color.parseColor("#f4f4f4"));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        backtop.addView(titleText);

        descriptionText = new TextView(this.context);
        descriptionText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        descriptionText.setText(profile.getBdescription());
        descriptionText.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        descriptionText.setTextColor(Color.parseColor("#f4f4f4"));
        // An exactly empty description is left out, so the title alone is centred in backtop.
        if (!profile.getBdescription().equals("")) {
            backtop.addView(descriptionText);
        }

        {
            phoneContact = new TextView(this.context);
            phoneContact.setGravity(Gravity.CENTER);
            // Each entry has zero width and weight 1, so the entries actually added share the bar
            // equally after the fixed 1-wide dividers. With all three present on a bar W wide,
            // each entry gets (W − 2) / 3.
            llparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            llparams.weight = 1;
            phoneContact.setText(profile.getPhone());
            // The phone text uses size 12, while email and website use 14.
            phoneContact.setTextSize(Micro_Functions.getTextSize(this.context, 12));
            phoneContact.setTextColor(Color.parseColor("#f4f4f4"));
            phoneContact.setAlpha(.95f);
            phoneContact.setLayoutParams(llparams);

            TextView phoneDivider = new TextView(this.context);
            phoneDivider.setAlpha(.5f);
            phoneDivider.setBackgroundColor(Color.parseColor("#cccccc"));
            // The divider is a 1-wide coloured strip, inset 14 from the top and bottom of the bar.
            llparams = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 1), LinearLayout.LayoutParams.MATCH_PARENT);
            llparams.setMargins(0, Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14));
            phoneDivider.setLayoutParams(llparams);

            String contactValue = profile.getPhone();
            // Phone and its divider are added together only when the trimmed phone is non-empty,
            // so whitespace-only values add nothing to the bar.
            if (contactValue.trim().length() > 0) {
                contactBar.addView(phoneContact);
                contactBar.addView(phoneDivider);
            }

            emailContact = new TextView(this.context);
            emailContact.setGravity(Gravity.CENTER);
            llparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            llparams.weight = 1;
            emailContact.setText(profile.getEmail());
            emailContact.setTextSize(Micro_Functions.getTextSize(this.context, 14));
            emailContact.setTextColor(Color.parseColor("#f4f4f4"));
            emailContact.setAlpha(.95f);
            emailContact.setLayoutParams(llparams);

            TextView emailDivider = new TextView(this.context);
            emailDivider.setAlpha(.5f);
            emailDivider.setBackgroundColor(Color.parseColor("#cccccc"));
            llparams = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 1), LinearLayout.LayoutParams.MATCH_PARENT);
            llparams.setMargins(0, Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14));
            emailDivider.setLayoutParams(llparams);

            contactValue = profile.getEmail();
            // A divider follows the email whenever the email is present, whatever the website
            // value is.
            if (contactValue.trim().length() > 0) {
                contactBar.addView(emailContact);
                contactBar.addView(emailDivider);
            }

            websiteContact = new TextView(this.context);
            websiteContact.setGravity(Gravity.CENTER);
            llparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            llparams.weight = 1;
            websiteContact.setText(profile.getWebsite());
            websiteContact.setTextSize(Micro_Functions.getTextSize(this.context, 14));
            websiteContact.setTextColor(Color.parseColor("#f4f4f4"));
            websiteContact.setAlpha(.95f);
            websiteContact.setLayoutParams(llparams);

            contactValue = profile.getWebsite();
            // The website is the last entry and has no divider after it.
            if (contactValue.trim().length() > 0) {
                contactBar.addView(websiteContact);
            }
        }
    }

    /**
     * Index 0 selects the platform default pair. Any other index reads both Micro_Util.alFont and
     * Micro_Util.alBoldFont at that same position, so the index must be valid in both arrays. Bold
     * goes to the names and title and regular to every other text view, including those not added
     * to the tree.
     */
    public void changeFont(int index) {
        Typeface tp_regular, tp_bold;
        if (index == 0) {
            tp_regular = Typeface.DEFAULT;
            tp_bold = Typeface.DEFAULT_BOLD;
        } else {
            // The font name is resolved under the assets folder's fonts/ directory.
            tp_regular = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[index]);
            tp_bold = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[index]);
        }

        firstNameText.setTypeface(tp_bold);
        lastNameText.setTypeface(tp_bold);
        titleText.setTypeface(tp_bold);
        postText.setTypeface(tp_regular);
        phoneText.setTypeface(tp_regular);
        emailText.setTypeface(tp_regular);
        websiteText.setTypeface(tp_regular);
        addressText.setTypeface(tp_regular);
        descriptionText.setTypeface(tp_regular);
        phoneContact.setTypeface(tp_regular);
        emailContact.setTypeface(tp_regular);
        websiteContact.setTypeface(tp_regular);
    }

    public void changeColor(int color) {
        // -1 is the sentinel that restores the default accent. Only the address row, contact bar
        // and first name change, while the other rows and the last name keep their fixed colours.
        if (color == -1) {
            color = accentColor;
        }
        addressRow.setBackgroundColor(color);
        contactBar.setBackgroundColor(color);
        firstNameText.setTextColor(color);
    }

    public void changeFrontBack(int n) {
        // 0 shows the front and any other value shows the back. INVISIBLE keeps both children laid
        // out, and since they overlap, only the visible one is seen.
        if (n == 0) {
            frontLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.INVISIBLE);
        } else {
            frontLayout.setVisibility(View.INVISIBLE);
            backLayout.setVisibility(View.VISIBLE);
        }
    }
}
