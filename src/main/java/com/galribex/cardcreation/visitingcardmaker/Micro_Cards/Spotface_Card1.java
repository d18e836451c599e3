/*
 * Builds a two-sided business card as a tree of Android views from one ProfileData, then lets
 * callers restyle it. The constructor stores the context and profile and calls setCard. setCard
 * creates every view and keeps the ones restyled later in fields. It stacks a front face and a
 * hidden back face inside one RelativeLayout. changeFont and changeColor walk those fields to swap
 * typefaces or the accent colour, and changeFrontBack toggles which face shows; all three depend
 * on setCard having run first, which the constructor guarantees.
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

/**
 * Nothing in this class reads the profile again once setCard has set each view's text, so later
 * edits to the ProfileData object do not reach the card unless a new card is built.
 */
public class Spotface_Card1 extends RelativeLayout {
    LinearLayout backLayout;
    LinearLayout divider;
    LinearLayout frontLayout;
    TextView addressText;
    TextView frontDescription;
    TextView backDescription;
    TextView frontTitle;
    TextView backTitle;
    TextView emailValue;
    TextView emailLabel;
    TextView emailSeparator;
    TextView firstName;
    TextView lastName;
    TextView phoneValue;
    TextView phoneLabel;
    TextView phoneSeparator;
    TextView postText;
    TextView websiteValue;
    TextView websiteLabel;
    TextView websiteSeparator;
    /**
     * Accent colour for the address bar, divider, back face and most text. changeColor(-1) falls
     * back to it, and nothing here reassigns it, so it always keeps its initial value.
     */
    int primaryColor = Color.parseColor("#302e2f");
    Context context;
    /**
     * Read only while setCard builds the views. The constructor assigns it before calling setCard,
     * because nearly every TextView takes its text from it.
     */
    ProfileData profile;

    /**
     * attrs is passed through to RelativeLayout only; the layout is built in code. data must be
     * non-null with non-null name, last name, post, phone, email, website, title and description,
     * because setCard calls methods on these directly. Only the address and the logo path have
     * null fallbacks.
     */
    public Spotface_Card1(Context context, AttributeSet attrs, ProfileData data) {
        super(context, attrs);
        this.context = context;
        this.profile = data;
        // The card fills whatever container it is placed in.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // White is the backdrop behind both faces.
        setBackgroundColor(Color.WHITE);
        // Must come after the context and profile assignments, since setCard reads both fields as
        // it creates views.
        setCard(this);
    }

