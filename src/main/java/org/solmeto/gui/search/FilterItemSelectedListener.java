/*
 * Spinner listener that turns each pick into a chip on the search filter screen. The spinner's tag
 * gives the chip key and the picked text becomes its label. Brand and type picks also carry a code
 * looked up in the activity's maps. The new chip replaces any chip with the same key, and the chip
 * layout is then rebuilt.
 */
package org.solmeto.gui.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class FilterItemSelectedListener implements OnItemSelectedListener{
	
	final SearchFilterAct activity;
	FilterItemSelectedListener(SearchFilterAct activity){
		this.activity=activity;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selection = (String) parent.getItemAtPosition(position);
		// The placeholder entry adds no chip, so setting a spinner back to it leaves any earlier
		// chip for that key in place.
		if (selection.equals(activity.getResources().getString(R.string.cond_noselect)))
			return;
		
		String key = (String) parent.getTag();
		FilterChip chip = new FilterChip(activity);
		chip.setOnClickListener(new FilterChipRemoveDialogListener(this,chip));
		// Stays an empty string for any spinner other than brand or type.
		String code = "";
		
		if (parent.getId() == R.id.brand_spinner) {
			code = activity.brandCodes.get(selection);
		}
		else if (parent.getId() == R.id.type_spinner) {
			code = activity.typeCodes.get(selection);
		}
		
		chip.bind(key, selection, code);
		
		// At most one chip per key: the first existing chip with the same key is removed, and the
		// break stops the index loop right after that removal.
		for (int i = 0; i<activity.selectedChips.size(); i++) {
			View chipView = activity.selectedChips.get(i);
			FilterChip cachedChip = (FilterChip) chipView;
			
			if (cachedChip.key.equals(key)) {
				activity.selectedChips.remove(chipView);
				break;
			}
			
		}
		
		// The new chip goes at the end of the list, so changing a filter moves its chip to the
		// last position.
		activity.selectedChips.add(chip);
		activity.chipLayout.removeAllViews();
		activity.chipLayout.setItems(activity.selectedChips, SolmeToApi.screenWidth-AppUtils.dpToPx(10.0f), 0);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
