/*
 * Shows an exit confirmation screen with a list of other apps fetched from a web endpoint: Yes
 * closes the screen and No returns to the home activity. When a network is available, onCreate
 * starts GetAppList. Its onPreExecute shows a blocking spinner, doInBackground reads the response
 * body off the main thread, and onPostExecute parses it on the main thread. It fills the three
 * static lists with the enabled entries and attaches a FrameGridBackAdapter to the RecyclerView.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Exit;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.galribex.cardcreation.visitingcardmaker.FrameGridBackAdapter;
import com.galribex.cardcreation.visitingcardmaker.Micro_HomeActivity;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.FBLoadAd;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Micro_ExitActivity
        extends AppCompatActivity
{
    /**
     * Filled by onPostExecute with one item added to each list per enabled entry, so the same
     * index refers to the same app in all three; a successful response replaces all three with new
     * lists, and they are null until one arrives.
     */
    public static ArrayList<String> appiconList;
    public static ArrayList<String> appnamelist;
    public static ArrayList<String> appopenlist;
    FrameGridBackAdapter appAdapter;
    HttpURLConnection connection;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    Button yesButton;
    Button noButton;

    private void requestNewInterstitial() {}

    /**
     * Counts a network that is still connecting as available, so the fetch may start before the
     * link is usable; querying ConnectivityManager needs the network-state permission.
     */
    public boolean isNetworkAvailable()
    {
        NetworkInfo networkInfo = ((ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return (networkInfo != null) && (networkInfo.isConnectedOrConnecting());
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.spotface_activity_exit);
        yesButton = ((Button)findViewById(R.id.btnYes));
        noButton = ((Button)findViewById(R.id.btnNo));
        yesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Micro_ExitActivity.this.finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The home activity is started before this one finishes, and
                // FBLoadAd.facebookInterstitialAd is then called with this activity.
                Micro_ExitActivity.this.startActivity(new Intent(Micro_ExitActivity.this, Micro_HomeActivity.class));
                Micro_ExitActivity.this.finish();
                FBLoadAd.facebookInterstitialAd(Micro_ExitActivity.this);
            }
        });
        progressDialog = new ProgressDialog(this);
        recyclerView = ((RecyclerView)findViewById(R.id.listApps));
        // Without a network nothing is fetched, the spinner never appears and the list stays
        // empty.
        if (isNetworkAvailable()) {
            new GetAppList().execute(new String[0]);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back also leads to the home activity rather than only closing this screen.
        super.onBackPressed();
        startActivity(new Intent(this, Micro_HomeActivity.class));
        finish();
    }

    private class GetAppList
            extends AsyncTask<String, Void, String>
    {
        private GetAppList() {}

        @Override
        @SuppressLint({"LongLogTag"})
        public void onPostExecute(String result)
        {
            // The spinner is dismissed first so it closes even when the fetch returned null or the
            // JSON does not parse.
            progressDialog.dismiss();
            if (result != null)
            {
                Log.d("GETTING JSON IS", result);
                try
                {
                    JSONObject response = new JSONObject(result);
                    // Only a response whose success value is the string 1 is read. A missing
                    // success key is caught by the outer handler. A missing video key or entry
                    // field is caught by the inner one after the lists have already been reset, so
                    // they may then hold only part of the entries.
                    if (Objects.equals(response.getString("success"), "1")) {
                        try
                        {
                            appnamelist = new ArrayList<String>();
                            appiconList = new ArrayList<String>();
                            appopenlist = new ArrayList<String>();
                            JSONArray apps = response.getJSONArray("video");
                            int i = 0;
                            while (i < apps.length())
                            {
                                JSONObject app = apps.getJSONObject(i);
                                // Only enabled entries are listed
                                if (app.getString("enabled_status").equals("yes"))
                                {
                                    appnamelist.add(app.getString("subcategory"));
                                    String icon = app.getString("subcategory_icon");
                                    // Spaces in the icon address are percent-encoded so it loads
                                    // as a URL, e.g. a b.png becomes a%20b.png.
                                    appiconList.add(icon.replace(" ", "%20"));
                                    appopenlist.add(app.getString("vid_url"));
                                    Log.d("====>>", "onPostExecute: alexsmith " + appnamelist + appiconList + appopenlist);
                                }
                                i += 1;
                            }
                            // Span count 1 gives a single-column list.
                            GridLayoutManager layoutManager = new GridLayoutManager(Micro_ExitActivity.this, 1);
                            recyclerView.setLayoutManager(layoutManager);
                            appAdapter = new FrameGridBackAdapter(Micro_ExitActivity.this);
                            recyclerView.setAdapter(appAdapter);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog.setMessage("Getting Data ...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params)
        {
            try
            {
                URL url = new URL("https://apps.example/api/video_subcategory.php?category=test");
                // The connection is kept in a field; getInputStream throws an IOException for HTTP
                // error statuses such as 404, and the method then returns null.
                connection = ((HttpURLConnection)url.openConnection());
                connection.setRequestMethod("GET");
                InputStream inputStream = connection.getInputStream();
                // The JSON body is decoded as UTF-8.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // readLine strips line breaks, so the body's lines are joined directly after a
                // leading space, which JSONObject skips as whitespace when parsing.
                String data = " ";
                while (true)
                {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    data = data + line;
                }
                Log.d("Data is.....", data);
                reader.close();
                inputStream.close();
                connection.disconnect();
                return data;
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }
}
