package com.galribex.cardcreation.visitingcardmaker.Micro_cropimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.R;

/**
 * Crops the picture at the extra "image-path" to the largest centred rectangle of aspectX by
 * aspectY and writes it back to the same path as a JPEG, then returns RESULT_OK; Cancel (or back)
 * returns RESULT_CANCELED and leaves the file as it was. Sizes round down: 400x200 at 16:9 gives
 * 355x200. The callers pass "scale" false and no output size, so the crop keeps the picture's own
 * pixels. The screen shows the picture with the parts that will be cut away shaded.
 */
public class CropImage extends AppCompatActivity implements View.OnClickListener {

    ImageView ivCropImage;
    Button btnCrop, btnCancel;
    String imagePath;
    int aspectX, aspectY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spotface_activity_crop_image);
        ivCropImage = (ImageView) findViewById(R.id.iv_crop_image);
        btnCrop = (Button) findViewById(R.id.btn_crop);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnCrop.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        imagePath = getIntent().getStringExtra("image-path");
        aspectX = getIntent().getIntExtra("aspectX", 1);
        aspectY = getIntent().getIntExtra("aspectY", 1);

        // The preview is decoded at most about 1024 pixels on its longer side.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the size
        // is known before choosing a sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // A failed decode leaves the sizes at zero or below. Stopping here keeps the preview
        // decode below from working on a file that is not a picture.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            // Not a picture (or no file): nothing to crop.
            Micro_Functions.showToast(this, "Could not open this picture");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        options.inSampleSize = 1;
        // The sample size doubles until the longer side fits 1024. For 4000x3000 it goes 1, 2, 4,
        // and stops at 4 because 4000 / 4 = 1000.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1024) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // A Canvas can only draw on a mutable bitmap, and the shading is drawn straight onto the
        // preview.
        options.inMutable = true;
        Bitmap preview = BitmapFactory.decodeFile(imagePath, options);
        // The shaded area is worked out on the scaled preview, so rounding can differ by a pixel
        // from the full-size crop.
        Rect keep = centredRect(preview.getWidth(), preview.getHeight());
        Paint shade = new Paint();
        shade.setColor(0x99000000);
        Canvas canvas = new Canvas(preview);
        // The four bands are top, bottom, then left and right between them. The corners are
        // covered once, so the translucent shade is not doubled there.
        canvas.drawRect(0, 0, preview.getWidth(), keep.top, shade);
        canvas.drawRect(0, keep.bottom, preview.getWidth(), preview.getHeight(), shade);
        canvas.drawRect(0, keep.top, keep.left, keep.bottom, shade);
        canvas.drawRect(keep.right, keep.top, preview.getWidth(), keep.bottom, shade);
        ivCropImage.setImageBitmap(preview);
    }

    /**
     * The largest rectangle of aspectX:aspectY that fits in width x height, centred.
     */
    private Rect centredRect(int width, int height) {
        int cropWidth = width;
        // Integer division rounds down. For 400x180 at 16:9, 400 * 9 / 16 = 225 is taller than
        // 180, so the height binds: 180 * 16 / 9 = 320 wide, with left = 40.
        int cropHeight = width * aspectY / aspectX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectX / aspectY;
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_crop) {
            // The crop decodes the file at full size, not the sampled preview, so the output keeps
            // every source pixel of the kept area.
            Bitmap source = BitmapFactory.decodeFile(imagePath);
            Rect keep = centredRect(source.getWidth(), source.getHeight());
            Bitmap cropped = Bitmap.createBitmap(source, keep.left, keep.top, keep.width(), keep.height());
            // The file is overwritten in place, and no data Intent is returned; callers read the
            // result back from the path they passed.
            Micro_Functions.saveBitmapToJpeg(imagePath, cropped);
            setResult(RESULT_OK);
            finish();
        } else if (view.getId() == R.id.btn_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
