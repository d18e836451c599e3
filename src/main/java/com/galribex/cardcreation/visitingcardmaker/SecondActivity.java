/*
 * A start screen with a start button and a rate button, plus Facebook banner and interstitial ads.
 * Start opens Micro_HomeActivity and shows an interstitial, falling back to a StartApp ad when
 * none is loaded. Rate opens this app's Play Store page. The interstitial is reloaded 2000 ms
 * after each resume and released once dismissed.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class SecondActivity extends AppCompatActivity implements InterstitialAdListener {
    /**
     * Null until the first delayed load and after each dismissal. showInterstitial checks for null
     * before use.
     */
    private InterstitialAd fbinterstitialAd;
    ImageView startButton, rateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_second);

        // Runs after setContentView because it looks up ads2 and btm1 in that layout.
        AdLoadBanner2();
        startButton = (ImageView) findViewById(R.id.start);
        rateButton= (ImageView) findViewById(R.id.rate);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(SecondActivity.this,Micro_HomeActivity.class);
                // This screen is not finished, so pressing back from home returns here.
                startActivity(intent);
                showInterstitial();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the https details link from this app's own package name.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume schedules a fresh load after 2000 ms, replacing any ad already held.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                loadAds();
            }
        }, 2000);
    }

    private void loadAds() {
        // The previous ad is released before its replacement is created.
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }

        fbinterstitialAd = new InterstitialAd(this, MainAds.fb_Interstitial);
        fbinterstitialAd.setAdListener(this);
        fbinterstitialAd.loadAd();
    }


    /**
     * These callbacks do nothing. A failed load leaves the ad unloaded, so showInterstitial falls
     * back to StartApp.
     */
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
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Releases the shown ad, and the next resume loads another.
        fbinterstitialAd.destroy();
        fbinterstitialAd = null;
    }


    private void showInterstitial() {
        // Show the ad if it's ready
        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            Toast.makeText(this, "Ads Load...", Toast.LENGTH_SHORT).show();
            fbinterstitialAd.show();
        } else {
            Toast.makeText(this, "Ads Load...", Toast.LENGTH_SHORT).show();
            StartAppAd.showAd(this);

        }
    }

    private void AdLoadBanner2() {
        // When online, loads a 50 dp Facebook banner into ads2 and falls back to a StartApp banner
        // in the same container on error. When offline, btm1 is hidden.
        if (CheckInternet.isNetworkAvailable(this)) {

            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, MainAds.fb_Banner, AdSize.BANNER_HEIGHT_50);
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.ads2);
            adContainer.addView(adView);
            adView.loadAd();
            adView.setAdListener(new AbstractAdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);

                    RelativeLayout startAppContainerlast = (RelativeLayout) findViewById(R.id.ads2);
                    Banner startAppBannerlast = new Banner(SecondActivity.this);
                    RelativeLayout.LayoutParams bannerParameterslast =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bannerParameterslast.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    startAppContainerlast.addView(startAppBannerlast, bannerParameterslast);


                }
            });


        } else {

            ((RelativeLayout) findViewById(R.id.btm1)).setVisibility(View.GONE);


        }
    }



}
