/*
 * Holds one answer row: its answer model, label view and checkbox.
 */
package org.solmeto.gui.test;

import android.widget.CheckBox;
import android.widget.TextView;

import org.solmeto.model.Answer;

class OptionHolder {
	public Answer option;
	public TextView label;
	public CheckBox checkBox;
}
