/*
 * Gives every screen a way to pad its root view by the system bars' insets, so content is not
 * drawn under the status or navigation bar. setupWindowInsets records the layout's own padding
 * once, then installs a listener that adds the current insets to it on each dispatch. The dark-bar
 * variant calls it and then switches the bar icons to light.
 */
package com.dranovo.englishvietnamesedictionary;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Base of the app's screens: keeps a screen's content clear of the system bars.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Pads root by the system bars' insets, at the top and at the bottom only where asked. The
     * padding the layout gives stays under the insets.
     */
    protected void setupWindowInsets(View root, final boolean top, final boolean bottom) {
        // Read once, before the listener exists, so every dispatch adds insets to the layout's
        // padding; reading v's padding inside the listener would add the insets again on each pass
        // and the padding would keep growing.
        final int left = root.getPaddingLeft(), right = root.getPaddingRight();
        final int paddingTop = root.getPaddingTop(), paddingBottom = root.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(root, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(left + bars.left, paddingTop + (top ? bars.top : 0),
                        right + bars.right, paddingBottom + (bottom ? bars.bottom : 0));
                // Returned unconsumed, so child views still receive the same insets.
                return windowInsets;
            }
        });
        // Asks for a fresh dispatch, so the padding is applied even when insets were already
        // dispatched before the listener was set.
        ViewCompat.requestApplyInsets(root);
    }

    /**
     * For a screen under a dark system bar: pads root on both sides and lets the bars draw light
     * icons.
     */
    protected void setupWindowInsetsDarkSystemBar(View root) {
        setupWindowInsets(root, true, true);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), root);
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);
    }
}
