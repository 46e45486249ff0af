/*
 * Wraps an ingredient item view and looks up its container and title children lazily. Each lookup
 * is cached after the first findViewById, so repeated binds skip it.
 */
package org.solmeto.gui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.solmeto.R;

class IngredientViewHolder {

    private View itemView;
    private LinearLayout container;
    private TextView titleView;

    /**
     * Keeps only the root view; children are found on demand.
     */
    public IngredientViewHolder(View item) {
        this.itemView = item;
    }

    public LinearLayout getContainer() {
        if (container == null) {
            container = (LinearLayout) itemView.findViewById(R.id.ingredient_item_container);
        }
        return container;
    }

    public TextView getTitleView() {
        if (titleView == null) {
            titleView = ((TextView) itemView.findViewById(R.id.ingredient_item_title));
        }
        return titleView;
    }
}
