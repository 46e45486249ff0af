/*
 * Dismisses the given dialog whenever a view carrying this listener is clicked.
 */
package org.solmeto.common;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	final CustomDialog dialog;

	DismissClickListener(CustomDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
