/*
 * Stores three admin strings, a domain id, a call id and a logo, in the private "adminData"
 * preferences file through one lazily created shared instance. Saves go through a single editor
 * kept for the instance's lifetime, the getters read the same file, and logout clears it.
 */
package com.lanvaza.Globe;

import android.content.Context;
import android.content.SharedPreferences;

//this class handles values in preference
public class SharedPrefManager {


    private static final String SHARED_PREF_ADMIN_DATA = "adminData";
    private static final String CALL_ID = "callId";
    private static final String DOMAIN_ID = "domainId";
    private static final String LOGO = "logo";



    SharedPreferences sharedPreferencesForAdminData;

    SharedPreferences.Editor editorForAdminData;



    private static SharedPrefManager mInstance;
    private static Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
        sharedPreferencesForAdminData = mCtx.getSharedPreferences(SHARED_PREF_ADMIN_DATA, Context.MODE_PRIVATE);

        editorForAdminData = sharedPreferencesForAdminData.edit();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * the first call is the one kept.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }


    public boolean saveDomainId(String domainId) {
        editorForAdminData.putString(DOMAIN_ID, domainId);
        // apply writes to disk in the background, so the returned true only means the value was
        // queued, though the getters see it at once.
        editorForAdminData.apply();
        return true;
    }

    public boolean saveCallId(String callId) {
        editorForAdminData.putString(CALL_ID, callId);
        editorForAdminData.apply();
        return true;
    }

    public boolean saveLogo(String logo) {
        editorForAdminData.putString(LOGO, logo);
        editorForAdminData.apply();
        return true;
    }

    /**
     * Clears every key in the same file, after which each getter returns an empty string.
     */
    public boolean adminLogout() {
        SharedPreferences loginPref =
                mCtx.getSharedPreferences(SHARED_PREF_ADMIN_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = loginPref.edit();
        prefsEditor.clear();
        prefsEditor.apply();
        return true;
    }



    public String getDomainId() {
        return sharedPreferencesForAdminData.getString(DOMAIN_ID, "");
    }

    public String getCallId() {
        return sharedPreferencesForAdminData.getString(CALL_ID, "");
    }

    public String getLogo() {
        return sharedPreferencesForAdminData.getString(LOGO, "");
    }

}
