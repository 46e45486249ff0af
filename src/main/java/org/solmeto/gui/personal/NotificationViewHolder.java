package org.solmeto.gui.personal;

import android.view.View;
import android.widget.TextView;

import org.solmeto.R;

/**
 * Looks each TextView up once per row and then reuses it.
 */
class NotificationViewHolder {
    private TextView titleView;
    private TextView contentView;
    private View view;

    public NotificationViewHolder(View view) {
        this.view = view;
    }

    /**
     * Despite the name, this looks up R.id.notification_content; getContentView looks up
     * notification_date.
     */
    public TextView getTitleView() {
        if (titleView == null) {
            titleView = (TextView) view.findViewById(R.id.notification_content);
        }
        return titleView;
    }
    
    public TextView getContentView() {
        if (contentView == null) {
        	contentView = (TextView) view.findViewById(R.id.notification_date);
        }
        return contentView;
    }
}
