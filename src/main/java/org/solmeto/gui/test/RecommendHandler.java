/*
 * Fills the recommendation screen once its data arrives. It always closes the progress dialog, and
 * an arg1 of -1 means a server error, so only a toast is shown. For message 0 it lists the product
 * labels as categories, shows the related lessons and shows the products of the first category. It
 * then sets the category list and reselects the activity's selectedLabel if one is set.
 */
package org.solmeto.gui.test;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

import org.solmeto.R;
import org.solmeto.common.AppUtils;

class RecommendHandler extends Handler {

	final TestRecommend activity;

	RecommendHandler(TestRecommend activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (msg.arg1 == -1) {
			AppUtils.showToast(activity.getBaseContext(), activity.getBaseContext()
					.getResources().getString(R.string.server_error_message));
		} else
			switch (msg.what) {
			case 0:
				// Categories follow the key set's iteration order, and the first of them decides
				// the initial product list.
				ArrayList<String> category = new ArrayList<String>(
						TestRecommend.productsByLabel.keySet());
				ArrayList<OptionView> labels = new ArrayList<OptionView>();
				OptionView option;
				for (Iterator iterator = category.iterator(); iterator.hasNext(); labels
						.add(option)) {
					String name = (String) iterator.next();
					option = new OptionView(activity.getBaseContext());
					option.setValue(name);
				}

				activity.journalList
						.setAdapter(new LessonAdapter(activity,
								TestRecommend.relatedList));

				// With no categories, get(0) throws, so the handler shows a network error toast
				// and returns before the category list gets an adapter.
				try {
					activity.productList
							.setAdapter(new ProductAdapter(
									activity,
									new ArrayList(
											TestRecommend.productsByLabel
													.get(category.get(0)))));
				} catch (Exception e) {
					e.printStackTrace();
					AppUtils.showToast(activity.getBaseContext(), activity.getBaseContext()
							.getResources().getString(
									R.string.submit_order_net_error));
					return;
				}

				activity.categoryList
						.setAdapter(new CategoryAdapter(activity, category));
				if (activity.selectedLabel != null) {
					for (int i2 = 0; i2 < activity.categoryList
							.getAdapter().getCount(); i2++) {
						if (activity.selectedLabel.equals(activity.categoryList
								.getItemAtPosition(i2))) {
							// Focus is requested from touch first so the selection shows in touch
							// mode; performItemClick then runs the list's normal item click
							// handling for that row.
							activity.categoryList.requestFocusFromTouch();
							activity.categoryList.setSelection(i2);
							activity.categoryList.performItemClick(activity.categoryList
									.getAdapter().getView(i2, null, null), i2,
									activity.categoryList.getAdapter()
											.getItemId(i2));
							break;
						}
					}

				}

			default:
				break;
			}
	}

}
