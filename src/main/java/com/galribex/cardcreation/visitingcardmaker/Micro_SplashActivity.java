/*
 * A splash screen. When online, it decodes the Base64 Micro_Const.SettingUrl1 into
 * Micro_Const.baseUrl, reads a JSON app list on a background thread, and keeps the entries flagged
 * for display in Micro_Const.addModelsArrayList. It then opens Micro_HomeActivity and finishes,
 * whether or not the list loaded. When offline, it shows a warning dialog whose OK button closes
 * the splash. The list is reset to empty on every creation.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.galribex.cardcreation.visitingcardmaker.Micro_Exit.ExitAppModel;
import com.galribex.cardcreation.visitingcardmaker.Micro_Exit.parser.JSONParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Micro_SplashActivity extends AppCompatActivity {

    Micro_Const helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The no-title feature and fullscreen flags come before setContentView, because
        // requestWindowFeature must be called before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.spotface_activity_splash);
        // Initialises Google Mobile Ads with the app id held in string resources.
        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.appid));
        // Emptied before the task runs, so each launch starts from an empty list.
        Micro_Const.addModelsArrayList = new ArrayList<>();
        helper = new Micro_Const(this);

        try {
            if (helper.isConnectingToInternet()) {

                // The decoded text is stored in Micro_Const.baseUrl before execute() starts the
                // background task.
                byte[] urlBytes = Base64.decode(Micro_Const.SettingUrl1, Base64.DEFAULT);
                Micro_Const.baseUrl = new String(urlBytes, StandardCharsets.UTF_8);
                new Micro_SplashActivity.GetDataTask().execute();
            } else {
                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitleText("OOps!")
                        .setContentText("Network Not Available! Please Check your Internet Connection!!")
                        .setConfirmText("OK")
                        .showCancelButton(false)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                Micro_SplashActivity.this.finish();
                            }
                        })
                        .show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the list in doInBackground and moves to the home screen in onPostExecute, which runs
     * on the main thread.
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... params) {

            JSONObject jsonObject = JSONParser.getDataFromWeb();
            // A null or empty response adds nothing, and the task still goes on to the home
            // screen.
            if (jsonObject != null) {
                try {
                    if (jsonObject.length() > 0) {
                        // Expects an "Apps" array. Each element must have SFName, SFUrl, SFIcon,
                        // SFDesc and SFView strings. A missing key throws JSONException, which
                        // ends the loop, keeps the entries already added, and is ignored.
                        JSONArray array = jsonObject.getJSONArray("Apps");
                        int lenArray = array.length();
                        if (lenArray > 0) {
                            for (int jIndex = 0; jIndex < lenArray; jIndex++) {
                                ExitAppModel model = new ExitAppModel();

                                JSONObject innerObject = array.getJSONObject(jIndex);
                                String name = innerObject.getString("SFName");
                                String url = innerObject.getString("SFUrl");

                                String icon_link = innerObject.getString("SFIcon");
                                String desc = innerObject.getString("SFDesc");
                                model.setSFName(name);
                                model.setSFUrl(url);
                                model.setSFIcon(icon_link);
                                model.setSFDesc(desc);
                                // A substring test, so any SFView value that contains "true" keeps
                                // the entry.
                                if (innerObject.getString("SFView").contains("true")) {
                                    Micro_Const.addModelsArrayList.add(model);


                                }
                            }
                        }


                    }
                } catch (JSONException e) {

                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs whatever the outcome of the download, because the result is always null.
            openHomeActivity(result);
        }

        protected void openHomeActivity ( Void result){
            super.onPostExecute(result);
            // finish() removes the splash, so pressing back from the home screen does not return
            // to it.
            startActivity(new Intent(Micro_SplashActivity.this, Micro_HomeActivity.class));
            finish();

        }
    }
}
