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
 * Business card view with two faces stacked in this RelativeLayout. The front shows name, post and
 * contact rows, and the back shows business title, description and website. Only one face is meant
 * to be visible at a time, switched with changeFrontBack.
 */
public class Card10 extends RelativeLayout {

    Context context;
    ProfileData profile;
    /**
     * Default tint for the accent images. changeColor(-1) restores this value.
     */
    int accentColor = Color.parseColor("#01b284");
    LinearLayout frontPanel;
    ImageView frontBackgroundLeft;
    TextView firstNameText;
    TextView lastNameText;
    TextView postText;
    TextView phoneText;
    TextView emailText;
    TextView websiteText;
    TextView addressText;
    TextView businessDescriptionText;
    TextView businessTitleText;
    ImageView frontAccentImage;
    ImageView frontOverlayImage;

    LinearLayout backPanel;
    TextView backWebsiteText;
    ImageView backBackgroundImage;
    ImageView backAccentImage;
    ImageView backOverlayImage;


    /**
     * The profile getters used in setCard (first and last name, post, phone, email, website,
     * address, business title and description) must return non-null strings, because each is
     * upper-cased or trimmed without a null check. Only the image paths are null-checked.
     */
    public Card10(Context context, AttributeSet attrs, ProfileData profile) {
        super(context, attrs);

        this.context = context;
        this.profile = profile;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Builds both faces right away, so every field used by changeFont, changeColor and
        // changeFrontBack is set once the constructor returns.
        setCard(this);

    }

    /**
     * Adds the front panel and then the back panel to the given layout. The back is added last, so
     * it would draw over the front if both were visible, and it starts GONE. Each TextView is
     * always created and stored in a field, even when empty. It is attached only if its value is
     * non-empty, so later font calls never find a null field.
     */
    public void setCard(RelativeLayout mainLayoutCardView) {

        // Front face fills the card. Its light-gray background shows through the empty top and
        // bottom bands.
        frontPanel = new LinearLayout(context);
        frontPanel.setOrientation(LinearLayout.VERTICAL);
        frontPanel.setBackgroundColor(Color.parseColor("#d7d7d7"));
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frontPanel.setLayoutParams(linearLayoutParams);
        mainLayoutCardView.addView(frontPanel);

        // Vertical weights here are 1 : 3.5 : 1. Out of 5.5 units, the middle band gets 3.5, about
        // 64% of the card height, and each outer band gets about 18%.
        LinearLayout view1 = new LinearLayout(context);
        LinearLayout.LayoutParams view1Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        view1Params.weight = 1;
        view1.setLayoutParams(view1Params);
        frontPanel.addView(view1);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        // 7 * 0.5 is just 3.5, the middle band's share.
        relativeLayoutParams.weight = (float) (7 * 0.5);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        frontPanel.addView(relativeLayout);

        LinearLayout view2 = new LinearLayout(context);
        LinearLayout.LayoutParams view2Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        view2Params.weight = 1;
        view2.setLayoutParams(view2Params);
        frontPanel.addView(view2);

        // Two full-size layers share the middle band. The image layer is added first and the text
        // layer second, so the text and accent strips draw on top of the background image.
        LinearLayout imageLinearLayout;
        imageLinearLayout = new LinearLayout(context);
        imageLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.addView(imageLinearLayout);

        LinearLayout textLinearLayout;
        textLinearLayout = new LinearLayout(context);
        textLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.addView(textLinearLayout);

        LinearLayout linearLayout1 = new LinearLayout(context);
        // Image layer split 3 : 1. The background picture covers the left 75% of the band and the
        // right quarter stays empty.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);//ImageLayoutParams
        params.weight = 3.0f;
        linearLayout1.setLayoutParams(params);
        imageLinearLayout.addView(linearLayout1);

        LinearLayout linearLayout1v = new LinearLayout(context);
        LinearLayout.LayoutParams paramsv = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        paramsv.weight = 1.0f;
        linearLayout1v.setLayoutParams(paramsv);
        imageLinearLayout.addView(linearLayout1v);

        frontBackgroundLeft = new ImageView(context);
        RelativeLayout.LayoutParams bg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frontBackgroundLeft.setLayoutParams(bg);
        frontBackgroundLeft.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design5.png"));
        frontBackgroundLeft.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout1.addView(frontBackgroundLeft);

        // Text column takes weight 1 against 1.3 for the accent area added later. With 2.3 units
        // in total, the text gets about 43% of the width and the accent about 57%.
        LinearLayout linearLayout2 = new LinearLayout(context);
        LinearLayout.LayoutParams TextlinearLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        TextlinearLayoutParams.weight = 1;
        linearLayout2.setLayoutParams(TextlinearLayoutParams);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setGravity(Gravity.CENTER);
        textLinearLayout.addView(linearLayout2);

        // The photo is decoded only when the path is non-null, non-empty and exists on disk.
        // Otherwise the name block is centred without a picture.
        if (profile.getUserimage() != null && !profile.getUserimage().equals("") && new File(profile.getUserimage()).exists()) {
            ImageView profileImage = new ImageView(context);
            // Photo is a fixed 74dp square with a 10dp gap below it, drawn as a circle.
            LinearLayout.LayoutParams personImageParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 74), Micro_Functions.Dp(context, 74));
            personImageParams.setMargins(0, 0, 0, Micro_Functions.Dp(context, 10));
            profileImage.setLayoutParams(personImageParams);
            linearLayout2.addView(profileImage);

