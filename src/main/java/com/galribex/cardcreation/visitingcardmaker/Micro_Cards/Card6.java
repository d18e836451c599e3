/*
 * Builds a two-sided card view from a ProfileData. The constructor runs setCard once. setCard
 * stacks a front layout and a back layout, both full size, inside this RelativeLayout, and hides
 * the back. The front has a dark left column with an optional round photo, the name and the post.
 * Its light right column holds the title, the description and phone, email and website rows. The
 * back has an address strip above a dark panel with an optional round logo, the title and the
 * description. The text views and icons are kept in fields, so changeFont, changeColor and
 * changeFrontBack can restyle or switch sides afterwards.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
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

/******************************
 *  card 6: builds the style 6 front and back layouts from the profile data
 *******************************/
public class Card6 extends RelativeLayout {
    /**
     * Saved for creating every child view in setCard and for loading font assets in changeFont.
     */
    Context context;
    /**
     * Both sides fill the whole card and overlap; only their visibility decides which one the user
     * sees.
     */
    LinearLayout frontLayout, backLayout;

    /**
     * These stay as fields so changeFont can restyle them later. Phone, email and website text
     * views are created even when their rows are left off the card, so those calls never meet a
     * null view.
     */
    TextView nameText, postText, phoneText, emailText, websiteText, addressText;
    TextView frontTitle, frontDescription, backDescription, backTitle;
    /**
     * Recoloured together by changeColor; each is created whether or not its row is shown.
     */
    ImageView phoneIcon, emailIcon, websiteIcon;
    /**
     * Default colour for the front title and the contact icons, and the fallback when changeColor
     * receives -1.
     */
    int accentColor = Color.parseColor("#416ea2");

    /**
     * Read only while setCard builds the views; the restyling methods never read it again, so
     * later profile edits do not reach this card.
     */
    ProfileData profile;

    public Card6(Context context, AttributeSet attrs, ProfileData profile) {
        super(context, attrs);

        this.context = context;
        this.profile = profile;

        // MATCH_PARENT lets the two stacked sides cover whatever container holds the card.
        setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Must run here, because every public method dereferences fields that only setCard
        // assigns.
        setCard(this);

    }

    /**
     * Each call appends a new front and back to cardView and points the fields at the newest
     * views; the views from an earlier call stay in cardView.
     */
    public void setCard(RelativeLayout cardView) {

        frontLayout = new LinearLayout(context);
        // Horizontal, so the two halves added below sit side by side.
        frontLayout.setOrientation(LinearLayout.HORIZONTAL);
        frontLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        cardView.addView(frontLayout);

        LinearLayout frontLeftLayout = new LinearLayout(context);
        // Bottom gravity pushes the photo, name and post to the foot of the dark column. Its 30dp
        // bottom padding is slightly larger than the 25dp on the other sides.
        frontLeftLayout.setGravity(Gravity.BOTTOM);
        frontLeftLayout.setOrientation(LinearLayout.VERTICAL);
        frontLeftLayout.setPadding(Micro_Functions.Dp(context,25), Micro_Functions.Dp(context,25), Micro_Functions.Dp(context,25), Micro_Functions.Dp(context,30));
        frontLeftLayout.setBackgroundColor(Color.parseColor("#031519"));

        // Width 0 with weight 1 on both halves splits the row evenly; a 300px-wide front gives
        // each half 150px.
        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        leftLayoutParams.weight = 1;
        frontLeftLayout.setLayoutParams(leftLayoutParams);

        frontLayout.addView(frontLeftLayout);

        LinearLayout frontRightLayout = new LinearLayout(context);
        frontRightLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
        frontRightLayout.setOrientation(LinearLayout.VERTICAL);
        frontRightLayout.setPadding(Micro_Functions.Dp(context,25),Micro_Functions.Dp(context,25), Micro_Functions.Dp(context,25), Micro_Functions.Dp(context,25));
        // Centres the title block and the contact rows vertically in the light half.
        frontRightLayout.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rightLayoutParams.weight = 1;
        frontRightLayout.setLayoutParams(rightLayoutParams);

        frontLayout.addView(frontRightLayout);

        // The photo appears only if the path is non-null, non-empty and the file exists; otherwise
        // the name is the first view in the column.
        if (profile.getUserimage() != null && !profile.getUserimage().equals("")) {
            File imageFile = new File(profile.getUserimage());
            if (imageFile.exists()) {
                ImageView profileView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        Micro_Functions.Dp(context,60),
                        Micro_Functions.Dp(context,60));
                // A 10dp gap separates the 60dp square photo from the name below it.
                params.setMargins(0, 0, 0, Micro_Functions.Dp(context,10));
                profileView.setLayoutParams(params);
                frontLeftLayout.addView(profileView);

                Bitmap myBitmap = BitmapFactory.decodeFile(profile.getUserimage());
                profileView.setImageBitmap(Micro_Functions.getCircleBitmap(myBitmap));
            }
        }

