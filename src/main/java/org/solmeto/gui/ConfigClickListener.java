package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;

//#CLSBG# 设置折叠框  callback on click
class ConfigClickListener implements View.OnClickListener {
    final XSlider host;

    ConfigClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(host.hostActivity, ConfigAct.class, null);
    }
}
//#CLSEN# 设置折叠框
