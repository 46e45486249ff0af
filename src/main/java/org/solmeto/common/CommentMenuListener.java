/*
 * Builds and shows a popup menu for one comment when its menu control is clicked, headed by the
 * commenter's nickname and holding two styled text rows. The first row hands the comment and popup
 * to ReportListener, the second to CopyListener, and each of those dismisses the popup after
 * acting.
 */
package org.solmeto.common;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.solmeto.R;
import org.solmeto.model.TypedContent;

class CommentMenuListener implements View.OnClickListener {
	final CommentListView view;
	private final TypedContent comment;
	
	CommentMenuListener(CommentListView view, TypedContent comment) {
		this.view = view;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		PopupDialog pop = PopupDialog.create(view.context);
		pop.setMessage(comment.nickname + "");
		ArrayList<View> views = new ArrayList<View>();

		TextView report = new TextView(view.context);
		report.setText("");
		// Padding is converted from dp so the row's touch area scales with screen density.
		report.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(10));
		report.setTextColor(view.getResources().getColor(R.color.secondary_text_color));
		report.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.translucent_button));
		report.setOnClickListener(new ReportListener(this, comment, pop));
		views.add(report);

		TextView copy = new TextView(view.context);
		copy.setText("");
		copy.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(10));
		copy.setTextColor(view.getResources().getColor(R.color.secondary_text_color));
		copy.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.translucent_button));
		// The copy row gets the same styling as the report row so the two rows look alike in the
		// menu.
		copy.setOnClickListener(new CopyListener(this, comment, pop));
		views.add(copy);

		// Rows appear in the order added: report first, then copy.
		pop.setContentViews(views);
		pop.show();
	}
}
