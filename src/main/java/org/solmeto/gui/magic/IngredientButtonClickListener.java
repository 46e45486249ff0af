package org.solmeto.gui.magic;

import org.solmeto.R;
import android.view.View;

/**
 * Tapping a filled slot removes its ingredient and shifts later slots forward, so filled slots
 * stay packed from the first. Taps on empty slots are ignored.
 */
class IngredientButtonClickListener implements View.OnClickListener {
	// reference to the instance
	final MagicBottleActV2 activity;

	IngredientButtonClickListener(MagicBottleActV2 act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// check the ingredient slots and make corresponding operations, be it
		// delete or shift
		case R.id.ingredients_first:
			if (!activity.firstSlot.getText().toString().equals("")) {						
			    // bottle icons circle
			    if (IngredientFlow.selectedCount > 5)
	                IngredientFlow.selectedCount = 0;
	            // switch the icon of the bottle view
	            activity.bottleView.setImageResource(IngredientFlow.icons[IngredientFlow.selectedCount]);
	            IngredientFlow.selectedCount++;
				// shift the later slots forward
				if (!activity.secondSlot.getText().toString().equals("")) {
					activity.firstSlot.setText(activity.secondSlot.getText().toString());
					if (!activity.thirdSlot.getText().toString().equals("")) {
						activity.secondSlot.setText(activity.thirdSlot.getText().toString());
						activity.thirdSlot.setText("");
					} else
						activity.secondSlot.setText("");
				} else {
					activity.firstSlot.setText("");
				}
			}
			break;
		case R.id.ingredients_second:
			if (!activity.secondSlot.getText().toString().equals("")) {
			    // bottle icons circle
                if (IngredientFlow.selectedCount > 5)
                    IngredientFlow.selectedCount = 0;
                // switch the icon of the bottle view
                activity.bottleView.setImageResource(IngredientFlow.icons[IngredientFlow.selectedCount]);
                IngredientFlow.selectedCount++;
				// Tapping the second slot of A, B and C leaves A, C and an empty third slot.
				if (!activity.thirdSlot.getText().toString().equals("")) {
					activity.secondSlot.setText(activity.thirdSlot.getText().toString());
					activity.thirdSlot.setText("");
				} else
				    activity.secondSlot.setText("");
			}

			break;
		case R.id.ingredients_third:
			if (!activity.thirdSlot.getText().toString().equals("")) {
			    // bottle icons circle
                if (IngredientFlow.selectedCount > 5)
                    IngredientFlow.selectedCount = 0;
                // switch the icon of the bottle view
                activity.bottleView.setImageResource(IngredientFlow.icons[IngredientFlow.selectedCount]);
                IngredientFlow.selectedCount++;
				activity.thirdSlot.setText("");
			}
			break;
		default:
			break;
		}

	}

}
