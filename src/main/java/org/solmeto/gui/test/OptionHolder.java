package org.solmeto.gui.test;

import android.widget.CheckBox;
import android.widget.TextView;

import org.solmeto.model.Choice;

class OptionHolder {
	public Choice option;
	public TextView label;
	public CheckBox checkBox;
}
