/*
 * Click handler that starts TestRecommend through a plain Intent from the XSlider's host activity,
 * without extras and without waiting for a result.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

import org.solmeto.gui.test.TestRecommend;

// 推荐  callback on click
class RecommendClickListener implements View.OnClickListener {
    final XSlider host;

    RecommendClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.hostActivity, TestRecommend.class);
        host.hostActivity.startActivity(intent);
    }
}
