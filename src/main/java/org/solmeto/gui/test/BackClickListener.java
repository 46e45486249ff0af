/*
 * Click listener that makes a tap on its view act like the back key, by calling the TestQuestion
 * activity's onBackPressed.
 */
package org.solmeto.gui.test;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener{

    final TestQuestion activity;

    BackClickListener(TestQuestion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
