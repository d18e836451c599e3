/*
 * Lists the saved profiles and sends a tapped row to the card maker or the profile editor, or asks
 * to delete it. The list is reread from the database on every resume, so rows saved or edited in
 * the editor appear on return. Data reaches the next screen only through EventBus sticky events:
 * the ProfileData to use, and for the editor an Integer where 0 means create and 1 means update.
 * Banners are added at creation, and an interstitial is rebuilt two seconds after each resume and
 * shown when the card maker or the editor opens.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.galribex.cardcreation.visitingcardmaker.Micro_Adapters.Micro_ProfileListAdapter;
import com.galribex.cardcreation.visitingcardmaker.Micro_DB.Micro_DatabaseHelper;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;
import com.galribex.cardcreation.visitingcardmaker.Micro_interface.OnClickProfileAction;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class Micro_ProfileListActivity extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener, OnClickProfileAction {

    ListView profileList;
    /**
     * Row positions from the adapter index into this list, so it must match what the adapter
     * shows.
     */
    ArrayList<ProfileData> profiles;
    Context context;
    Micro_DatabaseHelper dbHelper;
    Micro_ProfileListAdapter adapter;
    ImageView backButton, addProfileButton;
    private InterstitialAd fbinterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spotface_activity_profile_list);
        AdLoadBanner1();
        AdLoadBanner2();
        this.context = this;
        dbHelper = new Micro_DatabaseHelper(context);
        addProfileButton = (ImageView) findViewById(R.id.iv_add_profile);
        backButton = (ImageView) findViewById(R.id.iv_back);
        profileList = (ListView) findViewById(R.id.lv_profile_list);
        addProfileButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Replaces profiles with a new copy of the database rows. The adapter is created on the first
     * call and afterwards only handed the new list, so the ListView keeps one adapter.
     */
    public void initData() {
        profiles = new ArrayList<ProfileData>();
        profiles.addAll(dbHelper.getUserProfile());
        if (adapter == null) {
            adapter = new Micro_ProfileListAdapter(this, profiles);
            profileList.setAdapter(adapter);
        } else {
            adapter.refresh(profiles);
        }
    }


    @Override
    public void onClick(final int position, int action) {
        if (action == 0) {
            EventBus.getDefault().postSticky(profiles.get(position));
            startActivity(new Intent(context, Micro_CreateCardActivity.class));
            showInterstitial();
        } else if (action == 1) {
            // Posting action here posts the Integer 1, which the editor reads as update mode; the
            // profile posted next carries the id of the row to update.
            EventBus.getDefault().postSticky(action);
            EventBus.getDefault().postSticky(profiles.get(position));
            startActivity(new Intent(context, Micro_ProfileActivity.class));
            showInterstitial();
        } else if (action == 2) {
            // Not cancelable, so tapping outside does not close it; one of the two buttons must be
            // chosen.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Delete this profile?")
                    .setCancelable(false)
                    .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Deletes the row by id, drops it from the in-memory list at the same
                            // position, then refreshes the adapter, so the screen updates without
                            // a reload.
                            dbHelper.deleteUserProfile(profiles.get(position).getId());
                            profiles.remove(position);
                            adapter.refresh(profiles);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_add_profile) {
            // Only the Integer 0 is posted; the editor prefills from any ProfileData sticky still
            // posted and starts empty when there is none.
            EventBus.getDefault().postSticky(0);
            startActivity(new Intent(context, Micro_ProfileActivity.class));
            showInterstitial();
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }


    /**
     * Adds a StartApp banner to ads1 when there is a network; otherwise it hides top1.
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
     * Adds a Facebook banner to ads2, replaced on a load error by a StartApp banner in the same
     * container; without a network btm1 is hidden.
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
                    Banner banner = new Banner(Micro_ProfileListActivity.this);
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
        // Rereading here, not in onCreate, picks up rows changed while another screen was on top.
        initData();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                loadAds();

            }
        }, 2000);
    }

    private void loadAds() {

        // Destroys any previous ad so that only one is held.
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

    /**
     * The field is left null, so showInterstitial uses StartApp until the next delayed load.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        fbinterstitialAd.destroy();
        fbinterstitialAd = null;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Shows the Facebook interstitial when it has loaded, and otherwise StartApp's ad; the same
     * toast comes first either way.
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
