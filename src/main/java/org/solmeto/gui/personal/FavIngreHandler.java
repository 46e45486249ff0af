/*
 * UI-thread handler for the favourites screen. Every message first closes any loading dialog. Then
 * what 2 shows the loaded list, what 3 refreshes it after a delete and what 4 reports a failed
 * delete.
 */
package org.solmeto.gui.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.gui.favorite.IngredientAdapter;

 /**
  * 加载收藏夹
  */
class FavIngreHandler extends Handler {

	final FavIngreAct activity;
	
	FavIngreHandler(FavIngreAct target) {
		this.activity = target;
	}

	@Override
	public void handleMessage(Message message) {
		if(activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		
		if(message.what == 2) {
			// With an empty list, emptyText shows when userId is set, otherwise titleText; the
			// adapter is still attached either way.
			if(activity.favorites.size() == 0){
				if(activity.userId != null)
					activity.emptyText.setVisibility(View.VISIBLE);
				else
					activity.titleText.setVisibility(View.VISIBLE);
			}
			//设置列表适配器
			activity.listView.setAdapter(new IngredientAdapter(activity,
					activity.favorites));
		} else if(message.what == 3) {
			//删除后刷新收藏面板
			((IngredientAdapter)activity.listView.getAdapter()).notifyDataSetChanged();
			// Toasts here use the application context from SolmeToApi rather than the activity.
			AppUtils.showToast(org.solmeto.common.SolmeToApi.appContext, 
					org.solmeto.common.SolmeToApi.appContext.getResources().getString(R.string.fav_ingre_remove_success));
		} else if(message.what == 4) {
			AppUtils.showToast(org.solmeto.common.SolmeToApi.appContext, 
					org.solmeto.common.SolmeToApi.appContext.getResources().getString(R.string.fav_ingre_remove_fail));
		}
	}
 
 }
