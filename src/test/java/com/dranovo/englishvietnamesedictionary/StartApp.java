/*
 * A launcher-like run rather than a check: it asserts nothing beyond the entry existing, and its
 * results are the printed texts and the image file. The lookup goes through the package manager,
 * so a screen is started only if the manifest declares it as a launcher entry. The same launcher
 * intent, narrowed to that class, is then handed to Robolectric.
 */
package com.dranovo.englishvietnamesedictionary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as a launcher would: looks the entry screen up among the manifest's launcher
 * entries (SettingActivity, or the one named by -Dactivity), prints the texts it shows and writes
 * a PNG of its window to -Dshot (default target/screen.png). Run with
 * mvn -B test -Dtest=StartApp -Dactivity=NewFunctionActivity -Dshot=target/support.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The leading dot keeps the suffix match from hitting a longer class name. For example,
        // -Dactivity=NewFunctionActivity becomes .NewFunctionActivity, which matches the package's
        // NewFunctionActivity but not a class named XNewFunctionActivity.
        String wanted = "." + System.getProperty("activity", "setting.SettingActivity");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String found = null;
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // When several entries match, the last one listed wins.
            if (entry.activityInfo.name.endsWith(wanted)) {
                found = entry.activityInfo.name;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("No launcher entry " + wanted);
        }
        Class<? extends Activity> screen = Class.forName(found).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, new Intent(launcher).setClassName(launcher.getPackage(), found))
                .setup().get();
        System.out.println("Started " + found + " in " + activity.getApplication().getClass().getName());
        View window = activity.getWindow().getDecorView();
        printTexts(window);

        // Sized from the decor view after setup has laid it out at the configured screen; NATIVE
        // graphics mode is what makes draw fill the bitmap with real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File shot = new File(System.getProperty("shot", "target/screen.png"));
        try (OutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped along with its whole subtree, so texts under an INVISIBLE or
        // GONE parent are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
