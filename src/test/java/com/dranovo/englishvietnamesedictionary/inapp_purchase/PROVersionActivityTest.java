/*
 * Robolectric tests for buying PRO and for how purchase state reaches other screens.
 * PROVersionActivity is reached as a user would reach it: by clicking the settings upgrade row and
 * building the screen from the started intent. The tests expect BillingService to answer unpaid
 * unless answerPaidForTest switches it. The English Hub tests set InAppPurchasePref directly and
 * read the unlock flags back through EnglishHubUtility.
 */
package com.dranovo.englishvietnamesedictionary.inapp_purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.EnglishHubModel;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.EnglishHubUtility;
import com.dranovo.englishvietnamesedictionary.setting.SettingActivity;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import billing.BillingService;

@RunWith(RobolectricTestRunner.class)
public class PROVersionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PROVersionActivity openFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_upgrade).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PROVersionActivity.class, intent).setup().get();
    }

    /**
     * Encodes each entry's unlocked flag as U or L in list order, so a whole list compares as one
     * string such as UULLLL.
     */
    private String unlocked() {
        StringBuilder flags = new StringBuilder();
        for (EnglishHubModel model : EnglishHubUtility.readEnglishHub(app)) {
            flags.append(model.unlocked ? 'U' : 'L');
        }
        return flags.toString();
    }

    @Test
    public void unpaidPurchasesRecordNothing() {
        PROVersionActivity activity = openFromSettings();
        String[] labels = {"PRO, one payment", "PRO subscription", "PRO, 6 months"};
        int[] buttons = {R.id.btn_buy_pro, R.id.btn_buy_pro_subs, R.id.btn_buy_pro_subs_6_months};
        for (int i = 0; i < buttons.length; i++) {
            Button button = activity.findViewById(buttons[i]);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            // The latest toast is read after every click, so each of the three buttons must show
            // the failure message itself.
            assertEquals("The purchase was not completed.", ShadowToast.getTextOfLatestToast());
        }
        // After three unpaid attempts, the screen stays open and settings still shows the free
        // label.
        assertFalse(activity.isFinishing());
        assertFalse(MyApplication.isProUser());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("FREE user", ((TextView) settings.findViewById(R.id.tv_version_type)).getText().toString());
    }

    @Test
    public void paidProductIsRecordedAndTheAppTreatsUserAsPro() {
        PROVersionActivity activity = openFromSettings();
        // Switched on only around the click. The finally switches it back even if the click
        // throws, since the switch lives in BillingService and would otherwise carry into later
        // tests.
        BillingService.answerPaidForTest(true);
        try {
            activity.findViewById(R.id.btn_buy_pro).performClick();
        } finally {
            BillingService.answerPaidForTest(false);
        }
        assertTrue(activity.isFinishing());
        // ddict_en_vi_pro is the key the first button records, that is, the id get_SKU_PRO
        // returned.
        assertTrue(new InAppPurchasePref(app).getPurchasedStatus("ddict_en_vi_pro"));
        assertTrue(MyApplication.isProUser());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("PREMIUM user", ((TextView) settings.findViewById(R.id.tv_version_type)).getText().toString());
        // The drawable is compared by the resource id it was created from, since Drawable offers
        // no useful equality.
        assertEquals(R.drawable.ic_premium, shadowOf(((ImageView) settings.findViewById(R.id.iv_version_type)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_upgrade).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_upgrade).getVisibility());
    }

    @Test
    public void englishHubListsSixEntriesWithTwoFree() {
        ArrayList<EnglishHubModel> models = EnglishHubUtility.readEnglishHub(app);
        String[] names = {"Common English Idioms", "Vocabulary List", "Grammar", "Vocabulary Roots & Affix",
                "English Sentence Structure", "IELTS Writing Vocabulary"};
        assertEquals(names.length, models.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], models.get(i).name);
        }
        // The two leading U's are the two free entries; the other four are locked when nothing has
        // been bought.
        assertEquals("UULLLL", unlocked());
    }

    @Test
    public void paidEntryUnlocksByItsOwnPurchaseOrByPro() {
        InAppPurchasePref pref = new InAppPurchasePref(app);
        pref.setPurchasedStatus("ddict_en_vi_grammar", true);
        // Buying grammar unlocks only the third entry; setting PRO afterwards unlocks all six.
        assertEquals("UUULLL", unlocked());
        pref.setProPurchased(true);
        assertEquals("UUUUUU", unlocked());
    }
}
