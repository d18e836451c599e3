/*
 * Shows a finished card, either one side or front and back, from bitmaps posted as sticky EventBus
 * events, then writes them as JPEG files and either sends them to the media scanner or opens a
 * share chooser. initData fills the views once, at creation. Each save or share button sets
 * actionType and calls save(). save() writes every bitmap, records savedUris and savedFilePath,
 * and for actionType 1 passes to shareIntent(), which reads those two fields. Banners load at
 * creation, and an interstitial loads two seconds after each resume and is shown when leaving
 * through the back or home button.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.SavedBitmapArray;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class Micro_SaveNShareActivity extends AppCompatActivity implements InterstitialAdListener{

    /**
     * cardView shows a one-sided card, while frontCardView and backCardView sit inside
     * frontBackCardLayout for a two-sided one. initData makes exactly one of the two visible.
     */
    ImageView cardView,frontCardView,backCardView;
    LinearLayout frontBackCardLayout;

    LinearLayout savedLayout;

    /**
     * Card images in order, with index 0 as the front and index 1 as the back. It is filled only
     * by initData from the sticky SavedBitmapArray, and save() writes one file per entry.
     */
    ArrayList<Bitmap> bitmaps;
    /**
     * 0 means a one-sided card and any other value means two-sided, which makes initData read two
     * bitmaps and shareIntent send several files. It stays 0 when no Integer sticky event has been
     * posted.
     */
    int cardType = 0;

    /**
     * Rebuilt on each save() call. A bitmap's Uri is added before its write is attempted, so the
     * list can hold a file whose write failed.
     */
    ArrayList<Uri> savedUris = null;

    /**
     * Chooses what save() does after writing: 0 keeps a timestamped copy and scans it, and 1
     * writes fixed names and shares them. Each click listener sets it just before calling save().
     */
    int actionType = 0;

    /**
     * Set on the first save with actionType 0 and reused afterwards. Saving again on the same
     * screen therefore overwrites the same timestamped files instead of adding new ones.
     */
    String timeStamp = "";

    Context context;

    /**
     * Name without extension for the bitmap being written. save() recomputes it on each pass of
     * its loop.
     */
    String fileName = "";

    /**
     * Holds only the last file written by save(). shareIntent() attaches it for a one-sided card,
     * and every file in savedUris for a two-sided one.
     */
    String savedFilePath;



    /**
     * Play Store package ids opened by the four flipper images ad1 to ad4, in that order, through
     * a details link.
     */
    static String ad1PackageName="multicast.mirroringtvscreen";
    static String ad2PackageName="multicast.mirroringtvscreen";
    static String ad3PackageName="multicast.mirroringtvscreen";
    static String ad4PackageName="multicast.mirroringtvscreen";



    /**
     * Package id opened when the Linear3 layout is tapped.
     */
    static String linkPackageName="multicast.mirroringtvscreen";


    static String shatteringEffectPackageName="com.example.shatteringeffect.photolab";
    static String splatterEffectPackageName="com.example.creativeeffect.splattereffecteditor";
    static  String collageMakerPackageName="com.photoeditor.collagemaker.example";

    /**
     * Loaded by loadAds on each resume and destroyed and set to null when dismissed.
     * showInterstitial checks for null before using it.
     */
    private InterstitialAd fbinterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.spotface_activity_save_share);

        // Both banner loaders look up their containers by id in the layout set just above, so they
        // must run after setContentView.
        AdLoadBanner1();
        AdLoadBanner2();





        // Used later by save() for its toasts and the media scanner, and by shareIntent for the
        // app name resource.
        context = this;

        savedLayout = (LinearLayout) findViewById(R.id.saved_layoput);

        cardView = (ImageView) findViewById(R.id.iv_card);
        frontCardView = (ImageView) findViewById(R.id.iv_front_card);
        backCardView = (ImageView) findViewById(R.id.iv_back_card);

        frontBackCardLayout = (LinearLayout) findViewById(R.id.ll_front_back_card);

        TextView savedPath = (TextView) findViewById(R.id.saved_path);


        // Tapping the saved area keeps a timestamped copy (actionType 0) and reports it, without
        // sharing.
        savedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionType = 0;
                save();
            }
        });






        LinearLayout backShare = (LinearLayout)findViewById(R.id.back_share);
        backShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calls AppCompatActivity's onBackPressed directly, which skips this class's
                // override and its extra finish(). The interstitial is then shown as the screen
                // closes.
                Micro_SaveNShareActivity.super.onBackPressed();
                showInterstitial();
            }
        });

        ImageView home=(ImageView)findViewById(R.id.home_share);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Micro_SaveNShareActivity.this,Micro_HomeActivity.class));
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so pressing back from home does not return here.
                finishAffinity();
                showInterstitial();
            }
        });

        ImageView more = (ImageView)findViewById(R.id.more_share);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button and the ones below share one path: they write fixed-name files and
                // open the general share chooser. They differ only in which view was tapped.
                actionType = 1;
                save();

            }
        });

        ImageView fb = (ImageView)findViewById(R.id.facebookk_share);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionType = 1;
                save();

            }
        });

        ImageView insta = (ImageView)findViewById(R.id.Instagram_share);
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionType = 1;
                save();

            }
        });

        ImageView whatsapp = (ImageView)findViewById(R.id.whatsapp_share);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionType = 1;
                save();

            }
        });

        ImageView share = (ImageView)findViewById(R.id.more_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                actionType = 1;
                save();

            }
        });

        ImageView rate = (ImageView)findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app handles the market scheme, startActivity throws and the empty catch
                // swallows it, so the tap does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                }

            }
        });

        ImageView moreApps = (ImageView)findViewById(R.id.morebtn);
        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Opens the developer page, using MainAds.MoreApps as the id. Failures are
                    // ignored the same way.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/developer?id=" + MainAds.MoreApps)));
                } catch (Exception e) {
                }

            }
        });

        LinearLayout linkButton = (LinearLayout) findViewById(R.id.Linear3);
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + linkPackageName));
                startActivity(intent);

            }
        });

        ViewFlipper viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        ImageView ad1View = (ImageView) findViewById(R.id.ad1);
        ImageView ad2View = (ImageView) findViewById(R.id.ad2);
        ImageView ad3View = (ImageView) findViewById(R.id.ad3);
        ImageView ad4View = (ImageView) findViewById(R.id.ad4);
        // Advances every 8000 ms (8 s) through the four ad images, using the scale-in and
        // scale-out animations.
        viewFlipper.setFlipInterval(8000);
        viewFlipper.startFlipping();
        Animation in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scalein);
        Animation out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scaleout);
        viewFlipper.setInAnimation(in);
        viewFlipper.setOutAnimation(out);

        ad1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + ad1PackageName));
                startActivity(intent);
            }
        });
        ad2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + ad2PackageName));
                startActivity(intent);
            }
        });
        ad3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + ad3PackageName));
                startActivity(intent);
            }
        });
        ad4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + ad4PackageName));
                startActivity(intent);
            }
        });


        // Runs last so that every view is already found when it is filled. It may close the screen
        // if no bitmaps arrived.
        initData();

    }



    public void initData(){

        // A sticky event stays available after the posting screen is gone. getStickyEvent returns
        // the last Integer posted, or null.
        Integer postedCardType = EventBus.getDefault().getStickyEvent(Integer.class);

        if(postedCardType!=null)
            cardType = postedCardType;


        bitmaps = new ArrayList<>();

        SavedBitmapArray savedBitmapArray= EventBus.getDefault().getStickyEvent(SavedBitmapArray.class);
        if (savedBitmapArray!=null)
            bitmaps.addAll(savedBitmapArray.getAlBitmap());

        // With no bitmaps there is nothing to show or save, so the screen closes itself through
        // onBackPressed.
        if(bitmaps.size()>0){

            if(cardType==0){

                cardView.setVisibility(View.VISIBLE);
                frontBackCardLayout.setVisibility(View.GONE);
                cardView.setImageBitmap(bitmaps.get(0));
            }else{

                // The two-sided branch reads index 1 for the back, so it needs at least two
                // bitmaps.
                frontBackCardLayout.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.GONE);
                frontCardView.setImageBitmap(bitmaps.get(0));
                backCardView.setImageBitmap(bitmaps.get(1));
            }


        }else{
            onBackPressed();
        }


    }



    /**
     * Writes each bitmap as a JPEG at quality 90 into Micro_Util.directory_bc under external
     * storage, then reports or shares. With actionType 0, a one-sided card is named "card" plus a
     * 14-digit yyyyMMddHHmmss stamp, and a two-sided one adds "_front" or "back". With actionType
     * 1 the names are fixed (card, card_front, card_back), so each share overwrites the last.
     */
    public void save(){

        // A fresh list on each call keeps Uris from an earlier save out of the next share.
        savedUris = new ArrayList<>();

        // Paths handed to the media scanner, one for each bitmap.
        String[] scanPaths = new String[bitmaps.size()];
        // Set by any failed write. One failure suppresses both the scan and the share, even for
        // bitmaps that were written.
        boolean failed = false;

        for(int i = 0; i< bitmaps.size();i++){

            if(actionType==0){
                if(timeStamp.equals("")){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    timeStamp = sdf.format(Calendar.getInstance().getTime());
                }



                if(cardType == 0){
                    fileName = "card"+timeStamp;
                }else{
                    if(i==0){
                        fileName = "card"+timeStamp+"_front";
                    }else{
                        fileName = "card"+timeStamp+"back";
                    }
                }
            }else{
                if(cardType == 0){
                    fileName = "card";
                }else{
                    if(i==0){
                        fileName = "card_front";
                    }else{
                        fileName = "card_back";
                    }
                }
            }

            try {
                final File directory = new File(Environment.getExternalStorageDirectory()+ Micro_Util.directory_bc);
                // The result of mkdirs is ignored. If the folder cannot be made, the
                // FileOutputStream below throws and the catch marks the failure.
                if (!directory.isDirectory())
                    directory.mkdirs();
                File file = new File(directory, fileName+".jpg");

                // The path is recorded before the write, so a bitmap whose write fails still
                // leaves its path here.
                scanPaths[i] = file.toString();

                savedUris.add(Uri.fromFile(file));

                FileOutputStream outStream = new FileOutputStream(file);
                bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                // Flush and close happen before savedFilePath is updated, so that field is set
                // only after a write completes without an exception.
                outStream.flush();
                outStream.close();

                // Overwritten on each pass, so after a two-sided save it holds the second (back)
                // file.
                savedFilePath = file.getAbsolutePath();

            }catch (Exception e){
                // A failure on one bitmap is logged and marked, and the loop goes on to the next
                // bitmap.
                e.printStackTrace();
                failed = true;
            }
        }



        if(failed){
            Toast.makeText(context,"image not saved",Toast.LENGTH_SHORT).show();
        }else if(actionType==0){
            Toast.makeText(context,"image saved in gallery",Toast.LENGTH_SHORT).show();

            // Scanning makes the new files visible to gallery apps. With null MIME types the
            // scanner infers the type from the .jpg extension, and the completion callback does
            // nothing.
            MediaScannerConnection.scanFile(context, scanPaths,null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {

                }
            });

        }else{
            // shareIntent reads savedFilePath and savedUris as set above, so it runs only after a
            // save with no failures.
            shareIntent();
        }

    }



    /**
     * Sends the saved file, or both sides of a two-sided card, as image/jpeg, with the app name as
     * the subject and Micro_Util.shareText as the body.
     */
    public void shareIntent(){

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, Micro_Util.shareText);

        if (Build.VERSION.SDK_INT >= 24) {

            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName()+".fileProvider", new File(savedFilePath)));
            sendIntent.setType("image/jpeg");
            sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }else {

            // Below API 24, a plain file Uri is accepted by the receiving app.
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savedFilePath)));
            sendIntent.setType("image/jpeg");

        }

        // A two-sided card sends every saved file, each as the same kind of Uri as above.
        if (cardType != 0) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Uri uri : savedUris) {
                // uri.getPath() turns each file Uri back into a path so the FileProvider can map
                // it.
                uris.add(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), getPackageName()+".fileProvider", new File(uri.getPath())) : uri);
            }
            sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            // Replaces the single EXTRA_STREAM set above with the list under the same key. The
            // read-permission flag set earlier still applies.
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }

        startActivity(sendIntent);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {




        // The toolbar up arrow (android.R.id.home) is treated like back, and super still runs
        // afterwards.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    private void AdLoadBanner1() {


        // When online, adds a StartApp banner aligned to the bottom of ads1. When offline, the
        // whole top1 container is hidden.
        if (CheckInternet.isNetworkAvailable(this)) {

            RelativeLayout startAppContainer = (RelativeLayout) findViewById(R.id.ads1);
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            startAppContainer.addView(startAppBanner, bannerParameters);


        } else {

            ((RelativeLayout) findViewById(R.id.top1)).setVisibility(View.GONE);

        }


    }



    private void AdLoadBanner2() {

        if (CheckInternet.isNetworkAvailable(this)) {


            // Places a Facebook banner 50 dp tall in ads2. If it fails to load, the listener adds
            // a StartApp banner to the same container instead. When offline, btm1 is hidden.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, MainAds.fb_Banner, AdSize.BANNER_HEIGHT_50);
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.ads2);
            adContainer.addView(adView);
            adView.loadAd();
            adView.setAdListener(new AbstractAdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);

                    RelativeLayout startAppContainerlast = (RelativeLayout) findViewById(R.id.ads2);
                    Banner startAppBannerlast = new Banner(Micro_SaveNShareActivity.this);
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
    @Override
    protected void onResume() {
        super.onResume();
        // Waits 2000 ms after each resume before loading, and each resume replaces any ad already
        // held.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                loadAds();
            }
        }, 2000);
    }

    private void loadAds() {
        if (fbinterstitialAd != null) {
            // The previous ad is released before its replacement is created.
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }

        fbinterstitialAd = new InterstitialAd(this, MainAds.fb_Interstitial);
        fbinterstitialAd.setAdListener(this);
        fbinterstitialAd.loadAd();
    }


    /**
     * These listener callbacks do nothing. After a failed load the field stays non-null but not
     * loaded, so showInterstitial takes its StartApp branch.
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
        // After dismissal the ad is released and cleared, and the next one loads on the following
        // resume.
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

}
