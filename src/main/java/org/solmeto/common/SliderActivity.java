/*
 * An activity base whose subclass sets navigator, drawerLayout and slider; initSlider then hands
 * the navigator's left button to SliderButtonListener.
 */
package org.solmeto.common;

import android.support.v4.widget.DrawerLayout;

import org.solmeto.gui.Navigator;
import org.solmeto.gui.XSlider;

/**
 * The base of the home screens: the side menu (slider) in a drawer, opened and closed by the
 * navigator's left button (the menu's header shows who is signed in each time it opens). Back
 * closes an open menu and sets skipBack, so the screen's own back handling skips that press;
 * otherwise it does nothing, and the screen decides.
 */
public class SliderActivity extends UActivity {

	public Navigator navigator;
	public DrawerLayout drawerLayout;
	public XSlider slider;
	public boolean skipBack;

	/** Call after navigator, drawerLayout and slider are set. */
	public void initSlider() {
		navigator.getLeftButton().setOnClickListener(new SliderButtonListener(this));
	}

	@Override
	public void onBackPressed() {
		// Without a drawerLayout, or with the drawer closed, nothing happens; super is never
		// called, so back never finishes the activity here.
		if (drawerLayout != null && drawerLayout.isDrawerOpen(slider)) {
			drawerLayout.closeDrawer(slider);
			skipBack = true;
		}
	}
}
