/*
 * Robolectric tests that build SettingActivity and its sibling screens, click their views and
 * check the text shown or the Intent each click starts. Each click is read back through the
 * application shadow's queue of started activities, so every tap must be checked in the order it
 * happens. Most tests start activities without resolution checks, so any Intent is recorded. Tests
 * that call checkActivities(true) make starts that no installed activity handles fail, to cover
 * the fallback paths.
 */
package com.dranovo.englishvietnamesedictionary.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.dictionary.SmartDictSettingActivity;
import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Robolectric's application for this test; its shadow records every startActivity call the
     * screens make.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume and makes the activity visible, so views are attached
     * and clickable.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns the oldest started Intent not yet taken and removes it from the queue, or null when
     * the click started nothing.
     */
    private Intent tap(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherEntriesAreTheSettingAndSupportScreensUnderMyApplication() {
        // setPackage limits the query to this app, so only its own launcher activities are
        // counted.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        assertTrue(entries.contains(SettingActivity.class.getName()));
        assertTrue(entries.contains("com.dranovo.englishvietnamesedictionary.NewFunctionActivity"));
        // Checks that Robolectric created the application class the manifest names rather than a
        // plain Application.
        assertTrue(app instanceof MyApplication);
        assertFalse(open().isFinishing());
    }

    @Test
    public void showsVersionFreePlanAndLabels() {
        SettingActivity activity = open();
        assertEquals("Phiên bản 5.1", text(activity, R.id.tv_version_name));
        assertEquals("FREE user", text(activity, R.id.tv_version_type));
        // getCreatedFromResId reports which drawable resource the ImageView was loaded from, so
        // the free-plan icon can be checked without comparing bitmaps.
        assertEquals(R.drawable.version_free, shadowOf(activity.iv_version_type.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.ll_upgrade.getVisibility());
        assertEquals(View.VISIBLE, activity.tv_upgrade.getVisibility());
        assertTrue(text(activity, R.id.tv_about_us).startsWith("Thành thật xin lỗi"));
        assertEquals("Gửi phản hồi qua email", text(activity, R.id.btn_send_feedback));
        assertEquals("Ứng dụng học Tiếng Anh khác", text(activity, R.id.tv_more_app));
        assertEquals("Smart Dictionary", text(activity, R.id.tv_setting_language));
    }

    @Test
    public void checkUpdateOpensTheStoreAppThenTheWebListing() {
        SettingActivity activity = open();
        assertEquals(Uri.parse("market://details?id=com.dranovo.englishvietnamesedictionary"), tap(activity, R.id.btn_check_udpate).getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.dranovo.englishvietnamesedictionary");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // From here an unresolvable start throws ActivityNotFoundException. The assertion below
        // expects the screen to catch it and start the web listing instead.
        shadowOf(app).checkActivities(true);
        assertEquals(web, tap(activity, R.id.btn_check_udpate).getData());
    }

    @Test
    public void upgradeOpensTheProScreen() {
        SettingActivity activity = open();
        assertEquals(PROVersionActivity.class.getName(), tap(activity, R.id.tv_upgrade).getComponent().getClassName());
        assertEquals(PROVersionActivity.class.getName(), tap(activity, R.id.ll_upgrade).getComponent().getClassName());
    }

    @Test
    public void feedbackMailHasSubjectVersionAndPlan() {
        // The Intent taken from the queue is the chooser wrapper, and the mail Intent travels
        // inside it as EXTRA_INTENT.
        Intent chooser = tap(open(), R.id.btn_send_feedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[English Vietnamese Dictionary] Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body must end with the version and plan lines that the settings screen shows.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("[Phiên bản 5.1]\n[FREE user]"));
    }

    @Test
    public void feedbackWithoutMailAppShowsToast() {
        SettingActivity activity = open();
        // No mail app is registered, so the chooser start fails. The screen is expected to show
        // this toast instead of crashing.
        shadowOf(app).checkActivities(true);
        tap(activity, R.id.btn_send_feedback);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationRowShowsStateAndOpensSystemSettings() {
        Intent intent = tap(open(), R.id.ll_noti_permission);
        // Reuses the Intent from the settings row so the screen starts as the row would start it.
        ActivityController<NotiSettingActivity> controller = Robolectric.buildActivity(NotiSettingActivity.class, intent).setup();
        NotiSettingActivity noti = controller.get();
        assertEquals("Notifications are on", text(noti, R.id.tv_noti_status));
        // Turns notifications off in the shadow NotificationManager. The status text changes only
        // after the pause and resume below, so the screen is expected to re-read the state on
        // resume.
        shadowOf(noti.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        controller.pause().resume();
        assertEquals("Notifications are off", text(noti, R.id.tv_noti_status));

        noti.findViewById(R.id.btn_open_noti_setting).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void smartDictSwitchIsKeptAcrossOpenings() {
        Intent intent = tap(open(), R.id.btn_change_language);
        assertEquals(SmartDictSettingActivity.class.getName(), intent.getComponent().getClassName());
        Switch smartDict = Robolectric.buildActivity(SmartDictSettingActivity.class, intent).setup().get().findViewById(R.id.sw_smart_dict);
        assertTrue(smartDict.isChecked());
        smartDict.performClick();
        // A new instance built from the same Intent must show the switch off, so the click's state
        // has to outlive the first activity instance.
        smartDict = Robolectric.buildActivity(SmartDictSettingActivity.class, intent).setup().get().findViewById(R.id.sw_smart_dict);
        assertFalse(smartDict.isChecked());
    }
}
