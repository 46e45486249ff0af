/*
 * On click, closes the given ResultDialog and opens TestQuestionV2 in mode "0". It uses the
 * activity held by the owning ShowDialogListener.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class StartQuestionV2Listener implements OnClickListener
{
	/**
	 * Provides the activity used both as the intent context and to start the question screen.
	 */
	final ShowDialogListener owner;
	
	// ===========================================================
	// Fields
	// ===========================================================
	private final ResultDialog dialog;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	StartQuestionV2Listener(ShowDialogListener owner, ResultDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onClick(View v) 
	{
		Intent i = new Intent(owner.activity, TestQuestionV2.class);
		i.putExtra("mode", "0");
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		// The dialog is dismissed before the next screen starts.
		dialog.dismiss();
		owner.activity.startActivity(i);
	}
}
