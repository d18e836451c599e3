/*
 * Builds a two-sided business card as a RelativeLayout whose whole view tree is created once, in
 * the constructor, from a ProfileData. setCard attaches a front layout and a back layout that
 * overlap inside the card. The front is split into a dark left column, holding a name header and a
 * round photo, and a light right column of icon-and-text contact rows. The back holds a title, a
 * description and a round logo, and starts hidden. setCard stores the text views, headers and both
 * layouts in fields so that changeFont, changeColor and changeFrontBack can restyle or switch them
 * later. Those methods rely on setCard having run first, which the constructor guarantees.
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

public class Card12 extends RelativeLayout {

    /**
     * Default header color; set once in the constructor and never reassigned, so changeColor(-1)
     * can always return the headers to it.
     */
    int accentColor;
    TextView addressView;
    LinearLayout backLayout;
    TextView backDescription;
    LinearLayout backHeader;
    TextView backTitle;
    Context context;
    TextView emailView;
    TextView firstNameView;
    LinearLayout frontLayout;
    LinearLayout frontHeader;
    TextView lastNameView;
    TextView phoneView;
    TextView postView;
    /**
     * Every profile string read in setCard except the two image paths is dereferenced with
     * toUpperCase, trim or equals, so those getters must not return null.
     */
    ProfileData profile;
    TextView websiteView;

    public Card12(Context context, AttributeSet attributeSet, ProfileData profileData) {
        super(context, attributeSet);
        // Assigned before setCard runs, because setCard reads accentColor for both header
        // backgrounds; moving it after the call would leave them transparent (color 0).
        this.accentColor = Color.parseColor("#66adff");
        this.context = context;
        this.profile = profileData;
        // The card fills whatever container it is added to.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Builds the view tree into this card itself, so every view field is non-null once
        // construction finishes.
        setCard(this);
    }

    /**
     * Adds the front layout, then the back layout, to the given parent; the front goes in first,
     * so the back sits above it in drawing order. The views go into relativeLayout, but the fields
     * are on this instance, so restyling methods only affect the layout built by the most recent
     * call.
     */
    public void setCard(RelativeLayout relativeLayout) {
        // Front side
        this.frontLayout = new LinearLayout(this.context);
        this.frontLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.frontLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.addView(this.frontLayout);
        LinearLayout leftColumn = new LinearLayout(this.context);
        leftColumn.setBackgroundColor(Color.parseColor("#303030"));
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        // Zero width plus weight 1 here and weight 1 on contactColumn make the two columns split
        // the front's width evenly, whatever their content.
        LinearLayout.LayoutParams leftColumnParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        leftColumnParams.weight = 1.0f;
        leftColumn.setLayoutParams(leftColumnParams);
        this.frontLayout.addView(leftColumn);
        // Empty block whose only job is to push the header down: the left column's weights are 1,
        // 2.5 and 5, a total of 8.5. For a 340 px tall column that gives 40 px spacer, 100 px
        // header and 200 px photo area.
        LinearLayout topSpacer = new LinearLayout(this.context);
        topSpacer.setGravity(Gravity.CENTER);
        topSpacer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams topSpacerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        topSpacerParams.weight = 1.0f;
        topSpacer.setLayoutParams(topSpacerParams);
        leftColumn.addView(topSpacer);
        // Padding comes from Micro_Functions.Dp for 14 on both sides, so long names keep clear of
        // the column edges.
        this.frontHeader = new LinearLayout(this.context);
        this.frontHeader.setPadding(Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14), 0);
        this.frontHeader.setBackgroundColor(this.accentColor);
        this.frontHeader.setGravity(Gravity.CENTER);
        this.frontHeader.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams frontHeaderParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        frontHeaderParams.weight = 2.5f;
        this.frontHeader.setLayoutParams(frontHeaderParams);
        leftColumn.addView(this.frontHeader);
        LinearLayout nameRow = new LinearLayout(this.context);
        nameRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.frontHeader.addView(nameRow);
        this.firstNameView = new TextView(this.context);
        this.firstNameView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Names are uppercased for display; the first name uses the default weight and the last
        // name is bold, with a margin from Micro_Functions.Dp(4) between them.
        this.firstNameView.setText(this.profile.getFname().toUpperCase());
        this.firstNameView.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.firstNameView.setTextColor(Color.parseColor("#f4f4f4"));
        nameRow.addView(this.firstNameView);
        this.lastNameView = new TextView(this.context);
        LinearLayout.LayoutParams lastNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lastNameParams.setMargins(Micro_Functions.Dp(this.context, 4), 0, 0, 0);
        this.lastNameView.setLayoutParams(lastNameParams);
        this.lastNameView.setText(this.profile.getLname().toUpperCase());
        this.lastNameView.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.lastNameView.setTextColor(Color.parseColor("#f4f4f4"));
        this.lastNameView.setTypeface(Typeface.DEFAULT_BOLD);
        nameRow.addView(this.lastNameView);
        // postView is always created and kept in the field, even when it is never attached, so
        // changeFont can set its typeface without a null check.
        this.postView = new TextView(this.context);
        this.postView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.postView.setText(this.profile.getPost().toUpperCase());
        this.postView.setTextSize(Micro_Functions.getTextSize(this.context, 12));
        this.postView.setTextColor(Color.parseColor("#f4f4f4"));
        this.postView.setAlpha(0.85f);
        // Only an exactly empty post skips the view; unlike the contact rows this test does not
        // trim, so a post of only spaces is still added.
        if (!this.profile.getPost().equals("")) {
            this.frontHeader.addView(this.postView);
        }
        // Weight 5 gives this block the largest share of the left column; with no image it stays
        // as empty dark space.
        LinearLayout photoBlock = new LinearLayout(this.context);
        photoBlock.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams photoBlockParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        photoBlockParams.weight = 5.0f;
        photoBlock.setLayoutParams(photoBlockParams);
        leftColumn.addView(photoBlock);
        // The photo is shown only when the path is non-null, non-empty and names an existing file;
        // otherwise photoBlock is left empty.
        if (!(this.profile.getUserimage() == null || this.profile.getUserimage().equals("") || !new File(this.profile.getUserimage()).exists())) {
            ImageView photoView = new ImageView(this.context);
            photoView.setAlpha(0.85f);
            photoView.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 120), Micro_Functions.Dp(this.context, 120)));
            photoBlock.addView(photoView);
            // The ImageView is attached before its bitmap is set; BitmapFactory.decodeFile returns
            // null for a file it cannot decode, and that result goes straight to
            // Micro_Functions.getCircleBitmap.
            photoView.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(this.profile.getUserimage())));
        }
        LinearLayout contactColumn = new LinearLayout(this.context);
        contactColumn.setPadding(Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20), Micro_Functions.Dp(this.context, 20));
        contactColumn.setBackgroundColor(Color.parseColor("#f7f7f7"));
        // Bottom gravity stacks the visible rows against the lower edge inside the 20-unit
        // padding, so fewer rows leave more blank space above, not below.
        contactColumn.setGravity(Gravity.BOTTOM);
        contactColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contactColumnParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        contactColumnParams.weight = 1.0f;
        contactColumn.setLayoutParams(contactColumnParams);
        this.frontLayout.addView(contactColumn);
        // Contact rows are only shown when their value is not blank
        LinearLayout phoneRow = new LinearLayout(this.context);
        // The phone row gets no top margin while the later rows get 12; if the phone row is
        // skipped, the email row keeps its margin and becomes the topmost row with a gap above it.
        LinearLayout.LayoutParams phoneRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        phoneRow.setOrientation(LinearLayout.HORIZONTAL);
        phoneRow.setGravity(Gravity.CENTER_VERTICAL);
        phoneRow.setLayoutParams(phoneRowParams);
        LinearLayout phoneIconBox = new LinearLayout(this.context);
        phoneIconBox.setBackgroundColor(Color.parseColor("#303030"));
        phoneIconBox.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        phoneRow.addView(phoneIconBox);
        ImageView phoneIcon = new ImageView(this.context);
        // Each icon is 17 by 17 with 8 on every side, so the dark icon box it sits in ends up 33
        // by 33 in the same units; the other three rows repeat this sizing.
        LinearLayout.LayoutParams phoneIconParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        phoneIconParams.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8));
        phoneIcon.setLayoutParams(phoneIconParams);
        phoneIcon.setImageResource(R.drawable.ic_phone2);
        phoneIcon.setColorFilter(Color.parseColor("#ffffff"));
        phoneIconBox.addView(phoneIcon);
        this.phoneView = new TextView(this.context);
        LinearLayout.LayoutParams phoneTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        phoneTextParams.setMargins(Micro_Functions.Dp(this.context, 12), 0, 0, 0);
        this.phoneView.setText(this.profile.getPhone());
        this.phoneView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.phoneView.setTextColor(Color.parseColor("#303030"));
        this.phoneView.setLayoutParams(phoneTextParams);
        phoneRow.addView(this.phoneView);
        // The row and its text view are built either way; only attaching them depends on the
        // trimmed phone being non-empty, so a value of spaces hides the row.
        if (this.profile.getPhone().trim().length() > 0) {
            contactColumn.addView(phoneRow);
        }
        LinearLayout emailRow = new LinearLayout(this.context);
        LinearLayout.LayoutParams emailRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        emailRowParams.setMargins(0, Micro_Functions.Dp(this.context, 12), 0, 0);
        emailRow.setOrientation(LinearLayout.HORIZONTAL);
        emailRow.setGravity(Gravity.CENTER_VERTICAL);
        emailRow.setLayoutParams(emailRowParams);
        LinearLayout emailIconBox = new LinearLayout(this.context);
        emailIconBox.setBackgroundColor(Color.parseColor("#303030"));
        emailIconBox.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emailRow.addView(emailIconBox);
        ImageView emailIcon = new ImageView(this.context);
        LinearLayout.LayoutParams emailIconParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        emailIconParams.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8));
        emailIcon.setLayoutParams(emailIconParams);
        emailIcon.setImageResource(R.drawable.ic_email);
        emailIcon.setColorFilter(Color.parseColor("#ffffff"));
        emailIconBox.addView(emailIcon);
        this.emailView = new TextView(this.context);
        LinearLayout.LayoutParams emailTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emailTextParams.setMargins(Micro_Functions.Dp(this.context, 12), 0, 0, 0);
        this.emailView.setText(this.profile.getEmail());
        this.emailView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.emailView.setTextColor(Color.parseColor("#303030"));
        this.emailView.setLayoutParams(emailTextParams);
        emailRow.addView(this.emailView);
        // Same rule as the phone row: the email text is set on emailView regardless, and the row
        // is attached only if trimming leaves characters.
        if (this.profile.getEmail().trim().length() > 0) {
            contactColumn.addView(emailRow);
        }
        LinearLayout websiteRow = new LinearLayout(this.context);
        LinearLayout.LayoutParams websiteRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        websiteRowParams.setMargins(0, Micro_Functions.Dp(this.context, 12), 0, 0);
        websiteRow.setOrientation(LinearLayout.HORIZONTAL);
        websiteRow.setGravity(Gravity.CENTER_VERTICAL);
        websiteRow.setLayoutParams(websiteRowParams);
        LinearLayout websiteIconBox = new LinearLayout(this.context);
        websiteIconBox.setBackgroundColor(Color.parseColor("#303030"));
        websiteIconBox.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        websiteRow.addView(websiteIconBox);
        ImageView websiteIcon = new ImageView(this.context);
        LinearLayout.LayoutParams websiteIconParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        websiteIconParams.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8));
        websiteIcon.setLayoutParams(websiteIconParams);
        websiteIcon.setImageResource(R.drawable.ic_website);
        websiteIcon.setColorFilter(Color.parseColor("#ffffff"));
        websiteIconBox.addView(websiteIcon);
        this.websiteView = new TextView(this.context);
        LinearLayout.LayoutParams websiteTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        websiteTextParams.setMargins(Micro_Functions.Dp(this.context, 12), 0, 0, 0);
        this.websiteView.setText(this.profile.getWebsite());
        this.websiteView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.websiteView.setTextColor(Color.parseColor("#303030"));
        this.websiteView.setLayoutParams(websiteTextParams);
        websiteRow.addView(this.websiteView);
        // Website follows the same trim test, so rows appear in a fixed order (phone, email,
        // website, address) with hidden ones simply absent.
        if (this.profile.getWebsite().trim().length() > 0) {
            contactColumn.addView(websiteRow);
        }
        LinearLayout addressRow = new LinearLayout(this.context);
        LinearLayout.LayoutParams addressRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addressRowParams.setMargins(0, Micro_Functions.Dp(this.context, 12), 0, 0);
        addressRow.setOrientation(LinearLayout.HORIZONTAL);
        addressRow.setGravity(Gravity.CENTER_VERTICAL);
        addressRow.setLayoutParams(addressRowParams);
        LinearLayout addressIconBox = new LinearLayout(this.context);
        addressIconBox.setBackgroundColor(Color.parseColor("#303030"));
        addressIconBox.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addressRow.addView(addressIconBox);
        ImageView addressIcon = new ImageView(this.context);
        LinearLayout.LayoutParams addressIconParams = new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 17), Micro_Functions.Dp(this.context, 17));
        addressIconParams.setMargins(Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8), Micro_Functions.Dp(this.context, 8));
        addressIcon.setLayoutParams(addressIconParams);
        addressIcon.setImageResource(R.drawable.ic_address);
        addressIcon.setColorFilter(Color.parseColor("#ffffff"));
        addressIconBox.addView(addressIcon);
        this.addressView = new TextView(this.context);
        LinearLayout.LayoutParams addressTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addressTextParams.setMargins(Micro_Functions.Dp(this.context, 12), 0, 0, 0);
        this.addressView.setText(this.profile.getAddress());
        this.addressView.setTextSize(Micro_Functions.getTextSize(this.context, 15));
        this.addressView.setTextColor(Color.parseColor("#303030"));
        this.addressView.setLayoutParams(addressTextParams);
        addressRow.addView(this.addressView);
        // Address is the last row and therefore sits nearest the bottom edge whenever it is shown.
        if (this.profile.getAddress().trim().length() > 0) {
            contactColumn.addView(addressRow);
        }
        // Back side, hidden until changeFrontBack selects it
        this.backLayout = new LinearLayout(this.context);
        this.backLayout.setBackgroundColor(Color.parseColor("#303030"));
        this.backLayout.setOrientation(LinearLayout.VERTICAL);
        this.backLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.addView(this.backLayout);
        // Starts as GONE; changeFrontBack later toggles between VISIBLE and INVISIBLE, so after
        // the first switch the hidden side still takes part in layout.
        this.backLayout.setVisibility(View.GONE);
        LinearLayout backTopSpacer = new LinearLayout(this.context);
        backTopSpacer.setGravity(Gravity.CENTER);
        backTopSpacer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams backTopSpacerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backTopSpacerParams.weight = 1.0f;
        backTopSpacer.setLayoutParams(backTopSpacerParams);
        this.backLayout.addView(backTopSpacer);
        // Kept in a field, like frontHeader, so changeColor recolors both headers together.
        this.backHeader = new LinearLayout(this.context);
        this.backHeader.setPadding(Micro_Functions.Dp(this.context, 14), 0, Micro_Functions.Dp(this.context, 14), 0);
        this.backHeader.setBackgroundColor(this.accentColor);
        this.backHeader.setGravity(Gravity.CENTER);
        this.backHeader.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams backHeaderParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backHeaderParams.weight = 2.5f;
        this.backHeader.setLayoutParams(backHeaderParams);
        this.backLayout.addView(this.backHeader);
        this.backTitle = new TextView(this.context);
        this.backTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The back title is always attached and is not uppercased, so an empty title still leaves
        // a zero-width view in the header.
        this.backTitle.setText(this.profile.getBtitle());
        this.backTitle.setTextSize(Micro_Functions.getTextSize(this.context, 22));
        this.backTitle.setTextColor(Color.parseColor("#f4f4f4"));
        this.backTitle.setTypeface(Typeface.DEFAULT_BOLD);
        this.backHeader.addView(this.backTitle);
        this.backDescription = new TextView(this.context);
        this.backDescription.setAlpha(0.85f);
        LinearLayout.LayoutParams backDescriptionParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.backDescription.setLayoutParams(backDescriptionParams);
        this.backDescription.setText(this.profile.getBdescription());
        this.backDescription.setTextSize(Micro_Functions.getTextSize(this.context, 14));
        this.backDescription.setTextColor(Color.parseColor("#f4f4f4"));
        // Description is attached only when not exactly empty; it is still stored in the field for
        // changeFont.
        if (!this.profile.getBdescription().equals("")) {
            this.backHeader.addView(this.backDescription);
        }
        LinearLayout backLogoBlock = new LinearLayout(this.context);
        backLogoBlock.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams backLogoBlockParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        backLogoBlockParams.weight = 5.0f;
        backLogoBlock.setLayoutParams(backLogoBlockParams);
        this.backLayout.addView(backLogoBlock);
        // Same three-part check as the photo: null path, empty path or missing file leaves
        // backLogoBlock empty.
        if (!(this.profile.getCompanylogo() == null || this.profile.getCompanylogo().equals("") || !new File(this.profile.getCompanylogo()).exists())) {
            ImageView backLogoView = new ImageView(this.context);
            backLogoView.setAlpha(0.85f);
            backLogoView.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(this.context, 120), Micro_Functions.Dp(this.context, 120)));
            backLogoBlock.addView(backLogoView);
            backLogoView.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(this.profile.getCompanylogo())));
        }
    }

    /**
     * Applies one font family to every text view: the last name and back title get the bold face,
     * all others the regular face. Because every field was assigned in setCard, this works even
     * for views that were never attached.
     */
    public void changeFont(int i) {
        Typeface regularTypeface;
        Typeface boldTypeface;
        // Index 0 means the platform default faces, so the font arrays are never read for it.
        if (i == 0) {
            regularTypeface = Typeface.DEFAULT;
            boldTypeface = Typeface.DEFAULT_BOLD;
        } else {
            // Any other i loads both faces from the app assets under fonts/, taking the file names
            // from Micro_Util.alFont and Micro_Util.alBoldFont at the same index. i must therefore
            // be a valid index into both arrays, or the access throws
            // ArrayIndexOutOfBoundsException.
            regularTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + Micro_Util.alFont[i]);
            boldTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + Micro_Util.alBoldFont[i]);
        }
        this.lastNameView.setTypeface(boldTypeface);
        this.backTitle.setTypeface(boldTypeface);
        this.firstNameView.setTypeface(regularTypeface);
        this.postView.setTypeface(regularTypeface);
        this.phoneView.setTypeface(regularTypeface);
        this.emailView.setTypeface(regularTypeface);
        this.websiteView.setTypeface(regularTypeface);
        this.backDescription.setTypeface(regularTypeface);
        this.addressView.setTypeface(regularTypeface);
    }

    /**
     * Takes an ARGB color int and applies it to both headers only; the columns, icon boxes and
     * back background keep their fixed colors.
     */
    public void changeColor(int i) {
        // -1 restores the default accent color
        if (i == -1) {
            // Since opaque white is also -1 as an ARGB int, passing Color.WHITE gives the accent
            // color rather than white.
            i = this.accentColor;
        }
        this.frontHeader.setBackgroundColor(i);
        this.backHeader.setBackgroundColor(i);
    }

    /**
     * Switches which of the two overlapping layouts is shown.
     */
    public void changeFrontBack(int i) {
        // 0 shows the front side, anything else the back side
        if (i == 0) {
            this.frontLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden side measured and laid out, so switching
            // back shows it immediately without a new layout pass changing its size.
            this.backLayout.setVisibility(View.INVISIBLE);
            return;
        }
        this.frontLayout.setVisibility(View.INVISIBLE);
        this.backLayout.setVisibility(View.VISIBLE);
    }
}
