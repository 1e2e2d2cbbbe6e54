/*
 * Reads and writes the Smart Dict flag in a preferences file of its own, separate from the
 * purchase and rating files.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The dictionary's settings, kept in the app's SharedPreferences.
 */
public class SettingDdict {
    private static final String PREF_NAME = "setting_ddict";
    private static final String KEY_SMART_DICT = "smart_dict";

    private final SharedPreferences preferences;

    public SettingDdict(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getSmartDict() {
        // An unset flag counts as on, so Smart Dict starts enabled before the user has ever
        // touched the switch.
        return preferences.getBoolean(KEY_SMART_DICT, true);
    }

    public void setSmartDict(boolean on) {
        preferences.edit().putBoolean(KEY_SMART_DICT, on).apply();
    }
}
