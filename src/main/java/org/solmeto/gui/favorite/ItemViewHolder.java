/*
 * Holds one ingredient row's view and finds each child TextView the first time it is asked for,
 * caching it so later calls skip findViewById. A lookup that returns null is not cached and is
 * tried again on the next call.
 */
package org.solmeto.gui.favorite;

import android.view.View;
import android.widget.TextView;

import org.solmeto.R;

class ItemViewHolder {

    private View rootView;
    private TextView nameView;
    private TextView effectView;
    private TextView labelView;

    public ItemViewHolder(View view) {
        this.rootView = view;
    }

    public TextView getNameView() {
        if (nameView == null) {
            nameView = (TextView) rootView.findViewById(R.id.ingredient_name);
        }
        return nameView;
    }

    public TextView getEffectView() {
        if (effectView == null) {
            effectView = (TextView) rootView.findViewById(R.id.ingredient_effect);
        }
        return effectView;
    }

    public TextView getLabelView() {
        if (labelView == null) {
            labelView = (TextView) rootView.findViewById(R.id.ingredient_label);
        }
        return labelView;
    }

}
