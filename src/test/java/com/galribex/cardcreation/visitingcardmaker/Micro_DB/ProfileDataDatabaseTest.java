/*
 * Runs the profile store through one sequence on a single helper instance: two inserts, a
 * read-back, an update and a delete by the returned ids, then a schema upgrade. Every step reuses
 * the ids from the inserts. profile and assertProfile share one naming rule, the tag, a hyphen and
 * the field name, so each write can be matched field by field with its read-back.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_DB;

import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * Profiles through Micro_DatabaseHelper on Robolectric's SQLite: add two, read them back, update
 * one, delete the other. Each field gets its own value, so a swapped column would show.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDataDatabaseTest {

	@Test
	public void addReadUpdateDelete() {
		Micro_DatabaseHelper db = new Micro_DatabaseHelper(RuntimeEnvironment.getApplication());
		// The returned row ids are kept. The read-back compares them with getId, and the update
		// and the delete find rows by them.
		long ann = db.addUserProfile(profile("ann"));
		long bob = db.addUserProfile(profile("bob"));

		ArrayList<ProfileData> rows = db.getUserProfile();
		assertEquals(2, rows.size());
		// The rows are expected in insert order: ann at index 0 and bob at index 1.
		assertProfile("ann", ann, rows.get(0));
		assertProfile("bob", bob, rows.get(1));

		// The update returns the number of rows it changed. With ids such as 1 and 2, bob + ann +
		// 1 is 4, which no row has, so that update is expected to return 0.
		assertEquals(1, db.updateUserProfile(bob, profile("rob")));
		assertEquals(0, db.updateUserProfile(bob + ann + 1, profile("nobody")));
		db.deleteUserProfile(ann);

		rows = db.getUserProfile();
		assertEquals(1, rows.size());
		// The id is still bob's, but all twelve fields now carry the rob tag, so the update is
		// expected to rewrite every field of that row.
		assertProfile("rob", bob, rows.get(0));

		// A new schema version drops both tables and makes them again, empty.
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		assertEquals(0, db.getUserProfile().size());
		db.closeDB();
	}

	/**
	 * Leaves the id unset. Each of the twelve fields gets its own value, for example ann-phone, so
	 * no two fields share one.
	 */
	private static ProfileData profile(String tag) {
		ProfileData p = new ProfileData();
		p.setFname(tag + "-fname");
		p.setLname(tag + "-lname");
		p.setPost(tag + "-post");
		p.setBtitle(tag + "-btitle");
		p.setBdescription(tag + "-bdescription");
		p.setPhone(tag + "-phone");
		p.setEmail(tag + "-email");
		p.setWebsite(tag + "-website");
		p.setAddress(tag + "-address");
		p.setUserimage(tag + "-userimage");
		p.setCompanylogo(tag + "-companylogo");
		p.setSavedimagepath(tag + "-savedimagepath");
		return p;
	}

	/**
	 * Checks the id and all twelve fields against the same tag scheme that profile uses.
	 */
	private static void assertProfile(String tag, long id, ProfileData p) {
		assertEquals(id, p.getId());
		assertEquals(tag + "-fname", p.getFname());
		assertEquals(tag + "-lname", p.getLname());
		assertEquals(tag + "-post", p.getPost());
		assertEquals(tag + "-btitle", p.getBtitle());
		assertEquals(tag + "-bdescription", p.getBdescription());
		assertEquals(tag + "-phone", p.getPhone());
		assertEquals(tag + "-email", p.getEmail());
		assertEquals(tag + "-website", p.getWebsite());
		assertEquals(tag + "-address", p.getAddress());
		assertEquals(tag + "-userimage", p.getUserimage());
		assertEquals(tag + "-companylogo", p.getCompanylogo());
		assertEquals(tag + "-savedimagepath", p.getSavedimagepath());
	}
}
