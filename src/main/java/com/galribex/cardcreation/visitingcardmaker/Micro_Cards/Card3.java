/*
 * Builds a two-sided business card view entirely in code from a ProfileData, and lets callers
 * restyle it afterwards. The constructor runs setCard once. setCard creates a front layer and a
 * back layer stacked in one holder, and it stores the text views and accent-coloured views in
 * fields. changeFont, changeColor and changeFrontBack work only on those stored views, so they
 * depend on setCard having run, which the constructor ensures. The front layer shows the title,
 * the description and the contact rows. The back layer shows an optional logo, the title and the
 * description, and it starts hidden until changeFrontBack selects it.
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
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.SquareImageViewByHeight;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.SquareRelativeLayoutByHeight;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.io.File;

/**
 * A RelativeLayout whose only direct child is the card holder built by setCard; all content is
 * created during construction.
 */
public class Card3 extends RelativeLayout {
    Context context;
    ProfileData profile;
    /**
     * Text views are kept as fields so changeFont can change their typeface. The post, both
     * descriptions, email and website may never be attached when their text is empty, but they
     * still exist and are still updated.
     */
    TextView nameView, postView;
    /**
     * The two card faces, stacked in the same holder; changeFrontBack swaps which one is visible.
     */
    LinearLayout frontLayer, backLayer;
    /**
     * frontPanel and the four spacers are painted with the accent colour and kept so changeColor
     * can repaint them together.
     */
    LinearLayout frontPanel, backTopSpacer, backBottomSpacer, frontTopSpacer, frontBottomSpacer;

    TextView frontTitle, backTitle, phoneView, emailView, websiteView, frontDescription, addressView, backDescription;
    /**
     * The icon boxes behind the address, phone and website icons; changeColor repaints them along
     * with the panel and spacers.
     */
    SquareRelativeLayoutByHeight addressBox, phoneBox, websiteBox;
    /**
     * The default accent used while building; changeColor(-1) restores it, and changeColor never
     * overwrites this field.
     */
    int accent_color = Color.parseColor("#2fb181");

    /**
     * The attribute set goes only to the superclass. The profile must be non-null, and
     * getBdescription, getPost, getEmail and getWebsite must return non-null strings, because
     * setCard calls equals or trim on them.
     */
    public Card3(Context context, AttributeSet attributeSet, ProfileData profile_) {
        super(context, attributeSet);
        this.context = context;
        profile = profile_;

        // Fills the parent in both directions, so the card takes whatever size its container
        // gives, and the weighted inner layouts divide that size.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);

        // Must run after profile is assigned, since setCard reads every field of it.
        setCard(this);
    }

