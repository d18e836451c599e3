package com.galribex.cardcreation.visitingcardmaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galribex.cardcreation.visitingcardmaker.Micro_Exit.Micro_AdapterExit;
import com.galribex.cardcreation.visitingcardmaker.Micro_Exit.Micro_ExitActivity;

/**
 * Home screen: Create Card opens the profile list, Custom Card the custom editor, and the apps
 * fetched at launch are listed below; back goes to the exit screen.
 */
public class Micro_HomeActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout createCardButton, customCardButton;
    ListView appsList;
    Micro_AdapterExit appsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spotface_activity_home);
        createCardButton = (RelativeLayout) findViewById(R.id.rl_create_card);
        customCardButton = (RelativeLayout) findViewById(R.id.rl_custom_card);
        appsList = (ListView) findViewById(R.id.lv_apps);
        createCardButton.setOnClickListener(this);
        customCardButton.setOnClickListener(this);

        // The list filled by the launch screen; empty when its fetch failed.
        appsAdapter = new Micro_AdapterExit(this, Micro_Const.addModelsArrayList);
        appsList.setAdapter(appsAdapter);
        appsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the row's URL with ACTION_VIEW, so whichever installed app handles that
                // URL shows it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appsAdapter.getItem(position).getSFUrl())));
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_create_card) {
            // Both screens open on top of Home, so back from them returns here.
            startActivity(new Intent(this, Micro_ProfileListActivity.class));
        } else if (view.getId() == R.id.rl_custom_card) {
            startActivity(new Intent(this, Micro_CustomCardActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Exit's No and back open Home again.
        startActivity(new Intent(this, Micro_ExitActivity.class));
        // Finished so that Exit, which opens Home again on No or back, does not leave a second
        // Home under it.
        finish();
    }
}
