/*
 * Search button handler that opens GridViewAct with a fixed parameter map: from is search, page is
 * 1, NeedPara is 1, and a word entry is included.
 */
package org.solmeto.gui;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.search.GridViewAct;

// 搜索按钮  callback on click
class SearchClickListener implements View.OnClickListener {
    final XSlider host;

    SearchClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        HashMap template = new HashMap();
        template.put("word", "");
        template.put("from", "search");
        template.put("page", "1");
        template.put("NeedPara", "1");
        AppUtils.startActivity(host.hostActivity, GridViewAct.class, template);
    }
}
