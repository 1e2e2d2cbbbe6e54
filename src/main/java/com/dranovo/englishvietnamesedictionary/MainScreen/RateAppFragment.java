/*
 * Shows a bottom-sheet rating prompt whose action buttons stay hidden until the user picks a star
 * rating. onCreateView inflates the layout, wires the close button and then calls initUI, which
 * binds every listener and hides the action views. A five-star rating reveals a store button that
 * opens the Play Store listing, passes true to AppRater.putDoNotShowAgain and closes the sheet.
 * Any lower rating reveals a feedback box and a send button, which mail the rating, account level
 * and comment through SettingActivity.sendEmail. The last chosen rating is shared between the
 * listeners through a one-element array.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.setting.SettingActivity;
import com.dranovo.englishvietnamesedictionary.utility.AppRater;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RateAppFragment extends BottomSheetDialogFragment {
    /**
     * Kept as a field so initUI can look up views in the inflated layout after onCreateView has
     * created it.
     */
    View root;
    RelativeLayout rl_button_container;
    ImageButton ib_dismiss;
    TextView tv_rate_app_message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_rate_app, container, false);
        rl_button_container = root.findViewById(R.id.rl_button_container);
        ib_dismiss = root.findViewById(R.id.ib_dismiss);
        ib_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_rate_app_message = root.findViewById(R.id.tv_rate_app_message);
        tv_rate_app_message.setText("If you enjoy using this App, please take a moment to rate it. Your support encourages us to make this app better. Thanks so much!");
        // Must run after root and rl_button_container are assigned above, because initUI looks its
        // views up in root and hides the container.
        initUI();
        return root;
    }

    private void initUI() {
        String appName = getContext().getResources().getString(R.string.app_name);
        // A one-element array lets the anonymous listeners below share a changing value, since
        // Java lets them capture only effectively final locals. The rating listener writes it and
        // the send-feedback listener reads it.
        final String[] rateValues = new String[1];
        TextView tvEnjoyingApp = new TextView(getContext());
        tvEnjoyingApp.setText("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!");
        tvEnjoyingApp.setWidth(240);
        tvEnjoyingApp.setPadding(4, 0, 4, 10);

        final TextView btn_rate_app_agree = root.findViewById(R.id.btn_rate_app_agree);
        btn_rate_app_agree
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The market: scheme opens the Play Store app. If no app handles it,
                            // the ActivityNotFoundException falls through to the web listing for
                            // the same package.
                            getContext().startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.dranovo.englishvietnamesedictionary")));
                        } catch (ActivityNotFoundException anfe) {
                            getContext().startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.dranovo.englishvietnamesedictionary")));
                        }
                        AppRater.putDoNotShowAgain(true);
                        dismiss();
                    }
                });
        final Button btn_rate_app_later = root.findViewById(R.id.btn_rate_app_later);
        btn_rate_app_later
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        final EditText edt_feedback = root.findViewById(R.id.edt_feedback);
        edt_feedback.setHint("Nếu có gì sai sót, hãy cho chúng tôi biết, chúng tôi sẽ khắc phục nó nhanh nhất có thể. Cảm ơn bạn rất nhiều vì những góp ý quí giá.");
        final TextView btn_send_feedback = root.findViewById(R.id.btn_send_feedback);
        btn_send_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = String.format("[%s] Rate App - Feedback", getContext().getString(R.string.app_name));
                // Example: after a 3.5 rating by a PRO user, the body starts "1. App Rate: 3.5/5",
                // then the version and "Account level: PRO", then the typed comment. The send
                // button only becomes visible after a rating change, so rateValues[0] has already
                // been set when this runs.
                String body = String.format("1. App Rate: %s/%d", rateValues[0], 5) + "\n\n" +
                        String.format("2. App Info:\nVersion: %s\nAccount level: %s",
                                "5.1", MyApplication.isProUser() ? "PRO" : "Normal") + "\n\n" +
                        "3. Comment: " + "\n" + edt_feedback.getText() + "\n\n";
                SettingActivity.sendEmail(getActivity(), subject, body);
            }
        });

        //Hide views first
        rl_button_container.setVisibility(View.GONE);
        // Everything except the rating bar stays hidden until onRatingChanged decides which path
        // to show. This way no rate or feedback action can be taken before a rating exists.
        btn_rate_app_agree.setVisibility(View.GONE);
        btn_send_feedback.setVisibility(View.GONE);
        edt_feedback.setVisibility(View.GONE);
        btn_rate_app_later.setVisibility(View.GONE);

        RatingBar ratingBar = root.findViewById(R.id.ratingbar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rl_button_container.setVisibility(View.VISIBLE);
                // Only an exact 5.0 takes the store path. For example, 4.5 lands here and shows
                // the feedback box, while 5.0 shows the store button. Because each change swaps
                // the views, the user can move between the two paths by re-rating.
                if (rating < 5.0f) {
                    btn_rate_app_agree.setVisibility(View.GONE);
                    btn_send_feedback.setVisibility(View.VISIBLE);
                    edt_feedback.setVisibility(View.VISIBLE);
                } else {
                    btn_rate_app_agree.setVisibility(View.VISIBLE);
                    btn_send_feedback.setVisibility(View.GONE);
                    edt_feedback.setVisibility(View.GONE);
                }
                // String.valueOf on a float gives text such as "4.0" or "5.0", which is what the
                // feedback email shows before "/5".
                rateValues[0] = String.valueOf(rating);
            }
        });

        final Button btn_rate_app_no = new Button(getContext());
        btn_rate_app_no.setText("No, thanks");
        btn_rate_app_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRater.putDoNotShowAgain(true);
                dismiss();
            }
        });
        // Lets a back press or a tap outside close the sheet, just as the close button does.
        setCancelable(true);
    }
}
