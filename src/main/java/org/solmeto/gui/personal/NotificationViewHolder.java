/*
 * Wraps a row view and looks up its content and date TextViews lazily, caching each on first
 * request so a recycled row skips repeated findViewById calls.
 */
package org.solmeto.gui.personal;

import android.view.View;
import android.widget.TextView;

import org.solmeto.R;

class NotificationViewHolder {
    private TextView contentView;
    private TextView dateView;
    private View view;

    public NotificationViewHolder(View view) {
        this.view = view;
    }

    public TextView getContentView() {
        if (contentView == null) {
            contentView = (TextView) view.findViewById(R.id.notification_content);
        }
        return contentView;
    }
    
    public TextView getDateView() {
        if (dateView == null) {
        	dateView = (TextView) view.findViewById(R.id.notification_date);
        }
        return dateView;
    }
}
