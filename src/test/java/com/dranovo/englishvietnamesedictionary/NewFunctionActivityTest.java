/*
 * Robolectric tests for the support screen and for the other-apps lists reached from it and from
 * settings. Navigation is checked without running the target screen: tap clicks a view and returns
 * the next intent the application recorded as started. checkAppList then builds the named list
 * screen from that intent and checks its rows and its click-through. The last test drives
 * NewFunctionActivity's static open counter through ten openings.
 */
package com.dranovo.englishvietnamesedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.more_app.MoreAppActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.more_app.MoreAppBriefActivity;
import com.dranovo.englishvietnamesedictionary.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewFunctionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private NewFunctionActivity open() {
        return Robolectric.buildActivity(NewFunctionActivity.class).setup().get();
    }

    /**
     * Returns null when the click started nothing. Each call consumes one recorded intent, so taps
     * are checked in the order they happen.
     */
    private Intent tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the screen the intent names and checks its list: names, descriptions, and a tap on the third row. */
    private void checkAppList(Intent intent, Class<? extends MoreAppActivity> screen, String firstDescription) {
        // Fails early, before building the screen, if the tap named a different screen than
        // expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        MoreAppActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_more_app);
        assertEquals(5, list.getAdapter().getCount());
        // getView is called with no convertView, so each call inflates a fresh row holding what
        // the adapter wrote for that position.
        TextView firstName = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_app_name);
        TextView firstDes = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_app_des);
        TextView lastName = list.getAdapter().getView(4, null, list).findViewById(R.id.tv_app_name);
        assertEquals("Học Tiếng Anh Song Ngữ", firstName.getText().toString());
        assertEquals(firstDescription, firstDes.getText().toString());
        assertEquals("Advanced English Dictionary", lastName.getText().toString());

        // Position 2 is the third app. The store address it opens shows the click handler indexes
        // the same list the adapter shows.
        list.performItemClick(null, 2, 2);
        assertEquals(Uri.parse("market://details?id=com.ielts.listening.ieltslistening.test"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void showsTextsAndWebView() {
        NewFunctionActivity activity = open();
        assertEquals("Good job! 5 stars", activity.tv_rate_app.getText().toString());
        assertTrue(activity.tv_ask_for_rate.getText().toString().startsWith("Ủng hộ nhóm lập trình viên"));
        WebView webView = activity.findViewById(R.id.wv_ask_for_rating_app);
        // The web view is checked through the HTML last passed to loadDataWithBaseURL, because
        // Robolectric does not render it.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Lotus developer team"));
    }

    @Test
    public void introImageOpensStoreAndUpgradeOpensProScreen() {
        NewFunctionActivity activity = open();
        assertEquals(Uri.parse("market://details?id=com.dranovo.englishvietnamesedictionary"), tap(activity, R.id.image_intro_2).getData());
        assertEquals(PROVersionActivity.class.getName(), tap(activity, R.id.tv_upgrade_pro).getComponent().getClassName());
        assertEquals(PROVersionActivity.class.getName(), tap(activity, R.id.im_upgrade_pro).getComponent().getClassName());
    }

    @Test
    public void otherAppsOpensTheFullList() {
        NewFunctionActivity activity = open();
        // The icon and the text both open the full list; only the text's intent is carried on into
        // checkAppList.
        assertEquals(MoreAppActivity.class.getName(), tap(activity, R.id.im_more_app).getComponent().getClassName());
        checkAppList(tap(activity, R.id.tv_more_app), MoreAppActivity.class,
                "Luyện đọc và dịch Tiếng Anh qua truyện, tin tức song ngữ và những cuốn sách Tiếng Anh kinh điển");
    }

    @Test
    public void settingsOtherAppsRowOpensTheBriefList() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        checkAppList(tap(settings, R.id.ll_more_app), MoreAppBriefActivity.class, "Sách, báo, truyện song ngữ");
    }

    @Test
    public void backOpensBriefListOnFirstAndTenthOpeningOnly() {
        // Reset first, because a static field keeps its value across activity instances.
        NewFunctionActivity.sOpenCount = 0;
        for (int opening = 1; opening <= 10; opening++) {
            NewFunctionActivity activity = open();
            activity.getOnBackPressedDispatcher().onBackPressed();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertTrue(activity.isFinishing());
            // Traced over the loop: openings 1 and 10 start the brief list, openings 2 to 9 start
            // nothing, and every opening finishes.
            if (opening == 1 || opening == 10) {
                assertEquals(MoreAppBriefActivity.class.getName(), next.getComponent().getClassName());
            } else {
                assertNull(next);
            }
        }
    }
}
