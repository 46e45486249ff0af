/*
 * Records the tapped grid position as the adapter's selection and redraws the grid so the
 * highlight moves; the confirm button later reads this position.
 */
package org.solmeto.gui.personal;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择头像图标监听 高亮显示
 */
class AvatarItemClickListener implements AdapterView.OnItemClickListener {
	
	final AvatarPickerDialog dialog;
	
	AvatarItemClickListener(AvatarPickerDialog target) {
		this.dialog = target;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, 
			int position, long id) {
		dialog.adapter.selectedPosition = position;
		dialog.adapter.notifyDataSetChanged();
	}

}
