/*
 * Forwards a click on an ingredient row's layout to its tag view, so tapping anywhere on the row
 * acts like tapping the tag.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.gui.test.IngredientHolder;

class IngredientClickListener implements android.view.View.OnClickListener {


    final ScannerResultHandler handler;
    private final IngredientHolder holder;

    IngredientClickListener(ScannerResultHandler handler, IngredientHolder holder) {
        this.handler = handler;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.ingredientTag.performClick();
    }
}
