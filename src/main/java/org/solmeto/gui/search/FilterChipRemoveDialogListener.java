/*
 * Click handler that removes its bound chip from the selected chip list of the owning listener's
 * activity, then clears the chip layout and lays the remaining chips out again, using screen width
 * minus 10 dp.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class FilterChipRemoveDialogListener implements OnClickListener{
	
	final FilterItemSelectedListener owner;
	private final FilterChip chip;
	FilterChipRemoveDialogListener(FilterItemSelectedListener owner,FilterChip chip){
		this.owner=owner;
		this.chip=chip;
	}
	
	@Override
	public void onClick(View view) {
		
		 
		owner.activity.selectedChips.remove(chip);
		owner.activity.chipLayout.removeAllViews();
		owner.activity.chipLayout.setItems(owner.activity.selectedChips, SolmeToApi.screenWidth-AppUtils.dpToPx(10.0f), 0);
	}

}