        nameText = new TextView(context);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        nameText.setLayoutParams(nameParams);
        // First and last name are joined with one space, so an empty last name leaves a trailing
        // space.
        nameText.setText(profile.getFname()+" "+profile.getLname());
        nameText.setTextSize(Micro_Functions.getTextSize(context, 22));
        nameText.setTextColor(Color.parseColor("#f4f4f4"));
        nameText.setTypeface(Typeface.DEFAULT_BOLD);
        frontLeftLayout.addView(nameText);

        postText = new TextView(context);
        // 0.7 alpha dims the post against the dark background while keeping the same colour as the
        // name.
        postText.setAlpha(0.7f);
        LinearLayout.LayoutParams postParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        postText.setLayoutParams(postParams);
        postText.setText(profile.getPost());
        postText.setTextSize(Micro_Functions.getTextSize(context, 13));
        postText.setTextColor(Color.parseColor("#f4f4f4"));
        // The post is added only when it is not exactly empty. A post of spaces is still added,
        // unlike the contact rows, which trim first.
        if (!profile.getPost().equals(""))
            frontLeftLayout.addView(postText);

        // Groups the title and description into one block above the contact rows.
        LinearLayout frontTitleLayout = new LinearLayout(context);
        frontTitleLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams frontTitleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        frontTitleLayout.setLayoutParams(frontTitleLayoutParams);
        frontRightLayout.addView(frontTitleLayout);


        frontTitle = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        frontTitle.setLayoutParams(titleParams);
        // Uppercased on the front; the back shows the same title in its original case.
        frontTitle.setText(profile.getBtitle().toUpperCase());
        frontTitle.setTextSize(Micro_Functions.getTextSize(context,17));
        frontTitle.setTextColor(accentColor);
        frontTitle.setTypeface(Typeface.DEFAULT_BOLD);
        frontTitleLayout.addView(frontTitle);

        frontDescription = new TextView(context);
        frontDescription.setAlpha(0.85f);
        LinearLayout.LayoutParams frontDescriptionParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The 40dp bottom margin is the gap between the title block and the first contact row.
        frontDescriptionParams.setMargins(0, 0, 0,
                Micro_Functions.Dp(context, 40));
        frontDescription.setLayoutParams(frontDescriptionParams);
        frontDescription.setText(profile.getBdescription().toUpperCase());
        frontDescription.setTextSize(Micro_Functions.getTextSize(context,13));
        frontDescription.setTextColor(Color.parseColor("#5d6164"));

        frontTitleLayout.addView(frontDescription);

        // The phone row puts its icon above the text and has no top margin. Email and website each
        // add 12dp, so when the phone row is skipped the email row still starts 12dp down.
        LinearLayout phoneLayout = new LinearLayout(context);
        LinearLayout.LayoutParams phoneLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        phoneLayout.setOrientation(LinearLayout.VERTICAL);
        phoneLayout.setLayoutParams(phoneLayoutParams);


        phoneIcon = new ImageView(context);
        LinearLayout.LayoutParams phoneIconParams = new LinearLayout.LayoutParams(
                Micro_Functions.Dp(context, 17),
                Micro_Functions.Dp(context,17));
        phoneIcon.setLayoutParams(phoneIconParams);
        phoneIcon.setImageResource(R.drawable.ic_phone);
        // The single-argument form tints with SRC_ATOP, the same mode changeColor passes
        // explicitly.
        phoneIcon.setColorFilter(accentColor);
        phoneLayout.addView(phoneIcon);

        phoneText = new TextView(context);
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 4dp gap sits between each icon and its text.
        phoneParams.setMargins(0, Micro_Functions.Dp(context, 4), 0, 0);
        phoneText.setText(profile.getPhone());
        phoneText.setTextSize(Micro_Functions.getTextSize(context,15));
        phoneText.setTextColor(Color.parseColor("#5d6164"));
        phoneText.setLayoutParams(phoneParams);
        phoneLayout.addView(phoneText);

