/*
 * Shows the settings screen: the version label, the free or premium status, an about text, and
 * entries that start a feedback email, notification settings, a rating dialog, the other-apps
 * list, the upgrade screen and dictionary settings. onCreate fills the display strings through
 * processString before initUI binds the views, because initUI reads those fields when it sets
 * texts. One shared click listener branches on the view id to run each action. sendEmail is
 * static, so any activity can call it with its own subject and body.
 */
package com.dranovo.englishvietnamesedictionary.setting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.dictionary.SmartDictSettingActivity;
import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.more_app.MoreAppBriefActivity;
import com.dranovo.englishvietnamesedictionary.utility.AppRater;
import com.dranovo.englishvietnamesedictionary.utility.SettingDdict;
import com.dranovo.englishvietnamesedictionary.utility.device.DeviceUtils;

public class SettingActivity extends BaseActivity {
    private static final String TAG = "DUDU_SettingActivity";
    private static final String SMART_DICT = "Smart Dict";

    TextView tv_version_name;
    Button btn_check_udpate;
    /**
     * Display texts set by processString; they stay null until it runs.
     */
    String version_name, version_type_free, version_type_pro, about_us;
    View.OnClickListener onClickListener;
    AppCompatImageView iv_version_type;
    TextView tv_version_type, tv_upgrade;
    LinearLayout ll_upgrade;
    TextView tv_about_us;
    Button btn_send_feedback;
    String send_feedback, more_app;
    LinearLayout ll_noti_permission, ll_rate_app, ll_more_app;
    TextView tv_more_app;
    Button btn_change_language;
    TextView tv_setting_language;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        setupWindowInsetsDarkSystemBar(findViewById(R.id.root_layout));

