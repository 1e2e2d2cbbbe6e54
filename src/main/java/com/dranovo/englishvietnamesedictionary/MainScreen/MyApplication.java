/*
 * Stores the application context in a static field from onCreate. Static helpers such as isProUser
 * can then open preferences without being handed a Context.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import android.app.Application;
import android.content.Context;

import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;

/**
 * The application. It keeps the application context for code that has none of its own.
 */
public class MyApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity starts, but until it has run getContext
        // returns null.
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * True once the store has reported the PRO product paid, as InAppPurchasePref records it.
     */
    public static boolean isProUser() {
        return new InAppPurchasePref(sContext).getProPurchased();
    }
}
