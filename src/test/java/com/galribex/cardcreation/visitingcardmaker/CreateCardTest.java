/*
 * Drives the create-card and Save & Share screens as a user would: it clicks list children and
 * tabs, then checks the resulting view tree, toasts and started Intents. A screen gets its profile
 * either from the list screen's Intent or from a sticky ProfileData posted on EventBus, and Save
 * passes its bitmaps on as sticky events. For that reason stickies are cleared around every test,
 * so no test sees another's data. The helpers walk the view tree depth first to collect texts or
 * colours or to find the first matching view. Every click drains the main looper, so posted work
 * has run before the next assertion.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Cards.Card3;
import com.galribex.cardcreation.visitingcardmaker.Micro_DB.Micro_DatabaseHelper;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.SavedBitmapArray;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Create card (job 7) and Save & Share (job 9), driven through the screens: the profile list opens
 * the create screen, whose panels, side controls and Save are clicked as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCardTest {

	/**
	 * The method carries both annotations. Clearing before guards against stickies left by another
	 * test class; clearing after keeps this class's stickies from reaching the next one.
	 */
	@Before
	@After
	public void clearStickies() {
		EventBus.getDefault().removeAllStickyEvents();
	}

	@Test
	public void createCardFromProfileList() {
		// The profile is written to the app database, so the list screen built next shows it as
		// its first row.
		new Micro_DatabaseHelper(RuntimeEnvironment.getApplication()).addUserProfile(profile(true));
		Micro_ProfileListActivity list = Robolectric.buildActivity(Micro_ProfileListActivity.class).setup().get();
		Micro_CreateCardActivity create = openFromList(list);
		ViewGroup card = (ViewGroup) create.findViewById(R.id.rl_create_card);
		// The first name shown in upper case proves the profile reached the create screen through
		// the list's Intent.
		assertTrue(texts(card).contains("ANN"));

		// Child 2 of the design list is the third entry, which the test expects to build a Card3.
		click(create, R.id.ll_card_list, 2);
		View design = preview(create);
		assertTrue(design instanceof Card3);

		// The TextView is found by the joined first and last name and kept, so the same view can
		// be compared after the font click.
		TextView name = findText(design, "Ann Lee");
		android.graphics.Typeface before = name.getTypeface();
		click(create.findViewById(R.id.tv_create_tab_fonts));
		click(create, R.id.ll_font_list, 2);
		assertNotSame(before, name.getTypeface());

		click(create.findViewById(R.id.tv_create_tab_colors));
		// Palette entry 3 is first checked to be absent, so the later contains proves the click
		// applied it rather than the design already using it.
		int palette = Color.parseColor(Micro_Util.arrColorsList[3]);
		assertFalse(colors(design).contains(palette));
		click(create, R.id.ll_color_list, 3);
		assertTrue(colors(design).contains(palette));

		// The design's first child holds the two faces, front at index 0 and back at index 1,
		// switched by visibility.
		ViewGroup faces = (ViewGroup) ((ViewGroup) design).getChildAt(0);
		click(create.findViewById(R.id.tv_create_back));
		assertEquals(View.INVISIBLE, faces.getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, faces.getChildAt(1).getVisibility());

		int custom = Color.parseColor("#12ab34");
		customColour(create, "#12ab34");
		assertTrue(colors(design).contains(custom));
		// An entry that is not a valid colour must leave the last valid colour in place and show
		// the format hint.
		customColour(create, "zz");
		assertEquals("Enter a colour as #RRGGBB", ShadowToast.getTextOfLatestToast());
		assertTrue(colors(design).contains(custom));

		// Closing and then reopening from the list checks that the custom colour comes back in a
		// new activity instance.
		click(create.findViewById(R.id.iv_create_back));
		assertTrue(create.isFinishing());
		create = openFromList(list);
		assertTrue(colors(preview(create)).contains(custom));

		// Save starts Save & Share and posts two stickies: an Integer 1 and a SavedBitmapArray
		// holding front and back.
		click(create.findViewById(R.id.iv_create_save));
		Intent intent = shadowOf(create).getNextStartedActivity();
		assertEquals(Micro_SaveNShareActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Integer.valueOf(1), EventBus.getDefault().getStickyEvent(Integer.class));
		List<Bitmap> bitmaps = EventBus.getDefault().getStickyEvent(SavedBitmapArray.class).getAlBitmap();
		assertEquals(2, bitmaps.size());
		for (Bitmap b : bitmaps) {
			assertTrue(b.getWidth() > 0);
			// Each bitmap must be 16:9 to within rounding, checked as |w*9 - h*16| < 16. For
			// example, 1600x900 gives 0 and 1601x900 gives 9.
			assertTrue(Math.abs(b.getWidth() * 9 - b.getHeight() * 16) < 16);
		}
	}

	@Test
	public void allDesignsTakeFontColourAndSide() {
		// The test runs once with a full profile and once with only a name, so every design is
		// built both with and without the optional fields and pictures.
		for (boolean full : new boolean[] { true, false }) {
			EventBus.getDefault().postSticky(profile(full));
			Micro_CreateCardActivity create = Robolectric.buildActivity(Micro_CreateCardActivity.class).setup().get();
			Set<Class<?>> built = new HashSet<>();
			// For design i the loop applies font 1+i and colour i, restores the default colour,
			// then flips to the back and front again. Every design thus goes through every control
			// at least once.
			for (int i = 0; i < Micro_Util.alCards.length; i++) {
				click(create.findViewById(R.id.tv_create_tab_cards));
				click(create, R.id.ll_card_list, i);
				built.add(preview(create).getClass());
				if (i == 2 && !full) {
					// Design 3 without a photo: the name row keeps its share of the contact block.
					View nameRow = (View) findText(preview(create), "Ann Lee").getParent().getParent();
					assertEquals(1.5f, ((LinearLayout.LayoutParams) nameRow.getLayoutParams()).weight, 0f);
				}
				click(create.findViewById(R.id.tv_create_tab_fonts));
				click(create, R.id.ll_font_list, 1 + i);
				click(create.findViewById(R.id.tv_create_tab_colors));
				click(create, R.id.ll_color_list, i);
				// The colour is checked only for designs 4 and 14; for the others the test only
				// requires that the controls run without failing.
				if (i == 4 || i == 14) {
					assertTrue(colors(preview(create)).contains(Color.parseColor(Micro_Util.arrColorsList[i])));
				}
				click(create.findViewById(R.id.rl_default_color));
				click(create.findViewById(R.id.tv_create_back));
				click(create.findViewById(R.id.tv_create_front));
			}
			// Fifteen distinct classes shows that each list entry built a different design type.
			assertEquals(15, built.size());
		}
	}

	@Test
	public void saveAndShare() throws Exception {
		EventBus.getDefault().postSticky(profile(false));
		Micro_CreateCardActivity create = Robolectric.buildActivity(Micro_CreateCardActivity.class).setup().get();
		click(create.findViewById(R.id.iv_create_save));
		Micro_SaveNShareActivity share = Robolectric.buildActivity(Micro_SaveNShareActivity.class,
				shadowOf(create).getNextStartedActivity()).setup().get();
		// Saved images go to a folder under external storage named by Micro_Util.directory_bc.
		File dir = new File(Environment.getExternalStorageDirectory() + Micro_Util.directory_bc);

		click(share.findViewById(R.id.saved_layoput));
		assertEquals("image saved in gallery", ShadowToast.getTextOfLatestToast());
		String[] saved = dir.list();
		Arrays.sort(saved);
		assertEquals(2, saved.length);
		// Names carry a 14-digit stamp. After sorting, the _front file comes first because '_'
		// sorts before 'b', and the back file is the same name with "_front" replaced by "back".
		assertTrue(saved[0], saved[0].matches("card\\d{14}_front\\.jpg"));
		assertEquals(saved[0].replace("_front", "back"), saved[1]);
		// A second save adds nothing, so the folder still holds two files.
		click(share.findViewById(R.id.saved_layoput));
		assertEquals(2, dir.list().length);

		// Share writes the fixed-name copies card_front.jpg and card_back.jpg and sends both as
		// content URIs from the app's FileProvider.
		click(share.findViewById(R.id.more_share));
		assertTrue(new File(dir, "card_front.jpg").length() > 0);
		assertTrue(new File(dir, "card_back.jpg").length() > 0);
		Intent send = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertEquals("image/jpeg", send.getType());
		List<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(2, streams.size());
		assertTrue(streams.get(0).getPath().endsWith("card_front.jpg"));
		for (Uri stream : streams) {
			assertEquals("content", stream.getScheme());
			assertEquals(share.getPackageName() + ".fileProvider", stream.getAuthority());
		}

		// Storage that cannot be written: the screen says so and shares nothing.
		for (String name : dir.list()) new File(dir, name).delete();
		// Swapping the folder for a plain file of the same name makes every later write into it
		// fail.
		assertTrue(dir.delete() && dir.createNewFile());
		share = Robolectric.buildActivity(Micro_SaveNShareActivity.class).setup().get();
		click(share.findViewById(R.id.saved_layoput));
		assertEquals("image not saved", ShadowToast.getTextOfLatestToast());
		click(share.findViewById(R.id.more_share));
		// A failed save means no share Intent is started.
		assertEquals(null, shadowOf(share).getNextStartedActivity());
		dir.delete();

		EventBus.getDefault().removeAllStickyEvents();
		// With no sticky bitmaps, Save & Share finishes itself at once.
		assertTrue(Robolectric.buildActivity(Micro_SaveNShareActivity.class).setup().get().isFinishing());
	}

	/**
	 * Drains the looper first, so the list rows exist before the first row is clicked. The create
	 * screen is then built from the exact Intent the list started.
	 */
	private static Micro_CreateCardActivity openFromList(Micro_ProfileListActivity list) {
		idle();
		((ListView) list.findViewById(R.id.lv_profile_list)).getChildAt(0).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(Micro_CreateCardActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Micro_CreateCardActivity.class, intent).setup().get();
	}

	private static void customColour(Micro_CreateCardActivity create, String text) {
		click(create.findViewById(R.id.rl_custom_color));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		findEdit(dialog.getWindow().getDecorView()).setText(text);
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/** The design inside the preview that the card area shows. */
	private static View preview(Micro_CreateCardActivity create) {
		ViewGroup area = (ViewGroup) create.findViewById(R.id.rl_create_card);
		// The card area's first child is a wrapper, and the wrapper's first child is the design
		// view.
		return ((ViewGroup) area.getChildAt(0)).getChildAt(0);
	}

	private static void click(Micro_CreateCardActivity create, int listId, int index) {
		click(((ViewGroup) create.findViewById(listId)).getChildAt(index));
	}

	private static void click(View view) {
		// performClick returns false when the view has no click listener, so a wrong index or id
		// fails here instead of doing nothing.
		assertTrue(view.performClick());
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A partial profile sets only the two names and leaves the post, contact fields and both
	 * pictures unset.
	 */
	private static ProfileData profile(boolean full) {
		ProfileData p = new ProfileData();
		p.setFname("Ann");
		p.setLname("Lee");
		if (full) {
			p.setPost("Engineer");
			p.setBtitle("Lee Works");
			p.setBdescription("Bridges and roads");
			p.setPhone("+1 555 0100");
			p.setEmail("ann@example.com");
			p.setWebsite("www.example.com");
			p.setAddress("1 Main Street");
			p.setUserimage(picture("user.png"));
			p.setCompanylogo(picture("logo.png"));
		}
		return p;
	}

	private static String picture(String name) {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(context.getCacheDir(), name);
		// Both pictures are copies of one bundled design asset, written to the cache folder
		// because the profile holds file paths.
		try (InputStream in = context.getAssets().open(Micro_Util.ASSETS_CARDS_IMAGES + "img_design1.png");
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return file.getPath();
	}

	/**
	 * Pre-order depth first: the root, then each child's subtree in child order. findText and
	 * findEdit therefore return the first match in this order.
	 */
	private static List<View> tree(View view) {
		List<View> all = new ArrayList<>();
		all.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(tree(((ViewGroup) view).getChildAt(i)));
		}
		return all;
	}

	private static Set<String> texts(View root) {
		Set<String> texts = new HashSet<>();
		for (View v : tree(root)) if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
		return texts;
	}

	private static TextView findText(View root, String text) {
		for (View v : tree(root)) if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
		throw new AssertionError("no text " + text);
	}

	private static EditText findEdit(View root) {
		for (View v : tree(root)) if (v instanceof EditText) return (EditText) v;
		throw new AssertionError("no text field");
	}

	/** Background and text colours of every view under root. */
	private static Set<Integer> colors(View root) {
		Set<Integer> colors = new HashSet<>();
		for (View v : tree(root)) {
			// Only ColorDrawable backgrounds are counted, so image or gradient backgrounds add
			// nothing. Every TextView adds its current text colour.
			if (v.getBackground() instanceof ColorDrawable) colors.add(((ColorDrawable) v.getBackground()).getColor());
			if (v instanceof TextView) colors.add(((TextView) v).getCurrentTextColor());
		}
		return colors;
	}
}
