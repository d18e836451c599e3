/*
 * Builds a fixed business-card layout in code and fills it from a ProfileData, with a white front
 * face and an accent-colored back face stacked in one container. The constructor calls setCard
 * right away, so every field below is set before any public method can run. changeFont,
 * changeColor and changeFrontBack then act on the views stored in those fields. changeFont retypes
 * the text views, changeColor tints the design image, first name and back face, and
 * changeFrontBack switches which face is visible. Both faces always exist; only their visibility
 * changes.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

import android.content.Context;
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

/**
 * A self-building card view: once constructed it holds the full front and back view tree as
 * children, and callers change it only through the three change methods.
 */
public class Card4 extends RelativeLayout {

    
    /**
     * Kept as a field because changeColor tints it and, on reset, reloads its asset bitmap.
     */
    ImageView designImage;
    /**
     * Default accent used for the first name and the back background, and restored by
     * changeColor(-1).
     */
    int accentColor = Color.parseColor("#46c0d5");

    ProfileData profile;
    Context context;
    /**
     * Both faces are children of the same RelativeLayout and fill it, so they overlap exactly and
     * visibility alone decides which one is seen.
     */
    RelativeLayout frontLayer, backLayer;

    /**
     * Held as fields so changeFont and changeColor can restyle these views after setCard has built
     * them.
     */
    TextView firstName, lastName, phone, email, website, address, post, frontTitle, frontDescription, backTitle, backDescription;

    
    /**
     * The attribute set goes only to the superclass; card content comes entirely from the profile
     * argument.
     */
    public Card4(Context context, AttributeSet attrs, ProfileData profile) {
        super(context, attrs);

        this.context = context;
        this.profile = profile;

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Builds the whole tree during construction, so the fields are never null when the change
        // methods are called.
        setCard(this);

    }

    /**
     * Builds both faces top-down: the container, then the front (background image, two-column row,
     * name, post, contact rows, title), then the back (logo, title, description, address band).
     * The back is added after the front, so it sits on top in drawing order.
     */
    public void setCard(RelativeLayout cardView) {

        
        RelativeLayout mainLayout = new RelativeLayout(context);
        LayoutParams mainLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainLayoutParam);

        
        // The card itself holds a single child, and both faces hang from this inner layout.
        cardView.addView(mainLayout);

        
        frontLayer = new RelativeLayout(context);
        frontLayer.setBackgroundColor(Color.WHITE);
        LayoutParams frontLayerParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frontLayer.setLayoutParams(frontLayerParam);
        
        // Added first, so the front is drawn beneath the back layer added later.
        mainLayout.addView(frontLayer);

        
        ImageView ivBgRectangle = new ImageView(context);
        LayoutParams ivBgRectangleParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ivBgRectangle.setLayoutParams(ivBgRectangleParam);
        // Together with full width and wrap-content height, this keeps the background image's
        // aspect ratio, so its height follows the card's width.
        ivBgRectangle.setAdjustViewBounds(true);
        
