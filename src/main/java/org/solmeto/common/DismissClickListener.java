package org.solmeto.common;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	final CustomDialog dialog;

	DismissClickListener(CustomDialog customdialog)
	{
		super();
		dialog = customdialog;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
