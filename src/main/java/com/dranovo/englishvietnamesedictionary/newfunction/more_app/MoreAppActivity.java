/*
 * Builds the list from MyAppModel.getAppModelList with an inline ArrayAdapter that fills each
 * row's image, name and description. The description comes from getDescription, a hook that
 * subclasses override to choose another text. The same list backs the click handler, which passes
 * the tapped app's package id to DeviceUtils.openGooglePlay.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.more_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.device.DeviceUtils;

import java.util.ArrayList;

/**
 * Lists the other apps with their full descriptions. A tap opens that app's store listing.
 */
public class MoreAppActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        setupWindowInsets(findViewById(R.id.root_layout), true, true);

        // Final so the click listener indexes the same list the adapter shows; positions match one
        // to one.
        final ArrayList<MyAppModel> appModels = MyAppModel.getAppModelList();
        ListView lv_more_app = findViewById(R.id.lv_more_app);
        lv_more_app.setAdapter(new ArrayAdapter<MyAppModel>(this, R.layout.item_more_app, appModels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the ListView offers one, so rows are only inflated
                // while the screen fills. Every field is then overwritten, so no text from the
                // row's previous item survives.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_more_app, parent, false);
                MyAppModel appModel = getItem(position);
                ((ImageView) row.findViewById(R.id.iv_app_image)).setImageResource(appModel.imageDrawable);
                ((TextView) row.findViewById(R.id.tv_app_name)).setText(appModel.name);
                ((TextView) row.findViewById(R.id.tv_app_des)).setText(getDescription(appModel));
                return row;
            }
        });
        lv_more_app.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DeviceUtils.openGooglePlay(MoreAppActivity.this, appModels.get(position).packageId);
            }
        });
    }

    protected String getDescription(MyAppModel appModel) {
        return appModel.des;
    }
}