        // Added before frontMainLayout, so the content row draws over this image.
        frontLayer.addView(ivBgRectangle);
        ivBgRectangle.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES+"img_bg_card4.png"));

        
        LinearLayout frontMainLayout = new LinearLayout(context);
        frontMainLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams frontMainLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frontMainLayout.setLayoutParams(frontMainLayoutParam);
       
        // Added after the background image, so the two columns overlay it.
        frontLayer.addView(frontMainLayout);

        
        LinearLayout leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.VERTICAL);
        leftLayout.setPadding(Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 10), 0);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Width 0 with weights 0.9 here and 1 for the center column splits the row 0.9:1.9; on a
        // 380 px wide row the left column gets 180 px and the center 200 px.
        LinearLayout.LayoutParams leftLayoutParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        leftLayoutParam.weight = 0.9f;
        leftLayout.setLayoutParams(leftLayoutParam);
       
        frontMainLayout.addView(leftLayout);

        
        // A RelativeLayout, so the design image and the right-hand text column can overlap in the
        // same area.
        RelativeLayout centerLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams centerLayoutParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        centerLayoutParam.weight = 1;
        centerLayout.setLayoutParams(centerLayoutParam);
        frontMainLayout.addView(centerLayout);

        
        // Fills the center column and is stretched with FIT_XY, so the image's aspect ratio is not
        // kept.
        designImage = new ImageView(context);

        LayoutParams designImageParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        designImage.setLayoutParams(designImageParam);
        designImage.setScaleType(ImageView.ScaleType.FIT_XY);

        
        centerLayout.addView(designImage);
        designImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES+"img_design_card4.png"));


        
        // Added to centerLayout after designImage, so the title and description draw on top of the
        // design image.
        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.VERTICAL);
        rightLayout.setPadding(Micro_Functions.Dp(context, 20), 0, Micro_Functions.Dp(context, 25), Micro_Functions.Dp(context, 25));
        // Pins the front title block to the bottom-right corner of the center column, inside the
        // padding.
        rightLayout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

        LayoutParams rightLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rightLayout.setLayoutParams(rightLayoutParam);
        
        centerLayout.addView(rightLayout);

        
        // A LinearLayout defaults to horizontal, so the first and last names sit side by side on
        // one line.
        LinearLayout nameLayout = new LinearLayout(context);
        LinearLayout.LayoutParams nameLayoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameLayoutParam.setMargins(0, Micro_Functions.Dp(context, 30), 0, 0);
        nameLayout.setLayoutParams(nameLayoutParam);
        
        leftLayout.addView(nameLayout);

        firstName = new TextView(context);
        LinearLayout.LayoutParams firstNameParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        firstName.setLayoutParams(firstNameParam);
        // The getters must return non-null strings, since toUpperCase and trim are called on them
        // directly here and below.
        firstName.setText(profile.getFname().toUpperCase());
        firstName.setTextSize(Micro_Functions.getTextSize(context, 22));
        firstName.setTextColor(accentColor);
        firstName.setTypeface(Typeface.DEFAULT_BOLD);
        
        nameLayout.addView(firstName);

        lastName = new TextView(context);
        LinearLayout.LayoutParams lastNameParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lastNameParam.setMargins(Micro_Functions.Dp(context, 6), 0, 0, 0);
        lastName.setLayoutParams(lastNameParam);
        lastName.setText(profile.getLname().toUpperCase());
        lastName.setTextSize(Micro_Functions.getTextSize(context, 22));
        lastName.setTextColor(Color.parseColor("#5d6164"));
        
        nameLayout.addView(lastName);

        post = new TextView(context);
        LinearLayout.LayoutParams postParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 30 bottom margin separates the post line from the contact rows beneath it.
        postParam.setMargins(0, 0, 0, Micro_Functions.Dp(context, 30));
        post.setLayoutParams(postParam);
        post.setText(profile.getPost().toUpperCase());
        post.setTextSize(Micro_Functions.getTextSize(context, 13));
        post.setTextColor(Color.parseColor("#5d6164"));
        post.setAlpha(0.85f);
        post.setTypeface(Typeface.DEFAULT_BOLD);
        
        leftLayout.addView(post);

        //phone
        LinearLayout phoneLL = new LinearLayout(context);
        // Each contact row is an icon beside its text; the row is always built but joins the
        // column only when its value is not blank.
        LinearLayout.LayoutParams phoneLLParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        phoneLL.setOrientation(LinearLayout.HORIZONTAL);
        phoneLL.setGravity(Gravity.CENTER_VERTICAL);
        phoneLL.setLayoutParams(phoneLLParam);
        
        ImageView phoneIcon = new ImageView(context);
        LinearLayout.LayoutParams phoneIconParam = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 18), Micro_Functions.Dp(context, 18));
        phoneIcon.setLayoutParams(phoneIconParam);
        phoneIcon.setImageResource(R.drawable.ic_phone2);
        phoneIcon.setColorFilter(Color.parseColor("#5d6164"));
        phoneLL.addView(phoneIcon);

        phone = new TextView(context);
        LinearLayout.LayoutParams phoneParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        phoneParam.setMargins(Micro_Functions.Dp(context, 12), 0, 0, 0);
        phone.setText(profile.getPhone());
        phone.setTextSize(Micro_Functions.getTextSize(context, 16));
        phone.setTextColor(Color.parseColor("#5d6164"));
        phone.setLayoutParams(phoneParam);
        
        phoneLL.addView(phone);

        // Blank or whitespace-only phone text leaves the row out entirely. For example, "  " trims
        // to length 0, so no empty icon row takes up space.
        if (profile.getPhone().trim().length() > 0)
            leftLayout.addView(phoneLL);

        //email
        LinearLayout emailLL = new LinearLayout(context);
        LinearLayout.LayoutParams emailLLParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Email and website rows carry a 12 top margin and the phone row does not. If the phone
        // row is left out, the email row still keeps that margin above it.
        emailLLParam.setMargins(0, Micro_Functions.Dp(context, 12), 0, 0);
        emailLL.setOrientation(LinearLayout.HORIZONTAL);
        emailLL.setGravity(Gravity.CENTER_VERTICAL);
        emailLL.setLayoutParams(emailLLParam);
        

        ImageView emailIcon = new ImageView(context);
        LinearLayout.LayoutParams emailIconParam = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 18), Micro_Functions.Dp(context, 18));
        emailIcon.setLayoutParams(emailIconParam);
        emailIcon.setImageResource(R.drawable.ic_email);
        emailIcon.setColorFilter(Color.parseColor("#5d6164"));
        
        emailLL.addView(emailIcon);

        email = new TextView(context);
        LinearLayout.LayoutParams emailParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emailParam.setMargins(Micro_Functions.Dp(context, 12), 0, 0, 0);
        email.setText(profile.getEmail());
        email.setTextSize(Micro_Functions.getTextSize(context, 16));
        email.setTextColor(Color.parseColor("#5d6164"));
        email.setLayoutParams(emailParam);
        
        emailLL.addView(email);

        // Same blank check as the phone row: after trim, an empty address means no email row.
        if (profile.getEmail().trim().length() > 0)
            leftLayout.addView(emailLL);

        //website
        LinearLayout websiteLL = new LinearLayout(context);
        LinearLayout.LayoutParams websiteLLParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        websiteLLParam.setMargins(0, Micro_Functions.Dp(context, 12), 0, 0);
        websiteLL.setOrientation(LinearLayout.HORIZONTAL);
        websiteLL.setGravity(Gravity.CENTER_VERTICAL);
        websiteLL.setLayoutParams(websiteLLParam);
        

        ImageView websiteIcon = new ImageView(context);
        LinearLayout.LayoutParams websiteIconParam = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 18), Micro_Functions.Dp(context, 18));
        websiteIcon.setLayoutParams(websiteIconParam);
        websiteIcon.setImageResource(R.drawable.ic_website);
        websiteIcon.setColorFilter(Color.parseColor("#5d6164"));
        
        websiteLL.addView(websiteIcon);

        website = new TextView(context);

        LinearLayout.LayoutParams websiteParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        websiteParam.setMargins(Micro_Functions.Dp(context, 12), 0, 0, 0);
        website.setText(profile.getWebsite());
        website.setTextSize(Micro_Functions.getTextSize(context, 16));
        website.setTextColor(Color.parseColor("#5d6164"));
        website.setLayoutParams(websiteParam);
        
        websiteLL.addView(website);

        if (profile.getWebsite().trim().length() > 0)
            leftLayout.addView(websiteLL);

        // The business title shows on both faces: small and bottom-right on the front, larger and
        // centered on the back.
        frontTitle = new TextView(context);
        LinearLayout.LayoutParams frontTitleParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        frontTitle.setLayoutParams(frontTitleParam);
        frontTitle.setText(profile.getBtitle().toUpperCase());
        frontTitle.setTextSize(Micro_Functions.getTextSize(context, 16));
        frontTitle.setTextColor(Color.parseColor("#f4f4f4"));
        frontTitle.setTypeface(Typeface.DEFAULT_BOLD);
        
        rightLayout.addView(frontTitle);

        frontDescription = new TextView(context);
        LinearLayout.LayoutParams frontDescriptionParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        frontDescription.setLayoutParams(frontDescriptionParam);
        frontDescription.setText(profile.getBdescription().toUpperCase());
        frontDescription.setTextSize(Micro_Functions.getTextSize(context, 12));
        frontDescription.setTextColor(Color.parseColor("#f4f4f4"));
        frontDescription.setPadding(0, Micro_Functions.Dp(context, 2), 0, 0);
        
        rightLayout.addView(frontDescription);

        /****** CARD BACK **************/

        backLayer = new RelativeLayout(context);
        // The back starts in the accent color, and changeColor overwrites it.
        backLayer.setBackgroundColor(accentColor);
        LayoutParams backLayerParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backLayer.setLayoutParams(backLayerParam);
        
        mainLayout.addView(backLayer);

        // INVISIBLE rather than GONE, so the back is still laid out and changeFrontBack only has
        // to flip visibility. This starting state matches changeFrontBack(0).
        backLayer.setVisibility(View.INVISIBLE);

        
        LinearLayout backMainLayout = new LinearLayout(context);
        backMainLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams backMainLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backMainLayout.setLayoutParams(backMainLayoutParam);
        
        backLayer.addView(backMainLayout);

        LinearLayout backCenterLayout = new LinearLayout(context);
        backCenterLayout.setOrientation(LinearLayout.VERTICAL);
        backCenterLayout.setGravity(Gravity.CENTER);
        backCenterLayout.setPadding(0, Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 25));
        // Height 0 with weight 1 here and 0.17 for the address band gives the band 0.17/1.17 of
        // the height; on a 234 px tall back that is 34 px for the address and 200 px for this
        // area.
        LinearLayout.LayoutParams backCenterLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backCenterLayoutParam.weight = 1;
        backCenterLayout.setLayoutParams(backCenterLayoutParam);
        
        backMainLayout.addView(backCenterLayout);

        address = new TextView(context);
        // The address is added whether or not it is empty, so the grey band is always present at
        // the bottom of the back.
        LinearLayout.LayoutParams addressParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        addressParam.weight = 0.17f;
        address.setPadding(Micro_Functions.Dp(context, 30), 0, Micro_Functions.Dp(context, 30), 0);
        address.setText(profile.getAddress());
        address.setTextSize(Micro_Functions.getTextSize(context, 14));
        address.setTextColor(Color.parseColor("#f4f4f4"));
        address.setLayoutParams(addressParam);
        address.setBackgroundColor(Color.parseColor("#5d6164"));
        address.setGravity(Gravity.CENTER);
        
        backMainLayout.addView(address);

        // The logo is added only when the stored path is non-null, non-empty and names an existing
        // file; otherwise the title moves up within the vertically centered block.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("") && new File(profile.getCompanylogo()).exists()){
            ImageView companyLogo = new ImageView(context);
            LinearLayout.LayoutParams companyLogoParam = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 68), Micro_Functions.Dp(context, 68));
            companyLogoParam.setMargins(0, 0, 0, Micro_Functions.Dp(context, 12));
            companyLogo.setLayoutParams(companyLogoParam);
            
            backCenterLayout.addView(companyLogo);
            // The logo is decoded from the file path at build time, so a later change to the file
            // does not show until the card is built again.
            companyLogo.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(profile.getCompanylogo())));
        }

        backTitle = new TextView(context);
        LinearLayout.LayoutParams backTitleParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backTitle.setLayoutParams(backTitleParam);
        backTitle.setText(profile.getBtitle().toUpperCase());
        backTitle.setTextSize(Micro_Functions.getTextSize(context, 20));
        backTitle.setTextColor(Color.parseColor("#f4f4f4"));
        backTitle.setTypeface(Typeface.DEFAULT_BOLD);
        
        backCenterLayout.addView(backTitle);

        backDescription = new TextView(context);
        LinearLayout.LayoutParams backDescriptionParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backDescription.setLayoutParams(backDescriptionParam);
        backDescription.setText(profile.getBdescription().toUpperCase());
        backDescription.setTextSize(Micro_Functions.getTextSize(context, 14));
        backDescription.setTextColor(Color.parseColor("#f4f4f4"));
        backDescription.setPadding(0, Micro_Functions.Dp(context, 2), 0, 0);
        // This exact-empty check differs from the trimmed checks on the front, so a
        // whitespace-only description is still added. The view is created either way, so
        // changeFont can always retype it.
        if (!profile.getBdescription().equals(""))
            backCenterLayout.addView(backDescription);

    }

    /************ CHANGING FONT OF THE CARD ***********/
    public void changeFont(int value) {

        Typeface myFont = null;
        Typeface myBoldFont = null;

        // Zero selects the system default pair. Any other value must be a valid index into both
        // Micro_Util.alFont and Micro_Util.alBoldFont, or the array access throws. The regular and
        // bold fonts are loaded from the assets "fonts/" folder for that same index.
        if (value == 0) {
            myFont = Typeface.DEFAULT;
            myBoldFont = Typeface.DEFAULT_BOLD;
        } else {
            myFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[value]);
            myBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[value]);
        }

        // These four views use the bold face and the rest use the regular one. lastName is regular
        // here even though firstName is bold.
        firstName.setTypeface(myBoldFont);
        post.setTypeface(myBoldFont);
        frontTitle.setTypeface(myBoldFont);
        backTitle.setTypeface(myBoldFont);

        lastName.setTypeface(myFont);
        phone.setTypeface(myFont);
        email.setTypeface(myFont);
        website.setTypeface(myFont);
        frontDescription.setTypeface(myFont);
        backDescription.setTypeface(myFont);
        address.setTypeface(myFont);

    }

    /************ CHANGING COLOR OF THE CARD **************/
    public void changeColor(int value) {
        // An argument of -1 restores the default accent and drops the tint. As an ARGB int, -1 is
        // 0xFFFFFFFF, opaque white, so asking for white also takes this reset path.
        if (value == -1) {
            value = accentColor;
            designImage.clearColorFilter();
            designImage.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES+"img_design_card4.png"));
        } else {
            // SRC_ATOP paints the color only where the design image has pixels, so transparent
            // areas stay clear.
            designImage.setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
        }

        // Only the first name and the back background follow the chosen color; the last name,
        // icons and other text keep their fixed colors.
        firstName.setTextColor(value);
        backLayer.setBackgroundColor(value);
    }

    /******** CHANGING FRONT AND BACK OF THE CARD ********/
    public void changeFrontBack(int value) {

        // Zero shows the front, and any other value shows the back. Both layers stay in the
        // layout, so switching does not trigger a different measurement.
        if (value == 0) {
            frontLayer.setVisibility(View.VISIBLE);
            backLayer.setVisibility(View.INVISIBLE);
        } else {
            frontLayer.setVisibility(View.INVISIBLE);
            backLayer.setVisibility(View.VISIBLE);
        }

    }

}
