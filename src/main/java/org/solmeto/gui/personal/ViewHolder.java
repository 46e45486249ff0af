/*
 * Caches a grid cell's icon and selection-mark views; each getter looks its view up by id on the
 * first call and returns the stored reference afterwards.
 */
package org.solmeto.gui.personal;

import android.view.View;
import android.widget.ImageView;

import org.solmeto.R;

class ViewHolder {
	private View itemView = null;
	private ImageView iconView = null;
	private ImageView selectedFlag = null;
	
	public ViewHolder(View itemView) {
		this.itemView = itemView;
	}
	
	public ImageView getIconView() {
		if(this.iconView == null) {
			this.iconView = (ImageView) this.itemView.findViewById(R.id.product_photo_icon);
		}
		
		return this.iconView;
	}
	
	public ImageView getSelectedFlag() {
		if(this.selectedFlag == null) {
			this.selectedFlag = (ImageView) this.itemView.findViewById(R.id.product_selected_flag);
		}
		
		return this.selectedFlag;
	}
}
