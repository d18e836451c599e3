package com.galribex.cardcreation.visitingcardmaker;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_ImagePickerUtility;
import com.galribex.cardcreation.visitingcardmaker.Micro_DB.Micro_DatabaseHelper;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;
import com.galribex.cardcreation.visitingcardmaker.Micro_cropimage.CropImage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking a picture for a profile (job 6): albums, photos and the crop screen. Real pixels
 * (NATIVE graphics), so the crop's sizes and colours are those a device gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryPickAndCropTest {

	/** The device's MediaStore: the images the test wrote, as rows of bucket, path and id. */
	public static class TestMediaStore extends ContentProvider {
		/**
		 * Set by each test before the provider is created. query() returns every row in this order
		 * and ignores selection and sort.
		 */
		static Object[][] rows = new Object[0][];

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID });
			for (Object[] row : rows) {
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	/**
	 * Runs both before and after, so sticky modes and profiles posted in one test never reach an
	 * activity built in another.
	 */
	@Before
	@After
	public void clearStickies() {
		EventBus.getDefault().removeAllStickyEvents();
	}

	@Test
	public void pickCropSaveAndRemoveAProfilePicture() throws Exception {
		// a and b share the Camera bucket and other sits alone in Screens. b is 400x200, so its
		// square crop must come out 200x200.
		File a = writePicture("DCIM/Camera/a.png", 300, 300);
		File other = writePicture("Pictures/Screens/s.png", 100, 100);
		File b = writePicture("DCIM/Camera/b.png", 400, 200);
		// Read before any screen runs, so the end can prove b was never written to or deleted.
		byte[] bBytes = Files.readAllBytes(b.toPath());
		// Values follow the provider's column order: bucket, path, id. b is listed last.
		TestMediaStore.rows = new Object[][] { { "Camera", a.getPath(), 1 }, { "Screens", other.getPath(), 2 }, { "Camera", b.getPath(), 3 } };
		// Registered under the "media" authority, so MediaStore queries reach TestMediaStore.
		Robolectric.buildContentProvider(TestMediaStore.class).create("media");

		// The form, in create mode as the list's add button leaves it.
		EventBus.getDefault().postSticky(0);
		ActivityController<Micro_ProfileActivity> form = Robolectric.buildActivity(Micro_ProfileActivity.class).setup();
		((EditText) form.get().findViewById(R.id.et_first_name)).setText("Ann");
		((EditText) form.get().findViewById(R.id.et_last_name)).setText("Lee");
		form.get().findViewById(R.id.iv_user_profile_pic).performClick();
		// The form is paused here as if left for the albums screen, and resumed only once the pick
		// is done.
		Intent toAlbums = shadowOf(form.get()).getNextStartedActivity();
		form.pause();

		// Albums: two, photos grouped by bucket.
		ActivityController<Micro_GalleryAlbumsActivity> albums = Robolectric.buildActivity(Micro_GalleryAlbumsActivity.class, toAlbums).setup();
		// Runs the work queued on the main looper, which fills the album list.
		idle();
		AdapterView<?> albumList = (AdapterView<?>) albums.get().findViewById(R.id.lv_albums);
		// A first visit to Camera, left with back: the visit below shows the same order.
		albumList.performItemClick(albumList.getChildAt(0), 0, 0);
		Robolectric.buildActivity(Micro_GalleryPhotosActivity.class, shadowOf(albums.get()).getNextStartedActivityForResult().intent).setup().pause().stop().destroy();
		// Three rows give two albums: Camera and Screens.
		assertEquals(2, albumList.getAdapter().getCount());
		View camera = albumList.getChildAt(0);
		assertEquals("Camera", ((TextView) camera.findViewById(R.id.tv_album_name)).getText().toString());
		// Camera holds a and b.
		assertEquals("(2)", ((TextView) camera.findViewById(R.id.tv_photo_count)).getText().toString());
		albumList.performItemClick(camera, 0, 0);
		ShadowActivity.IntentForResult toPhotos = shadowOf(albums.get()).getNextStartedActivityForResult();

		// Photos of Camera, newest (last listed) first: tapping the first one picks b.
		ActivityController<Micro_GalleryPhotosActivity> photos = Robolectric.buildActivity(Micro_GalleryPhotosActivity.class, toPhotos.intent).setup();
		idle();
		AdapterView<?> grid = (AdapterView<?>) photos.get().findViewById(R.id.gv_photos);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		ShadowActivity.IntentForResult toCrop = shadowOf(photos.get()).getNextStartedActivityForResult();
		// 4 is the profile pick's request, the one cropped 1:1 below.
		assertEquals(4, toCrop.requestCode);
		String copy = toCrop.intent.getStringExtra("image-path");
		// The crop is handed a byte-identical copy of b under the app folder, so cropping rewrites
		// the copy and never b.
		assertTrue(copy.startsWith(Environment.getExternalStorageDirectory() + "/BusinessCardCreator/"));
		assertArrayEquals(bBytes, Files.readAllBytes(new File(copy).toPath()));

		// Crop OK: the copy becomes square; each screen closes with OK in turn.
		ActivityController<CropImage> crop = Robolectric.buildActivity(CropImage.class, toCrop.intent).setup();
		crop.get().findViewById(R.id.btn_crop).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
		// Results between separately built activities are passed back by hand. Each screen's own
		// result code is then forwarded to the screen below.
		shadowOf(photos.get()).receiveResult(toCrop.intent, Activity.RESULT_OK, null);
		assertTrue(photos.get().isFinishing());
		shadowOf(albums.get()).receiveResult(toPhotos.intent, shadowOf(photos.get()).getResultCode(), null);
		assertTrue(albums.get().isFinishing());

		// Back on the form: the picture shows; saving stores the copy's path.
		form.resume();
		assertEquals(View.VISIBLE, form.get().findViewById(R.id.rl_remove_user_pic).getVisibility());
		assertEquals(View.GONE, form.get().findViewById(R.id.iv_add_user_profile_pic).getVisibility());
		assertNotNull(((ImageView) form.get().findViewById(R.id.iv_user_profile_pic)).getDrawable());
		// A pick for the logo, left in the albums with back: the logo stays empty.
		form.get().findViewById(R.id.iv_company_logo_pic).performClick();
		form.pause();
		// The albums screen is destroyed without a result, as back would leave it.
		Robolectric.buildActivity(Micro_GalleryAlbumsActivity.class, shadowOf(form.get()).getNextStartedActivity()).setup().pause().stop().destroy();
		form.resume();
		assertEquals(View.GONE, form.get().findViewById(R.id.rl_remove_company_logo).getVisibility());
		// Turned while open: the form keeps the picture and still creates a profile.
		form.recreate();
		assertEquals(View.VISIBLE, form.get().findViewById(R.id.rl_remove_user_pic).getVisibility());
		form.get().findViewById(R.id.iv_create_profile).performClick();
		form.pause().stop().destroy();
		ProfileData saved = new Micro_DatabaseHelper(form.get()).getUserProfile().get(0);
		assertEquals(copy, saved.getUserimage());
		// No logo was picked, so the logo is stored as an empty string, not null.
		assertEquals("", saved.getCompanylogo());
		// The 400x200 copy keeps its full 200 height, and the width is cut to match it.
		assertEquals(200, BitmapFactory.decodeFile(copy).getWidth());
		assertEquals(200, BitmapFactory.decodeFile(copy).getHeight());

		// Edit it and remove the picture: the copy goes, the user's photo stays as it was.
		EventBus.getDefault().postSticky(1);
		EventBus.getDefault().postSticky(saved);
		ActivityController<Micro_ProfileActivity> edit = Robolectric.buildActivity(Micro_ProfileActivity.class).setup();
		edit.get().findViewById(R.id.rl_remove_user_pic).performClick();
		assertFalse(new File(copy).exists());
		assertArrayEquals(bBytes, Files.readAllBytes(b.toPath()));
	}

	@Test
	public void cropKeepsTheLargestCentredRectangle() throws Exception {
		// 1:1, as the profile pick asks (request 4).
		File square = writePicture("crop/square.png", 400, 200);
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		new Micro_ImagePickerUtility(caller, "", 4, 800, square.getPath()).startCropImage(square);
		assertEquals(Activity.RESULT_OK, runCrop(caller, R.id.btn_crop));
		// The crop writes its result over the file it was given.
		Bitmap cropped = BitmapFactory.decodeFile(square.getPath());
		assertEquals(Arrays.asList(200, 200), Arrays.asList(cropped.getWidth(), cropped.getHeight()));
		// The middle (red) part is kept; the green and blue sides are cut away.
		assertTrue(isRed(cropped.getPixel(2, 2)) && isRed(cropped.getPixel(197, 197)));

		// 16:9, as the editor's template crop asks (request 3): 200 * 16 / 9 rounds down to 355.
		File wide = writePicture("crop/wide.png", 400, 200);
		// startCropTemplate takes no file. It crops the path given to the constructor.
		new Micro_ImagePickerUtility(caller, "", 1, 800, wide.getPath()).startCropTemplate();
		assertEquals(Activity.RESULT_OK, runCrop(caller, R.id.btn_crop));
		cropped = BitmapFactory.decodeFile(wide.getPath());
		assertEquals(Arrays.asList(355, 200), Arrays.asList(cropped.getWidth(), cropped.getHeight()));
	}

	@Test
	public void cancelLeavesThePictureAsItWas() throws Exception {
		File picture = writePicture("crop/keep.png", 400, 200);
		// Read before the crop starts, so any write by the crop screen would show.
		byte[] before = Files.readAllBytes(picture.toPath());
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		new Micro_ImagePickerUtility(caller, "", 4, 800, picture.getPath()).startCropImage(picture);
		assertEquals(Activity.RESULT_CANCELED, runCrop(caller, R.id.btn_cancel));
		assertArrayEquals(before, Files.readAllBytes(picture.toPath()));
	}

	/** Starts the crop screen the caller asked for, clicks one of its buttons, gives its result. */
	private static int runCrop(Activity caller, int button) {
		ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
		// Fails early if the caller started some screen other than the crop.
		assertEquals(CropImage.class.getName(), request.intent.getComponent().getClassName());
		CropImage crop = Robolectric.buildActivity(CropImage.class, request.intent).setup().get();
		crop.findViewById(button).performClick();
		// Either button closes the crop screen. Its result code is read only after that.
		assertTrue(crop.isFinishing());
		return shadowOf(crop).getResultCode();
	}

	/** A PNG under external storage: green left quarter, red middle half, blue right quarter. */
	private static File writePicture(String name, int width, int height) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		// Parent folders such as DCIM/Camera are made on first use. mkdirs returning false for an
		// existing folder is harmless.
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.RED);
		// The clip limits the green to the left quarter, leaving red elsewhere.
		canvas.clipRect(0, 0, width / 4, height);
		canvas.drawColor(Color.GREEN);
		// A clip can only be narrowed, so the right quarter needs a fresh, unclipped canvas.
		canvas = new Canvas(bitmap);
		// Multiplying first keeps the quarter exact: 400 gives 300, and 100 gives 75.
		canvas.clipRect(width * 3 / 4, 0, width, height);
		canvas.drawColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the band colours survive the write and the quality value has no
			// effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static boolean isRed(int pixel) {
		// Thresholds rather than equality, so a red blended slightly by decoding or scaling still
		// counts.
		return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
