/*
 * Persists a few string settings in one private SharedPreferences file through a lazily created
 * process-wide singleton. Callers get it from initializeInstance or getInstance; both are
 * synchronized, so only one instance is built, and later calls reuse it and ignore their Context.
 * Each setter writes asynchronously with apply, while clear writes synchronously with commit and
 * reports whether it succeeded.
 */
package com.braleno.constant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

    private static final String PREF_NAME       = "com.braleno";

    private static final String COMP_ID         = "companyId";
    private static final String PAIR_CODE       = "paircode";
    private static final String COMP_LOGO       = "companyLogo";
    private static final String PROFILE_IMAGE   = "profileImage";
    private static final String ANDROID_ID      = "androidId";

    private final SharedPreferences mPref;

    /**
     * The static holds only the SharedPreferences taken from the first Context, not the Context
     * itself.
     */
    @SuppressLint("StaticFieldLeak")
    private static PreferencesManager sInstance;

    private PreferencesManager(Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public synchronized static void initializeInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }
    }

    /**
     * Builds the instance on first use if initializeInstance was never called; the Context matters
     * only on that first call.
     */
    public synchronized static PreferencesManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }

        return sInstance;
    }

    /**
     * Removes every stored key and blocks until the write finishes, returning false if the write
     * fails.
     */
    public boolean clear() {
        return mPref.edit().clear().commit();
    }

    public void setCompId(String compId) {
        mPref.edit().putString(COMP_ID, compId).apply();
    }

    /**
     * Returns "0" rather than an empty string when no company id has been stored.
     */
    public String getCompId() {
        return mPref.getString(COMP_ID, "0");
    }

    public void setPairCode(String pairCode) {
        mPref.edit().putString(PAIR_CODE, pairCode).apply();
    }

    public String getPairCode() {
        return mPref.getString(PAIR_CODE, "");
    }

    public void setCompLogo(String compLogo) {
        mPref.edit().putString(COMP_LOGO, compLogo).apply();
    }

    public String getCompLogo() {
        return mPref.getString(COMP_LOGO, "");
    }

    public void setProfileImage(String profileImage) {
        mPref.edit().putString(PROFILE_IMAGE, profileImage).apply();
    }

    public String getProfileImage() {
        return mPref.getString(PROFILE_IMAGE, "");
    }

    public void setAndroidId(String androidId) {
        mPref.edit().putString(ANDROID_ID, androidId).apply();
    }

    public String getAndroidId() {
        return mPref.getString(ANDROID_ID, "");
    }
}
