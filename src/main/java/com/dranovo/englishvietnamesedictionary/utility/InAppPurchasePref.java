/*
 * Wraps one preferences file in which the PRO flag and each product's paid flag are booleans;
 * product ids are used as keys directly, beside the fixed PRO key. Getters default to false.
 * Setters write with apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The purchase state, kept in the app's SharedPreferences: PRO, and each product the store has
 * reported paid.
 */
public class InAppPurchasePref {
    private static final String PREF_NAME = "in_app_purchase";
    private static final String KEY_PRO = "pro_purchased";

    private final SharedPreferences preferences;

    public InAppPurchasePref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getProPurchased() {
        return preferences.getBoolean(KEY_PRO, false);
    }

    public void setProPurchased(boolean purchased) {
        preferences.edit().putBoolean(KEY_PRO, purchased).apply();
    }

    public boolean getPurchasedStatus(String productId) {
        return preferences.getBoolean(productId, false);
    }

    public void setPurchasedStatus(String productId, boolean purchased) {
        preferences.edit().putBoolean(productId, purchased).apply();
    }
}
