/*
 * Builds a two-sided business card view in code, with no layout XML, from a ProfileData record.
 * The constructor makes the view fill its parent and calls setCard once. setCard creates every
 * container and text view, fills them from the profile, and stacks a front panel and a back panel
 * in this RelativeLayout, with the back hidden. Optional text views are created in every case but
 * attached only when their data is present, so every field changeFont and changeColor touch is
 * non-null. Those methods, and changeFrontBack, then restyle or swap the views already built, so
 * they depend on setCard having run first.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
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

import static com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions.Dp;
import static com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions.getCircleBitmap;
import static com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions.getTextSize;

/**
 * The TextView fields are kept after building so later calls can restyle them; the local
 * containers are not kept, because nothing changes their layout after setCard.
 */
public class Spotface_Card2 extends RelativeLayout {
    /**
     * Supplies every string and image path shown on the card; only setCard reads it, so the
     * displayed text reflects the profile as it was at construction.
     */
    ProfileData profile;
    Context context;
    /**
     * The accent-tinted circle placed behind the company logo; it is assigned only when a logo
     * file exists, so it stays null otherwise.
     */
    ImageView logoRing;
    /**
     * frontSide and backSide both fill this layout and sit on top of each other; changeFrontBack
     * shows one and hides the other.
     */
    LinearLayout frontSide;
    LinearLayout backSide;
    TextView firstNameText;
    TextView lastNameText;
    TextView descriptionText;
    TextView titleText;
    TextView nameText;
    TextView postText;
    TextView phoneText;
    TextView emailText;
    TextView websiteText;
    TextView addressText;
    TextView backPostText;
    TextView backPhoneText;
    TextView backEmailText;
    TextView backWebsiteText;
    /**
     * The bottom block of the front, which holds the contact column; its background is the themed
     * color that changeColor repaints.
     */
    LinearLayout colorPanel;
    /**
     * The default theme color, used for the header title, the back first name, the logo ring tint
     * and the contact panel; changeColor falls back to it when given -1.
     */
    int accentColor = Color.parseColor("#21759b");

    /**
     * attrs goes only to the RelativeLayout superclass. setCard calls equals, trim or toUpperCase
     * directly on the profile's post, description, phone, email, website, address and names, so
     * profile and each of those values must be non-null.
     */
    public Spotface_Card2(Context context, AttributeSet attrs, ProfileData profile) {
        super(context, attrs);
        this.context = context;
        this.profile = profile;
        // The view sets its own fill-parent params, so a host only has to add it.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        setBackgroundColor(Color.WHITE);
        // setCard appends views without clearing existing ones, so each further call would add
        // another front and back pair.
        setCard(this);
    }

