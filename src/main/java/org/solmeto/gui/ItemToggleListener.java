/*
 * Click handler for a SelectableItemView. In editable mode it flips the item's selected flag and
 * shows or hides the check mark; otherwise it only hides the edit bar.
 */
package org.solmeto.gui;

import android.view.View;

class ItemToggleListener implements View.OnClickListener {
	final SelectableItemView item;
	
	ItemToggleListener(SelectableItemView itemView) {
		item = itemView;
	}

	@Override
	public void onClick(View view) {
		if (item.editable) {
			item.selected = !item.selected;
			item.checkView.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);		
		} else {
			item.editBar.setVisibility(View.GONE);
		}
	}
	
}