        // Order matters: initUI reads version_name, about_us, send_feedback, more_app and the
        // status texts, so processString must run first.
        processString();
        initUI();
    }

    private void initUI() {
        tv_version_name = findViewById(R.id.tv_version_name);
        btn_check_udpate = findViewById(R.id.btn_check_udpate);
        iv_version_type = findViewById(R.id.iv_version_type);
        tv_version_type = findViewById(R.id.tv_version_type);
        tv_upgrade = findViewById(R.id.tv_upgrade);
        ll_upgrade = findViewById(R.id.ll_upgrade);
        tv_about_us = findViewById(R.id.tv_about_us);
        btn_send_feedback = findViewById(R.id.btn_send_feedback);
        ll_noti_permission = findViewById(R.id.ll_noti_permission);
        ll_rate_app = findViewById(R.id.ll_rate_app);
        ll_more_app = findViewById(R.id.ll_more_app);
        tv_more_app = findViewById(R.id.tv_more_app);
        btn_change_language = findViewById(R.id.btn_change_language);
        tv_setting_language = findViewById(R.id.tv_setting_language);

        new SettingDdict(this);
        tv_setting_language.setText("Smart Dictionary");

        // Premium users get the premium icon and text, and both upgrade views are hidden. Free
        // users get the free icon and text, and both upgrade views are shown. Either upgrade view
        // opens PROVersionActivity.
        if (MyApplication.isProUser()) {
            iv_version_type.setImageDrawable(getResources().getDrawable(R.drawable.ic_premium));
            tv_version_type.setText(version_type_pro);
            tv_upgrade.setVisibility(View.GONE);
            ll_upgrade.setVisibility(View.GONE);
        } else {
            iv_version_type.setImageDrawable(getResources().getDrawable(R.drawable.version_free));
            tv_version_type.setText(version_type_free);
            tv_upgrade.setVisibility(View.VISIBLE);
            ll_upgrade.setVisibility(View.VISIBLE);
        }

        // A single listener serves every clickable view and picks the action from the view id. A
        // new clickable view needs both a branch here and its own setOnClickListener call below.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.btn_check_udpate) {
                    // Passes this app's own package id, so the check-update button opens this
                    // app's store listing.
                    DeviceUtils.openGooglePlay(SettingActivity.this, "com.dranovo.englishvietnamesedictionary");
                } else if (id == R.id.tv_upgrade || id == R.id.ll_upgrade) {
                    Intent intent = new Intent(getBaseContext(), PROVersionActivity.class);
                    startActivity(intent);
                } else if (id == R.id.btn_send_feedback) {
                    // The subject wraps the app_name string in brackets. For example, an app name
                    // of X gives "[X] Feedback".
                    String subject = String.format("[%s] Feedback", getString(R.string.app_name));
                    // Five leading newlines leave blank space at the top for the user's message.
                    // Below that comes a block with version_name and the status text shown on
                    // screen. A free user gets "Brief information:\n[Phiên bản 5.1]\n[FREE user]".
                    String body = "\n\n\n\n\n" + String.format("Brief information:\n[%s]\n[%s]", version_name, tv_version_type.getText());

                    sendEmail(SettingActivity.this, subject, body);
                } else if (id == R.id.ll_noti_permission) {
                    Intent intent = new Intent(getBaseContext(), NotiSettingActivity.class);
                    startActivity(intent);
                } else if (id == R.id.ll_rate_app) {
                    AppRater.showRateDialog(SettingActivity.this);
                } else if (id == R.id.ll_more_app) {
                    Intent intent = new Intent(getBaseContext(), MoreAppBriefActivity.class);
                    startActivity(intent);
                } else if (id == R.id.btn_change_language) {
                    Intent intent = new Intent(getBaseContext(), SmartDictSettingActivity.class);
                    startActivity(intent);
                }

            }
        };

        // Only the views given a listener here respond to taps. The texts come from processString.
        tv_version_name.setText(version_name);
        tv_about_us.setText(about_us);
        btn_check_udpate.setOnClickListener(onClickListener);

        btn_send_feedback.setOnClickListener(onClickListener);
        btn_send_feedback.setText(send_feedback);

        tv_upgrade.setOnClickListener(onClickListener);
        ll_upgrade.setOnClickListener(onClickListener);
        ll_noti_permission.setOnClickListener(onClickListener);

        ll_rate_app.setOnClickListener(onClickListener);
        ll_more_app.setOnClickListener(onClickListener);
        tv_more_app.setText(more_app);

        btn_change_language.setOnClickListener(onClickListener);
    }


    /**
     * The display texts are hard-coded rather than loaded from string resources. The version label
     * set here is also what the feedback email reports.
     */
    private void processString() {
        version_name = "Phiên bản 5.1";
        version_type_free = "FREE user";
        version_type_pro = "PREMIUM user";
        about_us = "Thành thật xin lỗi nếu có sai sót liên quan đến chính tả hoặc dịch thuật trong ứng dụng này.\n\nChúng tôi chỉ là một nhóm nhỏ, nên dù đã và sẽ cố gắng hết sức để cải thiện ứng dụng vẫn không thể tránh khỏi sai sót. Nếu bạn phát hiện ra lỗi sai, xin hãy liên hệ với chúng tôi qua email: support@dictionary.example.\n\nSự ủng hộ của bạn chính là nguồn động lực rất lớn để nhóm tiếp tục phát triển, nâng cấp ứng dụng tốt hơn nữa. Xin chân thành cảm ơn!";
        send_feedback = "Gửi phản hồi qua email";
        more_app = "Ứng dụng học Tiếng Anh khác";
    }

    // Request Email
    public static void sendEmail(Activity activity, String subject, String body) {
        try {
            String[] TO = {"support@dictionary.example"};

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            // If no activity can take the intent, the user sees a short toast instead of a crash.
            // Any other exception from building or launching the intent is caught by the outer try
            // and only logged under TAG.
            try {
                activity.startActivity(Intent.createChooser(emailIntent,
                        "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity,
                        "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            Log.e(TAG, "sendEmail - " + exception.getMessage());
        }
    }
}
