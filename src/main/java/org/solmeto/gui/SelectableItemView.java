/*
 * List row with a name, a check mark and an edit bar, which holds its selected flag, title and id
 * in public fields. Clicks go to ItemToggleListener, which reads and changes those fields.
 * setSelected and setEditable change the same flag and views directly.
 */
package org.solmeto.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;

public class SelectableItemView extends LinearLayout {
	public boolean selected = false;
	
	public TextView nameView;
	public ImageView checkView;
	public String title;
	public String id;
	public boolean editable = true;
	public LinearLayout editBar;
	
	public SelectableItemView(Context context) {
		super(context);
		init(context);
	}
	
	public void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.selectable_item, this);
		nameView = (TextView) this.findViewById(R.id.selectable_item_name);
		checkView = (ImageView) this.findViewById(R.id.selectable_item_select);
		editBar = (LinearLayout) this.findViewById(R.id.selectable_item_editbar);
		
		// The listener keeps this view and works through its public fields, so those fields must
		// be bound before any click.
		this.setOnClickListener(new ItemToggleListener(this));
	}

	/**
	 * Overrides View.setSelected without calling super, so only the flag and the check mark
	 * change, not the view's own selected state.
	 */
	@Override
	public void setSelected(boolean status) {
		selected = status;
		checkView.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
	}
	
	public void setEditable(boolean edit) {
		editable = edit;
		// Setting edit back to true does not show the edit bar again.
		if (!editable) editBar.setVisibility(View.GONE);
	}

	public void setName(String string) {
		this.title = string;
		nameView.setText(title);
	}

	public void setID(String string) {
		// Only stored; nothing shown here displays it.
		this.id = string;	
	}
}
