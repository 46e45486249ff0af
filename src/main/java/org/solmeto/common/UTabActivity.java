/*
 * Base tab screen whose helper adds a tab with a custom indicator, inflated on each call, and
 * content taken from a view already in the layout.
 */
package org.solmeto.common;

import android.app.TabActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * The base of the screens with tabs.
 */
public class UTabActivity extends TabActivity {

	/** Adds a tab showing the view contentId; its indicator is the layout indicatorLayout with label in textId. */
	protected void addTab(String label, int contentId, int indicatorLayout, int textId) {
		TabHost tabHost = getTabHost();
		View indicator = LayoutInflater.from(this).inflate(indicatorLayout, null);
		((TextView) indicator.findViewById(textId)).setText(label);
		// The label also serves as the tab's tag.
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(indicator).setContent(contentId));
	}
}
