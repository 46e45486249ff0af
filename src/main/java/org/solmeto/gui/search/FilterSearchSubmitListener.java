/*
 * Submit handler that packs every selected chip into an Intent and returns it as the activity
 * result with code 1. Brand and type chips send their looked-up code, while other chips send their
 * label under their key.
 */
package org.solmeto.gui.search;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class FilterSearchSubmitListener implements OnClickListener {
	
	final SearchFilterAct activity;
	FilterSearchSubmitListener(SearchFilterAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.selectedChips.size() == 0) {
			activity.onBackPressed();
		}
		Intent data = new Intent(activity, SearchAct.class);
		
		for(View chipView : activity.selectedChips){
			
			String key = ((FilterChip) chipView).key;
			String value = ((FilterChip) chipView).value;
			
			// For keys other than type and brand, the displayed value itself is the extra.
			if (!key.equals(("type")) && !key.equals("brand")) {
				data.putExtra(((FilterChip) chipView).key, value);
			}
			else {
				// Type and brand labels are mapped back to codes. A code of "0" adds no extra, so
				// for example picking a brand whose code is "0" sends no brand filter at all.
				if (key.equals("type")) {
					String code = activity.typeCodes.get(((FilterChip) chipView).value);
					if (!code.equals("0")) {
						data.putExtra(((FilterChip) chipView).key,code);
					}
				}
				else if (key.equals("brand")) {
					String code = activity.brandCodes.get(((FilterChip) chipView).value);
					if (!code.equals("0")) {
						data.putExtra(((FilterChip) chipView).key,code);
					}
				}
			}
		}
		
		// Result code 1 and the extras reach the caller once onBackPressed closes this screen.
		activity.setResult(1, data);
		activity.onBackPressed();
	}

}
