/*
 * Robolectric tests for the rate sheet, opened from the settings row and from the support screen.
 * Each test builds a real activity, clicks the entry view, and idles the main looper before
 * looking for the sheet. Tests then drive the sheet by setting the rating bar and clicking its
 * buttons. They check which views are visible, the mail text, the store intent and the stored
 * do-not-show-again flag.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.NewFunctionActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateAppFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the added RateAppFragment, or null. Idling first matters because a DialogFragment's
     * show commits its transaction asynchronously; without it, the fragment list would still be
     * empty right after the click.
     */
    private RateAppFragment shownSheet(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Checking isAdded lets the closing tests use a null result to mean the sheet is gone.
            if (fragment instanceof RateAppFragment && fragment.isAdded()) {
                return (RateAppFragment) fragment;
            }
        }
        return null;
    }

    private RateAppFragment openFromSettings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.ll_rate_app).performClick();
        return shownSheet(activity);
    }

    private boolean shown(RateAppFragment sheet, int id) {
        // True only for VISIBLE; both GONE and INVISIBLE count as hidden.
        return sheet.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void settingsRateRowShowsTheSheetWithRatingOnly() {
        RateAppFragment sheet = openFromSettings();
        assertTrue(shown(sheet, R.id.tv_rate_app_message));
        assertTrue(shown(sheet, R.id.ratingbar));
        assertFalse(shown(sheet, R.id.rl_button_container));
        assertFalse(shown(sheet, R.id.edt_feedback));
    }

    @Test
    public void supportScreenRateTextAndIconShowTheSheet() {
        for (int id : new int[]{R.id.tv_rate_app, R.id.im_rate_app}) {
            NewFunctionActivity activity = Robolectric.buildActivity(NewFunctionActivity.class).setup().get();
            activity.findViewById(id).performClick();
            assertNotNull(shownSheet(activity));
        }
    }

    @Test
    public void lowRatingMailsRatingPlanAndComment() {
        RateAppFragment sheet = openFromSettings();
        ((RatingBar) sheet.getView().findViewById(R.id.ratingbar)).setRating(3f);
        assertTrue(shown(sheet, R.id.edt_feedback));
        assertTrue(shown(sheet, R.id.btn_send_feedback));
        assertFalse(shown(sheet, R.id.btn_rate_app_agree));

        ((EditText) sheet.getView().findViewById(R.id.edt_feedback)).setText("Thiếu từ");
        sheet.getView().findViewById(R.id.btn_send_feedback).performClick();
        // The started intent wraps the mail intent under EXTRA_INTENT, as a chooser intent does,
        // so the body is read from the inner intent.
        String body = ((Intent) shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("1. App Rate: 3.0/5"));
        // Normal is expected because no PRO flag has been stored in this test's fresh preferences.
        assertTrue(body.contains("Account level: Normal"));
        assertTrue(body.contains("Thiếu từ"));
    }

    @Test
    public void fiveStarsOpensStoreRecordsDoNotShowAgainAndCloses() {
        RateAppFragment sheet = openFromSettings();
        AppCompatActivity activity = (AppCompatActivity) sheet.getActivity();
        ((RatingBar) sheet.getView().findViewById(R.id.ratingbar)).setRating(5f);
        assertTrue(shown(sheet, R.id.btn_rate_app_agree));
        assertFalse(shown(sheet, R.id.edt_feedback));

        sheet.getView().findViewById(R.id.btn_rate_app_agree).performClick();
        assertEquals(Uri.parse("market://details?id=com.dranovo.englishvietnamesedictionary"), shadowOf(app).getNextStartedActivity().getData());
        // Reads the apprater file under dontshowagain, the same names AppRater writes, so renaming
        // either side breaks this check.
        assertTrue(app.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
        // Null here means the sheet dismissed itself after starting the store.
        assertEquals(null, shownSheet(activity));
    }

    @Test
    public void dismissButtonClosesTheSheet() {
        RateAppFragment sheet = openFromSettings();
        AppCompatActivity activity = (AppCompatActivity) sheet.getActivity();
        sheet.getView().findViewById(R.id.ib_dismiss).performClick();
        assertEquals(null, shownSheet(activity));
        // Dismissing is not a refusal to be asked again: the flag stays unset.
        assertFalse(app.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
    }
}
