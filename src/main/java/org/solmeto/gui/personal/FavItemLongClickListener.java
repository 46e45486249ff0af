/*
 * Long-pressing a favourite opens a PopupDialog titled with its name and holding two text options
 * built in code. One option carries FavDeleteClickListener to delete this ingredient. The other
 * carries FavOptionsClickListener, which closes the popup and asks for confirmation in a
 * ConfirmDialog. Both listeners keep this object as owner to reach the activity.
 */
package org.solmeto.gui.personal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.PopupDialog;
import org.solmeto.model.Ingredient;

  /**
   * 长按条目删除
   */
class FavItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final FavIngreAct activity;
	
	FavItemLongClickListener(FavIngreAct target) {
		this.activity = target;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, 
			int position, long id) {
		Ingredient favorite = (Ingredient) activity.listView.getItemAtPosition(position);
		PopupDialog popup = PopupDialog.create(activity);
		popup.setMessage(favorite.getName());
		ArrayList<View> contentViews = new ArrayList<View>();
		//删除选项
		TextView clearText = new TextView(activity.getBaseContext());
        clearText.setText(R.string.fav_select_hint_remove);
        clearText.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), 
        		AppUtils.dpToPx(5), AppUtils.dpToPx(10));
        clearText.setTextColor(activity.getResources().getColor(R.color.black));
        clearText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.base_item));
        clearText.setOnClickListener(new FavDeleteClickListener(this, popup, favorite));
        TextView cancelText = new TextView(activity.getBaseContext());
        cancelText.setText(R.string.fav_select_hint_confirm);
        cancelText.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(10), 
        		AppUtils.dpToPx(5), AppUtils.dpToPx(10));
        cancelText.setTextColor(activity.getResources().getColor(R.color.black));
        cancelText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.base_item));
        cancelText.setOnClickListener(new FavOptionsClickListener(this, popup));
        // cancelText is added first, so it comes before the delete option in the list handed to
        // the popup.
        contentViews.add(cancelText);
        contentViews.add(clearText);
        popup.setContentViews(contentViews);
        popup.show();
		// Returning true consumes the long press, so the normal item click does not also fire.
		return true;
	}
 
 }
