package org.solmeto.gui.personal;

import android.view.View;
import android.widget.ImageView;

import org.solmeto.R;

class ViewHolder {
	private View itemView = null;
	private ImageView firstIcon = null;
	private ImageView secondIcon = null;
	
	public ViewHolder(View itemView) {
		this.itemView = itemView;
	}
	
	public ImageView getFirstIcon() {
		if(this.firstIcon == null) {
			this.firstIcon = (ImageView) this.itemView.findViewById(R.id.product_photo_icon);
		}
		
		return this.firstIcon;
	}
	
	public ImageView getSecondIcon() {
		if(this.secondIcon == null) {
			this.secondIcon = (ImageView) this.itemView.findViewById(R.id.product_selected_flag);
		}
		
		return this.secondIcon;
	}
}
