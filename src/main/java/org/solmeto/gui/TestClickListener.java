/*
 * Test button handler that starts TestActivity through a plain Intent from the XSlider's host
 * activity, with no extras and no result expected.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

import test.TestActivity;

// 测试按钮  callback on click
class TestClickListener implements View.OnClickListener {
    final XSlider host;

    TestClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.hostActivity, TestActivity.class);
        host.hostActivity.startActivity(intent);
    }
}