        // The row joins the card only when the trimmed phone text is non-empty, so a value of
        // spaces hides it.
        if (profile.getPhone().trim().length()>0)
            frontRightLayout.addView(phoneLayout);


        LinearLayout emailLayout = new LinearLayout(context);
        LinearLayout.LayoutParams emailLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 12dp top margin spaces this row from whatever row is above it.
        emailLayoutParams.setMargins(0, Micro_Functions.Dp(context, 12), 0, 0);
        emailLayout.setOrientation(LinearLayout.VERTICAL);
        emailLayout.setLayoutParams(emailLayoutParams);

        emailIcon = new ImageView(context);
        LinearLayout.LayoutParams emailIconParams = new LinearLayout.LayoutParams(
                Micro_Functions.Dp(context,17),
                Micro_Functions.Dp(context,17));
        emailIcon.setLayoutParams(emailIconParams);

        emailIcon.setImageResource(R.drawable.ic_email);

        emailIcon.setColorFilter(accentColor);

        emailLayout.addView(emailIcon);

        emailText = new TextView(context);
        LinearLayout.LayoutParams emailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        emailParams.setMargins(0, Micro_Functions.Dp(context, 4), 0, 0);
        emailText.setText(profile.getEmail());
        emailText.setTextSize(Micro_Functions.getTextSize(context,15));
        emailText.setTextColor(Color.parseColor("#5d6164"));
        emailText.setLayoutParams(emailParams);
        emailLayout.addView(emailText);
        // Same trimmed-empty rule as the phone row.
        if (profile.getEmail().trim().length()>0)
            frontRightLayout.addView(emailLayout);

        LinearLayout websiteLayout = new LinearLayout(context);
        LinearLayout.LayoutParams websiteLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        websiteLayoutParams.setMargins(0, Micro_Functions.Dp(context, 12), 0, 0);
        websiteLayout.setOrientation(LinearLayout.VERTICAL);
        websiteLayout.setLayoutParams(websiteLayoutParams);

        websiteIcon = new ImageView(context);
        LinearLayout.LayoutParams websiteIconParams = new LinearLayout.LayoutParams(
                Micro_Functions.Dp(context,17),
                Micro_Functions.Dp(context,17));
        websiteIcon.setLayoutParams(websiteIconParams);

        websiteIcon.setImageResource(R.drawable.ic_website);

        websiteIcon.setColorFilter(accentColor);

        websiteLayout.addView(websiteIcon);

        websiteText = new TextView(context);
        LinearLayout.LayoutParams websiteTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        websiteTextParams.setMargins(0, Micro_Functions.Dp(context, 4), 0, 0);
        websiteText.setText(profile.getWebsite());
        websiteText.setTextSize(Micro_Functions.getTextSize(context,15));
        websiteText.setTextColor(Color.parseColor("#5d6164"));
        websiteText.setLayoutParams(websiteTextParams);
        websiteLayout.addView(websiteText);
        // Same trimmed-empty rule; the website row is last on the front.
        if (profile.getWebsite().trim().length()>0)
            frontRightLayout.addView(websiteLayout);


        // The back is added after the front, so within this RelativeLayout it draws on top when
        // visible.
        backLayout = new LinearLayout(context);
        backLayout.setOrientation(LinearLayout.VERTICAL);
        backLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        cardView.addView(backLayout);
        // Hidden at first so the card opens on the front; changeFrontBack toggles the two sides.
        backLayout.setVisibility(View.INVISIBLE);

        addressText = new TextView(context);
        // Only horizontal padding is set; centre gravity handles the vertical placement.
        addressText.setPadding(Micro_Functions.Dp(context,25), 0, Micro_Functions.Dp(context,25), 0);
        LinearLayout.LayoutParams addressParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        addressText.setBackgroundColor(Color.parseColor("#f4f4f4"));
        addressParams.weight = 0.18f;
        addressText.setLayoutParams(addressParams);
        addressText.setText(profile.getAddress());
        addressText.setTextSize(Micro_Functions.getTextSize(context,14));
        addressText.setTextColor(Color.parseColor("#031519"));
        addressText.setGravity(Gravity.CENTER);
        backLayout.addView(addressText);

        LinearLayout backLeftLayout = new LinearLayout(context);
        // Logo, title and description gather at the bottom of the panel, centred horizontally.
        backLeftLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        backLeftLayout.setOrientation(LinearLayout.VERTICAL);
        backLeftLayout.setPadding(Micro_Functions.Dp(context,25), Micro_Functions.Dp(context,25), Micro_Functions.Dp(context,25), Micro_Functions.Dp(context,30));
        backLeftLayout.setBackgroundColor(Color.parseColor("#031519"));

