/*
 * Opens a ProductDialog for the tapped favourite and records a session event with the ingredient
 * id.
 */
package org.solmeto.gui.personal;

import android.view.View;
import android.widget.AdapterView;

import org.solmeto.R;
import org.solmeto.gui.product.ProductDialog;
import org.solmeto.model.Event;
import org.solmeto.model.Ingredient;

  /**
   * 点击条目打开对应产品信息界面
   */
class FavItemClickListener implements AdapterView.OnItemClickListener {

	final FavIngreAct activity;
	
	FavItemClickListener(FavIngreAct target) {
		this.activity = target;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Ingredient favorite = (Ingredient) activity.listView.getItemAtPosition(position);
		// Null items are skipped, with no dialog and no event.
		if(favorite != null){
			ProductDialog dialog = new ProductDialog(activity, R.style.dialog);
            dialog.show();
            dialog.loadProduct(favorite);
            // The event carries the fixed strings SolmeToIngredient and favorite plus the
            // ingredient id, and is added to the shared session.
            org.solmeto.common.SolmeToApi.session.addEvent(new Event("SolmeToIngredient", "favorite", favorite.get("id")));
		}
	}
 
 }
