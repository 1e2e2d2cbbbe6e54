/*
 * Same screen as MoreAppActivity, with each row's text swapped for desBrief through the
 * getDescription hook.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.more_app;

/**
 * The other-apps list with the brief descriptions.
 */
public class MoreAppBriefActivity extends MoreAppActivity {

    @Override
    protected String getDescription(MyAppModel appModel) {
        return appModel.desBrief;
    }
}