            profileImage.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(profile.getUserimage())));
        }

        // First and last name sit side by side in their own horizontal row. Only the first name is
        // bold, matching how changeFont assigns faces.
        LinearLayout nameLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams firstnameLinearlayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameLinearLayout.setLayoutParams(firstnameLinearlayoutParams);
        linearLayout2.addView(nameLinearLayout);

        firstNameText = new TextView(context);
        LinearLayout.LayoutParams firstNamelayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        firstNameText.setLayoutParams(firstNamelayoutParams);
        firstNameText.setText(profile.getFname().toUpperCase());
        firstNameText.setTextSize(Micro_Functions.getTextSize(context, 20));
        firstNameText.setTextColor(Color.parseColor("#1f1d1e"));
        firstNameText.setTypeface(Typeface.DEFAULT_BOLD);
        nameLinearLayout.addView(firstNameText);

        lastNameText = new TextView(context);
        LinearLayout.LayoutParams LastNamelayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4dp gap so the two name parts do not touch.
        LastNamelayoutParams.setMargins(Micro_Functions.Dp(context, 4), 0, 0, 0);
        lastNameText.setLayoutParams(LastNamelayoutParams);
        lastNameText.setText(profile.getLname().toUpperCase());
        lastNameText.setTextSize(Micro_Functions.getTextSize(context, 20));
        lastNameText.setTextColor(Color.parseColor("#1f1d1e"));
        nameLinearLayout.addView(lastNameText);

        // The post view is always built, so changeFont can set its typeface. It is attached only
        // when the post is not exactly "". Unlike the contact rows, this check does not trim, so a
        // post of only spaces is still added.
        postText = new TextView(context);
        LinearLayout.LayoutParams postLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        postText.setLayoutParams(postLayoutParams);
        postText.setText(profile.getPost().toUpperCase());
        postText.setTextSize(Micro_Functions.getTextSize(context, 13));
        postText.setTextColor(Color.parseColor("#929292"));
        if (!profile.getPost().equals("")) {
            linearLayout2.addView(postText);
        }

        // The accent area is inset 12dp from the top and bottom of the middle band, so its strips
        // sit slightly inside the band.
        RelativeLayout accentLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams accentLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        accentLayoutParams.setMargins(0, Micro_Functions.Dp(context, 12), 0, Micro_Functions.Dp(context, 12));
        accentLayoutParams.weight = 1.3f;
        accentLayout.setLayoutParams(accentLayoutParams);
        textLinearLayout.addView(accentLayout);

        // Two full-size layers in the accent area: accent strip underneath, gray overlay with
        // contacts on top.
        LinearLayout linearLayout3 = new LinearLayout(context);
        LinearLayout.LayoutParams AccentLinearlayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout3.setLayoutParams(AccentLinearlayoutParams);
        accentLayout.addView(linearLayout3);

        LinearLayout overlayLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams overlayLinearlayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlayLinearLayout.setLayoutParams(overlayLinearlayoutParams);
        accentLayout.addView(overlayLinearLayout);

        frontAccentImage = new ImageView(context);
        // Accent strip weight 1.3 against a 4.0 spacer. Out of 5.3 units, the tinted strip takes
        // about 25% of the accent width at its left edge.
        LinearLayout.LayoutParams bg2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        bg2.weight = 1.3f;
        frontAccentImage.setLayoutParams(bg2);

        frontAccentImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design6.png"));
        frontAccentImage.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout3.addView(frontAccentImage);
        // Starts with the default accent tint. changeColor replaces this filter on this image and
        // on backOverlayImage only.
        frontAccentImage.setColorFilter(accentColor);

        View transparentView = new View(context);
        LinearLayout.LayoutParams transparentLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // 4 * 1.0 is 4. It only pushes the strip to the left.
        transparentLayoutParams.weight = (float) (4 * 1.0);
        transparentView.setLayoutParams(transparentLayoutParams);
        linearLayout3.addView(transparentView);

        // Overlay row: a 1-unit spacer, then a 6.45-unit gray block. The gray block starts about
        // 13% (1/7.45) into the accent area, so it overlaps the right part of the tinted strip.
        View transparentView1 = new View(context);
        LinearLayout.LayoutParams transparentView1LayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        transparentView1LayoutParams.weight = (float) (1 * 1.0);
        transparentView1.setLayoutParams(transparentView1LayoutParams);
        overlayLinearLayout.addView(transparentView1);

        RelativeLayout grayRelativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams grayRelativeLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        grayRelativeLayoutParams.weight = (float) (6.45 * 1.0);
        grayRelativeLayout.setLayoutParams(grayRelativeLayoutParams);
        overlayLinearLayout.addView(grayRelativeLayout);

        // The overlay image gets a fixed gray tint. changeColor never touches it, so it stays gray
        // while the accent changes.
        frontOverlayImage = new ImageView(context);
        RelativeLayout.LayoutParams bg3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frontOverlayImage.setLayoutParams(bg3);

        frontOverlayImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design7.png"));
        frontOverlayImage.setScaleType(ImageView.ScaleType.FIT_XY);
        grayRelativeLayout.addView(frontOverlayImage);
        frontOverlayImage.setColorFilter(Color.parseColor("#83878a"));

        // Contacts are drawn over the gray image inside the same RelativeLayout.
        LinearLayout contactLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams contactLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contactLayout.setOrientation(LinearLayout.HORIZONTAL);
        contactLayout.setLayoutParams(contactLayoutParams);
        grayRelativeLayout.addView(contactLayout);

        // Spacer 1 to content 5, so contact rows start one sixth of the way into the gray block.
        View transparentView2 = new View(context);
        LinearLayout.LayoutParams transparentView2LayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        transparentView2LayoutParams.weight = (float) (1 * 1.0);
        transparentView2.setLayoutParams(transparentView2LayoutParams);
        contactLayout.addView(transparentView2);

        LinearLayout contactInnerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contactInnerLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // 14dp side padding keeps text off the edges of the gray shape. Rows are centred
        // vertically as a group.
        contactInnerLayout.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
        contactInnerLayout.setGravity(Gravity.CENTER_VERTICAL);
        contactInnerLayout.setOrientation(LinearLayout.VERTICAL);
        contactInnerLayoutParams.weight = (float) (5 * 1.0);
        contactInnerLayout.setLayoutParams(contactInnerLayoutParams);
        contactLayout.addView(contactInnerLayout);

        // Phone row: icon plus text. It is the first row, so it has no top margin. The email,
        // website and address rows each add 10dp above themselves.
        LinearLayout contactInsideSpecificLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contactInsideSpecificLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contactInsideSpecificLayout.setOrientation(LinearLayout.HORIZONTAL);
        contactInsideSpecificLayout.setGravity(Gravity.CENTER_VERTICAL);
        contactInsideSpecificLayout.setLayoutParams(contactInsideSpecificLayoutParams);

        ImageView frontPhoneImage;

        frontPhoneImage = new ImageView(context);
        // Contact icons are fixed 18dp squares, tinted white to match the text on the gray
        // background.
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 18), Micro_Functions.Dp(context, 18));
        frontPhoneImage.setLayoutParams(phoneParams);
        frontPhoneImage.setImageResource(R.drawable.ic_phone2);
        frontPhoneImage.setColorFilter(Color.parseColor("#ffffff"));
        contactInsideSpecificLayout.addView(frontPhoneImage);

        phoneText = new TextView(context);

        LinearLayout.LayoutParams nameTextparam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameTextparam.setMargins(Micro_Functions.Dp(context, 10), 0, 0, 0);
        phoneText.setText(profile.getPhone());
        phoneText.setTextSize(Micro_Functions.getTextSize(context, 15));
        phoneText.setTextColor(Color.parseColor("#ffffff"));
        phoneText.setLayoutParams(nameTextparam);

        contactInsideSpecificLayout.addView(phoneText);

        // A phone row is attached only if the phone has visible characters after trimming. Empty
        // or blank values leave no gap, because the margins belong to the rows themselves.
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

        LinearLayout.LayoutParams maiTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        maiTextParams.setMargins(Micro_Functions.Dp(context, 12), 0, 0, 0);
        emailText.setText(profile.getEmail());
        emailText.setTextSize(Micro_Functions.getTextSize(context, 15));
        emailText.setTextColor(Color.parseColor("#ffffff"));
        emailText.setLayoutParams(maiTextParams);

        emailSpecificLayout.addView(emailText);

        // Same blank rule as the phone row. The email text is still kept in a field so changeFont
        // can reach it.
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

        // Same blank rule. The front website row and the back website line each apply this check
        // separately.
        if (profile.getWebsite().trim().length() > 0) {
            contactInnerLayout.addView(websiteSpecificLayout);
        }
        // Address
        addressText = new TextView(context);

        LinearLayout.LayoutParams addressTextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 3dp left margin roughly lines the address up under the row text, since the address has
        // no icon.
        addressTextParam.setMargins(Micro_Functions.Dp(context, 3), Micro_Functions.Dp(context, 10), 0, 0);
        addressText.setText(profile.getAddress());
        addressText.setTextSize(Micro_Functions.getTextSize(context, 12));
        addressText.setTextColor(Color.parseColor("#ffffff"));
        addressText.setLayoutParams(addressTextParam);

        // The address is placed as a bare TextView under the icon rows, in smaller 12-size text.
        if (profile.getAddress().trim().length() > 0) {
            contactInnerLayout.addView(addressText);
        }

        // Back side of the card

        backPanel = new LinearLayout(context);
        backPanel.setOrientation(LinearLayout.VERTICAL);
        backPanel.setBackgroundColor(Color.parseColor("#ebebed"));
        RelativeLayout.LayoutParams linearLayoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backPanel.setLayoutParams(linearLayoutParams2);
        mainLayoutCardView.addView(backPanel);

        // Hidden at first so only the front shows. changeFrontBack later uses INVISIBLE rather
        // than GONE.
        backPanel.setVisibility(View.GONE);

        LinearLayout view4 = new LinearLayout(context);
        LinearLayout.LayoutParams view4Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        view4Params.weight = 1;
        view4.setLayoutParams(view4Params);
        backPanel.addView(view4);

        RelativeLayout relativeLayouts = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParamss = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        relativeLayoutParamss.weight = (float) (7 * 0.5);
        relativeLayouts.setLayoutParams(relativeLayoutParamss);
        backPanel.addView(relativeLayouts);

        LinearLayout view5 = new LinearLayout(context);
        LinearLayout.LayoutParams view5Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        view5Params.weight = 1;
        view5.setLayoutParams(view5Params);
        backPanel.addView(view5);

        LinearLayout imageLinearLayouts;
        imageLinearLayouts = new LinearLayout(context);
        imageLinearLayouts.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayouts.addView(imageLinearLayouts);

        LinearLayout textLinearLayouts;
        textLinearLayouts = new LinearLayout(context);
        textLinearLayouts.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayouts.addView(textLinearLayouts);

        LinearLayout linearLayout11 = new LinearLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);//ImageLayoutParams
        params1.weight = 3.0f;
        linearLayout11.setLayoutParams(params1);
        imageLinearLayouts.addView(linearLayout11);

        LinearLayout linearLayout11s = new LinearLayout(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params2.weight = 1.0f;
        linearLayout11s.setLayoutParams(params2);
        imageLinearLayouts.addView(linearLayout11s);

        backBackgroundImage = new ImageView(context);
        RelativeLayout.LayoutParams bg1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backBackgroundImage.setLayoutParams(bg1);
        // Same background asset as the front, at the same 75% width.
        backBackgroundImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design5.png"));
        backBackgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout11.addView(backBackgroundImage);

        LinearLayout linearLayout12 = new LinearLayout(context);
        LinearLayout.LayoutParams textLinearlayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        textLinearlayoutParams.weight = 1;
        linearLayout12.setLayoutParams(textLinearlayoutParams);
        linearLayout12.setOrientation(LinearLayout.VERTICAL);
        linearLayout12.setGravity(Gravity.CENTER);
        textLinearLayouts.addView(linearLayout12);

        // Company logo uses the same null, empty and exists checks as the profile photo, in a
        // fixed 65dp circle.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("") && new File(profile.getCompanylogo()).exists()) {
            ImageView companyImage = new ImageView(context);
            LinearLayout.LayoutParams companyImageParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 65), Micro_Functions.Dp(context, 65));
            companyImageParams.setMargins(0, 0, 0, Micro_Functions.Dp(context, 10));
            companyImage.setLayoutParams(companyImageParams);
            linearLayout12.addView(companyImage);

            companyImage.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(profile.getCompanylogo())));
        }

        // The business title is always attached, even when empty. The description below is
        // attached only when it is not exactly "".
        businessTitleText = new TextView(context);
        LinearLayout.LayoutParams businessTitleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        businessTitleText.setLayoutParams(businessTitleLayoutParams);
        businessTitleText.setText(profile.getBtitle().toUpperCase());
        businessTitleText.setTextSize(Micro_Functions.getTextSize(context, 18));
        businessTitleText.setTextColor(Color.parseColor("#1f1d1e"));
        businessTitleText.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout12.addView(businessTitleText);

        businessDescriptionText = new TextView(context);
        LinearLayout.LayoutParams businessDescriptionLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4dp left margin on the description, copied from the last-name spacing.
        businessDescriptionLayoutParams.setMargins(Micro_Functions.Dp(context, 4), 0, 0, 0);
        businessDescriptionText.setLayoutParams(businessDescriptionLayoutParams);
        businessDescriptionText.setText(profile.getBdescription().toUpperCase());
        businessDescriptionText.setTextSize(Micro_Functions.getTextSize(context, 14));
        businessDescriptionText.setTextColor(Color.parseColor("#929292"));
        if (!profile.getBdescription().equals("")) {
            linearLayout12.addView(businessDescriptionText);
        }

        RelativeLayout accentLayout1 = new RelativeLayout(context);
        LinearLayout.LayoutParams accentLayout1Params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        accentLayout1Params.setMargins(0, Micro_Functions.Dp(context, 12), 0, Micro_Functions.Dp(context, 12));
        accentLayout1Params.weight = 1.3f;
        accentLayout1.setLayoutParams(accentLayout1Params);
        textLinearLayouts.addView(accentLayout1);

        LinearLayout linearLayout31 = new LinearLayout(context);
        LinearLayout.LayoutParams AccentLinearlayout1Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout31.setLayoutParams(AccentLinearlayout1Params);
        accentLayout1.addView(linearLayout31);

        LinearLayout overlayLinearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams overlayLinearlayout1Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlayLinearLayout1.setLayoutParams(overlayLinearlayout1Params);
        accentLayout1.addView(overlayLinearLayout1);

        backAccentImage = new ImageView(context);
        LinearLayout.LayoutParams bg21 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        bg21.weight = 1.3f;
        backAccentImage.setLayoutParams(bg21);

        backAccentImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design6.png"));
        backAccentImage.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout31.addView(backAccentImage);
        // On the back, the narrow strip is the gray one and stays gray. The accent colour goes on
        // the overlay instead.
        backAccentImage.setColorFilter(Color.parseColor("#83878a"));

        View transparentViews = new View(context);
        LinearLayout.LayoutParams transparentLayoutParamss = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        transparentLayoutParamss.weight = (float) (4 * 1.0);
        transparentViews.setLayoutParams(transparentLayoutParamss);
        linearLayout31.addView(transparentViews);

        View transparentView1s = new View(context);
        LinearLayout.LayoutParams transparentView1LayoutParamss = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        transparentView1LayoutParamss.weight = (float) (1 * 1.0);
        transparentView1s.setLayoutParams(transparentView1LayoutParamss);
        overlayLinearLayout1.addView(transparentView1s);

        RelativeLayout grayRelativeLayout1 = new RelativeLayout(context);
        LinearLayout.LayoutParams grayRelativeLayout1Params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        grayRelativeLayout1Params.weight = (float) (6.45 * 1.0);
        grayRelativeLayout1.setLayoutParams(grayRelativeLayout1Params);
        overlayLinearLayout1.addView(grayRelativeLayout1);

        backOverlayImage = new ImageView(context);
        RelativeLayout.LayoutParams bg31 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backOverlayImage.setLayoutParams(bg31);

        backOverlayImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design7.png"));
        backOverlayImage.setScaleType(ImageView.ScaleType.FIT_XY);
        grayRelativeLayout1.addView(backOverlayImage);
        // Accent tint for the back overlay. changeColor updates this filter together with
        // frontAccentImage.
        backOverlayImage.setColorFilter(accentColor);

        LinearLayout contactLayout1 = new LinearLayout(context);
        RelativeLayout.LayoutParams contactLayout1Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contactLayout1.setOrientation(LinearLayout.HORIZONTAL);
        contactLayout1.setLayoutParams(contactLayout1Params);
        grayRelativeLayout1.addView(contactLayout1);

        View transparentView2s = new View(context);
        LinearLayout.LayoutParams transparentView2LayoutParamss = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        transparentView2LayoutParamss.weight = (float) (1 * 1.0);
        transparentView2s.setLayoutParams(transparentView2LayoutParamss);
        contactLayout1.addView(transparentView2s);

        LinearLayout contactLayout11 = new LinearLayout(context);
        LinearLayout.LayoutParams contactLayout11Params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        contactLayout11.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
        // Centred on both axes, unlike the front contacts, which are only centred vertically. The
        // single website line sits in the middle of the gray block.
        contactLayout11.setGravity(Gravity.CENTER);
        contactLayout11.setOrientation(LinearLayout.VERTICAL);
        contactLayout11Params.weight = (float) (5 * 1.0);
        contactLayout11.setLayoutParams(contactLayout11Params);
        contactLayout1.addView(contactLayout11);

        LinearLayout backWebsiteSpecificLayout = new LinearLayout(context);
        // MATCH_PARENT height with a 10dp top margin. The website line is centred within the block
        // and shifted slightly down.
        LinearLayout.LayoutParams backWebsiteSpecificLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backWebsiteSpecificLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        backWebsiteSpecificLayout.setOrientation(LinearLayout.HORIZONTAL);
        backWebsiteSpecificLayout.setGravity(Gravity.CENTER);
        backWebsiteSpecificLayout.setLayoutParams(backWebsiteSpecificLayoutParams);

        backWebsiteText = new TextView(context);

        LinearLayout.LayoutParams backWebNameTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The back website is upper-cased, while the front one keeps its original case.
        backWebsiteText.setText(profile.getWebsite().toUpperCase());
        backWebsiteText.setTextSize(Micro_Functions.getTextSize(context, 15));
        backWebsiteText.setTextColor(Color.parseColor("#ffffff"));
        backWebsiteText.setLayoutParams(backWebNameTextParams);

        backWebsiteSpecificLayout.addView(backWebsiteText);

        if (profile.getWebsite().trim().length() > 0) {
            contactLayout11.addView(backWebsiteSpecificLayout);
        }
    }

    /**
     * Index 0 uses the system default faces. Any other index loads regular and bold faces from the
     * assets "fonts/" folder through Micro_Util.alFont and alBoldFont. The index must be valid for
     * both arrays, and both files must exist, or loading fails.
     */
    public void changeFont(int i) {
        Typeface businessNameFont = null;
        Typeface normalTextFont = null;

        if (i == 0) {
            businessNameFont = Typeface.DEFAULT_BOLD;
            normalTextFont = Typeface.DEFAULT;
        } else {
            normalTextFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[i]);
            businessNameFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[i]);
        }
        // first name and business title use the bold face
        firstNameText.setTypeface(businessNameFont);
        businessTitleText.setTypeface(businessNameFont);

        // The views set below are always created in setCard, attached or not, so this loop over
        // fields works for empty profile values too.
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
     * Takes a colour int, and -1 means "reset to the default accent". -1 is also the int for
     * opaque white (0xFFFFFFFF), so white passed here turns into the default accent.
     */
    public void changeColor(int i) {
        if (i == -1) {
            i = accentColor;
        }

        // Only these two images follow the chosen colour. The other two accent images keep their
        // fixed gray.
        frontAccentImage.setColorFilter(i);
        backOverlayImage.setColorFilter(i);
    }

    /**
     * 0 shows the front face and any other value shows the back. INVISIBLE keeps the hidden face
     * measured, so the card size does not change when flipping.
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
