/*
 * On click, opens the DiscussHall screen from a TestResultV2 screen and marks the launch as coming
 * from the test.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.gui.discuss.DiscussHall;

class DiscussHallLauncherListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResultV2 host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	DiscussHallLauncherListener(TestResultV2 host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onClick(View v) 
	{
		Intent intent = new Intent(host, DiscussHall.class);
		// With CLEAR_TOP, if DiscussHall is already in the task, the activities above it are
		// finished instead of a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("from", "test");
		host.startActivity(intent);
	}
}
