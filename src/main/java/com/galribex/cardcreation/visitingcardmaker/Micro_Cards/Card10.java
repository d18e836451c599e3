/*
 * Builds a two-sided business card preview in code from a ProfileData. The front panel and back
 * panel are stacked in the same RelativeLayout. The constructor stores the context and profile,
 * then calls setCard. setCard creates every view, fills the text from the profile, loads
 * decorative images from assets and hides the back panel. The text and image views that later
 * calls need are kept in fields: changeFont swaps typefaces, changeColor re-tints the two
 * accent-colored images, and changeFrontBack picks the visible side. All three depend on setCard
 * having run, which the constructor ensures.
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
 * The card is itself the root container; setCard adds exactly two direct children to it,
 * frontPanel and backPanel, and each fills it.
 */
public class Card10 extends RelativeLayout {

    /**
     * Saved before setCard runs because every view constructor and asset lookup in this class uses
     * it.
     */
    Context context;
    /**
     * Read only while setCard builds the views; text is copied into the views with setText, so
     * later changes to this object don't show until views are rebuilt.
     */
    ProfileData profile;
    /**
     * Default tint for frontAccentImage and backOverlayImage; changeColor falls back to it when
     * passed -1.
     */
    int accentColor = Color.parseColor("#01b284");
    /**
     * Root of the front side; it is visible after construction, while backPanel starts GONE.
     */
    LinearLayout frontPanel;
    ImageView frontBackgroundLeft;
    /**
     * Every text view below is created in setCard whether or not it is attached, so changeFont can
     * set typefaces on all of them without null checks, even when a profile field is empty.
     */
    TextView firstNameText;
    TextView lastNameText;
    TextView postText;
    TextView phoneText;
    TextView emailText;
    TextView websiteText;
    TextView addressText;
    TextView businessDescriptionText;
    TextView businessTitleText;
    /**
     * Tinted with accentColor at build time and re-tinted by changeColor; frontOverlayImage keeps
     * its fixed tint.
     */
    ImageView frontAccentImage;
    ImageView frontOverlayImage;

    /**
     * Added after frontPanel, so it draws on top when visible; both fill the card.
     */
    LinearLayout backPanel;
    TextView backWebsiteText;
    ImageView backBackgroundImage;
    /**
     * The back swaps the front's tints: backAccentImage gets the fixed tint and backOverlayImage
     * carries the accent color that changeColor updates.
     */
    ImageView backAccentImage;
    ImageView backOverlayImage;


    /**
     * The order matters: context and profile must be assigned before setCard, which reads both.
     * LayoutParams here resolves to RelativeLayout.LayoutParams, so the card fills its parent in
     * both directions.
     */
    public Card10(Context context, AttributeSet attrs, ProfileData profile) {
        super(context, attrs);

        this.context = context;
        this.profile = profile;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setCard(this);

    }