    /**
     * Builds the whole tree under a fresh cardRoot appended to parentView and stores the restyled
     * views in fields. A second call would add another cardRoot and point the fields at the newest
     * views, so the change methods would then reach only that latest copy.
     */
    public void setCard(RelativeLayout parentView) {
        RelativeLayout cardRoot = new RelativeLayout(this.context);
        cardRoot.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parentView.addView(cardRoot);
        // Front face: a vertical stack with the content row above the address bar, filling
        // cardRoot. Its visibility is what changeFrontBack toggles.
        this.frontLayout = new LinearLayout(this.context);
        this.frontLayout.setOrientation(LinearLayout.VERTICAL);
        this.frontLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cardRoot.addView(this.frontLayout);
        LinearLayout contentRow = new LinearLayout(this.context);
        contentRow.setBackgroundColor(Color.parseColor("#f4f4f4"));
        // Height 0 plus weights makes the front's two children split its height by ratio: content
        // 1.0 against address 0.15. Out of 1.15 parts that is about 87% and 13%, so a front 115 px
        // tall gives 100 px of content and a 15 px bar.
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        rowLp.weight = 1.0f;
        contentRow.setLayoutParams(rowLp);
        this.frontLayout.addView(contentRow);
        this.addressText = new TextView(this.context);
        this.addressText.setPadding(Micro_Functions.Dp(this.context, 25), 0, Micro_Functions.Dp(this.context, 25), 0);
        LinearLayout.LayoutParams addressLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        this.addressText.setBackgroundColor(this.primaryColor);
        addressLp.weight = 0.15f;
        this.addressText.setLayoutParams(addressLp);
        // The address is the only text field with a null guard here. A missing value leaves the
        // bar empty, but it keeps its weighted height and accent background.
        if (this.profile != null && this.profile.getAddress() != null) {
            this.addressText.setText(this.profile.getAddress());
        } else {
            this.addressText.setText("");
        }
        this.addressText.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.addressText.setTextColor(Color.parseColor("#f4f4f4"));
        // CENTER gravity: the address sits in the middle of the bar both ways.
        this.addressText.setGravity(Gravity.CENTER);
        this.frontLayout.addView(this.addressText);
        LinearLayout firstCol = new LinearLayout(this.context);
        // firstCol and secondCol are both MATCH_PARENT with weight 1 in a horizontal row, so
        // LinearLayout spreads the overshoot equally between them. Each ends up as half of the
        // width left after the divider's fixed width.
        LinearLayout.LayoutParams firstLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        firstLp.weight = 1.0f;
        firstCol.setOrientation(LinearLayout.VERTICAL);
        // CENTER_VERTICAL gravity: the name, post and contact block is vertically centred
        // but stays left-aligned.
        firstCol.setGravity(Gravity.CENTER_VERTICAL);
        firstCol.setPadding(Micro_Functions.Dp(this.context, 25), Micro_Functions.Dp(this.context, 25), Micro_Functions.Dp(this.context, 25), Micro_Functions.Dp(this.context, 25));
        firstCol.setLayoutParams(firstLp);
        contentRow.addView(firstCol);
        // A thin vertical bar in the accent colour between the two columns. Its top and bottom
        // margins keep it off the row edges, and changeColor recolours it.
        this.divider = new LinearLayout(this.context);
        LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 2), LayoutParams.MATCH_PARENT);
        dividerLp.setMargins(0, Micro_Functions.Dp(this.context, 25), 0, Micro_Functions.Dp(this.context, 25));
        this.divider.setLayoutParams(dividerLp);
        this.divider.setBackgroundColor(this.primaryColor);
        contentRow.addView(this.divider);
        LinearLayout secondCol = new LinearLayout(this.context);
        LinearLayout.LayoutParams secondLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        secondLp.weight = 1.0f;
        secondCol.setGravity(Gravity.CENTER);
        secondCol.setOrientation(LinearLayout.VERTICAL);
        secondCol.setPadding(Micro_Functions.Dp(this.context, 25), Micro_Functions.Dp(this.context, 25), Micro_Functions.Dp(this.context, 25), Micro_Functions.Dp(this.context, 25));
        secondCol.setLayoutParams(secondLp);
        contentRow.addView(secondCol);
        // First and last name sit side by side in one wrap-content row. The first name is bold in
        // full colour and the last name regular at 70% alpha after a small left margin. Both are
        // upper-cased with toUpperCase(), which follows the default locale's rules.
        LinearLayout nameRow = new LinearLayout(this.context);
        nameRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        firstCol.addView(nameRow);
        this.firstName = new TextView(this.context);
        this.firstName.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.firstName.setText(this.profile.getFname().toUpperCase());
        this.firstName.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.firstName.setTextColor(this.primaryColor);
        this.firstName.setTypeface(Typeface.DEFAULT_BOLD);
        nameRow.addView(this.firstName);
        this.lastName = new TextView(this.context);
        LinearLayout.LayoutParams lastNameLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lastNameLp.setMargins(Micro_Functions.Dp(this.context, 6), 0, 0, 0);
        this.lastName.setLayoutParams(lastNameLp);
        this.lastName.setText(this.profile.getLname().toUpperCase());
        this.lastName.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.lastName.setTextColor(this.primaryColor);
        this.lastName.setAlpha(0.7f);
        nameRow.addView(this.lastName);
        this.postText = new TextView(this.context);
        this.postText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.postText.setText(this.profile.getPost().toUpperCase());
        this.postText.setTextSize(Micro_Functions.getTextSize(this.context, 13));
        this.postText.setTextColor(this.primaryColor);
        this.postText.setAlpha(0.7f);
        this.postText.setTypeface(Typeface.DEFAULT_BOLD);
        // Unlike the contact rows, the post is tested with equals("") and no trim. A
        // whitespace-only post is still added as a blank line. An empty post is left out, and the
        // contact block then sits right under the name with its own top margin.
        if (!this.profile.getPost().equals("")) {
            firstCol.addView(this.postText);
        }
        // Contact block under the name, pushed down by its top margin. Its phone, email and
        // website rows are always added, even when a row gets no children.
        LinearLayout contactColumn = new LinearLayout(this.context);
        LinearLayout.LayoutParams contactColumnLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contactColumnLp.setMargins(0, Micro_Functions.Dp(this.context, 35), 0, 0);
        contactColumn.setOrientation(LinearLayout.VERTICAL);
        contactColumn.setLayoutParams(contactColumnLp);
        firstCol.addView(contactColumn);
        LinearLayout phoneRow = new LinearLayout(this.context);
        LinearLayout.LayoutParams phoneRowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        phoneRow.setOrientation(LinearLayout.HORIZONTAL);
        phoneRow.setLayoutParams(phoneRowLp);
        contactColumn.addView(phoneRow);
        this.phoneLabel = new TextView(this.context);
        // Every label gets the same fixed width. The colon separators and values therefore line up
        // in one column across the phone, email and website rows, as long as each label fits that
        // width.
        LinearLayout.LayoutParams phoneLabelLp = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 60), LayoutParams.WRAP_CONTENT);
        this.phoneLabel.setText("phone");
        this.phoneLabel.setTypeface(Typeface.DEFAULT_BOLD);
        this.phoneLabel.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.phoneLabel.setTextColor(this.primaryColor);
        this.phoneLabel.setLayoutParams(phoneLabelLp);
        this.phoneSeparator = new TextView(this.context);
        LinearLayout.LayoutParams phoneSeparatorLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.phoneSeparator.setText(":");
        this.phoneSeparator.setTypeface(Typeface.DEFAULT_BOLD);
        this.phoneSeparator.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.phoneSeparator.setTextColor(this.primaryColor);
        this.phoneSeparator.setLayoutParams(phoneSeparatorLp);
        // Values are regular weight at 70% alpha with a left margin after the colon. They keep
        // primaryColor even after changeColor, because changeColor does not touch them.
        this.phoneValue = new TextView(this.context);
        LinearLayout.LayoutParams phoneValueLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        phoneValueLp.setMargins(Micro_Functions.Dp(this.context, 8), 0, 0, 0);
        this.phoneValue.setText(this.profile.getPhone());
        this.phoneValue.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.phoneValue.setTextColor(this.primaryColor);
        this.phoneValue.setAlpha(0.7f);
        this.phoneValue.setLayoutParams(phoneValueLp);
        // A contact row gets its three children only when the trimmed value is non-empty. The
        // empty row container is still added to contactColumn, so its 6dp top margin (for email and
        // website) still takes up space.
        if (this.profile.getPhone().trim().length() > 0) {
            phoneRow.addView(this.phoneLabel);
            phoneRow.addView(this.phoneSeparator);
            phoneRow.addView(this.phoneValue);
        }
        // Email and website rows carry a top margin as the gap to the row above. The phone row,
        // first in the block, has none.
        LinearLayout emailRow = new LinearLayout(this.context);
        LinearLayout.LayoutParams emailRowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        emailRowLp.setMargins(0, Micro_Functions.Dp(this.context, 6), 0, 0);
        emailRow.setOrientation(LinearLayout.HORIZONTAL);
        emailRow.setLayoutParams(emailRowLp);
        contactColumn.addView(emailRow);
        this.emailLabel = new TextView(this.context);
        LinearLayout.LayoutParams emailLabelLp = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 60), LayoutParams.WRAP_CONTENT);
        this.emailLabel.setText("email");
        this.emailLabel.setTypeface(Typeface.DEFAULT_BOLD);
        this.emailLabel.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.emailLabel.setTextColor(this.primaryColor);
        this.emailLabel.setLayoutParams(emailLabelLp);
        this.emailSeparator = new TextView(this.context);
        LinearLayout.LayoutParams emailSeparatorLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.emailSeparator.setText(":");
        this.emailSeparator.setTypeface(Typeface.DEFAULT_BOLD);
        this.emailSeparator.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.emailSeparator.setTextColor(this.primaryColor);
        this.emailSeparator.setLayoutParams(emailSeparatorLp);
        this.emailValue = new TextView(this.context);
        LinearLayout.LayoutParams emailValueLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emailValueLp.setMargins(Micro_Functions.Dp(this.context, 8), 0, 0, 0);
        this.emailValue.setText(this.profile.getEmail());
        this.emailValue.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.emailValue.setTextColor(this.primaryColor);
        this.emailValue.setAlpha(0.7f);
        this.emailValue.setLayoutParams(emailValueLp);
        if (this.profile.getEmail().trim().length() > 0) {
            emailRow.addView(this.emailLabel);
            emailRow.addView(this.emailSeparator);
            emailRow.addView(this.emailValue);
        }
        LinearLayout websiteRow = new LinearLayout(this.context);
        LinearLayout.LayoutParams websiteRowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        websiteRowLp.setMargins(0, Micro_Functions.Dp(this.context, 6), 0, 0);
        websiteRow.setOrientation(LinearLayout.HORIZONTAL);
        websiteRow.setLayoutParams(websiteRowLp);
        contactColumn.addView(websiteRow);
        this.websiteLabel = new TextView(this.context);
        LinearLayout.LayoutParams websiteLabelLp = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 60), LayoutParams.WRAP_CONTENT);
        this.websiteLabel.setText("website");
        this.websiteLabel.setTypeface(Typeface.DEFAULT_BOLD);
        this.websiteLabel.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.websiteLabel.setTextColor(this.primaryColor);
        this.websiteLabel.setLayoutParams(websiteLabelLp);
        this.websiteSeparator = new TextView(this.context);
        LinearLayout.LayoutParams websiteSeparatorLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.websiteSeparator.setText(":");
        this.websiteSeparator.setTypeface(Typeface.DEFAULT_BOLD);
        this.websiteSeparator.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.websiteSeparator.setTextColor(this.primaryColor);
        this.websiteSeparator.setLayoutParams(websiteSeparatorLp);
        this.websiteValue = new TextView(this.context);
        LinearLayout.LayoutParams websiteValueLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        websiteValueLp.setMargins(Micro_Functions.Dp(this.context, 8), 0, 0, 0);
        this.websiteValue.setText(this.profile.getWebsite());
        this.websiteValue.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.websiteValue.setTextColor(this.primaryColor);
        this.websiteValue.setAlpha(0.7f);
        this.websiteValue.setLayoutParams(websiteValueLp);
        if (this.profile.getWebsite().trim().length() > 0) {
            websiteRow.addView(this.websiteLabel);
            websiteRow.addView(this.websiteSeparator);
            websiteRow.addView(this.websiteValue);
        }
        // Right column of the front: the business title, then an optional description, centred
        // both ways. The title starts black, not in the accent colour. After any changeColor call
        // it takes the chosen colour, and changeColor(-1) leaves it in primaryColor rather than
        // black.
        this.frontTitle = new TextView(this.context);
        this.frontTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.frontTitle.setText(this.profile.getBtitle().toUpperCase());
        this.frontTitle.setTextSize(Micro_Functions.getTextSize(this.context, 18));
        this.frontTitle.setTextColor(Color.parseColor("#000000"));
        this.frontTitle.setTypeface(Typeface.DEFAULT_BOLD);
        secondCol.addView(this.frontTitle);
        this.frontDescription = new TextView(this.context);
        this.frontDescription.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.frontDescription.setText(this.profile.getBdescription().toUpperCase());
        this.frontDescription.setTextSize(Micro_Functions.getTextSize(this.context, 13));
        this.frontDescription.setTextColor(this.primaryColor);
        this.frontDescription.setAlpha(0.7f);
        this.frontDescription.setPadding(0, Micro_Functions.Dp(this.context, 2), 0, 0);
        // As with the post, only an exactly empty description is skipped. The same test decides
        // the back description below.
        if (!this.profile.getBdescription().equals("")) {
            secondCol.addView(this.frontDescription);
        }
        // Back face: an accent-coloured vertical stack of a white top band above the bottom row.
        // It shares cardRoot with the front, and changeColor recolours its background.
        this.backLayout = new LinearLayout(this.context);
        this.backLayout.setBackgroundColor(this.primaryColor);
        this.backLayout.setOrientation(LinearLayout.VERTICAL);
        this.backLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cardRoot.addView(this.backLayout);
        // The back face is added after the front inside the same RelativeLayout, so it is drawn on
        // top; INVISIBLE hides it while still measuring and laying it out, so switching sides
        // later does not change the card's size.
        this.backLayout.setVisibility(View.INVISIBLE);
        LinearLayout topBand = new LinearLayout(this.context);
        topBand.setBackgroundColor(Color.WHITE);
        topBand.setOrientation(LinearLayout.VERTICAL);
        // Heights split 0.7 to 1.0. Out of 1.7 parts the white band takes about 41% and the bottom
        // row about 59%, so a face 170 px tall gives 70 and 100.
        LinearLayout.LayoutParams topBandLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        topBandLp.weight = 0.7f;
        topBand.setLayoutParams(topBandLp);
        this.backLayout.addView(topBand);
        LinearLayout bottomRow = new LinearLayout(this.context);
        bottomRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams bottomRowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        bottomRowLp.weight = 1.0f;
        bottomRow.setLayoutParams(bottomRowLp);
        this.backLayout.addView(bottomRow);
        LinearLayout leftInner = new LinearLayout(this.context);
        leftInner.setBackgroundColor(Color.parseColor("#f4f4f4"));
        // The bottom row splits its width 0.015 : 1.0 : 0.015, so each light side strip takes
        // about 1.5% and the centre about 97%; 1030 px gives 15, 1000 and 15. centerInner has no
        // background of its own, so backLayout's accent colour shows through it.
        LinearLayout.LayoutParams leftInnerLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        leftInnerLp.weight = 0.015f;
        leftInner.setLayoutParams(leftInnerLp);
        bottomRow.addView(leftInner);
        LinearLayout centerInner = new LinearLayout(this.context);
        centerInner.setGravity(Gravity.CENTER);
        centerInner.setOrientation(LinearLayout.VERTICAL);
        centerInner.setPadding(Micro_Functions.Dp(this.context, 25), Micro_Functions.Dp(this.context, 25), Micro_Functions.Dp(this.context, 25), Micro_Functions.Dp(this.context, 25));
        LinearLayout.LayoutParams centerInnerLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        centerInnerLp.weight = 1.0f;
        centerInner.setLayoutParams(centerInnerLp);
        bottomRow.addView(centerInner);
        LinearLayout rightInner = new LinearLayout(this.context);
        rightInner.setBackgroundColor(Color.parseColor("#f4f4f4"));
        LinearLayout.LayoutParams rightInnerLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        rightInnerLp.weight = 0.015f;
        rightInner.setLayoutParams(rightInnerLp);
        bottomRow.addView(rightInner);
        // The logo is shown only when the path is non-null, non-empty and names an existing file.
        // Otherwise no ImageView is made and the title becomes the first item in the centred
        // column. The logo is added before the title so it sits above it, with its bottom margin
        // as the gap.
        if (this.profile.getCompanylogo() != null && !this.profile.getCompanylogo().equals("") && new File(this.profile.getCompanylogo()).exists()) {
            ImageView logoImage = new ImageView(this.context);
            LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 72), Micro_Functions.Dp(this.context, 72));
            logoLp.setMargins(0, 0, 0, Micro_Functions.Dp(this.context, 12));
            logoImage.setLayoutParams(logoLp);
            centerInner.addView(logoImage);
            // The file is decoded each time the card is built. The ImageView's default FIT_CENTER
            // scaling fits the result into the fixed square box.
            logoImage.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(this.profile.getCompanylogo())));
        }
        // Light text on the accent background. changeColor changes only backLayout's background,
        // so the back title and description keep this light colour whatever accent is chosen.
        this.backTitle = new TextView(this.context);
        this.backTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.backTitle.setText(this.profile.getBtitle().toUpperCase());
        this.backTitle.setTextSize(Micro_Functions.getTextSize(this.context, 20));
        this.backTitle.setTextColor(Color.parseColor("#f4f4f4"));
        this.backTitle.setTypeface(Typeface.DEFAULT_BOLD);
        centerInner.addView(this.backTitle);
        this.backDescription = new TextView(this.context);
        this.backDescription.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.backDescription.setText(this.profile.getBdescription().toUpperCase());
        this.backDescription.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.backDescription.setTextColor(Color.parseColor("#f4f4f4"));
        this.backDescription.setPadding(0, Micro_Functions.Dp(this.context, 2), 0, 0);
        if (!this.profile.getBdescription().equals("")) {
            centerInner.addView(this.backDescription);
        }
    }

    /**
     * Index 0 restores the platform default regular and bold pair. Any other index loads both
     * files from assets/fonts by the names at that index in Micro_Util.alFont and alBoldFont. The
     * index must then be valid in both arrays, and Typeface.createFromAsset throws if either named
     * asset is missing. Each call creates new Typeface objects.
     */
    public void changeFont(int index) {
        Typeface regularFont;
        Typeface boldFont;
        if (index == 0) {
            regularFont = Typeface.DEFAULT;
            boldFont = Typeface.DEFAULT_BOLD;
        } else {
            regularFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + Micro_Util.alFont[index]);
            boldFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + Micro_Util.alBoldFont[index]);
        }
        // Names, labels, separators and titles get the bold face; the remaining text views get the
        // regular one. Views that setCard left out of the tree, such as an empty post or
        // description, still get the font with no visible effect.
        this.firstName.setTypeface(boldFont);
        this.postText.setTypeface(boldFont);
        this.phoneLabel.setTypeface(boldFont);
        this.phoneSeparator.setTypeface(boldFont);
        this.emailLabel.setTypeface(boldFont);
        this.emailSeparator.setTypeface(boldFont);
        this.websiteLabel.setTypeface(boldFont);
        this.websiteSeparator.setTypeface(boldFont);
        this.frontTitle.setTypeface(boldFont);
        this.backTitle.setTypeface(boldFont);
        this.lastName.setTypeface(regularFont);
        this.phoneValue.setTypeface(regularFont);
        this.emailValue.setTypeface(regularFont);
        this.websiteValue.setTypeface(regularFont);
        this.frontDescription.setTypeface(regularFont);
        this.backDescription.setTypeface(regularFont);
        this.addressText.setTypeface(regularFont);
    }

    /**
     * -1 is the int value of Color.WHITE (0xFFFFFFFF). Passing white therefore resets to
     * primaryColor instead of painting white.
     */
    public void changeColor(int color) {
        int targetColor;
        if (color == -1) {
            targetColor = this.primaryColor;
        } else {
            targetColor = color;
        }
        // Only the full-colour pieces change: the text of the first name, labels, separators and
        // front title, and the backgrounds of the address bar, divider and back face. The last
        // name, post, contact values and front description keep primaryColor at reduced alpha, and
        // the address text stays light.
        this.firstName.setTextColor(targetColor);
        this.phoneLabel.setTextColor(targetColor);
        this.phoneSeparator.setTextColor(targetColor);
        this.emailLabel.setTextColor(targetColor);
        this.emailSeparator.setTextColor(targetColor);
        this.websiteLabel.setTextColor(targetColor);
        this.websiteSeparator.setTextColor(targetColor);
        this.frontTitle.setTextColor(targetColor);
        this.addressText.setBackgroundColor(targetColor);
        this.divider.setBackgroundColor(targetColor);
        this.backLayout.setBackgroundColor(targetColor);
    }

    /**
     * Any side value other than 0 shows the back. Both faces keep their layout because they are
     * set INVISIBLE rather than GONE, and the shared parent's size stays the same whichever
     * face is shown.
     */
    public void changeFrontBack(int side) {
        // 0 gives the same state setCard leaves: front visible, back invisible.
        if (side == 0) {
            this.frontLayout.setVisibility(View.VISIBLE);
            this.backLayout.setVisibility(View.INVISIBLE);
        } else {
            this.frontLayout.setVisibility(View.INVISIBLE);
            this.backLayout.setVisibility(View.VISIBLE);
        }
    }
}
