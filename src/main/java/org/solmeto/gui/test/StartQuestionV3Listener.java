/*
 * On click, opens TestQuestionV3 from a TestResultV2 screen with mode "1". CLEAR_TOP finishes the
 * activities above an existing TestQuestionV3 in the task instead of stacking a new one.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class StartQuestionV3Listener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResultV2 host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	StartQuestionV3Listener(TestResultV2 owner)
	{
		this.host = owner;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onClick(View v) 
	{
		Intent i = new Intent(host, TestQuestionV3.class);
		i.putExtra("mode", "1");
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		host.startActivity(i);
	}
}
