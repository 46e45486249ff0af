/*
 * Click handler that starts MagicBottleActV2 through a plain Intent from the XSlider's host
 * activity; it attaches no extras and waits for no result.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

import org.solmeto.gui.magic.MagicBottleActV2;

// 魔法瓶  callback on click
class MagicBottleClickListener implements View.OnClickListener {
    final XSlider host;

    MagicBottleClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.hostActivity, MagicBottleActV2.class);
        host.hostActivity.startActivity(intent);
    }
}
