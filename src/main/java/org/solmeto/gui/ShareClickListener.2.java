package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

import org.solmeto.common.SolmeToApi;

//#CLSBG# 收件人 邮箱  callback on click
class ShareClickListener implements View.OnClickListener {
    final ConfigAct host;

    ShareClickListener(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder(host.getResources().getString(R.string.from_tag)).append(SolmeToApi.appName).append(" ").append(SolmeToApi.currentUserId).toString());
        intent.putExtra(Intent.EXTRA_TEXT, host.getResources().getString(R.string.share_content));
        intent.setType("plain/text");
        host.startActivity(Intent.createChooser(intent, host.getResources().getString(R.string.email_excitation_title)));

        if( !SolmeToApi.debugMode )
            com.umeng.a.a_2.a(host, "");
    }
}
//#CLSEN# 收件人 邮箱
