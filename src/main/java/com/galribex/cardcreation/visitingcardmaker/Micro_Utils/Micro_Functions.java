/*
 * Static helpers for the card editor. They group gallery images from MediaStore into albums, scale
 * or sample-decode bitmaps, cut circular images, scale sizes by R.string.devicetype, load assets,
 * check connectivity and write files under external storage. setFrontTemplate and setBackTemplate
 * choose among createRectangle, getBitmapFromAsset and getResizedBitmap by template type, taking
 * asset names from Micro_Util. getResizedBitmap, getScaleBitmap and getCircleBitmap recycle their
 * input, so callers hand that bitmap over and must not draw it afterwards.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.Toast;

import com.galribex.cardcreation.visitingcardmaker.Micro_Views.PhotoAlbum;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Photos;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Templates;
import com.galribex.cardcreation.visitingcardmaker.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class Micro_Functions {

	public static void showToast(Context mContext, String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Groups every external image into albums keyed by bucket name, in the order each bucket first
	 * appears. The first photo seen in a bucket supplies that album's id and cover. Returns an
	 * empty vector when the query yields no cursor or no rows.
	 */
	public static Vector<PhotoAlbum> getPhotoAlbums(Context context) {

		Vector<PhotoAlbum> photoAlbumArr = new Vector<>();
		// Holds the same names as photoAlbumArr and is added to alongside it, so contains() can
		// tell whether an album already exists.
		Vector<String> mAlbumNames = new Vector<>();
		Cursor mCursor;

		String[] columns = { MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
		mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);

		if (null != mCursor && mCursor.getCount() > 0) {

			if (mCursor.moveToFirst()) {

				int bucketNameColumn = mCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
				int imageLocationColumn = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
				int imageIdColumn = mCursor.getColumnIndex(MediaStore.Images.Media._ID);


				do {
					// Get the field values
			
					String bucketName = mCursor.getString(bucketNameColumn);
					String imageLocation = mCursor.getString(imageLocationColumn);
					String imageId = mCursor.getString(imageIdColumn);
					Photos photos = new Photos();
					photos.setAlbumName(bucketName);
					photos.setPhotoUri(imageLocation);
					photos.setId(Integer.valueOf(imageId));

					// Names in photoAlbumArr are unique, so the linear search stops at the first
					// match.
					if (mAlbumNames.contains(bucketName)) {
						for (PhotoAlbum pObj : photoAlbumArr) {
							if (pObj.getName().equals(bucketName)) {
								pObj.getAlbumPhotos().add(photos);
								break;
							}
						}
					} else {
						PhotoAlbum photoAlbum = new PhotoAlbum();
						photoAlbum.setId(photos.getId());
						photoAlbum.setName(bucketName);
						photoAlbum.setCoverUri(photos.getPhotoUri());
						photoAlbum.getAlbumPhotos().add(photos);
						photoAlbumArr.add(photoAlbum);
						mAlbumNames.add(bucketName);
					}

				} while (mCursor.moveToNext());

			}
		}
		// The cursor is closed even when it held no rows.
		if (null != mCursor) {
			mCursor.close();
		}

		return photoAlbumArr;
	}

	/**
	 * Stretches to exactly newWidth by newHeight without keeping the aspect ratio. For example,
	 * 800x400 to 400x400 gives scale factors 0.5 and 1.0.
	 */
	public static Bitmap getResizedBitmap(Bitmap src, int newWidth, int newHeight) {
		int width = src.getWidth();
		int height = src.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, false);
		// Recycles the source, so callers must not use src after this call. createBitmap hands
		// back src itself when no scaling is needed, and that one is kept.
		if (bitmap != src) {
			src.recycle();
		}
		return bitmap;
	}

	/**
	 * Fits the longer side to newSize and keeps the aspect ratio, with integer division truncating
	 * the shorter side. For example, 800x400 with newSize 200 gives 200x100, and a square source
	 * becomes newSize by newSize.
	 */
	public static Bitmap getScaleBitmap(Bitmap src, int newSize) {
		int width = newSize;
		int height = newSize;
		if (src.getWidth() > src.getHeight()) {
			width = newSize;
			height = (newSize * src.getHeight()) / src.getWidth();
		} else if (src.getHeight() > src.getWidth()) {
			height = newSize;
			width = (newSize * src.getWidth()) / src.getHeight();
		} else {
			width = newSize;
			height = newSize;
		}
		float scaleWidth = ((float) width) / src.getWidth();
		float scaleHeight = ((float) height) / src.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
		// createBitmap hands back src itself when no scaling is needed, and that one is kept.
		if (bitmap != src) {
			src.recycle();
		}
		return bitmap;
	}

	/**
	 * Reads the image bounds first, picks a power-of-two inSampleSize, then decodes the file at
	 * that sampling. Returns null when the file cannot be opened, because the outer catch leaves
	 * bitmap unset.
	 */
	public static Bitmap scaleBitmapFromSdcard(Context mContext, String imagePath, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;
		try {
			final BitmapFactory.Options options;
			InputStream inputStream = mContext.getContentResolver().openInputStream(Uri.fromFile(new File(imagePath)));
			options = new BitmapFactory.Options();
			try {
				// Bounds-only decoding fills outWidth and outHeight without allocating pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(inputStream, null, options);
				inputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();

				final int height = options.outHeight;

				int inSampleSize = 1;

				final int halfHeight = height / 2;

				// Double the sample size while the halved height still covers the requested height
				while (halfHeight / inSampleSize >= reqHeight) {
					inSampleSize *= 2;
				}

				// Decode bitmap with inSampleSize set
				final BitmapFactory.Options options1 = new BitmapFactory.Options();
				options1.inSampleSize = inSampleSize;
				return BitmapFactory.decodeFile(imagePath, options1);
			} catch (IOException e) {
				e.printStackTrace();

				final int height = options.outHeight;

				int inSampleSize = 1;

				final int halfHeight = height / 2;

				// Double the sample size while the halved height still covers the requested height
				while (halfHeight / inSampleSize >= reqHeight) {
					inSampleSize *= 2;
				}

				// Decode bitmap with inSampleSize set
				final BitmapFactory.Options options2 = new BitmapFactory.Options();
				options2.inSampleSize = inSampleSize;
				return BitmapFactory.decodeFile(imagePath, options2);
			}

			final int height = options.outHeight;
			final int width = options.outWidth;

			int inSampleSize = 1;

			// Trace for 4000x3000 with a request of 1000x750: the halves are 2000x1500. Size 1
			// passes, giving 2. Then 1000>=1000 and 750>=750 pass, giving 4. Then 500<1000 stops
			// the loop, so the decode yields 1000x750. Images already within the request stay at
			// 1.
			if (height > reqHeight || width > reqWidth) {

				final int halfHeight = height / 2;
				final int halfWidth = width / 2;

				// Choose the largest power of two that keeps both dimensions larger than or
				// equal to the requested height and width.
				while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
					inSampleSize *= 2;
				}
			}

			// Decode bitmap with inSampleSize set
			final BitmapFactory.Options options3 = new BitmapFactory.Options();
			options3.inSampleSize = inSampleSize;

			bitmap = BitmapFactory.decodeFile(imagePath, options3);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Draws an opaque oval filling the bounds, then paints the source with SRC_IN so only pixels
	 * inside the oval survive. A non-square input gives an ellipse. The input is recycled.
	 */
	public static Bitmap getCircleBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		// SRC_IN keeps the source colors and uses only the oval's alpha, so this hue never shows.
		final int color = 0xffff0000;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Clearing to fully transparent keeps the corners outside the oval empty in the output.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawOval(rectF, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		bitmap.recycle();

		return output;
	}

	/**
	 * A devicetype of "1" multiplies by 1.5 and "2" by 2; any other value leaves size unchanged.
	 * For example, 15 with "1" gives 22, since 22.5 is truncated.
	 */
	public static int getTextSize(Context mContext, int size) {
		if (mContext.getResources().getString(R.string.devicetype).equals("1")) {
			return (int) (size * 1.5);
		} else if (mContext.getResources().getString(R.string.devicetype).equals("2")) {
			return size * 2;
		}
		return size;
	}

	/**
	 * Applies the same multiplier as getTextSize, then converts dp to pixels with the display
	 * density. For example, 10 with "2" becomes 20 dp, which is 60 px at density 3.0.
	 */
	public static int Dp(Context mContext, int value) {
		if (mContext.getResources().getString(R.string.devicetype).equals("1")) {
			value = (int) (value * 1.5);
		} else if (mContext.getResources().getString(R.string.devicetype).equals("2")) {
			value = value * 2;
		}
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
	}

	/**
	 * Returns null when the asset cannot be opened or decoded.
	 */
	public static Bitmap getBitmapFromAsset(Context mContext, String filepath) {
		AssetManager assetManager = mContext.getAssets();
		InputStream istr;
		Bitmap bitmap = null;
		try {
			istr = assetManager.open(filepath);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Drawable getDrawableFromAsset(Context mContext, String filepath) {
		AssetManager assetManager = mContext.getAssets();
		InputStream istr;
		Drawable drawable = null;
		try {
			istr = assetManager.open(filepath);
			drawable = Drawable.createFromStream(istr, null);
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * A network that is still connecting counts as online. No active network (null info) gives
	 * false.
	 */
	public static boolean isOnline(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * mBgColor is a packed ARGB int. Width and height must be positive for createBitmap.
	 */
	public static Bitmap createRectangle(int mBgColor, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColor(mBgColor);
		Canvas c = new Canvas(bitmap);
		c.drawRect(0, 0, width, height, paint);
		return bitmap;

	}

	/**
	 * Type 0 fills a solid color, type 1 loads the asset at templateIndex in alTemplatesFront
	 * without resizing, and type 2 stretches the user's image file to width by height. Any other
	 * type gives null. For example, index 0 loads "cards/templates/img_template1_front.jpg".
	 */
	public static Bitmap setFrontTemplate(Context mContext, Templates templates, int width, int height) {
		if (templates.getFrontTemplatetype() == 0) {
			return createRectangle(templates.getFrontTemplateColor(), width, height);
		} else if (templates.getFrontTemplatetype() == 1) {
			return getBitmapFromAsset(mContext, Micro_Util.ASSETS_CARDS_TEMPLATES + Micro_Util.alTemplatesFront[templates.getTemplateIndex()]);
		} else if (templates.getFrontTemplatetype() == 2) {
			return getResizedBitmap(BitmapFactory.decodeFile(templates.getFrontImagePath()), width, height);
		}
		return null;
	}

	/**
	 * Mirrors setFrontTemplate using the back fields and alTemplatesBack, indexed by the same
	 * templateIndex.
	 */
	public static Bitmap setBackTemplate(Context mContext, Templates templates, int width, int height) {
		if (templates.getBackTemplatetype() == 0) {
			return createRectangle(templates.getBackTemplateColor(), width, height);
		} else if (templates.getBackTemplatetype() == 1) {
			return getBitmapFromAsset(mContext, Micro_Util.ASSETS_CARDS_TEMPLATES + Micro_Util.alTemplatesBack[templates.getTemplateIndex()]);
		} else if (templates.getBackTemplatetype() == 2) {
			return getResizedBitmap(BitmapFactory.decodeFile(templates.getBackImagePath()), width, height);
		}
		return null;
	}

	/**
	 * Opens the URI twice: once for bounds and once to decode. It halves while both halves still
	 * reach the target. For example, 4000x3000 to 1000x1000: 2000x1500 passes, then 750<1000 stops
	 * it, so the scale is 2. Throws FileNotFoundException if the URI cannot be opened.
	 */
	public static Bitmap getBitmapFromUri(Context mContext, Uri imageUri, int dstWidth, int dstHeight) throws FileNotFoundException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(imageUri), null, options);
		int scale = 1;
		int width = options.outWidth;
		int height = options.outHeight;
		while (true) {
			if (width / 2 < dstWidth || height / 2 < dstHeight) {
				break;
			}
			width /= 2;
			height /= 2;
			scale *= 2;
		}
		BitmapFactory.Options options2 = new BitmapFactory.Options();
		options2.inSampleSize = scale;
		return BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(imageUri), null, options2);

	}

	/**
	 * pathName is joined to the storage root as a string, so it must begin with a separator, as
	 * Micro_Util.directory_bc does. Only the directories are created. The returned path names a
	 * file that may not exist yet.
	 */
	public static String createFile(String pathName, String filename) {
		File baseDir = new File(Environment.getExternalStorageDirectory() + pathName);
		if (!baseDir.isDirectory()) {
			baseDir.mkdirs();
		}
		File file = new File(baseDir, filename);
		return file.getAbsolutePath();
	}

	/**
	 * Deletes each entry directly inside the directory. File.delete leaves non-empty
	 * subdirectories in place. list() returns null on an I/O error, which the catch absorbs.
	 */
	public static void removeTempFile(String dirPath) {
		try {
			File baseDir = new File(Environment.getExternalStorageDirectory() + dirPath);
			if (baseDir.isDirectory()) {
				String[] children = baseDir.list();
				for (int i = 0; i < children.length; i++) {
					new File(baseDir, children[i]).delete();
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes any existing file first, then writes a JPEG at quality 90. Failures are only
	 * printed, and the caller gets no signal.
	 */
	public static void saveBitmapToJpeg(String filename, Bitmap bitmap) {
		File file = new File(filename);
		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
