/*
 * Holds a single static helper that sends the user to an app's store page.
 */
package com.dranovo.englishvietnamesedictionary.utility.device;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class DeviceUtils {

    /**
     * Opens the store listing of packageId in the store app, or the web listing when no app takes
     * the market scheme.
     */
    public static void openGooglePlay(Activity activity, String packageId) {
        try {
            // packageId goes into both addresses without encoding, so it is expected to be a plain
            // package name.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
        }
    }
}
