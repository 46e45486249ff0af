/*
 * Closes a ResultDialog when a view is clicked. ResultDialog attaches it to its content layout, so
 * tapping the content dismisses the dialog.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final ResultDialog dialog;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	DialogDismissListener(ResultDialog dialog)
	{
		this.dialog = dialog;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onClick(View v)
	{
		// Calls ResultDialog.dismiss, which passes straight to Dialog.dismiss.
		dialog.dismiss();
	}
}
