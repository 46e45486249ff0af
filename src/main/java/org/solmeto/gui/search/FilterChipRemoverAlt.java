package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class FilterChipRemoverAlt implements OnClickListener {
	private final FilterChip chip;
	final SearchFilterAct activity;
	
	/**
	 * Holds the activity whose chip list is edited and the chip to remove, so one listener
	 * instance belongs to one chip.
	 */
	FilterChipRemoverAlt (SearchFilterAct activity, FilterChip chip) {
		this.activity=activity;
		this.chip = chip;
	}

	@Override
	public void onClick(View view) {
		// Removes this chip, then empties the chip layout before setItems refills it, so the
		// layout shows only what is left in the list.
		activity.selectedChips.remove(chip);
		
		activity.chipLayout.removeAllViews();
		activity.chipLayout.setItems(activity.selectedChips, SolmeToApi.screenWidth-AppUtils.dpToPx(10.0f), 0);
		
	}

}
