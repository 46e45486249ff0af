/*
 * Click handler that opens the discussion list, but only for logged-in users. A logged-out user
 * gets a toast and is sent to PersonalAct with forced_register set. A logged-in user gets
 * DiscussList through an Intent whose extra carries the value all, started from the XSlider's host
 * activity.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.discuss.DiscussList;
import org.solmeto.gui.personal.PersonalAct;

// 交流界面 callback on click
class DiscussClickListener implements View.OnClickListener {
    final XSlider host;

    DiscussClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // 如果未登陆，提示先登陆，转到登陆界面
        if (!SolmeToApi.loggedIn) {
            AppUtils.showToast(host.context, "要先登录才能看到哦~");
            HashMap template = new HashMap();
            template.put("forced_register", "1");
            AppUtils.startActivity(host.context, PersonalAct.class, template);
        } else {
            Intent intent = new Intent(host.hostActivity, DiscussList.class);
            intent.putExtra("", "all");
            host.hostActivity.startActivity(intent);
        }
    }
}
