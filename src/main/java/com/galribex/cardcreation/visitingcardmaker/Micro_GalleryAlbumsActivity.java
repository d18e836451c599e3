package com.galribex.cardcreation.visitingcardmaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Adapters.Micro_AlbumsList;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.PhotoAlbum;

import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the device's photo albums (MediaStore buckets). A tap hands the album to the photos
 * screen as a sticky EventBus event; when that screen returns RESULT_OK (a photo was picked and
 * cropped), this screen closes too, back to the profile form.
 */
public class Micro_GalleryAlbumsActivity extends AppCompatActivity implements View.OnClickListener {

    static final int REQUEST_PHOTO = 1;

    ListView albumList;
    ImageView backButton;
    Vector<PhotoAlbum> albums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spotface_activity_gallery_albums);
        // A new pick starts here: the path of an earlier pick must not reach the form's onResume.
        EventBus.getDefault().removeStickyEvent(String.class);
        backButton = (ImageView) findViewById(R.id.iv_back);
        albumList = (ListView) findViewById(R.id.lv_albums);
        backButton.setOnClickListener(this);

        // Read once in onCreate. Albums added while this screen stays open do not appear until it
        // is created again.
        albums = Micro_Functions.getPhotoAlbums(this);
        albumList.setAdapter(new Micro_AlbumsList(this, albums));
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is sticky because the photos screen reads it in its onCreate, after this
                // post. A new tap replaces the album posted by an earlier one.
                EventBus.getDefault().postSticky(albums.get(position));
                startActivityForResult(new Intent(Micro_GalleryAlbumsActivity.this, Micro_GalleryPhotosActivity.class), REQUEST_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished pick closes this list. Back, or a cancelled crop in the photos screen,
        // returns here so another album can be chosen.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
