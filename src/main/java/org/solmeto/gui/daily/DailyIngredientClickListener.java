/*
 * Tied to one daily item at construction. A click calls that item's onShow with the adapter's
 * context, so each row needs its own listener.
 */
package org.solmeto.gui.daily;

import android.view.View;

import org.solmeto.model.DailyProductContent;

class DailyIngredientClickListener implements View.OnClickListener{
	final DailyItemAdapter adapter;
	private final DailyProductContent item;
	
	DailyIngredientClickListener(DailyItemAdapter adapter,DailyProductContent item){
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View view) {
		item.onShow(adapter.context);
	}

}
