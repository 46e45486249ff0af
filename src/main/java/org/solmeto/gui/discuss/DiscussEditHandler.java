/*
 * Runs on the edit activity's handler and turns worker-thread results into UI updates: what 0 is a
 * successful submit, 1 a failed one, and 2 a loaded tag list. Every message first dismisses the
 * loading dialog, whichever task sent it.
 */
package org.solmeto.gui.discuss;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.SelectableItemView;
import org.solmeto.model.NameValue;

class DiscussEditHandler extends Handler {

	final DiscussEditAct activity;
	
	DiscussEditHandler(DiscussEditAct act){
		activity = act;
	}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		ArrayList<NameValue> items;
		ArrayList<View> views;
		switch (msg.what) {
		case 0:
			AppUtils.showToast(activity, "提交成功");
			// The result code tells the caller where the edit started: 100 with the type as id for
			// a room, and 101 for the hall. Any other from sets no result before going back.
			if("room".equals(activity.from)){
				Intent intent = new Intent(activity, DiscussList.class);
		    	intent.putExtra("id", activity.type);
				activity.setResult(100,intent);
			}else if("hall".equals(activity.from)){
				Intent intent = new Intent(activity, DiscussList.class);
				activity.setResult(101,intent);
			}
			activity.onBackPressed();
			break;
		case 1:
			AppUtils.showToast(activity, "提交失败");
			break;
		case 2:
			items = (ArrayList<NameValue>)msg.obj;
			views = new ArrayList<View>();
			for(NameValue item:items){
				SelectableItemView itemView = new SelectableItemView(activity);
				itemView.setName(item.getName());
            	itemView.setID(item.getId());
				activity.selectedTags.add(itemView);
				views.add(itemView);
			}
			// The tags wrap within the screen width less 10dp, converted to pixels.
			activity.attachLayout.setItems(views, SolmeToApi.screenWidth - AppUtils.dpToPx(10.0F), 0);
			break;
		}
	}
}
