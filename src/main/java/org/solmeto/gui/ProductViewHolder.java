/*
 * Caches the child views of one product list row for ProductListAdapter. Each getter finds its
 * view by id on first use and keeps it, so later binds of a recycled row skip findViewById. The
 * holder itself lives in the row's tag.
 */
package org.solmeto.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.solmeto.R;

class ProductViewHolder {

    /**
     * Root row view; every lookup searches within it.
     */
    private View itemView;
    private ImageView iconView;
    private TextView nameView;
    private TextView summaryView;
    private TextView userView;
    private TextView latestView;
    private TextView countView;
    private TextView dateView;

    public ProductViewHolder(View item) {
        this.itemView = item;
    }

    public TextView getNameView() {
        // A null field means the view has not been found yet. If the id is absent, findViewById
        // returns null and the lookup is retried on the next call.
        if (nameView == null) {
            nameView = ((TextView) itemView.findViewById(R.id.activity_text_title));
        }
        return nameView;
    }

    public TextView getSummaryView() {
        if (summaryView == null) {
            summaryView = ((TextView) itemView.findViewById(R.id.activity_text_summary));
        }
        return summaryView;
    }

    public TextView getUserView() {
        if (userView == null) {
            userView = ((TextView) itemView.findViewById(R.id.activity_text_user));
        }
        return userView;
    }

    public TextView getLatestView() {
        if (latestView == null) {
            latestView = ((TextView) itemView.findViewById(R.id.activity_text_latest));
        }
        return latestView;
    }

    public TextView getCountView() {
        if (countView == null) {
            countView = ((TextView) itemView.findViewById(R.id.activity_text_comment));
        }
        return countView;
    }

    public TextView getDateView() {
        if (dateView == null) {
            dateView = ((TextView) itemView.findViewById(R.id.activity_text_date));
        }
        return dateView;
    }

    /**
     * Target view that FinalBitmap draws the product picture into.
     */
    public ImageView getIconView() {
        if (iconView == null) {
            iconView = (ImageView) itemView.findViewById(R.id.activity_image_view);
        }
        return iconView;
    }
}
