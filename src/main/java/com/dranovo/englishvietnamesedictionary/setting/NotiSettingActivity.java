/*
 * Shows whether notifications are allowed and offers a button to the system's per-app notification
 * page. The status text is filled only in onResume, so it is first set when the screen first comes
 * to the front, not in onCreate.
 */
package com.dranovo.englishvietnamesedictionary.setting;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.R;

/**
 * Says whether the app may post notifications, and opens the system's notification settings for
 * this app.
 */
public class NotiSettingActivity extends BaseActivity {
    /**
     * Kept as a field because onResume, not onCreate, writes to it.
     */
    TextView tv_noti_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_setting);
        setupWindowInsets(findViewById(R.id.root_layout), true, true);

        tv_noti_status = findViewById(R.id.tv_noti_status);
        findViewById(R.id.btn_open_noti_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // Without this extra, the settings page would not know which app's notifications
                // to show.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, as the user may have changed it in the system settings.
        tv_noti_status.setText(NotificationManagerCompat.from(this).areNotificationsEnabled()
                ? "Notifications are on" : "Notifications are off");
    }
}