    /**
     * Builds both faces into mainLayoutCardView in one pass; the constructor passes the card
     * itself. A second call would add another front and back panel and repoint the fields at the
     * new views. The name, post, phone, email, website, address, business title and description
     * getters are used without null checks, so a null from any of them throws here. Only the two
     * image paths are null-checked.
     */
    public void setCard(RelativeLayout mainLayoutCardView) {

        // Front root: a vertical stack of three bands over a fixed background color, filling the
        // card.
        frontPanel = new LinearLayout(context);
        frontPanel.setOrientation(LinearLayout.VERTICAL);
        frontPanel.setBackgroundColor(Color.parseColor("#d7d7d7"));
        RelativeLayout.LayoutParams frontPanelParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frontPanel.setLayoutParams(frontPanelParams);
        mainLayoutCardView.addView(frontPanel);

        // Bands have zero height, so weight alone sets their size. Top and bottom have weight 1
        // and the middle 3.5 (7 * 0.5). Of 5.5 total weight, the middle takes 3.5/5.5, about 64%
        // of the height, and each empty outer band takes about 18%.
        LinearLayout frontTopBand = new LinearLayout(context);
        LinearLayout.LayoutParams frontTopBandParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        frontTopBandParams.weight = 1;
        frontTopBand.setLayoutParams(frontTopBandParams);
        frontPanel.addView(frontTopBand);

        RelativeLayout frontMiddleBand = new RelativeLayout(context);
        LinearLayout.LayoutParams frontMiddleBandParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        frontMiddleBandParams.weight = (float) (7 * 0.5);
        frontMiddleBand.setLayoutParams(frontMiddleBandParams);
        frontPanel.addView(frontMiddleBand);

        LinearLayout frontBottomBand = new LinearLayout(context);
        LinearLayout.LayoutParams frontBottomBandParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        frontBottomBandParams.weight = 1;
        frontBottomBand.setLayoutParams(frontBottomBandParams);
        frontPanel.addView(frontBottomBand);

        // imageLinearLayout and textLinearLayout both fill the middle band. The text layer is
        // added second, so it draws over the image layer. Both use LinearLayout's default
        // horizontal orientation, so their children split the width by weight.
        LinearLayout imageLinearLayout;
        imageLinearLayout = new LinearLayout(context);
        imageLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frontMiddleBand.addView(imageLinearLayout);

        LinearLayout textLinearLayout;
        textLinearLayout = new LinearLayout(context);
        textLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frontMiddleBand.addView(textLinearLayout);

        // Holder weight 3 against the spacer's 1 makes the decorative image cover the left 3/4 of
        // the middle band; the right quarter shows the panel color.
        LinearLayout frontBackgroundHolder = new LinearLayout(context);
        LinearLayout.LayoutParams frontBackgroundHolderParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);//ImageLayoutParams
        frontBackgroundHolderParams.weight = 3.0f;
        frontBackgroundHolder.setLayoutParams(frontBackgroundHolderParams);
        imageLinearLayout.addView(frontBackgroundHolder);

        LinearLayout frontImageSpacer = new LinearLayout(context);
        LinearLayout.LayoutParams frontImageSpacerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        frontImageSpacerParams.weight = 1.0f;
        frontImageSpacer.setLayoutParams(frontImageSpacerParams);
        imageLinearLayout.addView(frontImageSpacer);

        frontBackgroundLeft = new ImageView(context);
        RelativeLayout.LayoutParams frontBackgroundParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frontBackgroundLeft.setLayoutParams(frontBackgroundParams);
        frontBackgroundLeft.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design5.png"));
        // FIT_XY stretches the asset to whatever size the holder gets, ignoring its aspect ratio.
        frontBackgroundLeft.setScaleType(ImageView.ScaleType.FIT_XY);
        frontBackgroundHolder.addView(frontBackgroundLeft);

        // Weight 1 beside accentLayout's 1.3 in the same row gives this column 1/2.3, about 43% of
        // the width. It sits on the left, over the background image. Gravity.CENTER centers its
        // stacked children both ways.
        LinearLayout frontTextColumn = new LinearLayout(context);
        LinearLayout.LayoutParams frontTextColumnParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        frontTextColumnParams.weight = 1;
        frontTextColumn.setLayoutParams(frontTextColumnParams);
        frontTextColumn.setOrientation(LinearLayout.VERTICAL);
        frontTextColumn.setGravity(Gravity.CENTER);
        textLinearLayout.addView(frontTextColumn);

