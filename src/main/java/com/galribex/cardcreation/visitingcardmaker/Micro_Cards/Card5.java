/*
 * Builds a two-sided business card as a view tree from the values in a ProfileData, with both
 * faces stacked in one container and the back hidden at first. The constructor calls setCard,
 * which creates every text view, keeps them in fields, and attaches each contact row only when its
 * value is non-blank. The restyling and side-switching methods then work on those fields in place,
 * so they rely on setCard having already run. Display text comes from the profile getters, and the
 * name, post, title and description are shown in upper case.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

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
import com.galribex.cardcreation.visitingcardmaker.R;

import java.io.File;

public class Card5 extends RelativeLayout {

    ProfileData profile;
    Context context;
    LinearLayout frontLayout,backLayout;
    /**
     * Default accent for the first name and the back title. changeColor also falls back to it when
     * given -1.
     */
    int accentColor = Color.parseColor("#5e8d9f");
    /**
     * Each of these is assigned only inside setCard and stays null until then. Views whose row is
     * never attached are still created, so changeFont can set them without null checks.
     */
    TextView firstNameView,lastNameView,postView,backTitle,phoneView,websiteView,emailView,addressView,backDescription;

    /**
     * The card is built right away, so profile must be non-null. Its name, post, phone, email,
     * website, address, title and description getters must return non-null strings, because
     * toUpperCase, trim or equals is called on each.
     */
    public Card5(Context context, AttributeSet attrs, ProfileData profile) {
        super(context, attrs);
        this.context = context;
        this.profile = profile;
        // The card asks to fill its parent, and the inner container and both faces also use
        // MATCH_PARENT. The card therefore takes whatever size its host gives it.
        RelativeLayout.LayoutParams cardLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(cardLP);
        //create card
        setCard(this);
    }

    /**
     * Builds both faces into parentView in a fixed order, and that order of addView calls sets the
     * stacking and row order. A second call would add another full card and point the fields at
     * the new views.
     */
    public void setCard(RelativeLayout parentView){

        // A RelativeLayout whose children have no rules draws them on top of each other at the
        // same spot. The back face is added after the front, so it sits above it and only its
        // visibility decides which face shows.
        RelativeLayout cardRoot = new RelativeLayout(context);
        RelativeLayout.LayoutParams cardRootLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        cardRoot.setLayoutParams(cardRootLP);
        parentView.addView(cardRoot);

        frontLayout = new LinearLayout(context);
        frontLayout.setOrientation(LinearLayout.HORIZONTAL);
        frontLayout.setBackgroundResource(R.drawable.img_bg_card5_front);
        RelativeLayout.LayoutParams frontLayoutlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        frontLayout.setLayoutParams(frontLayoutlp);
        cardRoot.addView(frontLayout);


        // The front row splits its width by weight, because each child has width 0. The weights
        // .30, 1.0 and .13 add up to 1.43, so a 1430 px row gives about 300 px to this blank
        // strip, 1000 px to the content column and 130 px to the right strip.
        LinearLayout leftLayout = new LinearLayout(context);
        LinearLayout.LayoutParams leftLayoutlp = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
        leftLayoutlp.weight=.30f;
        leftLayout.setLayoutParams(leftLayoutlp);
        frontLayout.addView(leftLayout);

        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setPadding(Micro_Functions.Dp(context,30),Micro_Functions.Dp(context,15),
                Micro_Functions.Dp(context,30),Micro_Functions.Dp(context,15));
        // Right gravity lines every row up against the right padding. Vertical centering keeps the
        // whole block of name, post and contacts in the middle of the card's height.
        centerLayout.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams centerLayoutlp = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
        centerLayoutlp.weight=1.0f;
        centerLayout.setLayoutParams(centerLayoutlp);
        frontLayout.addView(centerLayout);

        LinearLayout rightLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rightLayoutlp = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
        rightLayoutlp.weight=.13f;
        rightLayout.setLayoutParams(rightLayoutlp);
        frontLayout.addView(rightLayout);

        // A LinearLayout is horizontal by default, so the first and last names sit on one line.
        LinearLayout nameLayout = new LinearLayout(context);
        nameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        centerLayout.addView(nameLayout);

        firstNameView = new TextView(context);
        firstNameView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        firstNameView.setText(profile.getFname().toUpperCase());
        firstNameView.setTextSize(Micro_Functions.getTextSize(context ,22));
        firstNameView.setTextColor(accentColor);
        firstNameView.setTypeface(Typeface.DEFAULT_BOLD);
        nameLayout.addView(firstNameView);

        lastNameView = new TextView(context);
        LinearLayout.LayoutParams lastNameViewlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Puts a 6 dp gap between the first and last name.
        lastNameViewlp.setMargins(Micro_Functions.Dp(context ,6),0,0,0);
        lastNameView.setLayoutParams(lastNameViewlp);
        lastNameView.setText(profile.getLname().toUpperCase());
        lastNameView.setTextSize(Micro_Functions.getTextSize(context ,22));
        lastNameView.setTextColor(Color.parseColor("#5d6164"));
        nameLayout.addView(lastNameView);

        postView = new TextView(context);
        LinearLayout.LayoutParams postViewlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // This 25 dp bottom margin splits the name block from the contact rows. For the same
        // reason the phone row has no top margin of its own.
        postViewlp.setMargins(0,0,0,Micro_Functions.Dp(context ,25));
        postView.setLayoutParams(postViewlp);
        postView.setText(profile.getPost().toUpperCase());
        postView.setTextSize(Micro_Functions.getTextSize(context ,13));
        postView.setTextColor(Color.parseColor("#5d6164"));
        // The 0.85 alpha makes the post a little lighter than the other grey text that uses the
        // same colour.
        postView.setAlpha(0.85f);
        postView.setTypeface(Typeface.DEFAULT_BOLD);
        centerLayout.addView(postView);

        //phone layout
        LinearLayout phoneLayout = new LinearLayout(context);
        LinearLayout.LayoutParams phoneLayoutlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Each contact row puts its text before its icon, so under the column's right gravity the
        // icons form a straight column at the right edge.
        phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
        phoneLayout.setLayoutParams(phoneLayoutlp);

        //phone number
        phoneView = new TextView(context);
        LinearLayout.LayoutParams phoneViewlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        phoneViewlp.setMargins(0,0, Micro_Functions.Dp(context,10),0);
        phoneView.setText(profile.getPhone());
        phoneView.setTextSize(Micro_Functions.getTextSize(context ,15));
        phoneView.setTextColor(Color.parseColor("#5d6164"));
        phoneView.setLayoutParams(phoneViewlp);
        phoneLayout.addView(phoneView);

        ImageView phoneImage = new ImageView(context);
        phoneImage.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context,17),Micro_Functions.Dp(context,17)));
        phoneImage.setImageResource(R.drawable.ic_phone);
        phoneImage.setColorFilter(Color.parseColor("#5d6164"));
        phoneLayout.addView(phoneImage);
        // A phone made only of spaces counts as empty, so no row is added. The email, website and
        // address rows follow the same rule, and the order of these checks fixes the vertical
        // order: phone, email, website, address.
        if(profile.getPhone().trim().length() > 0)
            centerLayout.addView(phoneLayout);

        //email layout
        LinearLayout emailLayout = new LinearLayout(context);
        LinearLayout.LayoutParams emailLayoutlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each later row has a 10 dp top margin. If the phone row is skipped, the email row gets
        // both the post's 25 dp and its own 10 dp above it.
        emailLayoutlp.setMargins(0,Micro_Functions.Dp(context,10),0,0);
        emailLayout.setOrientation(LinearLayout.HORIZONTAL);
        emailLayout.setGravity(Gravity.CENTER_VERTICAL);
        emailLayout.setLayoutParams(emailLayoutlp);

        //email id
        emailView = new TextView(context);
        LinearLayout.LayoutParams emailViewlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Email and website leave 12 dp between text and icon, where the phone row leaves 10 dp.
        emailViewlp.setMargins(0,0, Micro_Functions.Dp(context,12),0);
        emailView.setText(profile.getEmail());
        emailView.setTextSize(Micro_Functions.getTextSize(context ,15));
        emailView.setTextColor(Color.parseColor("#5d6164"));
        emailView.setLayoutParams(emailViewlp);
        emailLayout.addView(emailView);

        ImageView emailImage = new ImageView(context);
        emailImage.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context,17),Micro_Functions.Dp(context,17)));
        emailImage.setImageResource(R.drawable.ic_email);
        emailImage.setColorFilter(Color.parseColor("#5d6164"));
        emailLayout.addView(emailImage);
        if(profile.getEmail().trim().length() > 0)
            centerLayout.addView(emailLayout);

        //website layout
        LinearLayout webLayout = new LinearLayout(context);
        LinearLayout.LayoutParams webLayoutlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        webLayoutlp.setMargins(0,Micro_Functions.Dp(context,10),0,0);
        webLayout.setOrientation(LinearLayout.HORIZONTAL);
        webLayout.setGravity(Gravity.CENTER_VERTICAL);
        webLayout.setLayoutParams(webLayoutlp);

        //website
        websiteView = new TextView(context);
        LinearLayout.LayoutParams webViewlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        webViewlp.setMargins(0,0, Micro_Functions.Dp(context,12),0);
        websiteView.setText(profile.getWebsite());
        websiteView.setTextSize(Micro_Functions.getTextSize(context ,15));
        websiteView.setTextColor(Color.parseColor("#5d6164"));
        websiteView.setLayoutParams(webViewlp);
        webLayout.addView(websiteView);

        ImageView webImage = new ImageView(context);
        webImage.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context,17),Micro_Functions.Dp(context,17)));
        webImage.setImageResource(R.drawable.ic_website);
        webImage.setColorFilter(Color.parseColor("#5d6164"));
        webLayout.addView(webImage);
        if(profile.getWebsite().trim().length() > 0)
            centerLayout.addView(webLayout);

        //address layout
        LinearLayout addressLayout = new LinearLayout(context);
        addressLayout.setGravity(Gravity.TOP);
        LinearLayout.LayoutParams addressLayoutlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        addressLayoutlp.setMargins(0,Micro_Functions.Dp(context,25),0,0);
        addressLayout.setOrientation(LinearLayout.HORIZONTAL);
        addressLayout.setLayoutParams(addressLayoutlp);

        //address
        addressView = new TextView(context);
        // Right gravity on the text makes a wrapped, multi-line address stay flush right, like the
        // single-line rows above it.
        addressView.setGravity(Gravity.RIGHT);
        LinearLayout.LayoutParams addressViewlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        addressViewlp.setMargins(0,0, Micro_Functions.Dp(context,0),0);
        addressView.setText(profile.getAddress());
        addressView.setTextSize(Micro_Functions.getTextSize(context ,13));
        addressView.setTextColor(Color.parseColor("#5d6164"));
        addressView.setLayoutParams(addressViewlp);
        addressLayout.addView(addressView);

        ImageView addressImage = new ImageView(context);
        // With the address icon GONE it takes no space, so the address text reaches the right
        // edge. The icon is still set up, so making it visible would show it at 17 dp.
        addressImage.setVisibility(GONE);
        addressImage.setLayoutParams(new LinearLayout.LayoutParams(Micro_Functions.Dp(context,17),Micro_Functions.Dp(context,17)));
        addressImage.setImageResource(R.drawable.ic_address);
        addressImage.setColorFilter(Color.parseColor("#5d6164"));
        addressLayout.addView(addressImage);
        if(profile.getAddress().trim().length() > 0)
            centerLayout.addView(addressLayout);

        //side of back card

        backLayout = new LinearLayout(context);
        backLayout.setPadding(Micro_Functions.Dp(context,60),Micro_Functions.Dp(context,40),
                Micro_Functions.Dp(context,60),Micro_Functions.Dp(context,40));
        backLayout.setOrientation(LinearLayout.VERTICAL);
        backLayout.setGravity(Gravity.CENTER);
        backLayout.setBackgroundResource(R.drawable.img_bg_card5_back);
        RelativeLayout.LayoutParams backLayoutlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        backLayout.setLayoutParams(backLayoutlp);
        cardRoot.addView(backLayout);
        // The back face is INVISIBLE, not GONE, so it is still measured at full size and shows up
        // in the same bounds when changeFrontBack swaps faces.
        backLayout.setVisibility(INVISIBLE);

        //image layout
        if (profile.getCompanylogo() != null && !profile.getCompanylogo().equals("")) {
            if (new File(profile.getCompanylogo()).exists()) {
                ImageView logoImage = new ImageView(context);
                // The logo is a fixed 68 dp square with a 12 dp gap below it before the title.
                LinearLayout.LayoutParams logoImagelp = new LinearLayout.LayoutParams(Micro_Functions.Dp(context,68),
                        Micro_Functions.Dp(context,68));
                logoImagelp.setMargins(0, 0, 0, Micro_Functions.Dp(context, 12));
                logoImage.setLayoutParams(logoImagelp);
                backLayout.addView(logoImage);
                // BitmapFactory.decodeFile returns null for a file it cannot decode. What
                // getCircleBitmap then does with that value is up to that method.
                logoImage.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(profile.getCompanylogo())));
            }
        }


        //title
        backTitle = new TextView(context);
        LinearLayout.LayoutParams backTitlelp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        backTitle.setLayoutParams(backTitlelp);
        // The title row is always added, even when the title text is empty.
        backTitle.setText(profile.getBtitle().toUpperCase());
        backTitle.setTextSize(Micro_Functions.getTextSize(context,20));
        backTitle.setTextColor(accentColor);
        backTitle.setTypeface(Typeface.DEFAULT_BOLD);
        backLayout.addView(backTitle);

        //description
        backDescription = new TextView(context);
        LinearLayout.LayoutParams backDescriptionlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        backDescription.setLayoutParams(backDescriptionlp);
        backDescription.setText(profile.getBdescription().toUpperCase());
        backDescription.setTextSize(Micro_Functions.getTextSize(context ,14));
        backDescription.setTextColor(Color.parseColor("#5d6164"));
        backDescription.setTypeface(Typeface.DEFAULT_BOLD);
        // Unlike the contact rows, this check does not trim. A description of only spaces is still
        // added, while an exactly empty one leaves just the logo and title.
        if(!profile.getBdescription().equals(""))
            backLayout.addView(backDescription);

    }

    /**
     * Index 0 picks the platform default typeface pair. Any other pos selects a regular and a bold
     * asset under "fonts/" from the same index of Micro_Util.alFont and Micro_Util.alBoldFont, so
     * pos must be a valid index in both.
     */
    public void changeFont(int pos){

        Typeface typeface,boldtype;
        if(pos == 0){
            typeface = Typeface.DEFAULT;
            boldtype = Typeface.DEFAULT_BOLD;
        }
        else {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFont[pos]);
            boldtype = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alBoldFont[pos]);
        }
        //set font on all views
        firstNameView.setTypeface(boldtype);
        postView.setTypeface(boldtype);
        backTitle.setTypeface(boldtype);
        lastNameView.setTypeface(typeface);
        phoneView.setTypeface(typeface);
        emailView.setTypeface(typeface);
        websiteView.setTypeface(typeface);
        backDescription.setTypeface(boldtype);
        addressView.setTypeface(typeface);
    }

    public void changeColor(int color){
        // In Android's ARGB ints, -1 is 0xFFFFFFFF, which is opaque white. This sentinel therefore
        // turns a white request into the default accent, and white cannot be set through this
        // method.
        if(color == -1) {
            color = accentColor;
        }
        // Only the first name and back title take the chosen colour. The rest of the text keeps
        // its fixed grey.
        firstNameView.setTextColor(color);
        backTitle.setTextColor(color);
    }
    /**
     * A value of 0 shows the front face, and any other value shows the back. Both faces stay in
     * the view tree, and INVISIBLE keeps the hidden one laid out at full size.
     */
    public void changeFrontBack(int value){
        if(value == 0){
            frontLayout.setVisibility(VISIBLE);
            backLayout.setVisibility(INVISIBLE);
        }
        else{
            frontLayout.setVisibility(INVISIBLE);
            backLayout.setVisibility(VISIBLE);
        }
    }
}
