/*
 * Shows a screen of support actions. The intro image opens the app's Play Store page, the rate
 * views open AppRater's rating dialog, the upgrade views open PROVersionActivity and the more-app
 * views open MoreAppActivity. A WebView and a text view show Vietnamese support messages. Each
 * onCreate increments the static sOpenCount, and the back-press callback reads it to decide
 * whether to route the user to MoreAppBriefActivity instead of simply leaving. Because the counter
 * is static, it keeps counting across separate instances of this screen for the life of the
 * process.
 */
package com.dranovo.englishvietnamesedictionary;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.more_app.MoreAppActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.more_app.MoreAppBriefActivity;
import com.dranovo.englishvietnamesedictionary.utility.AppRater;

public class NewFunctionActivity extends BaseActivity {

    ImageView image_intro_2;
    TextView tv_rate_app;
    LinearLayout layout_app_rate;
    WebView wv_ask_for_rating_app;
    TextView tv_ask_for_rate;
    /**
     * Counts creations of this screen across all instances in the process. It starts at 0 and, in
     * this class, is only incremented in onCreate.
     */
    public static int sOpenCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_function);
        setupWindowInsets(findViewById(R.id.root_layout), true, true);

        tv_rate_app = findViewById(R.id.tv_rate_app);
        image_intro_2 = findViewById(R.id.image_intro_2);
        image_intro_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the Play Store app through the market: scheme first. If no app handles
                    // that scheme, it falls back to the web listing of the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.dranovo.englishvietnamesedictionary")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.dranovo.englishvietnamesedictionary")));
                }
            }
        });
        layout_app_rate = findViewById(R.id.layout_app_rate);
        layout_app_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        wv_ask_for_rating_app = findViewById(R.id.wv_ask_for_rating_app);

        tv_rate_app.setText("Good job! 5 stars");
        // The asset base URL makes any relative references in the HTML resolve against the app's
        // assets folder. The null last argument leaves no history URL.
        wv_ask_for_rating_app.loadDataWithBaseURL("file:///android_asset/", "<h2 style=\"text-align: center;\"><span style=\"font-size: 18px; color: #F57F17;\">Ủng hộ developer team tiếp tục ph&aacute;t triển, n&acirc;ng cấp ứng dụng.</span></h2>" +
                "<p style=\"text-align: center;\"><span style=\"font-size: 16px;\">Bạn c&oacute; thể mua phi&ecirc;n bản PRO, hoặc đơn giản l&agrave; b&igrave;nh chọn cho App tr&ecirc;n Google Play.</span></p>" +
                "<p style=\"text-align: right;\"><span style=\"font-size: 15px;\"><em>Thanks for your support,</em></span></p>" +
                "<p style=\"text-align: right;\"><span style=\"font-size: 15px;\"><em>Lotus developer team</em></span></p>" +
                "<p><br></p>"
                , "text/html", "utf-8", null);

        findViewById(R.id.tv_rate_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRater.showRateDialog(NewFunctionActivity.this);
            }
        });
        findViewById(R.id.im_rate_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRater.showRateDialog(NewFunctionActivity.this);
            }
        });
        findViewById(R.id.im_upgrade_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), PROVersionActivity.class));
            }
        });
        findViewById(R.id.tv_upgrade_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), PROVersionActivity.class));
            }
        });
        // One listener is shared by the text and the icon, so both open the same screen.
        View.OnClickListener gotoMoreApp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MoreAppActivity.class));
            }
        };
        findViewById(R.id.tv_more_app).setOnClickListener(gotoMoreApp);
        findViewById(R.id.im_more_app).setOnClickListener(gotoMoreApp);
        tv_ask_for_rate = findViewById(R.id.tv_ask_for_rate);
        tv_ask_for_rate.setText("Ủng hộ nhóm lập trình viên tiếp tục phát triển dự án học Tiếng Anh miễn phí này bạn nhé. \n" +
                "Cảm ơn bạn nhiều!");

        // Incremented before the back callback is registered, so the value the callback reads
        // already includes this opening.
        ++sOpenCount;
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With this modulo, the brief screen appears on the 1st, 10th, 19th and later
                // openings nine apart. For example, sOpenCount 10 gives 10 % 9 == 1, while 2 gives
                // 2 and takes the default path. finish() closes this screen, so going back from
                // the brief screen does not return here.
                if (sOpenCount % 9 == 1){
                    startActivity(new Intent(NewFunctionActivity.this, MoreAppBriefActivity.class));
                    finish();
                } else {
                    // The callback must be disabled first, because onBackPressed goes through the
                    // same dispatcher. If it stayed enabled, onBackPressed would call
                    // handleOnBackPressed again. Once disabled, the next handler or the default
                    // back behaviour runs instead.
                    setEnabled(false);
                    onBackPressed();
                }
            }
        });
    }
}