        // The photo is shown only when the path is non-null, non-empty and names an existing file.
        // Otherwise nothing is added and the name row becomes the top of the centered column. A
        // file that exists but can't be decoded still passes this check, and decodeFile's result
        // goes straight to getCircleBitmap.
        if (profile.getUserimage() != null && !profile.getUserimage().equals("") && new File(profile.getUserimage()).exists()) {
            ImageView profileImage = new ImageView(context);
            LinearLayout.LayoutParams personImageParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 74), Micro_Functions.Dp(context, 74));
            personImageParams.setMargins(0, 0, 0, Micro_Functions.Dp(context, 10));
            profileImage.setLayoutParams(personImageParams);
            // Added before the name row, so the photo stacks above it in the vertical column.
            frontTextColumn.addView(profileImage);

            profileImage.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(profile.getUserimage())));
        }

        // First and last names share one wrap-content horizontal row, so the centered column
        // centers the pair as a unit.
        LinearLayout nameLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams nameLinearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameLinearLayout.setLayoutParams(nameLinearLayoutParams);
        frontTextColumn.addView(nameLinearLayout);

        firstNameText = new TextView(context);
        LinearLayout.LayoutParams firstNamelayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        firstNameText.setLayoutParams(firstNamelayoutParams);
        // toUpperCase() without arguments uses the device's default locale.
        firstNameText.setText(profile.getFname().toUpperCase());
        firstNameText.setTextSize(Micro_Functions.getTextSize(context, 20));
        firstNameText.setTextColor(Color.parseColor("#1f1d1e"));
        firstNameText.setTypeface(Typeface.DEFAULT_BOLD);
        nameLinearLayout.addView(firstNameText);

        lastNameText = new TextView(context);
        LinearLayout.LayoutParams LastNamelayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only the last name gets a left margin, which makes the gap between the two names; only
        // the first name is bold.
        LastNamelayoutParams.setMargins(Micro_Functions.Dp(context, 4), 0, 0, 0);
        lastNameText.setLayoutParams(LastNamelayoutParams);
        lastNameText.setText(profile.getLname().toUpperCase());
        lastNameText.setTextSize(Micro_Functions.getTextSize(context, 20));
        lastNameText.setTextColor(Color.parseColor("#1f1d1e"));
        nameLinearLayout.addView(lastNameText);

        postText = new TextView(context);
        LinearLayout.LayoutParams postLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        postText.setLayoutParams(postLayoutParams);
        postText.setText(profile.getPost().toUpperCase());
        postText.setTextSize(Micro_Functions.getTextSize(context, 13));
        postText.setTextColor(Color.parseColor("#929292"));
        // Post is attached only when it is not exactly the empty string. It is not trimmed, unlike
        // the contact rows, so a value of only spaces still adds a line.
        if (!profile.getPost().equals("")) {
            frontTextColumn.addView(postText);
        }

        // accentLayout takes the other 1.3/2.3 of the row width. Its vertical margins inset its
        // images from the middle band's top and bottom edges. Two layers fill it:
        // accentLinearLayout underneath, and overlayLinearLayout drawn on top because it is added
        // second.
        RelativeLayout accentLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams accentLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        accentLayoutParams.setMargins(0, Micro_Functions.Dp(context, 12), 0, Micro_Functions.Dp(context, 12));
        accentLayoutParams.weight = 1.3f;
        accentLayout.setLayoutParams(accentLayoutParams);
        textLinearLayout.addView(accentLayout);

        LinearLayout accentLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams accentLinearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        accentLinearLayout.setLayoutParams(accentLinearLayoutParams);
        accentLayout.addView(accentLinearLayout);

        LinearLayout overlayLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams overlayLinearlayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlayLinearLayout.setLayoutParams(overlayLinearlayoutParams);
        accentLayout.addView(overlayLinearLayout);

        // Weight 1.3 against the following spacer's 4 gives this strip 1.3/5.3, about 25% of
        // accentLayout's width, at its left edge.
        frontAccentImage = new ImageView(context);
        LinearLayout.LayoutParams frontAccentParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        frontAccentParams.weight = 1.3f;
        frontAccentImage.setLayoutParams(frontAccentParams);

        frontAccentImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design6.png"));
        frontAccentImage.setScaleType(ImageView.ScaleType.FIT_XY);
        accentLinearLayout.addView(frontAccentImage);
        // The filter is set after the bitmap; this is the front view that changeColor later
        // re-tints.
        frontAccentImage.setColorFilter(accentColor);

        View accentSpacer = new View(context);
        LinearLayout.LayoutParams accentSpacerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        accentSpacerParams.weight = (float) (4 * 1.0);
        accentSpacer.setLayoutParams(accentSpacerParams);
        accentLinearLayout.addView(accentSpacer);

        // Overlay row: a spacer of weight 1, then the block of weight 6.45. The block starts
        // 1/7.45, about 13%, from the left and covers about 87% of the width. It overlaps the
        // right part of the accent strip beneath, which spans the first 25%, and leaves the
        // strip's left part visible.
        View overlaySpacer = new View(context);
        LinearLayout.LayoutParams overlaySpacerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        overlaySpacerParams.weight = (float) (1 * 1.0);
        overlaySpacer.setLayoutParams(overlaySpacerParams);
        overlayLinearLayout.addView(overlaySpacer);

        RelativeLayout grayRelativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams grayRelativeLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        grayRelativeLayoutParams.weight = (float) (6.45 * 1.0);
        grayRelativeLayout.setLayoutParams(grayRelativeLayoutParams);
        overlayLinearLayout.addView(grayRelativeLayout);

        // Fixed tint that changeColor never touches; contactLayout, added next to the same parent,
        // draws over it.
        frontOverlayImage = new ImageView(context);
        RelativeLayout.LayoutParams frontOverlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frontOverlayImage.setLayoutParams(frontOverlayParams);

        frontOverlayImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design7.png"));
        frontOverlayImage.setScaleType(ImageView.ScaleType.FIT_XY);
        grayRelativeLayout.addView(frontOverlayImage);
        frontOverlayImage.setColorFilter(Color.parseColor("#83878a"));

        // Contact rows fill the same block as the overlay image. A weight-1 spacer and a weight-5
        // column give the rows 5/6 of the block width, starting 1/6 in. Padding from
        // Micro_Functions.Dp values sits on both sides.
        LinearLayout contactLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams contactLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contactLayout.setOrientation(LinearLayout.HORIZONTAL);
        contactLayout.setLayoutParams(contactLayoutParams);
        grayRelativeLayout.addView(contactLayout);

        View contactSpacer = new View(context);
        LinearLayout.LayoutParams contactSpacerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        contactSpacerParams.weight = (float) (1 * 1.0);
        contactSpacer.setLayoutParams(contactSpacerParams);
        contactLayout.addView(contactSpacer);

        LinearLayout contactInnerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contactInnerLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        contactInnerLayout.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
        // CENTER_VERTICAL centers the stack of rows vertically and keeps each row left-aligned.
        contactInnerLayout.setGravity(Gravity.CENTER_VERTICAL);
        contactInnerLayout.setOrientation(LinearLayout.VERTICAL);
        contactInnerLayoutParams.weight = (float) (5 * 1.0);
        contactInnerLayout.setLayoutParams(contactInnerLayoutParams);
        contactLayout.addView(contactInnerLayout);

        // Each contact row is built in full but joins contactInnerLayout only when its trimmed
        // field is non-empty, so blank fields leave no gap. Attached rows keep the order phone,
        // email, website, address.
        LinearLayout contactInsideSpecificLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contactInsideSpecificLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contactInsideSpecificLayout.setOrientation(LinearLayout.HORIZONTAL);
        contactInsideSpecificLayout.setGravity(Gravity.CENTER_VERTICAL);
        contactInsideSpecificLayout.setLayoutParams(contactInsideSpecificLayoutParams);

        ImageView frontPhoneImage;

        frontPhoneImage = new ImageView(context);
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 18), Micro_Functions.Dp(context, 18));
        frontPhoneImage.setLayoutParams(phoneParams);
        // The icons share one fixed square size and a single tint, so the drawable's own color
        // doesn't show.
        frontPhoneImage.setImageResource(R.drawable.ic_phone2);
        frontPhoneImage.setColorFilter(Color.parseColor("#ffffff"));
        contactInsideSpecificLayout.addView(frontPhoneImage);

        phoneText = new TextView(context);

        LinearLayout.LayoutParams phoneTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        phoneTextParams.setMargins(Micro_Functions.Dp(context, 10), 0, 0, 0);
        // Contact values are shown as given, not upper-cased like the names and post.
        phoneText.setText(profile.getPhone());
        phoneText.setTextSize(Micro_Functions.getTextSize(context, 15));
        phoneText.setTextColor(Color.parseColor("#ffffff"));
        phoneText.setLayoutParams(phoneTextParams);

        contactInsideSpecificLayout.addView(phoneText);

        // The phone row has no top margin, while the email and website rows add one. A visible
        // phone row therefore sits flush at the top of the stack. When phone is blank, the email
        // row comes first but keeps its margin.
        if (profile.getPhone().trim().length() > 0) {
            contactInnerLayout.addView(contactInsideSpecificLayout);
        }

        LinearLayout emailSpecificLayout = new LinearLayout(context);
        LinearLayout.LayoutParams emailSpecificLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        emailSpecificLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        emailSpecificLayout.setOrientation(LinearLayout.HORIZONTAL);
        emailSpecificLayout.setGravity(Gravity.CENTER_VERTICAL);
        emailSpecificLayout.setLayoutParams(emailSpecificLayoutParams);

        ImageView frontEmailImage;

        frontEmailImage = new ImageView(context);
        LinearLayout.LayoutParams emailParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 18), Micro_Functions.Dp(context, 18));
        frontEmailImage.setLayoutParams(emailParams);
        frontEmailImage.setImageResource(R.drawable.ic_email);
        frontEmailImage.setColorFilter(Color.parseColor("#ffffff"));
        emailSpecificLayout.addView(frontEmailImage);

        emailText = new TextView(context);

        LinearLayout.LayoutParams emailTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Email and website text sit Dp(12) from their icons, against the phone text's Dp(10).
        emailTextParams.setMargins(Micro_Functions.Dp(context, 12), 0, 0, 0);
        emailText.setText(profile.getEmail());
        emailText.setTextSize(Micro_Functions.getTextSize(context, 15));
        emailText.setTextColor(Color.parseColor("#ffffff"));
        emailText.setLayoutParams(emailTextParams);

        emailSpecificLayout.addView(emailText);

        if (profile.getEmail().trim().length() > 0) {
            contactInnerLayout.addView(emailSpecificLayout);
        }

        LinearLayout websiteSpecificLayout = new LinearLayout(context);
        LinearLayout.LayoutParams websiteSpecificLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        websiteSpecificLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        websiteSpecificLayout.setOrientation(LinearLayout.HORIZONTAL);
        websiteSpecificLayout.setGravity(Gravity.CENTER_VERTICAL);
        websiteSpecificLayout.setLayoutParams(websiteSpecificLayoutParams);

        ImageView frontWebsiteImage;

        frontWebsiteImage = new ImageView(context);
        LinearLayout.LayoutParams websiteParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 18), Micro_Functions.Dp(context, 18));
        frontWebsiteImage.setLayoutParams(websiteParams);
        frontWebsiteImage.setImageResource(R.drawable.ic_website);
        frontWebsiteImage.setColorFilter(Color.parseColor("#ffffff"));
        websiteSpecificLayout.addView(frontWebsiteImage);

        websiteText = new TextView(context);

        LinearLayout.LayoutParams webNameTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        webNameTextParams.setMargins(Micro_Functions.Dp(context, 12), 0, 0, 0);
        websiteText.setText(profile.getWebsite());
        websiteText.setTextSize(Micro_Functions.getTextSize(context, 15));
        websiteText.setTextColor(Color.parseColor("#ffffff"));
        websiteText.setLayoutParams(webNameTextParams);

        websiteSpecificLayout.addView(websiteText);

        if (profile.getWebsite().trim().length() > 0) {
            contactInnerLayout.addView(websiteSpecificLayout);
        }
        // Address
        addressText = new TextView(context);

        // The address is a bare text view with no icon, smaller text and small left and top
        // offsets. Like the rows above, it joins the column only when non-blank after trimming.
        LinearLayout.LayoutParams addressTextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addressTextParam.setMargins(Micro_Functions.Dp(context, 3), Micro_Functions.Dp(context, 10), 0, 0);
        addressText.setText(profile.getAddress());
        addressText.setTextSize(Micro_Functions.getTextSize(context, 12));
        addressText.setTextColor(Color.parseColor("#ffffff"));
        addressText.setLayoutParams(addressTextParam);

        if (profile.getAddress().trim().length() > 0) {
            contactInnerLayout.addView(addressText);
        }

        // Back side of the card

        backPanel = new LinearLayout(context);
        // The back repeats the front's scaffolding: the same 1 / 3.5 / 1 vertical bands, the 3:1
        // background split and the 1:1.3 text-to-accent split. Both faces therefore line up when
        // switched.
        backPanel.setOrientation(LinearLayout.VERTICAL);
        backPanel.setBackgroundColor(Color.parseColor("#ebebed"));
        RelativeLayout.LayoutParams backPanelParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backPanel.setLayoutParams(backPanelParams);
        mainLayoutCardView.addView(backPanel);

        // Starts GONE, so only the front is measured and drawn until changeFrontBack runs. That
        // method uses INVISIBLE instead, which keeps the hidden panel in layout.
        backPanel.setVisibility(View.GONE);

        LinearLayout backTopBand = new LinearLayout(context);
        LinearLayout.LayoutParams backTopBandParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backTopBandParams.weight = 1;
        backTopBand.setLayoutParams(backTopBandParams);
        backPanel.addView(backTopBand);

        RelativeLayout backMiddleBand = new RelativeLayout(context);
        LinearLayout.LayoutParams backMiddleBandParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backMiddleBandParams.weight = (float) (7 * 0.5);
        backMiddleBand.setLayoutParams(backMiddleBandParams);
        backPanel.addView(backMiddleBand);

        LinearLayout backBottomBand = new LinearLayout(context);
        LinearLayout.LayoutParams backBottomBandParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backBottomBandParams.weight = 1;
        backBottomBand.setLayoutParams(backBottomBandParams);
        backPanel.addView(backBottomBand);

        LinearLayout backImageLinearLayout;
        backImageLinearLayout = new LinearLayout(context);
        backImageLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backMiddleBand.addView(backImageLinearLayout);

        LinearLayout backTextLinearLayout;
        backTextLinearLayout = new LinearLayout(context);
        backTextLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backMiddleBand.addView(backTextLinearLayout);

        LinearLayout backBackgroundHolder = new LinearLayout(context);
        LinearLayout.LayoutParams backBackgroundHolderParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);//ImageLayoutParams
        backBackgroundHolderParams.weight = 3.0f;
        backBackgroundHolder.setLayoutParams(backBackgroundHolderParams);
        backImageLinearLayout.addView(backBackgroundHolder);

        LinearLayout backImageSpacer = new LinearLayout(context);
        LinearLayout.LayoutParams backImageSpacerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        backImageSpacerParams.weight = 1.0f;
        backImageSpacer.setLayoutParams(backImageSpacerParams);
        backImageLinearLayout.addView(backImageSpacer);

        backBackgroundImage = new ImageView(context);
        RelativeLayout.LayoutParams backBackgroundParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backBackgroundImage.setLayoutParams(backBackgroundParams);
        // Reuses the front's background asset; each side gets its own bitmap from a separate
        // getBitmapFromAsset call.
        backBackgroundImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design5.png"));
        backBackgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        backBackgroundHolder.addView(backBackgroundImage);

        LinearLayout backTextColumn = new LinearLayout(context);
        LinearLayout.LayoutParams backTextColumnParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        backTextColumnParams.weight = 1;
        backTextColumn.setLayoutParams(backTextColumnParams);
        backTextColumn.setOrientation(LinearLayout.VERTICAL);
        backTextColumn.setGravity(Gravity.CENTER);
        backTextLinearLayout.addView(backTextColumn);

        // The company logo follows the same rule as the profile photo: a non-null, non-empty path
        // whose file exists. It is drawn at Dp(65) instead of Dp(74) and stacked above the
        // business title.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("") && new File(profile.getCompanylogo()).exists()) {
            ImageView companyImage = new ImageView(context);
            LinearLayout.LayoutParams companyImageParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 65), Micro_Functions.Dp(context, 65));
            companyImageParams.setMargins(0, 0, 0, Micro_Functions.Dp(context, 10));
            companyImage.setLayoutParams(companyImageParams);
            backTextColumn.addView(companyImage);

            companyImage.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(profile.getCompanylogo())));
        }

        businessTitleText = new TextView(context);
        LinearLayout.LayoutParams businessTitleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        businessTitleText.setLayoutParams(businessTitleLayoutParams);
        // The business title is always added, even when empty. Its bold default face is later
        // replaced by changeFont's bold typeface.
        businessTitleText.setText(profile.getBtitle().toUpperCase());
        businessTitleText.setTextSize(Micro_Functions.getTextSize(context, 18));
        businessTitleText.setTextColor(Color.parseColor("#1f1d1e"));
        businessTitleText.setTypeface(Typeface.DEFAULT_BOLD);
        backTextColumn.addView(businessTitleText);

        businessDescriptionText = new TextView(context);
        LinearLayout.LayoutParams businessDescriptionLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Added only when not exactly empty, with no trim. The Dp(4) left margin shifts it
        // slightly off center within the centered column.
        businessDescriptionLayoutParams.setMargins(Micro_Functions.Dp(context, 4), 0, 0, 0);
        businessDescriptionText.setLayoutParams(businessDescriptionLayoutParams);
        businessDescriptionText.setText(profile.getBdescription().toUpperCase());
        businessDescriptionText.setTextSize(Micro_Functions.getTextSize(context, 14));
        businessDescriptionText.setTextColor(Color.parseColor("#929292"));
        if (!profile.getBdescription().equals("")) {
            backTextColumn.addView(businessDescriptionText);
        }

        // Same geometry as accentLayout on the front: 1.3 of the row weight, equal vertical
        // margins, and two stacked layers in a RelativeLayout.
        RelativeLayout backAccentLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams backAccentLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        backAccentLayoutParams.setMargins(0, Micro_Functions.Dp(context, 12), 0, Micro_Functions.Dp(context, 12));
        backAccentLayoutParams.weight = 1.3f;
        backAccentLayout.setLayoutParams(backAccentLayoutParams);
        backTextLinearLayout.addView(backAccentLayout);

        LinearLayout backAccentLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams backAccentLinearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backAccentLinearLayout.setLayoutParams(backAccentLinearLayoutParams);
        backAccentLayout.addView(backAccentLinearLayout);

        LinearLayout backOverlayLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams backOverlayLinearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backOverlayLinearLayout.setLayoutParams(backOverlayLinearLayoutParams);
        backAccentLayout.addView(backOverlayLinearLayout);

        backAccentImage = new ImageView(context);
        LinearLayout.LayoutParams backAccentParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        backAccentParams.weight = 1.3f;
        backAccentImage.setLayoutParams(backAccentParams);

        backAccentImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design6.png"));
        backAccentImage.setScaleType(ImageView.ScaleType.FIT_XY);
        backAccentLinearLayout.addView(backAccentImage);
        // Fixed tint here, unlike the front's accent strip; changeColor leaves this view alone.
        backAccentImage.setColorFilter(Color.parseColor("#83878a"));

        View backAccentSpacer = new View(context);
        LinearLayout.LayoutParams backAccentSpacerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        backAccentSpacerParams.weight = (float) (4 * 1.0);
        backAccentSpacer.setLayoutParams(backAccentSpacerParams);
        backAccentLinearLayout.addView(backAccentSpacer);

        View backOverlaySpacer = new View(context);
        LinearLayout.LayoutParams backOverlaySpacerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        backOverlaySpacerParams.weight = (float) (1 * 1.0);
        backOverlaySpacer.setLayoutParams(backOverlaySpacerParams);
        backOverlayLinearLayout.addView(backOverlaySpacer);

        RelativeLayout backGrayRelativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams backGrayRelativeLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        backGrayRelativeLayoutParams.weight = (float) (6.45 * 1.0);
        backGrayRelativeLayout.setLayoutParams(backGrayRelativeLayoutParams);
        backOverlayLinearLayout.addView(backGrayRelativeLayout);

        backOverlayImage = new ImageView(context);
        RelativeLayout.LayoutParams backOverlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backOverlayImage.setLayoutParams(backOverlayParams);

        backOverlayImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design7.png"));
        backOverlayImage.setScaleType(ImageView.ScaleType.FIT_XY);
        backGrayRelativeLayout.addView(backOverlayImage);
        // This is the back view that changeColor re-tints, paired with frontAccentImage so both
        // faces carry the chosen color.
        backOverlayImage.setColorFilter(accentColor);

        LinearLayout backContactLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams backContactLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backContactLayout.setOrientation(LinearLayout.HORIZONTAL);
        backContactLayout.setLayoutParams(backContactLayoutParams);
        backGrayRelativeLayout.addView(backContactLayout);

        View backContactSpacer = new View(context);
        LinearLayout.LayoutParams backContactSpacerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        backContactSpacerParams.weight = (float) (1 * 1.0);
        backContactSpacer.setLayoutParams(backContactSpacerParams);
        backContactLayout.addView(backContactSpacer);

        // Gravity.CENTER centers the content both ways, instead of left-aligned as on the front.
        LinearLayout backContactInnerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams backContactInnerLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        backContactInnerLayout.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
        backContactInnerLayout.setGravity(Gravity.CENTER);
        backContactInnerLayout.setOrientation(LinearLayout.VERTICAL);
        backContactInnerLayoutParams.weight = (float) (5 * 1.0);
        backContactInnerLayout.setLayoutParams(backContactInnerLayoutParams);
        backContactLayout.addView(backContactInnerLayout);

        // The website row fills the column and centers its text. Its top margin still applies,
        // shifting the centered text down slightly.
        LinearLayout backWebsiteSpecificLayout = new LinearLayout(context);
        LinearLayout.LayoutParams backWebsiteSpecificLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backWebsiteSpecificLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        backWebsiteSpecificLayout.setOrientation(LinearLayout.HORIZONTAL);
        backWebsiteSpecificLayout.setGravity(Gravity.CENTER);
        backWebsiteSpecificLayout.setLayoutParams(backWebsiteSpecificLayoutParams);

        backWebsiteText = new TextView(context);

        LinearLayout.LayoutParams backWebNameTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The back shows only the website, upper-cased, and only when its trimmed value is
        // non-empty. The text view is still created, so changeFont can style it.
        backWebsiteText.setText(profile.getWebsite().toUpperCase());
        backWebsiteText.setTextSize(Micro_Functions.getTextSize(context, 15));
        backWebsiteText.setTextColor(Color.parseColor("#ffffff"));
        backWebsiteText.setLayoutParams(backWebNameTextParams);

        backWebsiteSpecificLayout.addView(backWebsiteText);

        if (profile.getWebsite().trim().length() > 0) {
            backContactInnerLayout.addView(backWebsiteSpecificLayout);
        }
    }

    /**
     * Index 0 selects the platform default faces. Any other index loads a regular and a bold face
     * from the assets fonts folder, named by Micro_Util.alFont[i] and Micro_Util.alBoldFont[i]. i
     * must therefore be a valid index into both arrays. Each call loads new Typeface objects from
     * assets and applies them to every text field, including views never attached because their
     * field was empty.
     */
    public void changeFont(int i) {
        Typeface businessNameFont = null;
        Typeface normalTextFont = null;

        if (i == 0) {
            businessNameFont = Typeface.DEFAULT_BOLD;
            normalTextFont = Typeface.DEFAULT;
        } else {
            // Typeface.createFromAsset throws when the asset can't be loaded, so a name in either
            // array without a matching file under assets/fonts fails here before any view changes.
            normalTextFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[i]);
            businessNameFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[i]);
        }
        // first name and business title use the bold face
        firstNameText.setTypeface(businessNameFont);
        businessTitleText.setTypeface(businessNameFont);

        lastNameText.setTypeface(normalTextFont);
        postText.setTypeface(normalTextFont);
        phoneText.setTypeface(normalTextFont);
        emailText.setTypeface(normalTextFont);
        websiteText.setTypeface(normalTextFont);
        backWebsiteText.setTypeface(normalTextFont);
        businessDescriptionText.setTypeface(normalTextFont);
        addressText.setTypeface(normalTextFont);
    }

    /**
     * i is an ARGB color int, and -1 means reset to accentColor. Opaque white is also -1 as an
     * ARGB int (0xFFFFFFFF), so passing white restores the default instead of tinting white. Only
     * frontAccentImage and backOverlayImage change; the fixed-tint images keep their filters.
     */
    public void changeColor(int i) {
        if (i == -1) {
            i = accentColor;
        }

        frontAccentImage.setColorFilter(i);
        backOverlayImage.setColorFilter(i);
    }

    /**
     * 0 shows the front; any other value shows the back. The hidden panel becomes INVISIBLE rather
     * than GONE, so it still takes part in layout. Both panels fill the card, so switching does
     * not move the visible one.
     */
    public void changeFrontBack(int i) {
        if (i == 0) {
            frontPanel.setVisibility(View.VISIBLE);
            backPanel.setVisibility(View.INVISIBLE);
        } else {
            frontPanel.setVisibility(View.INVISIBLE);
            backPanel.setVisibility(View.VISIBLE);
        }
    }

}
