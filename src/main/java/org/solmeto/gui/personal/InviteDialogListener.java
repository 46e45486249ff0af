/*
 * Builds a new ScreenshotDialog with the R.style.dialog theme over InviteAct on each click and
 * shows it, so repeated clicks create separate dialogs.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;
import org.solmeto.gui.ScreenshotDialog;

class InviteDialogListener implements View.OnClickListener
{
	final InviteAct activity;

	InviteDialogListener(InviteAct activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		ScreenshotDialog dialog = new ScreenshotDialog(activity, R.style.dialog);
		dialog.show();		
	}
}
