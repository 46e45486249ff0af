/*
 * Handles a click for AboutAct by building a send intent whose subject is the app name plus a
 * suffix, whose body is the feedback_content string resource and which carries an email extra. It
 * then launches the intent through a chooser titled with the need_email_client string.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

import org.solmeto.common.SolmeToApi;
import org.solmeto.R;

class AboutFeedbackListener implements android.view.View.OnClickListener {


    final AboutAct activity;

    AboutFeedbackListener(AboutAct activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(
                "android.intent.action.SEND");
        intent.putExtra(
                "android.intent.extra.EMAIL",
                (new String[]{""}));
        intent.putExtra("android.intent.extra.SUBJECT",
                "" + SolmeToApi.appName
                        + "(Android)  \u53cd\u9988");
        intent.putExtra(
                "android.intent.extra.TEXT",
                activity.getResources().getString(
                        R.string.feedback_content));
        intent.setType("plain/text");
        activity.startActivity(Intent
                .createChooser(intent, activity
                        .getResources().getString(
                                R.string.need_email_client)));
        // The analytics event is recorded only outside debug mode.
        if (!SolmeToApi.debugMode) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "");
        }
    }
}
