/*
 * Renders each Notification as a list row with its content and date, and colors the content by
 * read state. Rows are recycled: a cell is inflated only when none is passed in, and its
 * NotificationViewHolder is kept in the cell's tag.
 */
package org.solmeto.gui.personal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import org.solmeto.R;
import org.solmeto.model.Notification;

@SuppressWarnings({"unchecked","rawtypes"})
class NotificationAdapter extends ArrayAdapter {
	public NotificationAdapter(Activity activity, List notifications) {
		// Resource id 0 is passed because getView inflates its own layout instead of letting
		// ArrayAdapter do it.
		super(activity, 0, notifications);
	}

	@Override
	public View getView(int position, View cell, ViewGroup parent) {
		Activity activity = (Activity) getContext();
		Notification notification = (Notification) getItem(position);

		NotificationViewHolder viewHolder;
		if (cell == null) {
			cell = activity.getLayoutInflater().inflate(
					R.layout.list_item_notification, null);
			viewHolder = new NotificationViewHolder(cell);
			cell.setTag(viewHolder);
		} else {
			viewHolder = (NotificationViewHolder) cell.getTag();
		}

		viewHolder.getContentView().setText(notification.getContent());
		viewHolder.getDateView().setText(notification.getDate());
		// Both branches set the color, since a recycled cell would otherwise keep the color of the
		// item it showed before.
		if (notification.isRead()) {
			viewHolder.getContentView().setTextColor(
					activity.getResources().getColor(R.color.notification_read));
		} else {
			viewHolder.getContentView().setTextColor(
					activity.getResources().getColor(R.color.notification_unread));
		}

		return cell;
	}
}