    /**
     * Builds both sides. The front is a vertical stack of a light header (logo, title,
     * description), a dark name band and the colored contact panel. The back is a light area
     * (photo, name, post) above a dark strip of phone, email and website. Every text field is
     * assigned even when its data is empty; only attaching it to the tree depends on the data.
     */
    public void setCard(RelativeLayout layout) {
        frontSide = new LinearLayout(context);
        frontSide.setOrientation(LinearLayout.VERTICAL);
        LayoutParams paramsRel = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frontSide.setLayoutParams(paramsRel);
        // The front is added first, so the back, added later, draws above it in this
        // RelativeLayout; that is why the back must start hidden.
        layout.addView(frontSide);

        LinearLayout layoutTop = new LinearLayout(context);
        // Left padding of Dp(context,35) indents the logo and title block from the card edge.
        layoutTop.setPadding(Micro_Functions.Dp(context,35),0,0,0);
        layoutTop.setBackgroundColor(Color.parseColor("#f4f4f4"));
        // The three front rows get zero height and share the height by weight. The weights 0.7,
        // 0.28 and 1 add up to 1.98, so the header takes about 35%, the name band about 14% and
        // the color panel about 51% of the card.
        LinearLayout.LayoutParams paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        paramsLin.weight = 0.7f;
        layoutTop.setGravity(Gravity.CENTER_VERTICAL);
        layoutTop.setLayoutParams(paramsLin);
        frontSide.addView(layoutTop);

        LinearLayout layoutBottom = new LinearLayout(context);
        layoutBottom.setBackgroundColor(Color.parseColor("#404143"));
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        paramsLin.weight = 0.28f;
        // The band keeps LinearLayout's default horizontal orientation, so its children are laid
        // out side by side and split the width by weight.
        layoutBottom.setGravity(Gravity.CENTER);
        layoutBottom.setLayoutParams(paramsLin);
        frontSide.addView(layoutBottom);

        colorPanel = new LinearLayout(context);
        colorPanel.setBackgroundColor(accentColor);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        paramsLin.weight = 1f;
        colorPanel.setLayoutParams(paramsLin);
        frontSide.addView(colorPanel);

        // The 0.4 spacer and the 0.6 name block split the band's width 40/60. colorPanel uses the
        // same 0.4/0.6 split below, so the name starts at the same x as the contact column.
        LinearLayout layoutBottomSpacer = new LinearLayout(context);
        layoutBottomSpacer.setOrientation(LinearLayout.HORIZONTAL);
        paramsLin = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLin.weight = 0.4f;
        layoutBottomSpacer.setLayoutParams(paramsLin);
        layoutBottom.addView(layoutBottomSpacer);

        LinearLayout layoutNamePost = new LinearLayout(context);
        layoutNamePost.setOrientation(LinearLayout.HORIZONTAL);
        paramsLin = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLin.weight = 0.6f;
        layoutNamePost.setLayoutParams(paramsLin);
        layoutNamePost.setGravity(Gravity.CENTER_VERTICAL);
        layoutBottom.addView(layoutNamePost);

        nameText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameText.setLayoutParams(paramsLin);
        // When a post exists, the name ends with " / " so the post text can follow it on the same
        // line. For example, first name A, last name B and post C show "A B / " and then "C". Only
        // the name is upper-cased on the front. The test is an exact empty comparison, so a post
        // made only of spaces still adds the separator; the contact fields below use trimmed tests
        // instead.
        String title;
        if (profile.getPost().equals("")) {
            title = profile.getFname() + " " + profile.getLname();
        } else {
            title = profile.getFname() + " " + profile.getLname() + " / ";
        }
        nameText.setText(title.toUpperCase());
        nameText.setTextSize(getTextSize(context, 18));
        nameText.setTextColor(Color.parseColor("#e9e9e9"));
        nameText.setTypeface(Typeface.DEFAULT_BOLD);
        layoutNamePost.addView(nameText);

        postText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        postText.setLayoutParams(paramsLin);
        postText.setText(profile.getPost());
        postText.setTextSize(getTextSize(context, 14));
        postText.setTextColor(Color.parseColor("#e9e9e9"));
        // postText is always built, so changeFont can style it, but it is attached only when a
        // post exists.
        if (!profile.getPost().equals(""))
            layoutNamePost.addView(postText);

        // The logo block is added only when the path is non-empty and the file exists on disk.
        // Otherwise the header holds just the title column, which then starts right after the left
        // padding.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("")) {
            File logoFile = new File(profile.getCompanylogo());
            if (logoFile.exists()) {
                RelativeLayout layoutLogo = new RelativeLayout(context);
                // A fixed 66-dp square with a 15-dp right margin, which separates the logo from
                // the title column.
                paramsLin = new LinearLayout.LayoutParams(Dp(context,66), Dp(context,66));
                paramsLin.setMargins(0,0,Dp(context,15),0);
                layoutLogo.setLayoutParams(paramsLin);
                layoutTop.addView(layoutLogo);

                // The ring and the logo share a RelativeLayout, so the logo, added second, draws
                // over the ring. The ring is tinted with accentColor and starts GONE.
                logoRing = new ImageView(context);
                logoRing.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                logoRing.setImageResource(R.drawable.circle);
                logoRing.setColorFilter(accentColor);
                layoutLogo.addView(logoRing);
                logoRing.setVisibility(GONE);

                ImageView logoImg = new ImageView(context);
                logoImg.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layoutLogo.addView(logoImg);

                // The logo file is decoded from its path and passed through getCircleBitmap; the
                // ImageView then scales the result into the 66-dp box.
                logoImg.setImageBitmap(getCircleBitmap(BitmapFactory.decodeFile(profile.getCompanylogo())));

            }
        }

