/*
 * Stores this app's small persistent values in a private SharedPreferences file named after the
 * package: counters, flags, maximum ids, quote-of-day text, a sync string, a selected colour and
 * two date strings. Each value has a fixed string key and a getter and setter. Setters write with
 * apply(), so getters on the same preferences see a new value at once while the disk write happens
 * in the background. Getters return a default when a key is missing: 0 for ints, an empty string
 * for text, -1 for the colour and a fixed string for the dates.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.content.SharedPreferences;

public class Spotface_SharedPreferenceManager {

    Context context;

    SharedPreferences preferences;

    /**
     * These key strings name values already saved on devices, so renaming one leaves its old value
     * unreadable.
     */
    private static String TAG_COUNTER = "dialogCounter";
    private static String TAG_FLAG_COUNTER = "dialogFlag";
    private static String TAG_QOD_AUTHOR = "qodAuthor";
    private static String TAG_QOD = "quoteOfDay";
    private static String TAG_SYNC_DATA = "syncData";
    private static String TAG_MAX_ID_CATEGORY = "maxIDCat";
    private static String TAG_MAX_ID_AUTHOR = "maxIDAuth";
    private static String TAG_MAX_ID_QUOTE = "maxIDQuote";
    private static String TAG_SELECTED_COLOR = "TAG_SELECTED_COLOR";
    private static String TAG_DELETE_ALL_DATA_FLAG = "deleteAllDataFlag";
    private static String TAG_RANDOM_DATE = "randomDate";
    private static String TAG_TEMP_DATE = "tempDate";
    private static String TAG_APP_PERMISSION_COUNT = "TAG_APP_PERMISSION_COUNT";

    public Spotface_SharedPreferenceManager(Context context) {
        this.context = context;
        // Using the package name as the file name means every instance of this class reads and
        // writes the same preference file.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getAppPermissionCount() {
        return preferences.getInt(TAG_APP_PERMISSION_COUNT, 0);
    }

    /**
     * Reads, increments and writes back. A missing key counts from 0, so the first call stores 1
     * and a stored 2 becomes 3.
     */
    public void updateAppPermissionCount() {
        preferences.edit().putInt(TAG_APP_PERMISSION_COUNT, preferences.getInt(TAG_APP_PERMISSION_COUNT, 0) + 1).apply();
    }

    /* -------------------- Set Quote of Day and Quote Of Day Author --------------------------- */
    public void setQOD(String quoteOfDay, String author) {
        // The quote and its author are kept under separate keys and are committed in two separate
        // apply calls.
        preferences.edit().putString(TAG_QOD, quoteOfDay).apply();
        preferences.edit().putString(TAG_QOD_AUTHOR, author).apply();
    }

    /* ---------------------------- Set Rating Counter ----------------------------------------- */
    public void rating(Integer flag) {
        // The given value is stored under the same key that isCounter and getCounter read.
        preferences.edit().putInt(TAG_COUNTER, flag).apply();
    }

    /* -------------------------------- Set Flag ----------------------------------------------- */
    public void setFlag(Integer flag) {
        preferences.edit().putInt(TAG_FLAG_COUNTER, flag).apply();
    }

    /* ------------------------- Set Sync Data Flag -------------------------------------------- */
    public void setSyncData(String flag) {
        preferences.edit().putString(TAG_SYNC_DATA, flag).apply();
    }

    /* ** SET CATEGORY MAX ID */
    public void setCatMaxId(Integer maxId) {
        preferences.edit().putInt(TAG_MAX_ID_CATEGORY, maxId).apply();
    }

    /* ** SET AUTH MAX ID */
    public void setAuthMaxId(Integer maxId) {
        preferences.edit().putInt(TAG_MAX_ID_AUTHOR, maxId).apply();
    }

    /* ** SET QUOTE MAX ID */
    public void setQuoteMaxId(Integer maxId) {
        preferences.edit().putInt(TAG_MAX_ID_QUOTE, maxId).apply();
    }

    /**
     * True for any stored value other than 0, negative ones included. It is false before rating
     * has ever been called.
     */
    public boolean isCounter() {
        return preferences.getInt(TAG_COUNTER, 0) != 0;
    }

    public Integer getCounter() {
        return preferences.getInt(TAG_COUNTER, 0);
    }

    /* ----------------------- Get Max Category ID ------------------------------- */
    public Integer getMaxIdCat() {
        return preferences.getInt(TAG_MAX_ID_CATEGORY, 0);
    }

    /* ----------------------- Get Max Author ID ------------------------------- */
    public Integer getMaxIdAuth() {
        return preferences.getInt(TAG_MAX_ID_AUTHOR, 0);
    }

    /* ----------------------- Get Max Quote ID ------------------------------- */
    public Integer getMaxIdQuote() {
        return preferences.getInt(TAG_MAX_ID_QUOTE, 0);
    }

    public Integer getFlag() {
        return preferences.getInt(TAG_FLAG_COUNTER, 0);
    }

    /* ------------------------------- Get Quote Of Day ---------------------------------------- */
    public String getQOD() {
        return preferences.getString(TAG_QOD, "");
    }

    public String getQodAuthor() {
        return preferences.getString(TAG_QOD_AUTHOR, "");
    }

    public String getSyncData() {
        return preferences.getString(TAG_SYNC_DATA, "");
    }

    public void setSelectedColor(int selectedColor) {
        preferences.edit().putInt(TAG_SELECTED_COLOR, selectedColor).apply();
    }

    public int getSelectedColor() {
        // -1 is the ARGB int for opaque white, so a colour that was never saved reads back as
        // white.
        return preferences.getInt(TAG_SELECTED_COLOR, -1);
    }

    /**
     * Reads 0 until setTagDeleteAllDataFlag stores a value, so 0 means the flag was never set or
     * was set to 0.
     */
    public Integer getTagDeleteAllDataFlag() {
        return preferences.getInt(TAG_DELETE_ALL_DATA_FLAG, 0);
    }

    public void setTagDeleteAllDataFlag(Integer flag) {
        preferences.edit().putInt(TAG_DELETE_ALL_DATA_FLAG, flag).apply();
    }

    public String getRandomDate() {
        // Returns a fixed default string until setRandomDate stores one. getTempDate does the same
        // for setTempDate.
        return preferences.getString(TAG_RANDOM_DATE, "2016-02-19");
    }

    public void setRandomDate(String date) {
        preferences.edit().putString(TAG_RANDOM_DATE, date).apply();
    }

    public String getTempDate() {
        return preferences.getString(TAG_TEMP_DATE, "2016-02-19");
    }

    public void setTempDate(String date) {
        preferences.edit().putString(TAG_TEMP_DATE, date).apply();
    }

}
