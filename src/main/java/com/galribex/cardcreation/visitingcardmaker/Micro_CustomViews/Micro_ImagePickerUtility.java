/*
 * Runs image picking and cropping on behalf of an Activity. pickImage opens the system chooser for
 * any image type under the request code it is given. The Activity must forward its
 * onActivityResult call here, where the picked content Uri is decoded into a Bitmap. The start
 * methods launch CropImage for the stored path or a given file, with result codes 3 and 4 that the
 * Activity handles itself.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_cropimage.CropImage;

import java.io.File;
import java.io.FileNotFoundException;

public class Micro_ImagePickerUtility {
    private Activity activity;
    private String title;
    private int requestCode;

    private int size = 800;
    private String mPath;

    public Micro_ImagePickerUtility(Activity activity, String title, int requestCode, int size, String path) {
        this.activity = activity;
        this.title = title;
        this.requestCode = requestCode;
        this.size = size;
        this.mPath = path;
    }

    /**
     * The chooser dialog uses the title given to the constructor, and the result comes back under
     * the parameter's request code.
     */
    public void pickImage(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(
                Intent.createChooser(intent, title),
                requestCode);
    }

    /**
     * Returns null when the request code is neither 1 nor 2, when the result is not RESULT_OK, or
     * when decoding throws FileNotFoundException, which is caught and logged. For code 1, the crop
     * screen is launched before decoding, so its result arrives later under code 3, separate from
     * the bitmap returned here.
     */
    public Bitmap onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                startCropTemplate();
                return Micro_Functions.getBitmapFromUri(activity, data.getData(), Micro_Util.saveWidth, Micro_Util.saveHeight);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            try {
                // Gallery picks under code 2 are decoded with bounds of 600 by 600 instead of the
                // saved card dimensions.
                return Micro_Functions.getBitmapFromUri(activity, data.getData(), 600, 600);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Crops the file at the constructor's path at a 16 to 9 ratio. The keys are extras that
     * CropImage reads.
     */
    public void startCropTemplate() {
        Intent intent = new Intent(activity, CropImage.class);
        intent.putExtra("image-path", mPath);
        intent.putExtra("scale", false);
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 9);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Crops the given file at a 1 to 1 ratio and reports back under request code 4.
     */
    public void startCropImage(File postersFile) {
        Intent intent = new Intent(activity, CropImage.class);
        intent.putExtra("image-path", postersFile.getPath());
        intent.putExtra("scale", false);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        activity.startActivityForResult(intent, 4);
    }
}
