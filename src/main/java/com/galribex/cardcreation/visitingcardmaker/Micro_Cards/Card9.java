/*
 * Builds a two-sided business card entirely in code. The front and back faces are stacked in one
 * RelativeLayout, and their text comes from a ProfileData. The constructor runs setCard, which
 * creates every child view and keeps the ones that change later in fields. changeFont, changeColor
 * and changeFrontBack only restyle or toggle those stored views, so they depend on setCard having
 * run first. The front lays a row of name and contact details over a row holding the tinted design
 * image and title. The back starts hidden until changeFrontBack reveals it, and one accent color
 * tints the contact boxes, the design images, the back title and the address band.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.SquareRelativeLayoutByHeight;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.io.File;

/**
 * Only a three-argument constructor exists, with none of the standard view constructors, so lint's
 * inflation check is suppressed. The card can only be created in code, never inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class Card9 extends RelativeLayout {

    /**
     * Kept for building views in setCard and for loading font assets later in changeFont.
     */
    Context context;
    /**
     * All text is read from this object once, inside setCard. Later changes to the profile do not
     * reach the views. getPost and getBdescription must not return null, because equals is called
     * on their results.
     */
    ProfileData frontEntity;
    /**
     * frontLayout and backLayout both fill the card and overlap, and changeFrontBack decides which
     * one is shown.
     */
    RelativeLayout frontLayout;
    LinearLayout backLayout;

    /**
     * These text views are kept as fields so changeFont can reassign their typefaces after
     * construction.
     */
    TextView nameView;
    TextView frontTitleView;
    TextView postView;
    TextView phoneView;
    TextView emailView;
    TextView websiteView;
    TextView frontDescriptionView;

    TextView backTitleView;
    TextView backDescriptionView;
    TextView addressView;

    /**
     * The four decorative images are tinted through setColorFilter, and changeColor re-tints all
     * of them.
     */
    ImageView imageDesign1;
    ImageView imageDesign2;
    ImageView imageDesign3;
    ImageView imageDesign4;

    /**
     * Default accent color. Nothing assigns this field after it is initialised, so when
     * changeColor receives -1 it always falls back to this starting value.
     */
    int accentColor = Color.parseColor("#38729a");

    /**
     * Square boxes that hold the contact icons. Their ids anchor the RIGHT_OF rule that places the
     * text beside each box.
     */
    RelativeLayout phoneBox;
    RelativeLayout emailBox;
    RelativeLayout websiteBox;

    /**
     * Stores the context and profile, then builds the whole view tree at once, so every field is
     * non-null by the time the constructor returns.
     */
    public Card9(Context context, AttributeSet attributeSet, ProfileData cardProfileEntity) {
        super(context, attributeSet);

        this.context = context;
        this.frontEntity = cardProfileEntity;

        // MATCH_PARENT on the card itself lets it fill a container that adds it without supplying
        // its own params.
        RelativeLayout.LayoutParams mainParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(mainParam);
        // Must follow the two assignments above, because setCard reads both context and
        // frontEntity.
        setCard(this);
    }

    /**
     * Adds every child to the given layout and rebinds the view fields. A second call would stack
     * a second full set of children and point the fields at the new copies.
     */
    public void setCard(RelativeLayout card) {

        frontLayout = new RelativeLayout(context);
        // A vertical padding of 10dp insets both front rows at the top and bottom. The back layout
        // has no such padding.
        frontLayout.setPadding(0,Micro_Functions.Dp(context, 10),0,Micro_Functions.Dp(context, 10));
        frontLayout.setBackgroundColor(Color.parseColor("#292929"));
        RelativeLayout.LayoutParams frontLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frontLayout.setLayoutParams(frontLayoutParam);
        card.addView(frontLayout);

        // First front row. The empty frontDesign column (weight 0.72) and frontTop (weight 1)
        // split the width, so frontTop takes the right 1 / 1.72 ≈ 58%, starting about 42% from the
        // left.
        LinearLayout frontMainLayout = new LinearLayout(context);
        frontMainLayout.setOrientation(LinearLayout.HORIZONTAL);
        frontMainLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frontLayout.addView(frontMainLayout);

        {
            // This column holds no children and only reserves the left part of the row.
            LinearLayout frontDesign = new LinearLayout(context);
            frontDesign.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams frontDesignParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            frontDesignParam.weight = 0.72f;
            frontDesign.setLayoutParams(frontDesignParam);
            frontMainLayout.addView(frontDesign);
        }

        RelativeLayout frontTop = new RelativeLayout(context);
        LinearLayout.LayoutParams frontTopParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        frontTopParam.weight = 1f;
        frontTop.setLayoutParams(frontTopParam);
        frontMainLayout.addView(frontTop);

        {
            // Stretched with FIT_XY to cover frontTop. ImageView.setColorFilter(int) uses
            // SRC_ATOP, so the image's opaque pixels take the accent color.
            imageDesign1 = new ImageView(context);
            LayoutParams designParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imageDesign1.setLayoutParams(designParam);
            imageDesign1.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design1.png"));
            imageDesign1.setScaleType(ImageView.ScaleType.FIT_XY);
            frontTop.addView(imageDesign1);
            imageDesign1.setColorFilter(accentColor);
        }

        // Added after imageDesign1 in the same RelativeLayout, so the centered title column draws
        // on top of the design image.
        LinearLayout frontTitleLayout = new LinearLayout(context);
        frontTitleLayout.setGravity(Gravity.CENTER);
        frontTitleLayout.setOrientation(LinearLayout.VERTICAL);
        frontTitleLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frontTop.addView(frontTitleLayout);

        frontTitleView = new TextView(context);
        frontTitleView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        frontTitleView.setText(frontEntity.getBtitle());
        frontTitleView.setTextSize(Micro_Functions.getTextSize(context, 20));
        frontTitleView.setTextColor(Color.parseColor("#f4f4f4"));
        frontTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        frontTitleLayout.addView(frontTitleView);

        // The description is created either way but attached only when non-empty. An empty string
        // then takes no room in the centered column.
        frontDescriptionView = new TextView(context);
        frontDescriptionView.setAlpha(0.85f);
        LinearLayout.LayoutParams fdParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        frontDescriptionView.setLayoutParams(fdParam);
        frontDescriptionView.setText(frontEntity.getBdescription());
        frontDescriptionView.setTextSize(Micro_Functions.getTextSize(context, 14));
        frontDescriptionView.setTextColor(Color.parseColor("#f4f4f4"));
        if (!frontEntity.getBdescription().equals("")) {
            frontTitleLayout.addView(frontDescriptionView);
        }

        // Second row, drawn over the first. leftColumn (weight 1) and the empty rightSpacer (weight 0.6) split the
        // width, so the name and contact column gets 1 / 1.6 = 62.5% on the left.
        LinearLayout frontMainLayout2 = new LinearLayout(context);
        frontMainLayout2.setOrientation(LinearLayout.HORIZONTAL);
        frontMainLayout2.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after frontMainLayout, so this row draws over the first one. Its left 62.5% covers
        // the empty 42% design column plus the left ~20% of frontTop.
        frontLayout.addView(frontMainLayout2);

        // The name block (weight 0.94) and the contact block (weight 1) split this column's
        // height. The name therefore gets 0.94 / 1.94 ≈ 48.5% and the contacts the remaining
        // ~51.5%.
        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams leftColumnParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        leftColumnParam.weight = 1f;
        leftColumn.setLayoutParams(leftColumnParam);
        frontMainLayout2.addView(leftColumn);

        LinearLayout nameHolder = new LinearLayout(context);
        nameHolder.setPadding(Micro_Functions.Dp(context, 16), 0, Micro_Functions.Dp(context, 16), 0);
        nameHolder.setGravity(Gravity.CENTER_VERTICAL);
        nameHolder.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams nameHolderParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        nameHolderParam.weight = 0.94f;
        nameHolder.setLayoutParams(nameHolderParam);
        leftColumn.addView(nameHolder);

        nameView = new TextView(context);
        nameView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // First and last names go on separate lines and the whole string is uppercased. Java
        // string concatenation turns a null part into the text "null".
        String nameViewText = frontEntity.getFname() + "\n" + frontEntity.getLname();
        nameView.setText(nameViewText.toUpperCase());
        nameView.setTextSize(Micro_Functions.getTextSize(context, 22));
        nameView.setTextColor(Color.parseColor("#f4f4f4"));
        nameView.setTypeface(Typeface.DEFAULT_BOLD);
        nameHolder.addView(nameView);

        postView = new TextView(context);
        postView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The post is uppercased before the emptiness check, so getPost is dereferenced twice. An
        // empty post is left out of nameHolder entirely.
        postView.setText(frontEntity.getPost().toUpperCase());
        postView.setTextSize(Micro_Functions.getTextSize(context, 14));
        postView.setTextColor(Color.parseColor("#f4f4f4"));
        if (!frontEntity.getPost().equals("")) {
            nameHolder.addView(postView);
        }

        // Holds the three contact rows. Each row has weight 1 and a 10dp top margin, so the height
        // left after the margins is split into equal thirds.
        LinearLayout infoHolder = new LinearLayout(context);
        infoHolder.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams infoHolderParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        infoHolderParam.weight = 1f;
        infoHolder.setLayoutParams(infoHolderParam);
        leftColumn.addView(infoHolder);

        //Call
        {
            // Phone row. The email and website rows below repeat this structure inside their own
            // block scopes, which is why the local names can be reused.
            RelativeLayout callLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams callLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
            callLayoutParam.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
            callLayoutParam.weight = 1f;
            callLayout.setLayoutParams(callLayoutParam);
            infoHolder.addView(callLayout);

            // The box is given MATCH_PARENT in both directions, and the icon is later added to it
            // rather than to iconLayout.
            phoneBox = new SquareRelativeLayoutByHeight(context);
            // The parse yields 100. Ids only need to be distinct within this row's RelativeLayout,
            // since the RIGHT_OF rule resolves among the row's own children.
            phoneBox.setId(Integer.parseInt("100"));
            phoneBox.setBackgroundColor(accentColor);
            LayoutParams callBoxParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            phoneBox.setLayoutParams(callBoxParam);
            callLayout.addView(phoneBox);

            // Sits right of phoneBox with a 10dp gap. LinearLayout defaults to horizontal, so
            // textCell and iconLayout below sit side by side.
            LinearLayout callInfo = new LinearLayout(context);
            RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            textParam.setMargins(Micro_Functions.Dp(context, 10), 0, 0, 0);
            textParam.addRule(RelativeLayout.RIGHT_OF,phoneBox.getId());
            callInfo.setLayoutParams(textParam);
            callLayout.addView(callInfo);

            {
                {
                    // Layers the tinted design image behind the phone text in one cell, which
                    // takes the weight-1 share of callInfo.
                    RelativeLayout textCell = new RelativeLayout(context);
                    LinearLayout.LayoutParams textCellParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    textCellParam.weight = 1f;
                    textCell.setLayoutParams(textCellParam);
                    callInfo.addView(textCell);

                    imageDesign2 = new ImageView(context);
                    LayoutParams designParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    imageDesign2.setLayoutParams(designParam);
                    imageDesign2.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design2.png"));
                    imageDesign2.setScaleType(ImageView.ScaleType.FIT_XY);
                    textCell.addView(imageDesign2);
                    imageDesign2.setColorFilter(accentColor);

                    // Fills the cell, is vertically centered and has 14dp side padding, so the
                    // number sits on top of imageDesign2.
                    phoneView = new TextView(context);
                    phoneView.setGravity(Gravity.CENTER_VERTICAL);
                    phoneView.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
                    RelativeLayout.LayoutParams ptParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    phoneView.setLayoutParams(ptParam);
                    phoneView.setText(frontEntity.getPhone());
                    phoneView.setTextSize(Micro_Functions.getTextSize(context, 16));
                    phoneView.setTextColor(Color.parseColor("#f4f4f4"));
                    textCell.addView(phoneView);
                }

                {
                    // This layout stays empty and acts as a spacer. With weight 0.311 against the
                    // text cell's 1, the cell gets 1 / 1.311 ≈ 76% of callInfo's width.
                    LinearLayout iconLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams iconLayoutParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    iconLayoutParam.weight = 0.311f;
                    iconLayout.setLayoutParams(iconLayoutParam);
                    callInfo.addView(iconLayout);

                    // The icon is placed inside phoneBox, a RelativeLayout, which is why
                    // RelativeLayout params with CENTER_IN_PARENT are used.
                    ImageView phoneIcon = new ImageView(context);
                    phoneIcon.setImageResource(R.drawable.ic_phone);
                    RelativeLayout.LayoutParams phoneIconParam = new RelativeLayout.LayoutParams(Micro_Functions.Dp(context, 17), Micro_Functions.Dp(context, 17));
                    phoneIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    phoneIcon.setLayoutParams(phoneIconParam);
                    phoneBox.addView(phoneIcon);
                }
            }

        }

        //Email
        {
            // Email row, built the same way as the phone row but with id 101, imageDesign3 and the
            // email text.
            RelativeLayout callLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams callLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
            callLayoutParam.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
            callLayoutParam.weight = 1f;
            callLayout.setLayoutParams(callLayoutParam);
            infoHolder.addView(callLayout);

            emailBox = new SquareRelativeLayoutByHeight(context);
            emailBox.setId(Integer.parseInt("101"));
            emailBox.setBackgroundColor(accentColor);
            LayoutParams callBoxParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            emailBox.setLayoutParams(callBoxParam);
            callLayout.addView(emailBox);

            LinearLayout callInfo = new LinearLayout(context);
            RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            textParam.setMargins(Micro_Functions.Dp(context, 10), 0, 0, 0);
            textParam.addRule(RelativeLayout.RIGHT_OF,emailBox.getId());
            callInfo.setLayoutParams(textParam);
            callLayout.addView(callInfo);

            {
                {
                    RelativeLayout textCell = new RelativeLayout(context);
                    LinearLayout.LayoutParams textCellParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    textCellParam.weight = 1f;
                    textCell.setLayoutParams(textCellParam);
                    callInfo.addView(textCell);

                    imageDesign3 = new ImageView(context);
                    LayoutParams designParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    imageDesign3.setLayoutParams(designParam);
                    imageDesign3.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design3.png"));
                    imageDesign3.setScaleType(ImageView.ScaleType.FIT_XY);
                    textCell.addView(imageDesign3);
                    imageDesign3.setColorFilter(accentColor);

                    emailView = new TextView(context);
                    emailView.setGravity(Gravity.CENTER_VERTICAL);
                    emailView.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
                    RelativeLayout.LayoutParams ptParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    emailView.setLayoutParams(ptParam);
                    emailView.setText(frontEntity.getEmail());
                    emailView.setTextSize(Micro_Functions.getTextSize(context, 16));
                    emailView.setTextColor(Color.parseColor("#f4f4f4"));
                    textCell.addView(emailView);
                }

                {
                    // A different spacer weight stops each row's text cell at a different point.
                    // Here 0.235 gives the cell 1 / 1.235 ≈ 81%, against the phone row's 76%.
                    LinearLayout iconLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams iconLayoutParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    iconLayoutParam.weight = 0.235f;
                    iconLayout.setLayoutParams(iconLayoutParam);
                    callInfo.addView(iconLayout);

                    ImageView emailIcon = new ImageView(context);
                    emailIcon.setImageResource(R.drawable.ic_email);
                    RelativeLayout.LayoutParams emailIconParam = new RelativeLayout.LayoutParams(Micro_Functions.Dp(context, 17), Micro_Functions.Dp(context, 17));
                    emailIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    emailIcon.setLayoutParams(emailIconParam);
                    emailBox.addView(emailIcon);
                }
            }

        }

        //website
        {
            // Website row, built the same way with id 102, imageDesign4 and the website text.
            RelativeLayout callLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams callLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
            callLayoutParam.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
            callLayoutParam.weight = 1f;
            callLayout.setLayoutParams(callLayoutParam);
            infoHolder.addView(callLayout);

            websiteBox = new SquareRelativeLayoutByHeight(context);
            websiteBox.setId(Integer.parseInt("102"));
            websiteBox.setBackgroundColor(accentColor);
            LayoutParams callBoxParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            websiteBox.setLayoutParams(callBoxParam);
            callLayout.addView(websiteBox);

            LinearLayout callInfo = new LinearLayout(context);
            RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            textParam.setMargins(Micro_Functions.Dp(context, 10), 0, 0, 0);
            textParam.addRule(RelativeLayout.RIGHT_OF,websiteBox.getId());
            callInfo.setLayoutParams(textParam);
            callLayout.addView(callInfo);

            {
                {
                    RelativeLayout textCell = new RelativeLayout(context);
                    LinearLayout.LayoutParams textCellParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    textCellParam.weight = 1f;
                    textCell.setLayoutParams(textCellParam);
                    callInfo.addView(textCell);

                    imageDesign4 = new ImageView(context);
                    LayoutParams designParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    imageDesign4.setLayoutParams(designParam);
                    imageDesign4.setImageBitmap(Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_CARDS_IMAGES + "img_design4.png"));
                    imageDesign4.setScaleType(ImageView.ScaleType.FIT_XY);
                    textCell.addView(imageDesign4);
                    imageDesign4.setColorFilter(accentColor);

                    websiteView = new TextView(context);
                    websiteView.setGravity(Gravity.CENTER_VERTICAL);
                    websiteView.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
                    RelativeLayout.LayoutParams ptParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    websiteView.setLayoutParams(ptParam);
                    websiteView.setText(frontEntity.getWebsite());
                    websiteView.setTextSize(Micro_Functions.getTextSize(context, 16));
                    websiteView.setTextColor(Color.parseColor("#f4f4f4"));
                    textCell.addView(websiteView);
                }

                {
                    LinearLayout iconLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams iconLayoutParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    // A weight of 0.17 gives this text cell 1 / 1.17 ≈ 85.5%, the widest of the
                    // three. The right edges step outward from phone to email to website.
                    iconLayoutParam.weight = 0.17f;
                    iconLayout.setLayoutParams(iconLayoutParam);
                    callInfo.addView(iconLayout);

                    ImageView websiteIcon = new ImageView(context);
                    websiteIcon.setImageResource(R.drawable.ic_website);
                    RelativeLayout.LayoutParams websiteIconParam = new RelativeLayout.LayoutParams(Micro_Functions.Dp(context, 17), Micro_Functions.Dp(context, 17));
                    websiteIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    websiteIcon.setLayoutParams(websiteIconParam);
                    websiteBox.addView(websiteIcon);
                }
            }
        }

        {
            // An empty column with weight 0.6 against leftColumn's 1. It keeps the right 37.5% of
            // the second row free, so the title area in frontTop shows through.
            LinearLayout rightSpacer = new LinearLayout(context);
            rightSpacer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams rightSpacerParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            rightSpacerParam.weight = 0.6f;
            rightSpacer.setLayoutParams(rightSpacerParam);
            frontMainLayout2.addView(rightSpacer);
        }

        // Added after frontLayout, so the back would draw over the front if visible. The back has
        // the same background color but no padding.
        backLayout = new LinearLayout(context);
        backLayout.setBackgroundColor(Color.parseColor("#292929"));
        backLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams backLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backLayout.setLayoutParams(backLayoutParam);
        card.addView(backLayout);
        // The back starts GONE so only the front shows at first. changeFrontBack later switches
        // between VISIBLE and INVISIBLE.
        backLayout.setVisibility(GONE);

        // Heights on the back split by weight as 1 : 0.2 : 0.1. Of 1.3 total, the center block
        // gets ≈ 77%, the address band ≈ 15% and the bottom spacer ≈ 8%.
        LinearLayout backCenterHolder = new LinearLayout(context);
        backCenterHolder.setGravity(Gravity.CENTER);
        backCenterHolder.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams backCenterHolderParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backCenterHolderParam.weight = 1f;
        backCenterHolder.setLayoutParams(backCenterHolderParam);
        backLayout.addView(backCenterHolder);

        // A logo is added only when its path is non-null, non-empty and names an existing file.
        // Otherwise no ImageView is created, and the centered column starts with the title.
        if (frontEntity.getCompanylogo() != null && !frontEntity.getCompanylogo().equals("") ){
            if (new File(frontEntity.getCompanylogo()).exists()) {
                ImageView logoView = new ImageView(context);
                // The logo is a 60dp square with a 10dp gap below it, before the title.
                LinearLayout.LayoutParams logoViewParam = new LinearLayout.LayoutParams(Micro_Functions.Dp(context,  60), Micro_Functions.Dp(context,  60));
                logoViewParam.setMargins(0, 0, 0, Micro_Functions.Dp(context,  10));
                logoView.setLayoutParams(logoViewParam);
                backCenterHolder.addView(logoView);
                // BitmapFactory.decodeFile reads the file straight from the path that passed the
                // existence check above.
                logoView.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(frontEntity.getCompanylogo())));
            }
        }

        // The title is repeated on the back in the accent color, bolder and larger than on the
        // front, so changeColor must also update this view's text color.
        backTitleView = new TextView(context);
        backTitleView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        backTitleView.setText(frontEntity.getBtitle());
        backTitleView.setTextSize(Micro_Functions.getTextSize(context, 24));
        backTitleView.setTextColor(accentColor);
        backTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        backCenterHolder.addView(backTitleView);

        // The back description follows the same rule as the front one: it is attached only when
        // non-empty, and the getter must not return null.
        backDescriptionView = new TextView(context);
        backDescriptionView.setAlpha(0.85f);
        LinearLayout.LayoutParams bdParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backDescriptionView.setLayoutParams(bdParam);
        backDescriptionView.setText(frontEntity.getBdescription());
        backDescriptionView.setTextSize(Micro_Functions.getTextSize(context, 15));
        backDescriptionView.setTextColor(Color.parseColor("#f4f4f4"));
        if (!frontEntity.getBdescription().equals("")) {
            backCenterHolder.addView(backDescriptionView);
        }

        // A full-width band colored with the accent and text centered within 25dp side padding. It
        // is added even when the address is empty, so the band always shows.
        addressView = new TextView(context);
        addressView.setPadding(Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 25), 0);
        LinearLayout.LayoutParams addressParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        addressView.setBackgroundColor(accentColor);
        addressParam.weight = 0.2f;
        addressView.setLayoutParams(addressParam);
        addressView.setText(frontEntity.getAddress());
        addressView.setTextSize(Micro_Functions.getTextSize(context, 14));
        addressView.setTextColor(Color.parseColor("#f4f4f4"));
        addressView.setGravity(Gravity.CENTER);
        backLayout.addView(addressView);

        // An empty spacer that leaves a strip of background below the address band.
        LinearLayout backBottom = new LinearLayout(context);
        backBottom.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams backBottomParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backBottomParam.weight = 0.1f;
        backBottom.setLayoutParams(backBottomParam);
        backLayout.addView(backBottom);
    }

    /**
     * Position 0 keeps the system default faces and never reads the font tables. Any other value
     * must be a valid index into both alFont and alBoldFont. The fonts are loaded from assets
     * again on every call.
     */
    public void changeFont(int position){
        Typeface normalFont = Typeface.DEFAULT;
        Typeface boldFont = Typeface.DEFAULT_BOLD;
        if (position != 0){
            normalFont =  Typeface.createFromAsset(context.getAssets(),"fonts/" + Micro_Util.alFont[position]);
            boldFont =  Typeface.createFromAsset(context.getAssets(),"fonts/" + Micro_Util.alBoldFont[position]);
        }

        // Names, titles and the back title get boldFont. All body text gets normalFont.
        nameView.setTypeface(boldFont);
        frontTitleView.setTypeface(boldFont);
        backTitleView.setTypeface(boldFont);

        // Description views that were never attached, because their text was empty, still receive
        // the font. This has no visible effect.
        postView.setTypeface(normalFont);
        phoneView.setTypeface(normalFont);
        emailView.setTypeface(normalFont);
        websiteView.setTypeface(normalFont);
        frontDescriptionView.setTypeface(normalFont);
        backDescriptionView.setTypeface(normalFont);
        addressView.setTypeface(normalFont);
    }

    /**
     * Every view that setCard colored with the accent is updated here. That covers the back title
     * text, the address band, the three boxes and the four design images. The parameter shadows
     * the field, and Color.WHITE equals -1, so passing white restores the default accent instead.
     */
    public void changeColor(int accentColor){

        if (accentColor == -1){
            accentColor = this.accentColor;
        }

        backTitleView.setTextColor(accentColor);
        addressView.setBackgroundColor(accentColor);

        emailBox.setBackgroundColor(accentColor);
        websiteBox.setBackgroundColor(accentColor);
        phoneBox.setBackgroundColor(accentColor);

        imageDesign1.setColorFilter(accentColor);
        imageDesign2.setColorFilter(accentColor);
        imageDesign3.setColorFilter(accentColor);
        imageDesign4.setColorFilter(accentColor);
    }

    /**
     * Position 0 shows the front and any other value shows the back. INVISIBLE keeps the hidden
     * face laid out, and after the first call the back is never GONE again.
     */
    public void changeFrontBack(int position){
        if (position == 0){
            frontLayout.setVisibility(VISIBLE);
            backLayout.setVisibility(INVISIBLE);
        }else {
            frontLayout.setVisibility(INVISIBLE);
            backLayout.setVisibility(VISIBLE);
        }
    }
}
