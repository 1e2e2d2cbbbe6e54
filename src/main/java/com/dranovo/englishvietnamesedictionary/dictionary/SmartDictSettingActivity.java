/*
 * Shows one switch bound to SettingDdict's Smart Dict flag. The switch starts at the stored value,
 * and every toggle writes straight back, so the screen has no save step.
 */
package com.dranovo.englishvietnamesedictionary.dictionary;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.SettingDdict;

/**
 * Turns Smart Dict on or off, as SettingDdict keeps it.
 */
public class SmartDictSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_dict_setting);
        setupWindowInsets(findViewById(R.id.root_layout), true, true);

        final SettingDdict settingDdict = new SettingDdict(this);
        Switch sw_smart_dict = findViewById(R.id.sw_smart_dict);
        // Set before the listener is attached, so loading the stored value does not fire a write;
        // when nothing is stored yet, the switch starts on.
        sw_smart_dict.setChecked(settingDdict.getSmartDict());
        sw_smart_dict.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingDdict.setSmartDict(isChecked);
            }
        });
    }
}
