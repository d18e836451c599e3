/*
 * Drives the profile list screen and the profile form by clicking their views under Robolectric.
 * After each step it checks the rows on screen, the database contents and which screen starts
 * next. The list controller lives in a field: openForm pauses the list before it builds a form,
 * and fillAndSave destroys the form and resumes the list, the order an Android back stack would
 * follow. After saves and dialog clicks the main looper is idled, so work posted there runs before
 * the asserts. Data passes between screens as EventBus sticky events, which are process-wide.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_DB.Micro_DatabaseHelper;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile list and the profile form (jobs 4 and 5), driven through their own views. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

	/**
	 * Set only by addEditDeleteAndOpenAProfile. openForm, fillAndSave and the row helpers all read
	 * it, so they work only inside that test.
	 */
	private ActivityController<Micro_ProfileListActivity> list;

	/**
	 * Runs both before and after each test, because a sticky event left on the shared default bus
	 * would reach the next test's screens.
	 */
	@Before
	@After
	public void clearStickies() {
		EventBus.getDefault().removeAllStickyEvents();
	}

	@Test
	public void addEditDeleteAndOpenAProfile() {
		list = Robolectric.buildActivity(Micro_ProfileListActivity.class).setup();
		// A rowIndex of -1 means the button is on the list screen itself, not inside a row.
		fillAndSave(openForm(R.id.iv_add_profile, -1), "Ann", "Lee", "Chef");
		// An empty post still saves, because fillAndSave asserts that the form finishes.
		fillAndSave(openForm(R.id.iv_add_profile, -1), "Bob", "Ray", "");
		assertEquals("Ann Lee", rowText(0, R.id.tv_name));
		assertEquals("Chef", rowText(0, R.id.tv_post));
		assertEquals("Bob Ray", rowText(1, R.id.tv_name));

		// Edit: the form opens filled in; the change shows in the list.
		ActivityController<Micro_ProfileActivity> form = openForm(R.id.rl_edit, 0);
		assertEquals("Ann", text(form, R.id.et_first_name));
		assertEquals("Chef", text(form, R.id.et_post));
		fillAndSave(form, "Ann", "Lee", "Head Chef");
		// The count stays at 2, so saving an edit is expected to replace the row, not add a new
		// one.
		assertEquals(2, profileList().getAdapter().getCount());
		assertEquals("Head Chef", rowText(0, R.id.tv_post));

		// Delete asks first: Cancel keeps the profile, Delete removes it.
		deleteRow(1, DialogInterface.BUTTON_NEGATIVE);
		// A new helper reads the database directly, so this check does not depend on the list
		// adapter.
		assertEquals(2, new Micro_DatabaseHelper(list.get()).getUserProfile().size());
		assertEquals("Bob Ray", rowText(1, R.id.tv_name));
		deleteRow(1, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, new Micro_DatabaseHelper(list.get()).getUserProfile().size());
		assertEquals(1, profileList().getAdapter().getCount());

		// A tap on the row opens the create-card screen with that profile.
		row(0).performClick();
		Intent next = shadowOf(list.get()).getNextStartedActivity();
		assertEquals(Micro_CreateCardActivity.class.getName(), next.getComponent().getClassName());
		// The chosen profile reaches the next screen as a sticky ProfileData event.
		assertEquals("Head Chef", EventBus.getDefault().getStickyEvent(ProfileData.class).getPost());

		// The card, turned, still shows the profile; back from it, "+" opens an empty form.
		list.pause();
		ActivityController<Micro_CreateCardActivity> card = Robolectric.buildActivity(Micro_CreateCardActivity.class, next).setup();
		card.recreate();
		card.get().findViewById(R.id.iv_create_back).performClick();
		assertTrue(card.get().isFinishing());
		card.pause().stop().destroy();
		list.resume();
		assertEquals("", text(openForm(R.id.iv_add_profile, -1), R.id.et_first_name));
	}

	@Test
	public void blankLastNameIsRefused() {
		// No list starts this form, so a sticky Integer 0 is posted before setup.
		EventBus.getDefault().postSticky(0);
		ActivityController<Micro_ProfileActivity> form = Robolectric.buildActivity(Micro_ProfileActivity.class).setup();
		((EditText) form.get().findViewById(R.id.et_first_name)).setText("Ann");
		((EditText) form.get().findViewById(R.id.et_last_name)).setText("   ");
		// The last name was set to three spaces, which the test expects to be treated as blank and
		// refused.
		form.get().findViewById(R.id.iv_create_profile).performClick();
		assertEquals("Enter First Name and Last Name", ShadowToast.getTextOfLatestToast());
		assertFalse(form.get().isFinishing());
		// A refused save must leave the form open and write no row.
		assertEquals(0, new Micro_DatabaseHelper(form.get()).getUserProfile().size());
	}

	/** Clicks the list's add button or a row's edit button and starts the form it asks for. */
	private ActivityController<Micro_ProfileActivity> openForm(int viewId, int rowIndex) {
		// Add buttons are looked up on the activity and edit buttons inside the given row.
		View target = rowIndex < 0 ? list.get().findViewById(viewId) : row(rowIndex).findViewById(viewId);
		target.performClick();
		// getNextStartedActivity removes the intent it returns, so each click is matched with its
		// own start.
		Intent next = shadowOf(list.get()).getNextStartedActivity();
		assertEquals(Micro_ProfileActivity.class.getName(), next.getComponent().getClassName());
		list.pause();
		// Built from the captured intent, so whatever extras the list put in it reach the form.
		return Robolectric.buildActivity(Micro_ProfileActivity.class, next).setup();
	}

	private void fillAndSave(ActivityController<Micro_ProfileActivity> form, String first, String last, String post) {
		((EditText) form.get().findViewById(R.id.et_first_name)).setText(first);
		((EditText) form.get().findViewById(R.id.et_last_name)).setText(last);
		((EditText) form.get().findViewById(R.id.et_post)).setText(post);
		form.get().findViewById(R.id.iv_create_profile).performClick();
		// isFinishing only turns true when the save passed validation and the form closed itself.
		assertTrue(form.get().isFinishing());
		form.pause().stop().destroy();
		list.resume();
		idle();
	}

	private void deleteRow(int index, int button) {
		row(index).findViewById(R.id.rl_delete).performClick();
		// The most recent dialog is the delete confirmation that the row's delete button opened.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// button is BUTTON_NEGATIVE to cancel or BUTTON_POSITIVE to delete.
		dialog.getButton(button).performClick();
		idle();
	}

	private ListView profileList() {
		return (ListView) list.get().findViewById(R.id.lv_profile_list);
	}

	private View row(int index) {
		// getChildAt counts only the row views laid out on screen. The index matches the adapter
		// position only while every row is visible, as with the few rows here.
		return profileList().getChildAt(index);
	}

	private String rowText(int index, int viewId) {
		return ((TextView) row(index).findViewById(viewId)).getText().toString();
	}

	private static String text(ActivityController<?> controller, int viewId) {
		return ((TextView) controller.get().findViewById(viewId)).getText().toString();
	}

	private static void idle() {
		// Runs everything queued on the main looper, including work posted by saves and dialog
		// clicks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
