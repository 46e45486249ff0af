/*
 * Opens DiscussRoom for one hall grid entry with that entry's id. The handler creates one listener
 * per entry, and the hall it holds supplies the context.
 */
package org.solmeto.gui.discuss;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.model.NameValue;

class DiscussHallItemClickListener implements View.OnClickListener {

	private final NameValue item;

	final DiscussHallHandler handler;
	
	DiscussHallItemClickListener(DiscussHallHandler handler,NameValue item){
		this.handler = handler;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("id", item.getId());
		AppUtils.startActivity(handler.hall, DiscussRoom.class, map);
	}
}