        // A vertical column holding the title and, when present, the description under it; the
        // header's CENTER_VERTICAL gravity centers it against the logo.
        LinearLayout layoutNameTitle = new LinearLayout(context);
        layoutNameTitle.setOrientation(LinearLayout.VERTICAL);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutNameTitle.setLayoutParams(paramsLin);
        layoutTop.addView(layoutNameTitle);

        titleText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(paramsLin);
        titleText.setText(profile.getBtitle());
        titleText.setTextSize(getTextSize(context, 24));
        titleText.setTextColor(accentColor);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        layoutNameTitle.addView(titleText);

        descriptionText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descriptionText.setLayoutParams(paramsLin);
        descriptionText.setText(profile.getBdescription());
        descriptionText.setTextSize(getTextSize(context, 15));
        descriptionText.setTextColor(Color.parseColor("#404143"));
        // The description is attached only when it is not exactly empty.
        if (!profile.getBdescription().equals("")) {
            layoutNameTitle.addView(descriptionText);
        }

        LinearLayout layoutLeft = new LinearLayout(context);
        paramsLin = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLin.weight = 0.4f;
        layoutLeft.setLayoutParams(paramsLin);
        colorPanel.addView(layoutLeft);

        // The right 60% of the panel is a vertically centered column with 25 dp of right padding.
        // Its 0.9 alpha applies to all its children, so the white icons and text blend slightly
        // with the panel color.
        LinearLayout layoutRight = new LinearLayout(context);
        layoutRight.setPadding(0,0, Dp(context,25),0);
        paramsLin = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLin.weight = 0.6f;
        layoutRight.setGravity(Gravity.CENTER_VERTICAL);
        layoutRight.setLayoutParams(paramsLin);
        layoutRight.setOrientation(LinearLayout.VERTICAL);
        colorPanel.addView(layoutRight);
        layoutRight.setAlpha(0.9f);

        ImageView phoneImg;

