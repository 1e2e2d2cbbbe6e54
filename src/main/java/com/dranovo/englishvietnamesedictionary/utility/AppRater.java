/*
 * Static helpers around the rating sheet. One shows RateAppFragment on the activity's fragment
 * manager. The other stores the do-not-show-again flag in its own preferences file through the
 * application context, so it needs no Context argument.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.MainScreen.RateAppFragment;

/**
 * Shows the rate-the-app sheet and keeps whether it may be shown again.
 */
public class AppRater {
    private static final String PREF_NAME = "apprater";
    private static final String KEY_DO_NOT_SHOW_AGAIN = "dontshowagain";

    public static void showRateDialog(AppCompatActivity activity) {
        new RateAppFragment().show(activity.getSupportFragmentManager(), "rate_app");
    }

    public static void putDoNotShowAgain(boolean doNotShowAgain) {
        MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_DO_NOT_SHOW_AGAIN, doNotShowAgain).apply();
    }
}