    public void setCard(RelativeLayout relativeLayout) {

        // Both faces go into this holder. The back layer is added later, so it draws over the
        // front whenever both are visible.
        RelativeLayout cardholder = new RelativeLayout(context);
        cardholder.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.addView(cardholder);

        frontLayer = new LinearLayout(context);
        frontLayer.setOrientation(LinearLayout.HORIZONTAL);
        frontLayer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cardholder.addView(frontLayer);

        frontPanel = new LinearLayout(context);
        frontPanel.setPadding(Micro_Functions.Dp(context, 15), Micro_Functions.Dp(context, 15), Micro_Functions.Dp(context, 15), Micro_Functions.Dp(context, 15));
        frontPanel.setBackgroundColor(accent_color);
        // Width 0 with a weight makes the two front panels split frontLayer's width by weight.
        // 0.45 and 0.55 sum to 1, giving 45% and 55%.
        LinearLayout.LayoutParams panelLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        panelLayoutParams.weight = 0.45f;
        frontPanel.setGravity(Gravity.CENTER);
        frontPanel.setOrientation(LinearLayout.VERTICAL);
        frontPanel.setLayoutParams(panelLayoutParams);
        frontLayer.addView(frontPanel);

        LinearLayout frontDetailPanel = new LinearLayout(context);
        // Padding is on the left only, so the contact rows run to the right edge of the card.
        frontDetailPanel.setPadding(Micro_Functions.Dp(context, 15), 0, 0, 0);
        frontDetailPanel.setBackgroundColor(Color.parseColor("#494347"));
        frontDetailPanel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams frontDetailPanelParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        frontDetailPanelParams.weight = 0.55f;
        frontDetailPanel.setGravity(Gravity.CENTER);
        frontDetailPanel.setLayoutParams(frontDetailPanelParams);
        frontLayer.addView(frontDetailPanel);


        //Front Panel

        frontTitle = new TextView(context);
        frontTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        frontTitle.setText(profile.getBtitle());
        frontTitle.setTextSize(Micro_Functions.getTextSize(context, 18));
        frontTitle.setTextColor(Color.parseColor("#fff1e4"));
        frontTitle.setTypeface(Typeface.DEFAULT_BOLD);
        frontPanel.addView(frontTitle);

        frontDescription = new TextView(context);
        frontDescription.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        frontDescription.setText(profile.getBdescription());
        frontDescription.setTextSize(Micro_Functions.getTextSize(context, 14));
        frontDescription.setTextColor(Color.parseColor("#fff1e4"));
        frontDescription.setAlpha(0.8f);
        // The description view is created either way, so changeFont can still set its typeface,
        // but it is attached only when its text is non-empty.
        if (!profile.getBdescription().equals("")) {
            frontPanel.addView(frontDescription);
        }
        frontTopSpacer = new LinearLayout(context);
        frontTopSpacer.setBackgroundColor(accent_color);

        // Height 0 with a weight: two spacers at 0.07 and the contact area at 2 share
        // frontDetailPanel's height. With a total of 2.14, each spacer gets about 3.3% and the
        // contact area about 93.5%.
        LinearLayout.LayoutParams frontTopSpacerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        frontTopSpacerParams.weight = 0.07f;
        frontTopSpacer.setLayoutParams(frontTopSpacerParams);
        frontDetailPanel.addView(frontTopSpacer);

        LinearLayout frontContactDetailLayout = new LinearLayout(context);

        frontContactDetailLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams frontContactDetailLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        frontContactDetailLayoutParams.weight = 2f;
        frontContactDetailLayout.setLayoutParams(frontContactDetailLayoutParams);
        frontDetailPanel.addView(frontContactDetailLayout);

        frontBottomSpacer = new LinearLayout(context);
        frontBottomSpacer.setBackgroundColor(accent_color);

        LinearLayout.LayoutParams frontBottomSpacerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        frontBottomSpacerParams.weight = 0.07f;
        frontBottomSpacer.setLayoutParams(frontBottomSpacerParams);
        frontDetailPanel.addView(frontBottomSpacer);

        LinearLayout nameandphotolayout = new LinearLayout(context);
        nameandphotolayout.setGravity(Gravity.CENTER_VERTICAL);
        nameandphotolayout.setBackgroundColor(Color.parseColor("#6c6c6e"));
        nameandphotolayout.setOrientation(LinearLayout.HORIZONTAL);
        // Rows in the contact area weigh 1.5, 1, 1 and 1, a total of 4.5. After their fixed
        // margins are taken out, the name row gets a third of the remaining height and each other
        // row gets two ninths.
        LinearLayout.LayoutParams nameAndPhotoLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        nameAndPhotoLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        nameAndPhotoLayoutParams.weight = 1.5f;
        nameandphotolayout.setLayoutParams(nameAndPhotoLayoutParams);

        frontContactDetailLayout.addView(nameandphotolayout);

        LinearLayout detailsLayout = new LinearLayout(context);
        detailsLayout.setOrientation(LinearLayout.VERTICAL);
        // These params are reused below: the no-photo branch changes their margins and applies
        // them again.
        LinearLayout.LayoutParams detailsLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        detailsLayoutParams.setMargins(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
        detailsLayout.setLayoutParams(detailsLayoutParams);


        nameView = new TextView(context);
        nameView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nameView.setText(profile.getFname() + " " + profile.getLname());
        nameView.setTextSize(Micro_Functions.getTextSize(context, 16));
        nameView.setTextColor(Color.parseColor("#f4f4f4"));
        nameView.setTypeface(Typeface.DEFAULT_BOLD);
        detailsLayout.addView(nameView);

        postView = new TextView(context);
        postView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        postView.setText(profile.getPost());
        postView.setTextSize(Micro_Functions.getTextSize(context, 12));
        postView.setTextColor(Color.parseColor("#f4f4f4"));
        // The post is checked with equals, so whitespace-only text is still shown, unlike email
        // and website, which are trimmed first.
        if (!profile.getPost().equals("")) {
            detailsLayout.addView(postView);
        }
        // Makes sure detailsLayout is added exactly once, since adding a view that already has a
        // parent throws IllegalStateException.
        boolean photoAdded = false;
        // The photo is used only when the path is non-null, non-empty and names an existing file;
        // otherwise the text-only layout below is used.
        if (profile.getUserimage() != null && !profile.getUserimage().equals("") && new File(profile.getUserimage()).exists()) {
            SquareImageViewByHeight photoView = new SquareImageViewByHeight(context);
            LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            photoView.setLayoutParams(photoParams);

            // The photo is added before the details, so in this horizontal row it sits to the left
            // of the name.
            nameandphotolayout.addView(photoView);
            photoView.setImageBitmap(BitmapFactory.decodeFile(profile.getUserimage()));
            nameandphotolayout.addView(detailsLayout);
            photoAdded = true;
        }

        // Without a photo the text gets the whole row. The name grows from 16 to 18 and the post
        // from 12 to 14, and the side margins change from 14/14 to 25/15 before the details are
        // attached.
        if (!photoAdded) {
            nameView.setTextSize(Micro_Functions.getTextSize(context, 18));
            postView.setTextSize(Micro_Functions.getTextSize(context, 14));
            detailsLayoutParams.setMargins(Micro_Functions.Dp(context, 25), 0, Micro_Functions.Dp(context, 15), 0);
            detailsLayout.setLayoutParams(detailsLayoutParams);
            nameandphotolayout.addView(detailsLayout);
        }

        LinearLayout addressLayout = new LinearLayout(context);
        addressLayout.setBackgroundColor(Color.parseColor("#6c6c6e"));
        addressLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams addressLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        addressLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        addressLayoutParams.weight = 1.f;
        addressLayout.setLayoutParams(addressLayoutParams);
        frontContactDetailLayout.addView(addressLayout);

        // The holder wraps its width and matches the row height. The box inside matches the
        // holder, and the 22-by-22 icon is centred in the box with CENTER_IN_PARENT.
        RelativeLayout addressBoxHolder = new RelativeLayout(context);
        addressBoxHolder.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addressLayout.addView(addressBoxHolder);

        addressBox = new SquareRelativeLayoutByHeight(context);
        addressBox.setBackgroundColor(accent_color);
        addressBox.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addressBoxHolder.addView(addressBox);

        ImageView addressicon = new ImageView(context);
        addressicon.setImageResource(R.drawable.ic_address);
        LayoutParams addressIconParams = new LayoutParams(Micro_Functions.Dp(context, 22), Micro_Functions.Dp(context, 22));
        addressIconParams.addRule(CENTER_IN_PARENT);
        addressicon.setLayoutParams(addressIconParams);
        addressBox.addView(addressicon);

        addressView = new TextView(context);
        addressView.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
        // Fills the rest of the row after the icon box, with the text centred vertically. The
        // address and phone rows are added even when their text is empty.
        addressView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addressView.setText(profile.getAddress());
        addressView.setTextSize(Micro_Functions.getTextSize(context, 14));
        addressView.setTextColor(Color.parseColor("#f4f4f4"));
        addressView.setGravity(Gravity.CENTER_VERTICAL);
        addressLayout.addView(addressView);

        LinearLayout phonelayout = new LinearLayout(context);
        phonelayout.setBackgroundColor(Color.parseColor("#6c6c6e"));
        phonelayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams phoneLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        phoneLayoutParams.setMargins(0, Micro_Functions.Dp(context, 10), 0, 0);
        phoneLayoutParams.weight = 1.f;
        phonelayout.setLayoutParams(phoneLayoutParams);
        frontContactDetailLayout.addView(phonelayout);


        RelativeLayout phoneBoxHolder = new RelativeLayout(context);
        phoneBoxHolder.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        phonelayout.addView(phoneBoxHolder);

        phoneBox = new SquareRelativeLayoutByHeight(context);
        phoneBox.setBackgroundColor(accent_color);
        phoneBox.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        phoneBoxHolder.addView(phoneBox);

        ImageView phone_icon = new ImageView(context);
        phone_icon.setImageResource(R.drawable.ic_phone);
        LayoutParams phone_icon_params = new LayoutParams(Micro_Functions.Dp(context, 22), Micro_Functions.Dp(context, 22));
        phone_icon_params.addRule(CENTER_IN_PARENT);
        phone_icon.setLayoutParams(phone_icon_params);
        phoneBox.addView(phone_icon);

        phoneView = new TextView(context);
        phoneView.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
        phoneView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        phoneView.setText(profile.getPhone());
        phoneView.setTextSize(Micro_Functions.getTextSize(context, 14));
        phoneView.setTextColor(Color.parseColor("#f4f4f4"));
        phoneView.setGravity(Gravity.CENTER_VERTICAL);
        phonelayout.addView(phoneView);

        LinearLayout email_website_layout = new LinearLayout(context);
        email_website_layout.setBackgroundColor(Color.parseColor("#6c6c6e"));
        email_website_layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams email_website_layout_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        // This last row also has a bottom margin, which keeps a gap above frontBottomSpacer
        // matching the gaps between rows.
        email_website_layout_params.setMargins(0, Micro_Functions.Dp(context, 10), 0, Micro_Functions.Dp(context, 10));
        email_website_layout_params.weight = 1.f;
        email_website_layout.setLayoutParams(email_website_layout_params);
        frontContactDetailLayout.addView(email_website_layout);


        RelativeLayout websiteBoxHolder = new RelativeLayout(context);
        websiteBoxHolder.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        email_website_layout.addView(websiteBoxHolder);

        websiteBox = new SquareRelativeLayoutByHeight(context);
        websiteBox.setBackgroundColor(accent_color);
        websiteBox.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        websiteBoxHolder.addView(websiteBox);

        ImageView website_icon = new ImageView(context);
        website_icon.setImageResource(R.drawable.ic_website);
        LayoutParams website_icon_params = new LayoutParams(Micro_Functions.Dp(context, 22), Micro_Functions.Dp(context, 22));
        website_icon_params.addRule(CENTER_IN_PARENT);
        website_icon.setLayoutParams(website_icon_params);
        websiteBox.addView(website_icon);


        // Email and website stack vertically in this column, centred in the row height. The row
        // still shows its icon even if both texts are empty and left out.
        LinearLayout emailWebsiteColumn = new LinearLayout(context);
        emailWebsiteColumn.setOrientation(LinearLayout.VERTICAL);
        emailWebsiteColumn.setPadding(Micro_Functions.Dp(context, 14), 0, Micro_Functions.Dp(context, 14), 0);
        emailWebsiteColumn.setGravity(Gravity.CENTER_VERTICAL);
        emailWebsiteColumn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        email_website_layout.addView(emailWebsiteColumn);

        emailView = new TextView(context);
        emailView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emailView.setText(profile.getEmail());
        emailView.setTextSize(Micro_Functions.getTextSize(context, 14));
        emailView.setTextColor(Color.parseColor("#f4f4f4"));
        // The check uses trim, so a whitespace-only email is left out; the website check below
        // works the same way.
        if (profile.getEmail().trim().length() > 0) {
            emailWebsiteColumn.addView(emailView);
        }

        websiteView = new TextView(context);
        websiteView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        websiteView.setText(profile.getWebsite());
        websiteView.setTextSize(Micro_Functions.getTextSize(context, 14));
        websiteView.setTextColor(Color.parseColor("#f4f4f4"));
        if (profile.getWebsite().trim().length() > 0) {
            emailWebsiteColumn.addView(websiteView);
        }

        // Back Panel

        backLayer = new LinearLayout(context);
        backLayer.setPadding(Micro_Functions.Dp(context, 15), 0, Micro_Functions.Dp(context, 15), 0);
        backLayer.setBackgroundColor(Color.parseColor("#494347"));
        backLayer.setOrientation(LinearLayout.VERTICAL);
        backLayer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cardholder.addView(backLayer);
        backLayer.setVisibility(View.INVISIBLE);

        backTopSpacer = new LinearLayout(context);
        backTopSpacer.setBackgroundColor(accent_color);
        backTopSpacer.setOrientation(LinearLayout.VERTICAL);

        // Two spacers at 0.05 and the details area at 1 total 1.1. So the details get about 91% of
        // the height left after their top and bottom margins, and each spacer gets about 4.5%.
        LinearLayout.LayoutParams backTopSpacerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backTopSpacerParams.weight = 0.05f;
        backTopSpacer.setLayoutParams(backTopSpacerParams);
        backLayer.addView(backTopSpacer);

        LinearLayout backDetailsLayer = new LinearLayout(context);
        backDetailsLayer.setBackgroundColor(Color.parseColor("#6c6c6e"));
        backDetailsLayer.setOrientation(LinearLayout.VERTICAL);
        backDetailsLayer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams backDetailsLayerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backDetailsLayerParams.setMargins(0, Micro_Functions.Dp(context, 8), 0, Micro_Functions.Dp(context, 8));
        backDetailsLayerParams.weight = 1.f;
        backDetailsLayer.setLayoutParams(backDetailsLayerParams);
        backLayer.addView(backDetailsLayer);

        backBottomSpacer = new LinearLayout(context);
        backBottomSpacer.setBackgroundColor(accent_color);
        backBottomSpacer.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams backBottomSpacerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backBottomSpacerParams.weight = 0.05f;
        backBottomSpacer.setLayoutParams(backBottomSpacerParams);
        backLayer.addView(backBottomSpacer);


        // Uses the same checks as the photo. The logo is added before the title, so it sits above
        // the title in the centred column.
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("") && new File(profile.getCompanylogo()).exists()) {
            ImageView backlogoimage = new ImageView(context);
            LinearLayout.LayoutParams backLogoParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(context, 74), Micro_Functions.Dp(context, 74));
            backLogoParams.setMargins(0, 0, 0, Micro_Functions.Dp(context, 14));
            backlogoimage.setLayoutParams(backLogoParams);
            backDetailsLayer.addView(backlogoimage);

            // Decoded with default options and passed through Micro_Functions.getCircleBitmap
            // before being shown in the 74-by-74 view.
            Bitmap bitmap = BitmapFactory.decodeFile(profile.getCompanylogo());
            bitmap = Micro_Functions.getCircleBitmap(bitmap);
            backlogoimage.setImageBitmap(bitmap);
        }

