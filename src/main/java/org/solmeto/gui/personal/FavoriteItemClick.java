/*
 * Handles taps on the in-use product grid: it looks up the tapped Product2, opens its detail
 * screen by id, and records the tap for analytics and in the session event log.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Event;
import org.solmeto.model.Product2;

class FavoriteItemClick implements AdapterView.OnItemClickListener {

	FavoriteItemClick(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long item_id) {
		// The item is read from usingGrid by position, so pos must index that grid.
		Product2 prod=(Product2)activity.usingGrid.getItemAtPosition(pos);
		Intent intent = new Intent(activity, ProductDetailAct.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("id", prod.get("id"));
		// Analytics events are sent only outside debug mode; the session event is recorded either
		// way.
		if(!SolmeToApi.debugMode) {
			MobclickAgent.onEvent(activity, "");
		}
	    SolmeToApi.session.addEvent(new Event("SolmeToProduct", "favorite", prod.get("id")));
		activity.startActivity(intent);	
	}
	
	
}
