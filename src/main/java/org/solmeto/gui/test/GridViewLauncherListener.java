/*
 * On click, opens GridViewAct for the problem currently shown in the host's elementsLayout. It
 * passes that problem's id as a string, along with a marker that the launch came from the test.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.gui.search.GridViewAct;

class GridViewLauncherListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResultV2 host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	GridViewLauncherListener(TestResultV2 host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onClick(View v) 
	{
		Intent intent = new Intent(host, GridViewAct.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Concatenating with "" turns the id into a String extra; getCurrentTag must return a tag
		// with a problem, or this line throws.
		intent.putExtra("problem", "" + host.elementsLayout.getCurrentTag().problem.id);
		intent.putExtra("from", "test");
		host.startActivity(intent);
	}
}
