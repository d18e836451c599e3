package com.galribex.cardcreation.visitingcardmaker;

import android.support.v7.app.AppCompatActivity;

// Skeleton so that the base compiles: issue 7 fills this screen.
public class Micro_CreateCardActivity extends AppCompatActivity {
}
