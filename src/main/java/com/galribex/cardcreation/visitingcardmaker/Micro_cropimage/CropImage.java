package com.galribex.cardcreation.visitingcardmaker.Micro_cropimage;

import android.app.Activity;

// Skeleton so that the base compiles: issue 6 fills this screen.
public class CropImage extends Activity {
}
