/*
 * Stores user business-card profiles in a local SQLite database named businesscardcreater through
 * SQLiteOpenHelper, which opens the file lazily and calls onCreate on first use to build the
 * userprofilelist and savedcardlist tables. The add, update, delete and read methods all work only
 * on userprofilelist, mapping each ProfileData getter or setter to the column of the same name,
 * and they share the connection the helper caches, which closeDB closes.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Micro_DatabaseHelper
        extends SQLiteOpenHelper
{
    private static final String CREATE_TABLE_SAVED_CARD_LIST = "CREATE TABLE savedcardlist(id INTEGER PRIMARY KEY,json TEXT,savedcardname TEXT"
            + "fname TEXT," +
            "lname TEXT," + "post TEXT," + "btitle TEXT," + "bdescription TEXT," + "phone TEXT," + "email TEXT," + "website TEXT," + "address TEXT," + "userimage TEXT," + "companylogo TEXT," + "savedimagepath TEXT" + ")";
    private static final String CREATE_TABLE_USER_PROFILE_LIST = "CREATE TABLE userprofilelist(id INTEGER PRIMARY KEY,fname TEXT," + "lname TEXT," +
            "post TEXT," + "btitle TEXT," + "bdescription TEXT," + "phone TEXT," + "email TEXT," + "website TEXT," + "address TEXT," + "userimage TEXT," + "companylogo TEXT," + "savedimagepath TEXT" + ")";
    private static final int DATABASE_VERSION = 1;
    private static final String DB_NAME = "businesscardcreater";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_BUSINESS_DESCRIPTION = "bdescription";
    private static final String KEY_BUSINESS_TITLE = "btitle";
    private static final String KEY_COMPANY_LOGO = "companylogo";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FIRSTNAME = "fname";
    private static final String KEY_ID = "id";
    private static final String KEY_JSON = "json";
    private static final String KEY_LASTNAME = "lname";
    private static final String KEY_NUMBER = "phone";
    private static final String KEY_POST = "post";
    private static final String KEY_SAVED_CARDNAME = "savedcardname";
    private static final String KEY_SAVED_IMAGEPATH = "savedimagepath";
    private static final String KEY_USER_IMAGE = "userimage";
    private static final String KEY_WEBSITE = "website";
    private static final String LOG = "test";
    private static final String TABLE_SAVED_CARD_LIST = "savedcardlist";
    private static final String TABLE_USER_PROFILE_LIST = "userprofilelist";

    public Micro_DatabaseHelper(Context context)
    {
        // The version 1 passed here is compared with the version stored in the file: a fresh file
        // triggers onCreate, and a higher number here later triggers onUpgrade.
        super(context, "businesscardcreater", null, 1);
    }

    /**
     * Returns the current time in the device's default locale and time zone, formatted as
     * yyyy-MM-dd HH:mm:ss with a 24-hour clock.
     */
    private String getDateTime()
    {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Inserts one row from all twelve profile fields; the id column is left out, so SQLite assigns
     * the next INTEGER PRIMARY KEY value, and that row id is returned, or -1 if the insert fails.
     * Null getter values are stored as SQL NULL.
     */
    public long addUserProfile(ProfileData data)
    {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fname", data.getFname());
        values.put("lname", data.getLname());
        values.put("post", data.getPost());
        values.put("btitle", data.getBtitle());
        values.put("bdescription", data.getBdescription());
        values.put("phone", data.getPhone());
        values.put("email", data.getEmail());
        values.put("website", data.getWebsite());
        values.put("address", data.getAddress());
        values.put("userimage", data.getUserimage());
        values.put("companylogo", data.getCompanylogo());
        values.put("savedimagepath", data.getSavedimagepath());
        return database.insert("userprofilelist", null, values);
    }

    /**
     * getReadableDatabase returns the helper's cached connection, opening it if it is not open
     * yet, so this closes the same connection the other methods use; a later call to any of them
     * reopens it.
     */
    public void closeDB()
    {
        SQLiteDatabase database = getReadableDatabase();
        if ((database != null) && (database.isOpen())) {
            database.close();
        }
    }

    /**
     * Deletes the row whose id equals the argument, passed as a bound parameter; an id with no row
     * deletes nothing and raises no error.
     */
    public void deleteUserProfile(long id)
    {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("userprofilelist", "id = ?", new String[] { String.valueOf(id) });
    }

    /**
     * Reads every profile row into a new list, which is empty when the table has no rows because
     * moveToFirst then returns false; the query has no ORDER BY, so the list order is whatever
     * SQLite returns.
     */
    public ArrayList<ProfileData> getUserProfile()
    {
        ArrayList<ProfileData> list = new ArrayList<ProfileData>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM userprofilelist", null);
        if (cursor.moveToFirst()) {
            do
            {
                ProfileData profile = new ProfileData();
                // Each column is found by name; getColumnIndex yields -1 for a name missing from
                // the result, and the getter then throws, so the names here must match the schema
                // in onCreate.
                profile.setId(cursor.getInt(cursor.getColumnIndex("id")));
                profile.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                profile.setLname(cursor.getString(cursor.getColumnIndex("lname")));
                profile.setPost(cursor.getString(cursor.getColumnIndex("post")));
                profile.setBtitle(cursor.getString(cursor.getColumnIndex("btitle")));
                profile.setBdescription(cursor.getString(cursor.getColumnIndex("bdescription")));
                profile.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                profile.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
                profile.setWebsite(cursor.getString(cursor.getColumnIndex("website")));
                profile.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                profile.setUserimage(cursor.getString(cursor.getColumnIndex("userimage")));
                profile.setCompanylogo(cursor.getString(cursor.getColumnIndex("companylogo")));
                profile.setSavedimagepath(cursor.getString(cursor.getColumnIndex("savedimagepath")));
                list.add(profile);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Called by the helper for a new database file, and by onUpgrade below after the tables are
     * dropped.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE userprofilelist(id INTEGER PRIMARY KEY,fname TEXT," + "lname TEXT," +
                "post TEXT," + "btitle TEXT," + "bdescription TEXT," + "phone TEXT," + "email TEXT," + "website TEXT," + "address TEXT," + "userimage TEXT," + "companylogo TEXT," + "savedimagepath TEXT" + ")");
        db.execSQL("CREATE TABLE savedcardlist(id INTEGER PRIMARY KEY,json TEXT,savedcardname TEXT" + "fname TEXT," +
                "lname TEXT," + "post TEXT," + "btitle TEXT," + "bdescription TEXT," + "phone TEXT," + "email TEXT," + "website TEXT," + "address TEXT," + "userimage TEXT," + "companylogo TEXT," + "savedimagepath TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Stored profiles and saved cards are lost here: both tables are dropped and rebuilt empty
        // rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS userprofilelist");
        db.execSQL("DROP TABLE IF EXISTS savedcardlist");
        onCreate(db);
    }

    /**
     * Overwrites all twelve columns of the row with the given id, writing NULL where a getter
     * returns null, and returns the number of rows changed: 1 when the id exists, 0 otherwise,
     * since id is the primary key.
     */
    public int updateUserProfile(long id, ProfileData data)
    {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fname", data.getFname());
        values.put("lname", data.getLname());
        values.put("post", data.getPost());
        values.put("btitle", data.getBtitle());
        values.put("bdescription", data.getBdescription());
        values.put("phone", data.getPhone());
        values.put("email", data.getEmail());
        values.put("website", data.getWebsite());
        values.put("address", data.getAddress());
        values.put("userimage", data.getUserimage());
        values.put("companylogo", data.getCompanylogo());
        values.put("savedimagepath", data.getSavedimagepath());
        return database.update("userprofilelist", values, "id = ?", new String[] { String.valueOf(id) });
    }
}
