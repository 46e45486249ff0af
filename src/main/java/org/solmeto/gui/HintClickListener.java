/*
 * Click handler for entries that have no screen yet: it shows the coming_soon_text string resource
 * as a toast over the host activity.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.R;

// 显示提示信息
class HintClickListener implements View.OnClickListener {
    final XSlider host;

    HintClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showToast(host.hostActivity, host.hostActivity.getResources()
                .getString(R.string.coming_soon_text));
    }
}
