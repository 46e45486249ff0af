/*
 * Applies the results of the detail screen's background work on the thread that owns this handler.
 * Code 100 follows DiscussDetailLoadTask, once the topic field has been written. Code 101 follows
 * DiscussDetailSendTask. Codes -1 and 0 to 3 follow DiscussDetailMoreTask. Paging results are
 * appended to the activity's shared items list, which the list adapter displays directly.
 */
package org.solmeto.gui.discuss;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.HeaderViewListAdapter;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.SelectableItemView;
import org.solmeto.gui.personal.NotificationListAct;
import org.solmeto.model.ForumComment;

class DiscussDetailHandler extends Handler {

	final DiscussDetailAct discussDetail;

	DiscussDetailHandler(DiscussDetailAct discussDetail) {
		this.discussDetail = discussDetail;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every result ends the wait, whatever its code, so the dialog is dismissed before
		// branching.
		if (discussDetail.loadingDialog != null)
			discussDetail.loadingDialog.dismiss();
		if (msg.what == 100) {
			//=====================讨论入口=====================
			AppUtils.log("discuss:" + discussDetail.topic);
			// When no topic was loaded, the screen sets result code 1 for its caller and closes
			// instead of filling the header.
			if (discussDetail.topic == null || discussDetail.topic.equals("null")) {
				Intent intentBack = new Intent(discussDetail, NotificationListAct.class);
				discussDetail.setResult(1, intentBack);
				discussDetail.onBackPressed();
				return;
			}
			discussDetail.titleView.setText(discussDetail.topic.nickname);
			discussDetail.dateView.setText(discussDetail.topic.commitDate);
			discussDetail.replyCountView.setText(discussDetail.topic.content);
			discussDetail.brandView.setText(discussDetail.topic.title);
			// 以下显示标签
			ArrayList<SelectableItemView> itemViews = new ArrayList<SelectableItemView>();
			// Each tag string becomes a read-only SelectableItemView.
			for (String value : (ArrayList<String>) discussDetail.topic.tags) {
				SelectableItemView itemView = new SelectableItemView(
						discussDetail);
				itemView.setEditable(false);
				itemView.setName(value);
				itemViews.add(itemView);
			}
			// The width handed to the tag layout is the screen width minus 95 dp converted to
			// pixels.
			discussDetail.contentLayout.setItems(itemViews,
					SolmeToApi.screenWidth - AppUtils.dpToPx(95.0F), 0);
			// Comments start loading only after the header is filled, so the paging task reads a
			// topic that is already set.
			AppUtils.loadImage(discussDetail.avatar,
					discussDetail.topic.avatar, discussDetail.imageLoader);
			// 加载评论
			discussDetail.loadComments();
		} else if (msg.what == 101) {
			// ===============发布评论=====================
			if (!SolmeToApi.debugMode)
				com.umeng.analytics.MobclickAgent.onEvent(discussDetail, "");
			// DiscussDetailSendTask sets arg1 to 1 when the post fails and to 0 when it succeeds.
			if (msg.arg1 != 0) {
				AppUtils.showToast(discussDetail, "");
			} else {
				AppUtils.showToast(discussDetail, "");
				AppUtils.hideKeyboard(discussDetail.inputField, discussDetail);
				discussDetail.inputField.setText("");
				ForumComment comment = (ForumComment) msg.obj;
				// The new comment is inserted at index 0 so it appears at the top without a
				// reload.
				discussDetail.items.add(0, comment);
				// With no answers loaded yet, the list has no adapter to tell.
				if (discussDetail.listView.getAdapter() == null) {
					discussDetail.listView.setAdapter(new DiscussItemAdapter(
							discussDetail, discussDetail.items));
				} else {
					// Once the list has header views it returns a HeaderViewListAdapter, so the
					// real adapter has to be unwrapped before it can be notified.
					DiscussItemAdapter adapter = (DiscussItemAdapter) ((HeaderViewListAdapter) discussDetail.listView
							.getAdapter()).getWrappedAdapter();
					adapter.notifyDataSetChanged();
				}
			}
		} else if (msg.what == -1) {
			// Code -1 means the answers request returned null.
			AppUtils.showToast(discussDetail, "");
		} else {
			// 分页加载评论用户的数据
			discussDetail.currentPage++;
			// The page counter has already advanced for every paging code, including 3, where
			// nothing arrived.
			ArrayList<ForumComment> items = (ArrayList<ForumComment>) msg.obj;
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) discussDetail.listView
					.getAdapter();
			DiscussItemAdapter comAdapter = null;
			// If the list has no adapter yet, this call throws and comAdapter stays null.
			try {
				comAdapter = (DiscussItemAdapter) adapter.getWrappedAdapter();
			} catch (Exception e) {
			}
			// Items are appended before the branch, so a newly created adapter sees the complete
			// list.
			discussDetail.items.addAll(items);
			// Code 0 is a full first page. For example, with pageSize 10, ten answers arriving for
			// an empty list produce a fresh adapter.
			if (msg.what == 0) {
				DiscussItemAdapter discussItemAdapter = new DiscussItemAdapter(
						discussDetail, discussDetail.items);
				discussDetail.listView
						.setAdapter(discussItemAdapter);
			} else if (msg.what == 1) {
				comAdapter.notifyDataSetChanged();
			} else if (msg.what == 2) {
				// Code 2 is a short page. It stops scroll loading, and it creates the adapter if
				// none exists yet.
				discussDetail.noMore = true;
				if (comAdapter == null) {

					DiscussItemAdapter discussItemAdapter = new DiscussItemAdapter(
							discussDetail, discussDetail.items);
					discussDetail.listView
							.setAdapter(discussItemAdapter);
				} else {
					comAdapter.notifyDataSetChanged();
				}
			} else if (msg.what == 3) {
				// Code 3 is an empty page after earlier items, so only the notice is shown and
				// loading stops.
				AppUtils.showToast(discussDetail, "");
				discussDetail.noMore = true;
			}
		}
	}

}
