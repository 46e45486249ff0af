/*
 * Holds the label, checkbox and Option of one choice row in public fields.
 */
package org.solmeto.gui.test;

import android.widget.CheckBox;
import android.widget.TextView;

import org.solmeto.model.Option;

class ChoiceRowHolder
{
	// ===========================================================
	// Fields
	// ===========================================================
	public TextView label;
	public CheckBox checkBox;
	public Option answer;
}
