/*
 * Holds the label, checkbox and Option of one option row in public fields.
 */
package org.solmeto.gui.test;

import android.widget.CheckBox;
import android.widget.TextView;

import org.solmeto.model.Option;

class ChoiceViewHolder
{
	// ===========================================================
	// Fields
	// ===========================================================
	public TextView label;
	public CheckBox checkBox;
	public Option option;
}
