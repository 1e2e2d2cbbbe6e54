/*
 * Wires three buy buttons, each to one product id from EnglishHubUtility. A tap asks
 * BillingService.purchase. On true, it records the product and the PRO flag in InAppPurchasePref,
 * thanks the user and finishes. On false, it shows a message and stays open.
 */
package com.dranovo.englishvietnamesedictionary.inapp_purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.EnglishHubUtility;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;

import billing.BillingService;

/**
 * Offers the PRO products. A product the store reports paid is recorded with PRO, and the screen
 * closes.
 */
public class PROVersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_version);
        setupWindowInsets(findViewById(R.id.root_layout), true, true);

        // get_SKU_PRO runs first: it sets the other two ids.
        setupBuyButton(R.id.btn_buy_pro, EnglishHubUtility.get_SKU_PRO(this));
        setupBuyButton(R.id.btn_buy_pro_subs, EnglishHubUtility.get_SKU_PRO_SUBS(this));
        setupBuyButton(R.id.btn_buy_pro_subs_6_months, EnglishHubUtility.get_SKU_PRO_SUBS_6_MONTHS(this));
    }

    /**
     * One click handler shared by all three buttons; productId is captured final, so each listener
     * keeps its own id.
     */
    private void setupBuyButton(int buttonId, final String productId) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BillingService.purchase(productId)) {
                    InAppPurchasePref inAppPurchasePref = new InAppPurchasePref(PROVersionActivity.this);
                    // Both flags are written: the per-product key and the PRO flag that
                    // MyApplication.isProUser reads. Without setProPurchased, the product would be
                    // recorded while the app still treats the user as free.
                    inAppPurchasePref.setPurchasedStatus(productId, true);
                    inAppPurchasePref.setProPurchased(true);
                    Toast.makeText(PROVersionActivity.this, "Thank you for upgrading to PRO!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PROVersionActivity.this, "The purchase was not completed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