        // Each contact row is added to the column even when its field is blank. Its icon and text
        // are attached only when the trimmed value has characters, so a blank row has no children
        // and measures zero height.
        LinearLayout layoutPhone = new LinearLayout(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutPhone.setOrientation(LinearLayout.HORIZONTAL);
        layoutPhone.setGravity(Gravity.CENTER_VERTICAL);
        layoutPhone.setLayoutParams(paramsLin);
        layoutRight.addView(layoutPhone);

        phoneImg = new ImageView(context);
        paramsLin = new LinearLayout.LayoutParams(Dp(context,18), Dp(context,18));
        phoneImg.setLayoutParams(paramsLin);
        phoneImg.setImageResource(R.drawable.ic_phone2);
        // The color filter tints the icon solid white, whatever the drawable's own colors are.
        phoneImg.setColorFilter(Color.parseColor("#ffffff"));

        phoneText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLin.setMargins(Dp(context,10),0,0,0);
        phoneText.setText(profile.getPhone());
        phoneText.setTextSize(getTextSize(context, 15));
        phoneText.setTextColor(Color.parseColor("#ffffff"));
        phoneText.setLayoutParams(paramsLin);
        if (profile.getPhone().trim().length() > 0) {
            layoutPhone.addView(phoneImg);
            layoutPhone.addView(phoneText);
        }

        ImageView emailImg;

        LinearLayout layoutEmail = new LinearLayout(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10-dp top margin belongs to the row's own params, so it still counts when the email
        // row is empty and has zero height; the website row behaves the same.
        paramsLin.setMargins(0,Dp(context,10),0,0);
        layoutEmail.setOrientation(LinearLayout.HORIZONTAL);
        layoutEmail.setGravity(Gravity.CENTER_VERTICAL);
        layoutEmail.setLayoutParams(paramsLin);
        layoutRight.addView(layoutEmail);

        emailImg = new ImageView(context);
        paramsLin = new LinearLayout.LayoutParams(Dp(context,18), Dp(context,18));
        emailImg.setLayoutParams(paramsLin);
        emailImg.setImageResource(R.drawable.ic_email);
        emailImg.setColorFilter(Color.parseColor("#ffffff"));

        emailText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLin.setMargins(Dp(context,12),0,0,0);
        emailText.setText(profile.getEmail());
        emailText.setTextSize(getTextSize(context, 15));
        emailText.setTextColor(Color.parseColor("#ffffff"));
        emailText.setLayoutParams(paramsLin);
        if (profile.getEmail().trim().length() > 0) {
            layoutEmail.addView(emailImg);
            layoutEmail.addView(emailText);
        }

        ImageView websiteImg;

        LinearLayout layoutWebsite = new LinearLayout(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLin.setMargins(0,Dp(context,10),0,0);
        layoutWebsite.setOrientation(LinearLayout.HORIZONTAL);
        layoutWebsite.setGravity(Gravity.CENTER_VERTICAL);
        layoutWebsite.setLayoutParams(paramsLin);
        layoutRight.addView(layoutWebsite);

        websiteImg = new ImageView(context);
        paramsLin = new LinearLayout.LayoutParams(Dp(context,18), Dp(context,18));
        websiteImg.setLayoutParams(paramsLin);
        websiteImg.setImageResource(R.drawable.ic_website);
        websiteImg.setColorFilter(Color.parseColor("#ffffff"));

        websiteText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLin.setMargins(Dp(context,12),0,0,0);
        websiteText.setText(profile.getWebsite());
        websiteText.setTextSize(getTextSize(context, 15));
        websiteText.setTextColor(Color.parseColor("#ffffff"));
        websiteText.setLayoutParams(paramsLin);
        if (profile.getWebsite().trim().length() > 0) {
            layoutWebsite.addView(websiteImg);
            layoutWebsite.addView(websiteText);
        }

        // The address sits directly in the column without an icon, 16 dp below the rows above; it
        // is attached only when its trimmed value is non-empty.
        addressText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLin.setMargins(0,Dp(context,16),0,0);
        addressText.setText(profile.getAddress());
        addressText.setTextSize(getTextSize(context, 14));
        addressText.setTextColor(Color.parseColor("#ffffff"));
        addressText.setLayoutParams(paramsLin);
        if (profile.getAddress().trim().length() > 0) {
            layoutRight.addView(addressText);
        }
        //////// Back
        backSide = new LinearLayout(context);
        // The back is a vertical stack over the same area as the front.
        backSide.setOrientation(LinearLayout.VERTICAL);
        paramsRel = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backSide.setLayoutParams(paramsRel);
        layout.addView(backSide);
        // Starting GONE keeps the back from covering the front. changeFrontBack later switches it
        // with VISIBLE and INVISIBLE instead.
        backSide.setVisibility(GONE);

        LinearLayout backscreenTop = new LinearLayout(context);
        backscreenTop.setGravity(Gravity.CENTER);
        backscreenTop.setBackgroundColor(Color.parseColor("#f4f4f4"));
        backscreenTop.setOrientation(LinearLayout.VERTICAL);
        // The back uses weights 1 and 0.16, so the light area takes about 86% (1/1.16) of the
        // height and the dark strip about 14%.
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        paramsLin.weight = 1;
        backscreenTop.setLayoutParams(paramsLin);
        backSide.addView(backscreenTop);

        LinearLayout backscreenBottom = new LinearLayout(context);
        backscreenBottom.setBackgroundColor(Color.parseColor("#404143"));
        backscreenBottom.setOrientation(LinearLayout.HORIZONTAL);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        paramsLin.weight = 0.16f;
        backscreenBottom.setLayoutParams(paramsLin);
        backSide.addView(backscreenBottom);

        // The user photo follows the same rules as the logo: it appears only for a non-empty path
        // to a file that exists. It is a 70-dp circle with 10 dp below it, centered by the area's
        // CENTER gravity.
        if (profile.getUserimage() != null && !profile.getUserimage().equals("")) {
            File userImageFile = new File(profile.getUserimage());
            if (userImageFile.exists()) {
                ImageView userImage = new ImageView(context);
                paramsLin = new LinearLayout.LayoutParams(Dp(context,70), Dp(context,70));
                paramsLin.setMargins(0,0,0,Dp(context,10));
                userImage.setLayoutParams(paramsLin);
                backscreenTop.addView(userImage);

                userImage.setImageBitmap(getCircleBitmap(BitmapFactory.decodeFile(profile.getUserimage())));

            }
        }

        // A horizontal row (the default orientation) holding the upper-cased first and last names.
        // The first name is in the accent color, and the last name is gray and 6 dp to its right.
        LinearLayout backscreenTopName = new LinearLayout(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backscreenTopName.setLayoutParams(paramsLin);
        backscreenTop.addView(backscreenTopName);

        firstNameText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstNameText.setLayoutParams(paramsLin);
        firstNameText.setText(profile.getFname().toUpperCase());
        firstNameText.setTextSize(getTextSize(context, 24));
        firstNameText.setTextColor(accentColor);
        firstNameText.setTypeface(Typeface.DEFAULT_BOLD);
        backscreenTopName.addView(firstNameText);

        lastNameText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLin.setMargins(Dp(context,6),0,0,0);
        lastNameText.setLayoutParams(paramsLin);
        lastNameText.setText(profile.getLname().toUpperCase());
        lastNameText.setTextSize(getTextSize(context, 24));
        lastNameText.setTextColor(Color.parseColor("#5d6164"));
        backscreenTopName.addView(lastNameText);

        // The back shows the post upper-cased, unlike the front. It is attached under the names
        // only when the post is not exactly empty.
        backPostText = new TextView(context);
        paramsLin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backPostText.setLayoutParams(paramsLin);
        backPostText.setText(profile.getPost().toUpperCase());
        backPostText.setTextSize(getTextSize(context,13));
        backPostText.setTextColor(Color.parseColor("#5d6164"));
        backPostText.setAlpha(0.85f);
        backPostText.setTypeface(Typeface.DEFAULT_BOLD);
        if (!profile.getPost().equals(""))
        backscreenTop.addView(backPostText);

        backPhoneText = new TextView(context);
        backPhoneText.setGravity(Gravity.CENTER);
        // Each text in the strip has zero width and weight 1. With all three fields present, each
        // gets an equal third of the width left after the two 1-dp dividers; with only one field
        // present, it takes the whole strip.
        paramsLin = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLin.weight = 1f;
        backPhoneText.setText(profile.getPhone());
        backPhoneText.setTextSize(getTextSize(context,12));
        backPhoneText.setTextColor(Color.parseColor("#f4f4f4"));
        backPhoneText.setAlpha(0.85f);
        backPhoneText.setLayoutParams(paramsLin);

        // A 1-dp-wide TextView with a gray background serves as a vertical line, inset 14 dp top
        // and bottom. It is attached together with the phone text, right after it.
        TextView phoneDivider = new TextView(context);
        phoneDivider.setAlpha(0.5f);
        phoneDivider.setBackgroundColor(Color.parseColor("#cccccc"));
        paramsLin = new LinearLayout.LayoutParams(Dp(context,1), ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLin.setMargins(0,Dp(context,14),0,Dp(context,14));
        phoneDivider.setLayoutParams(paramsLin);

        if (profile.getPhone().trim().length() > 0) {
            backscreenBottom.addView(backPhoneText);
            backscreenBottom.addView(phoneDivider);
        }

        // The email text and its divider follow the same pattern as the phone pair, with a
        // slightly larger text size.
        backEmailText = new TextView(context);
        backEmailText.setGravity(Gravity.CENTER);
        paramsLin = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLin.weight = 1f;
        backEmailText.setText(profile.getEmail());
        backEmailText.setTextSize(getTextSize(context,14));
        backEmailText.setTextColor(Color.parseColor("#f4f4f4"));
        backEmailText.setAlpha(0.85f);
        backEmailText.setLayoutParams(paramsLin);

        TextView emailDivider = new TextView(context);
        emailDivider.setAlpha(0.5f);
        emailDivider.setBackgroundColor(Color.parseColor("#cccccc"));
        paramsLin = new LinearLayout.LayoutParams(Dp(context,1), ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLin.setMargins(0,Dp(context,14),0,Dp(context,14));
        emailDivider.setLayoutParams(paramsLin);

        if (profile.getEmail().trim().length() > 0) {
            backscreenBottom.addView(backEmailText);
            backscreenBottom.addView(emailDivider);
        }

        // The website is the last entry, so it is attached without a divider after it.
        backWebsiteText = new TextView(context);
        backWebsiteText.setGravity(Gravity.CENTER);
        paramsLin = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLin.weight = 1f;
        backWebsiteText.setText(profile.getWebsite());
        backWebsiteText.setTextSize(getTextSize(context,14));
        backWebsiteText.setTextColor(Color.parseColor("#f4f4f4"));
        backWebsiteText.setAlpha(0.85f);
        backWebsiteText.setLayoutParams(paramsLin);

        if (profile.getWebsite().trim().length() > 0) {
            backscreenBottom.addView(backWebsiteText);
        }
    }

    /**
     * findex 0 restores the platform default faces. Any other value takes the file names at that
     * index from Micro_Util.alFont and Micro_Util.alBoldFont and loads them from the fonts/ asset
     * folder, so findex must be a valid index into both arrays. The bold face goes to the front
     * name, the title and the back first name; every other text gets the regular face. That
     * includes backPostText, which setCard made bold.
     */
    public void changeFont(int findex) {
        Typeface typeface;
        Typeface typefaceBold;
        if (findex == 0) {
            typeface = Typeface.DEFAULT;
            typefaceBold = Typeface.DEFAULT_BOLD;
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+Micro_Util.alFont[findex]);
            typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/"+Micro_Util.alBoldFont[findex]);
        }

        nameText.setTypeface(typefaceBold);
        postText.setTypeface(typeface);
        titleText.setTypeface(typefaceBold);
        firstNameText.setTypeface(typefaceBold);
        phoneText.setTypeface(typeface);
        emailText.setTypeface(typeface);
        websiteText.setTypeface(typeface);
        descriptionText.setTypeface(typeface);
        addressText.setTypeface(typeface);
        backEmailText.setTypeface(typeface);
        backPhoneText.setTypeface(typeface);
        backWebsiteText.setTypeface(typeface);
        lastNameText.setTypeface(typeface);
        backPostText.setTypeface(typeface);
    }
    /**
     * -1 means "reset" and restores accentColor. Only the header title, the back first name and
     * the contact panel background are recolored; all other colors stay as setCard set them.
     */
    public void changeColor(int color) {
        if (color == -1)
            color = accentColor;

        titleText.setTextColor(color);
        firstNameText.setTextColor(color);
        colorPanel.setBackgroundColor(color);
    }
    /**
     * 0 shows the front, and any other value shows the back. The hidden side becomes INVISIBLE, so
     * it keeps its layout while not being drawn, unlike the GONE state the back starts in.
     */
    public void changeFrontBack(int frontback) {
        if (frontback == 0) {
            frontSide.setVisibility(VISIBLE);
            backSide.setVisibility(INVISIBLE);
        } else {
            frontSide.setVisibility(INVISIBLE);
            backSide.setVisibility(VISIBLE);
        }
    }
}