        backTitle = new TextView(context);
        backTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        backTitle.setText(profile.getBtitle());
        backTitle.setTextSize(Micro_Functions.getTextSize(context, 22));
        backTitle.setTextColor(Color.parseColor("#f4f4f4"));
        backTitle.setTypeface(Typeface.DEFAULT_BOLD);
        backDetailsLayer.addView(backTitle);

        backDescription = new TextView(context);
        backDescription.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        backDescription.setText(profile.getBdescription());
        backDescription.setTextSize(Micro_Functions.getTextSize(context, 14));
        backDescription.setTextColor(Color.parseColor("#f4f4f4"));
        // Follows the same rule as the front description: the view always exists, but it is
        // attached only for non-empty text.
        if (!profile.getBdescription().equals("")) {
            backDetailsLayer.addView(backDescription);
        }
    }

    /**
     * Position 0 keeps the platform default typefaces. Any other value indexes both
     * Micro_Util.alFont and Micro_Util.alBoldFont, so it must be in range for both arrays and name
     * files under assets/fonts; otherwise the array access or createFromAsset throws. Entry 0 of
     * those arrays is never read here.
     */
    public void changeFont(int position) {
        Typeface normal, bold;
        if (position == 0) {
            normal = Typeface.DEFAULT;
            bold = Typeface.DEFAULT_BOLD;
        } else {
            normal = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[position]);
            bold = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[position]);
        }

        // The bold face goes to the name and both titles, and the regular face goes to the other
        // seven views, including any that were never attached.
        nameView.setTypeface(bold);
        postView.setTypeface(normal);
        frontTitle.setTypeface(bold);
        backTitle.setTypeface(bold);
        phoneView.setTypeface(normal);
        emailView.setTypeface(normal);
        websiteView.setTypeface(normal);
        frontDescription.setTypeface(normal);
        backDescription.setTypeface(normal);
        addressView.setTypeface(normal);

    }

    /**
     * c is an ARGB int, and -1 means restore accent_color. Because Color.WHITE is also -1, asking
     * for white gives the default accent instead.
     */
    public void changeColor(int c) {
        if (c == -1) c = accent_color;
        // Repaints only the accent views: the front panel, all four spacers and the three icon
        // boxes. The row and panel backgrounds set from fixed colour strings keep their colours.
        frontPanel.setBackgroundColor(c);
        frontTopSpacer.setBackgroundColor(c);
        frontBottomSpacer.setBackgroundColor(c);
        phoneBox.setBackgroundColor(c);
        addressBox.setBackgroundColor(c);
        websiteBox.setBackgroundColor(c);
        backTopSpacer.setBackgroundColor(c);
        backBottomSpacer.setBackgroundColor(c);
    }

    /**
     * A value of 0 shows the front, and any other value shows the back. Both layers fill the
     * holder, so exactly one is visible after the call.
     */
    public void changeFrontBack(int which) {
        if (which == 0) {
            frontLayer.setVisibility(VISIBLE);
            backLayer.setVisibility(View.INVISIBLE);
        } else {
            frontLayer.setVisibility(View.INVISIBLE);
            backLayer.setVisibility(VISIBLE);
        }
    }
}
