/*
 * Wraps one inflated grid row and exposes its child views by id. Only the row itself is kept, so
 * each getter searches the row with findViewById on every call.
 */
package org.solmeto.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;
import org.solmeto.gui.product.IngreTag;

/** The views of one IngreListAdapter row (layout grid_view), looked up once per inflated row. */
class ViewHolder {

    /**
     * The row whose children every getter searches.
     */
    private final View row;

    ViewHolder(View row) {
        this.row = row;
    }

    TextView getHeatView() {
        return (TextView) row.findViewById(R.id.grid_item_heat);
    }

    IngreTag getTagView() {
        // The view at grid_item_tag must be an IngreTag, or this cast throws ClassCastException.
        return (IngreTag) row.findViewById(R.id.grid_item_tag);
    }

    LinearLayout getLayout() {
        return (LinearLayout) row.findViewById(R.id.grid_item_tag_layout);
    }

    ImageView getImageView() {
        return (ImageView) row.findViewById(R.id.grid_item_image);
    }

    TextView getNameView() {
        return (TextView) row.findViewById(R.id.grid_item_name);
    }

    TextView getBrandView() {
        return (TextView) row.findViewById(R.id.grid_item_brand);
    }

    TextView getEffectView() {
        return (TextView) row.findViewById(R.id.grid_item_effect);
    }
}
