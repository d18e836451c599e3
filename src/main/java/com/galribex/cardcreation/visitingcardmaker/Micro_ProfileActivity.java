/*
 * Edits one profile, a form of names, post, contact and business fields with an optional user
 * picture and company logo, and saves it through the database helper as a new row or as an update.
 * Its inputs arrive as EventBus sticky events rather than Intent extras: an Integer for the mode,
 * a ProfileData to prefill from, and a String picture path read on resume. Tapping a picture posts
 * an Integer naming which picture is being picked and then opens the gallery screen, and onResume
 * uses that Integer to route the path. Banners load at creation, and an interstitial is rebuilt
 * two seconds after each resume and shown when the gallery opens.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.galribex.cardcreation.visitingcardmaker.Micro_DB.Micro_DatabaseHelper;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class Micro_ProfileActivity extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener {

    Context context;
    EditText etFirstName, etLastName, etPost, etEmail, etPhoneNumber, etBusinessTitle, etBusinessDescription, etWebsite, etAddress;
    ImageView ivClose, ivCompanyLogoPic, ivAddCompanyLogo, ivAddUserProfilePic, ivCreateProfile, ivUserProfilePic;
    Micro_DatabaseHelper dbHelper;
    /**
     * The profile being edited: the prefill sticky when one is posted, otherwise a blank object.
     * Picked picture paths are written into it, and in update mode its id picks the row to
     * overwrite.
     */
    ProfileData profileData;
    // 0 creates a new profile, any other value updates the existing one
    int profileMode;
    RelativeLayout removeUserPicLayout, removeCompanyLogoLayout;
    /**
     * Null before the first delayed load and after a dismissal; showInterstitial then falls back
     * to StartApp.
     */
    private InterstitialAd fbinterstitialAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spotface_activity_create_profile);
        // Both banner methods check the network and either fill their container or hide the
        // surrounding layout.
        AdLoadBanner1();
        AdLoadBanner2();
        context = this;
        dbHelper = new Micro_DatabaseHelper(context);
        // Clears a picture path left from an earlier visit, so the first onResume does not put it
        // on this form.
        EventBus.getDefault().removeStickyEvent(String.class);
        etFirstName = (EditText) findViewById(R.id.et_first_name);
        etLastName = (EditText) findViewById(R.id.et_last_name);
        etPost = (EditText) findViewById(R.id.et_post);
        etEmail = (EditText) findViewById(R.id.et_email);
        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        etBusinessTitle = (EditText) findViewById(R.id.et_business_title);
        etBusinessDescription = (EditText) findViewById(R.id.et_business_description);
        etWebsite = (EditText) findViewById(R.id.et_website);
        etAddress = (EditText) findViewById(R.id.et_address);
        ivUserProfilePic = (ImageView) findViewById(R.id.iv_user_profile_pic);
        ivCompanyLogoPic = (ImageView) findViewById(R.id.iv_company_logo_pic);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivCreateProfile = (ImageView) findViewById(R.id.iv_create_profile);
        ivAddCompanyLogo = (ImageView) findViewById(R.id.iv_add_company_logo);
        ivAddUserProfilePic = (ImageView) findViewById(R.id.iv_add_user_profile_pic);
        removeUserPicLayout = (RelativeLayout) findViewById(R.id.rl_remove_user_pic);
        removeCompanyLogoLayout = (RelativeLayout) findViewById(R.id.rl_remove_company_logo);

        ivClose.setOnClickListener(this);
        ivCreateProfile.setOnClickListener(this);
        ivUserProfilePic.setOnClickListener(this);
        ivCompanyLogoPic.setOnClickListener(this);
        removeUserPicLayout.setOnClickListener(this);
        removeCompanyLogoLayout.setOnClickListener(this);
        // Runs after the view lookups because it writes into those EditTexts and ImageViews.
        initData();
        // Rebuilt after a rotation, the Integer sticky may hold a gallery pick's 0 or 1, so the
        // mode comes from the saved state.
        if (bundle != null) {
            profileMode = bundle.getInt("profileMode");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("profileMode", profileMode);
        // The profile, with any picture already picked, is what initData reads on a rebuild.
        EventBus.getDefault().postSticky(profileData);
    }

    /**
     * With no ProfileData sticky the form stays empty and profileData is a fresh object. With no
     * Integer sticky, profileMode keeps its current value, which is 0 (create) on a fresh screen.
     */
    public void initData() {
        if (EventBus.getDefault().getStickyEvent(Integer.class) != null) {
            profileMode = EventBus.getDefault().getStickyEvent(Integer.class);
        }
        profileData = new ProfileData();
        if (EventBus.getDefault().getStickyEvent(ProfileData.class) != null) {
            profileData = EventBus.getDefault().getStickyEvent(ProfileData.class);
            etFirstName.setText(profileData.getFname());
            etLastName.setText(profileData.getLname());
            etPost.setText(profileData.getPost());
            etEmail.setText(profileData.getEmail());
            etPhoneNumber.setText(profileData.getPhone());
            etBusinessTitle.setText(profileData.getBtitle());
            etBusinessDescription.setText(profileData.getBdescription());
            etWebsite.setText(profileData.getWebsite());
            etAddress.setText(profileData.getAddress());
            // A picture is shown only when its path is non-empty and the file still exists;
            // otherwise the add icon stays visible. The decoded file goes through getCircleBitmap
            // for display, and the stored path is left as it is.
            if (profileData.getUserimage() != null && !profileData.getUserimage().equals("")) {
                if (new File(profileData.getUserimage()).exists()) {
                    ivAddUserProfilePic.setVisibility(View.GONE);
                    removeUserPicLayout.setVisibility(View.VISIBLE);
                    ivUserProfilePic.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(profileData.getUserimage())));
                }
            }
            if (profileData.getCompanylogo() != null && !profileData.getCompanylogo().equals("")) {
                if (new File(profileData.getCompanylogo()).exists()) {
                    ivAddCompanyLogo.setVisibility(View.GONE);
                    removeCompanyLogoLayout.setVisibility(View.VISIBLE);
                    ivCompanyLogoPic.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(profileData.getCompanylogo())));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the screen closes, this removes the edited profile so that a later create does not
        // prefill from it. A rotation keeps it for the rebuilt screen. The Integer and String
        // stickies are left in place.
        if (isFinishing()) {
            EventBus.getDefault().removeStickyEvent(ProfileData.class);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_create_profile) {
            // Only the first and last names are required, and they are checked after trimming, so
            // "  " fails. The text that is saved is not trimmed.
            if (etFirstName.getText().toString().trim().length() > 0 && etLastName.getText().toString().trim().length() > 0) {
                // A new object is filled from the form, so typed edits win over the prefill, while
                // the picture paths come from profileData, where initData and onResume put them.
                ProfileData data = new ProfileData();
                data.setFname(etFirstName.getText().toString());
                data.setLname(etLastName.getText().toString());
                data.setPost(etPost.getText().toString());
                data.setEmail(etEmail.getText().toString());
                data.setPhone(etPhoneNumber.getText().toString());
                data.setBtitle(etBusinessTitle.getText().toString());
                data.setBdescription(etBusinessDescription.getText().toString());
                data.setWebsite(etWebsite.getText().toString());
                data.setAddress(etAddress.getText().toString());
                data.setUserimage(profileData.getUserimage());
                data.setCompanylogo(profileData.getCompanylogo());
                // In update mode the row id comes from the prefill profile, because data is built
                // from the form alone. The list's edit action posts 1 to reach this branch.
                if (profileMode == 0) {
                    dbHelper.addUserProfile(data);
                } else {
                    dbHelper.updateUserProfile(profileData.getId(), data);
                }
                finish();
            } else {
                Micro_Functions.showToast(context, "Enter First Name and Last Name");
                return;
            }
        } else if (view.getId() == R.id.iv_user_profile_pic) {
            // The 0 or 1 tells onResume, after the gallery returns, whether the path is the user
            // picture or the logo. It replaces the mode sticky, but profileMode has already been
            // read into the field.
            EventBus.getDefault().postSticky(0);
            startActivity(new Intent(context, Micro_GalleryAlbumsActivity.class));
            // Runs right after the gallery starts; when the Facebook ad is not loaded, StartApp
            // shows its own ad.
            showInterstitial();
        } else if (view.getId() == R.id.iv_company_logo_pic) {
            EventBus.getDefault().postSticky(1);
            startActivity(new Intent(context, Micro_GalleryAlbumsActivity.class));
            showInterstitial();
        } else if (view.getId() == R.id.rl_remove_company_logo) {
            // Hides the logo preview and brings back the add icon. The file is deleted and the
            // preview cleared only when the file exists.
            ivAddCompanyLogo.setVisibility(View.VISIBLE);
            removeCompanyLogoLayout.setVisibility(View.GONE);
            if (new File(profileData.getCompanylogo()).exists()) {
                new File(profileData.getCompanylogo()).delete();
                ivCompanyLogoPic.setImageBitmap(null);
            }
        } else if (view.getId() == R.id.rl_remove_user_pic) {
            // Same as the logo branch, for the user picture.
            ivAddUserProfilePic.setVisibility(View.VISIBLE);
            removeUserPicLayout.setVisibility(View.GONE);
            if (new File(profileData.getUserimage()).exists()) {
                new File(profileData.getUserimage()).delete();
                ivUserProfilePic.setImageBitmap(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Adds a StartApp banner, aligned to the bottom of ads1, when the network is available;
     * otherwise it hides top1 so the empty slot takes no space.
     */
    private void AdLoadBanner1() {
        if (CheckInternet.isNetworkAvailable(this)) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.ads1);
            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addView(banner, layoutParams);
        } else {
            RelativeLayout topad = (RelativeLayout) findViewById(R.id.top1);
            topad.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a Facebook 50 dp banner into ads2. On a load error the callback adds a StartApp banner
     * to the same container instead, and without a network btm1 is hidden.
     */
    private void AdLoadBanner2() {
        if (CheckInternet.isNetworkAvailable(this)) {
            AdView adView = new AdView(this, MainAds.fb_Banner, AdSize.BANNER_HEIGHT_50);
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.ads2);
            adContainer.addView(adView);
            adView.loadAd();
            adView.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    RelativeLayout layout = (RelativeLayout) findViewById(R.id.ads2);
                    Banner banner = new Banner(Micro_ProfileActivity.this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layout.addView(banner, layoutParams);

                }
            });
        } else {
            RelativeLayout bottomAd = (RelativeLayout) findViewById(R.id.btm1);
            bottomAd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the interstitial 2000 ms after every resume, so returning from the gallery or
        // any other screen leaves a new ad ready.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                loadAds();

            }
        }, 2000);

        // A String sticky is decoded as a picture file path, and the Integer posted by the tapped
        // picture routes it. For example, 1 stores it as the company logo and shows it in the logo
        // view. Any other Integer leaves the form unchanged.
        if (EventBus.getDefault().getStickyEvent(String.class) != null) {
            if (EventBus.getDefault().getStickyEvent(Integer.class) == 0) {
                ivAddUserProfilePic.setVisibility(View.GONE);
                removeUserPicLayout.setVisibility(View.VISIBLE);
                profileData.setUserimage(EventBus.getDefault().getStickyEvent(String.class));
                ivUserProfilePic.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(EventBus.getDefault().getStickyEvent(String.class))));
            } else if (EventBus.getDefault().getStickyEvent(Integer.class) == 1) {
                ivAddCompanyLogo.setVisibility(View.GONE);
                removeCompanyLogoLayout.setVisibility(View.VISIBLE);
                profileData.setCompanylogo(EventBus.getDefault().getStickyEvent(String.class));
                ivCompanyLogoPic.setImageBitmap(Micro_Functions.getCircleBitmap(BitmapFactory.decodeFile(EventBus.getDefault().getStickyEvent(String.class))));
            }
        }
    }

    private void loadAds() {

        // The previous ad is destroyed before it is replaced, so at most one interstitial is held.
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }
        fbinterstitialAd = new com.facebook.ads.InterstitialAd(this, MainAds.fb_Interstitial);
        fbinterstitialAd.setAdListener(this);
        fbinterstitialAd.loadAd();

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        fbinterstitialAd.destroy();
        fbinterstitialAd = null;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Shows the Facebook interstitial only once it has loaded. Otherwise, including when it is
     * null, StartApp shows its own ad, and both branches show the same toast first.
     */
    private void showInterstitial() {

        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            Toast.makeText(this, "Ads Load...", Toast.LENGTH_SHORT).show();
            fbinterstitialAd.show();
        } else {
            Toast.makeText(this, "Ads Load...", Toast.LENGTH_SHORT).show();
            StartAppAd.showAd(this);

        }
    }


}
