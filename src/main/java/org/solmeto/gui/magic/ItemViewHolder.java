/*
 * Wraps a list row and looks up its ingredient_name text view on the first request, caching it for
 * later binds.
 */
package org.solmeto.gui.magic;

import org.solmeto.R;
import android.view.View;
import android.widget.TextView;

class ItemViewHolder {

    private TextView textView;

    private View rowView;

    public ItemViewHolder(View rowView) {

        this.rowView = rowView;
    }

    public TextView getTextView() {

        if (textView == null) {
            textView = (TextView) rowView.findViewById(R.id.ingredient_name);
        }
        return textView;
    }

}
