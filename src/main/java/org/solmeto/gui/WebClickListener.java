/*
 * Click handler that opens WebAct on the address held in SolmeToApi.webUrl, passed as the url
 * extra, and starts it for a result with request code 1.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.WebAct;

// 网页  callback on click
class WebClickListener implements View.OnClickListener {
    final XSlider host;

    WebClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.hostActivity, WebAct.class);
        intent.putExtra("url", SolmeToApi.webUrl);
        host.hostActivity.startActivityForResult(intent, 1);
    }
}
