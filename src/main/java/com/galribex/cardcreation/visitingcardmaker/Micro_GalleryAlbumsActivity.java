package com.galribex.cardcreation.visitingcardmaker;

import android.support.v7.app.AppCompatActivity;

// Skeleton so that the base compiles: issue 6 fills this screen.
public class Micro_GalleryAlbumsActivity extends AppCompatActivity {
}
