/*
 * Removes one favourite on the server off the UI thread and reports what 3 to the activity's
 * handler on success, or 4 on failure.
 */
package org.solmeto.gui.personal;

import org.solmeto.model.Ingredient;

  /**
   * 删除收藏
   */
class FavDeleteRunnable implements Runnable {

	final FavDeleteClickListener owner;
	private final Ingredient favorite;
	
	FavDeleteRunnable(FavDeleteClickListener listener, Ingredient item){
		this.owner = listener;
		this.favorite = item;
	}
	
	@Override
	public void run() {
		if(org.solmeto.common.SolmeToApi.removeIngredientWish(favorite.get("id"))) {
			// Posted before message 3 on the same handler, so the list shrinks on the UI thread
			// before the refresh runs.
			owner.owner.activity.handler.post(new Runnable() {
				@Override
				public void run() {
					owner.owner.activity.favorites.remove(favorite);
				}
			});
			owner.owner.activity.handler.sendEmptyMessage(3);
		} else {
			owner.owner.activity.handler.sendEmptyMessage(4);
		}
	}
 
 }