        LinearLayout.LayoutParams backLeftLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        backLeftLayoutParams.weight = 1;
        backLeftLayout.setLayoutParams(backLeftLayoutParams);
        backLayout.addView(backLeftLayout);

        // The logo uses the same non-null, non-empty and file-exists checks as the front photo.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("")) {
            File imageFile = new File(profile.getCompanylogo());
            if (imageFile.exists()) {
                ImageView logoView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        Micro_Functions.Dp(context,60),
                        Micro_Functions.Dp(context,60));
                params.setMargins(0, 0, 0, Micro_Functions.Dp(context,10));
                logoView.setLayoutParams(params);
                backLeftLayout.addView(logoView);

                Bitmap myBitmap = BitmapFactory.decodeFile(profile.getCompanylogo());

                logoView.setImageBitmap(Micro_Functions.getCircleBitmap(myBitmap));
            }
        }

        backTitle = new TextView(context);
        LinearLayout.LayoutParams backTitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        backTitle.setLayoutParams(backTitleParams);
        // Unlike the front title, this text is not uppercased.
        backTitle.setText(profile.getBtitle());
        backTitle.setTextSize(Micro_Functions.getTextSize(context, 22));
        backTitle.setTextColor(Color.parseColor("#f4f4f4"));
        backTitle.setTypeface(Typeface.DEFAULT_BOLD);
        backLeftLayout.addView(backTitle);

        backDescription = new TextView(context);
        // Same 0.7 dimming as the post on the front.
        backDescription.setAlpha(0.7f);
        LinearLayout.LayoutParams backDescriptionParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        backDescription.setLayoutParams(backDescriptionParams);
        backDescription.setText(profile.getBdescription());
        backDescription.setTextSize(Micro_Functions.getTextSize(context,13));
        backDescription.setTextColor(Color.parseColor("#f4f4f4"));
        backLeftLayout.addView(backDescription);

    }


    /**
     * fid 0 selects the system default and default-bold typefaces. Any other value indexes both
     * Micro_Util.alFont and Micro_Util.alBoldFont, so it must be a valid index in each. The two
     * typefaces are loaded from the fonts asset folder on every call.
     */
    public void changeFont(int fid) {
        Typeface tfr, tfb;
        if (fid == 0) {
            tfr = Typeface.DEFAULT;
            tfb = Typeface.DEFAULT_BOLD;
        } else {
            tfr = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[fid]);
            tfb = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[fid]);
        }

        // The bold face goes to the name, both titles and both descriptions, so after any call the
        // descriptions render bold even with fid 0. In setCard they started in the regular style.
        nameText.setTypeface(tfb);
        frontTitle.setTypeface(tfb);
        backTitle.setTypeface(tfb);

        // The regular face goes to the post, the contact texts and the address.
        postText.setTypeface(tfr);
        phoneText.setTypeface(tfr);
        emailText.setTypeface(tfr);
        websiteText.setTypeface(tfr);
        frontDescription.setTypeface(tfb);
        backDescription.setTypeface(tfb);
        addressText.setTypeface(tfr);

    }

    /**
     * cid is an ARGB colour int. Only the front title and the three icons change; the name, the
     * back and the grey texts keep fixed colours.
     */
    public void changeColor(int cid) {

        // -1 is 0xFFFFFFFF, which is opaque white, so passing white always restores accentColor
        // instead.
        if (cid == -1)
            cid = accentColor;

        frontTitle.setTextColor(cid);
        phoneIcon.setColorFilter(cid, PorterDuff.Mode.SRC_ATOP);
        emailIcon.setColorFilter(cid, PorterDuff.Mode.SRC_ATOP);
        websiteIcon.setColorFilter(cid, PorterDuff.Mode.SRC_ATOP);

    }

    /**
     * Both visibilities are set on every call, so exactly one side shows. INVISIBLE keeps the
     * hidden side's layout size, so switching sides needs no relayout.
     */
    public void changeFrontBack(int position) {

        // 0 shows the front side, anything else shows the back side
        if (position == 0) {
            frontLayout.setVisibility(VISIBLE);
            backLayout.setVisibility(INVISIBLE);
            return;
        }
        frontLayout.setVisibility(INVISIBLE);
        backLayout.setVisibility(VISIBLE);
    }

}
