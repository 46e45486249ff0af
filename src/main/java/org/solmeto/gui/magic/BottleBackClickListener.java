/*
 * Forwards a click on the view to the activity's back handling, so the view acts like the system
 * back key.
 */
package org.solmeto.gui.magic;

import android.view.View;

class BottleBackClickListener implements View.OnClickListener {
    // reference to the instance
    final MagicBottleActV2 activity;
    
    BottleBackClickListener(MagicBottleActV2 act){
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
