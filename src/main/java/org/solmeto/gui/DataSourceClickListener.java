/*
 * Click handler that opens the data-source screen, DataSourceAct, from the owning ConfigAct with
 * no extra parameters.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;

// 数据来源  callback on click
class DataSourceClickListener implements View.OnClickListener {
    final ConfigAct host;

    DataSourceClickListener(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(host, DataSourceAct.class, null);
    }
}
