package com.galribex.cardcreation.visitingcardmaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Adapters.Micro_AlbumPhotosList;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_ImagePickerUtility;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.PhotoAlbum;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Photos;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the photos of the album posted as a sticky PhotoAlbum. A tap copies the photo to a new
 * file under Micro_Util.directory_bc and crops the copy square; the user's own photo is never
 * changed. When the crop comes back OK, the copy's path is posted as the String sticky that
 * Micro_ProfileActivity.onResume reads, and this screen closes with RESULT_OK.
 */
public class Micro_GalleryPhotosActivity extends AppCompatActivity implements View.OnClickListener {

    static final int REQUEST_CROP = 4;

    GridView photoGrid;
    ImageView backButton;
    TextView albumName;
    Vector<Photos> photos;
    // The copy being cropped; it becomes the picked picture when the crop returns OK.
    String copyPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spotface_activity_gallery_photos);
        backButton = (ImageView) findViewById(R.id.iv_back);
        albumName = (TextView) findViewById(R.id.tv_gallery_title);
        photoGrid = (GridView) findViewById(R.id.gv_photos);
        backButton.setOnClickListener(this);

        // Requires the PhotoAlbum that Micro_GalleryAlbumsActivity posts before it starts this
        // screen. It is not removed here, so it is still there if the screen is created again.
        PhotoAlbum album = EventBus.getDefault().getStickyEvent(PhotoAlbum.class);
        albumName.setText(album.getName());
        // The adapter reverses the vector it is given in place, so it gets a copy of the album's:
        // each visit shows the same order, and positions below index the vector the grid shows.
        photos = new Vector<>(album.getAlbumPhotos());
        photoGrid.setAdapter(new Micro_AlbumPhotosList(this, photos));
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new name on every pick, so that removing the picture in the form deletes only
                // this copy.
                String path = Micro_Functions.createFile(Micro_Util.directory_bc, "IMG_" + System.currentTimeMillis() + ".jpg");
                if (copyFile(photos.get(position).getPhotoUri(), path)) {
                    // Set before the crop starts, because onActivityResult posts or deletes
                    // whatever copyPath holds.
                    copyPath = path;
                    new Micro_ImagePickerUtility(Micro_GalleryPhotosActivity.this, "", REQUEST_CROP, 800, copyPath).startCropImage(new File(copyPath));
                } else {
                    Micro_Functions.showToast(Micro_GalleryPhotosActivity.this, "Could not open this photo");
                }
            }
        });
    }

    /**
     * Copies the file byte for byte in 8 KB chunks. It returns false on any IOException, and the
     * caller then shows a toast instead of cropping.
     */
    private boolean copyFile(String from, String to) {
        try {
            InputStream in = new FileInputStream(from);
            OutputStream out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the file, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // This replaces any earlier String sticky, so the form sees only the latest pick.
                EventBus.getDefault().postSticky(copyPath);
                // RESULT_OK makes Micro_GalleryAlbumsActivity finish too, so both gallery screens
                // close back to the form.
                setResult(RESULT_OK);
                finish();
            } else {
                // The crop was cancelled: the copy is not used, so it is not left behind.
                new File(copyPath).delete();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
