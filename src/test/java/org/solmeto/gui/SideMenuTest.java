/*
 * Checks the home screen's side menu (slider): the navigator's left button shows it, each row
 * starts its screen, the header shows who is signed in each time it opens, and back closes it
 * before leaving. setUp marks a user signed in with a nickname, then builds HomeAct. It also
 * clears the Intents queued while the home screen started, so open() reads only the one its own
 * click started.
 */
package org.solmeto.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.chat.ui.LoginActivity;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.advice.UpgradeAct;
import org.solmeto.gui.magic.MagicBottleActV2;
import org.solmeto.gui.personal.InviteAct;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.gui.personal.PersonalSupport;
import org.solmeto.gui.search.GridViewAct;
import org.solmeto.gui.search.WebAct;
import org.solmeto.gui.test.TestRecommend;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

	HomeAct home;

	@Before
	public void setUp() throws Exception {
		TestSupport.start(false);
		// Set before HomeAct is built so the header already has a signed-in nickname to show.
		SolmeToApi.loggedIn = true;
		SolmeToApi.userNickname = "小林";
		home = Robolectric.buildActivity(HomeAct.class).setup().get();
		// Without this, open() would read an Intent queued during start-up instead of the row's.
		shadowOf(home).clearNextStartedActivities();
	}

	/**
	 * Clicks the row with the given id and answers the class name of the activity it started; a
	 * click that started nothing makes this throw on the null Intent.
	 */
	String open(int row) {
		home.slider.findViewById(row).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	@Test
	public void theNavigatorOpensTheMenuWhoseRowsOpenTheirScreens() {
		// The menu starts hidden; this click opens it.
		home.navigator.getLeftButton().performClick();
		assertEquals(View.VISIBLE, home.slider.getVisibility());
		assertEquals("小林", home.slider.nameText.getText().toString());

		// Each row id is paired with the activity class its click must start; the rows are clicked
		// one after another on the same open menu.
		assertEquals(PersonalAct.class.getName(), open(R.id.x_slider_row_1));
		assertEquals(ConfigAct.class.getName(), open(R.id.x_slider_row_8));
		assertEquals(Scanner.class.getName(), open(R.id.x_slider_row_scan));
		assertEquals(MagicBottleActV2.class.getName(), open(R.id.x_slider_row_settings));
		assertEquals(TestRecommend.class.getName(), open(R.id.x_slider_row_profile));
		assertEquals(UpgradeAct.class.getName(), open(R.id.x_slider_row_4));
		assertEquals(LoginActivity.class.getName(), open(R.id.x_slider_row_5));
		assertEquals(InviteAct.class.getName(), open(R.id.x_slider_row_7));
		assertEquals(GridViewAct.class.getName(), open(R.id.x_slider_row_product_app));
		assertEquals(WebAct.class.getName(), open(R.id.x_slider_row_product));
	}

	/** Opens the menu with its button (closing it first when open), as a user would; answers the header. */
	String header() {
		// Closing first when the menu is showing forces a fresh open, so the header is read after
		// the latest sign-in change.
		if (home.slider.isShown()) home.navigator.getLeftButton().performClick();
		home.navigator.getLeftButton().performClick();
		return home.slider.nameText.getText().toString();
	}

	@Test
	public void theMenuHeaderShowsWhoIsSignedInEachTimeItOpens() throws Exception {
		// Signed out, the header shows the sign-in/register label instead of a nickname.
		SolmeToApi.loggedIn = false;
		assertEquals("登录 / 注册", header());
		// Signing in through PersonalSupport changes the state the header shows on its next open.
		PersonalSupport.signIn("lin@example.com", "lin123");
		assertEquals("小林", header());

		home.slider.findViewById(R.id.x_slider_row_1).performClick();
		// Building PersonalAct from the very Intent row 1 started gives the profile screen the
		// extras the menu passed.
		PersonalAct profile = Robolectric.buildActivity(PersonalAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
		profile.findViewById(R.id.personal_loggedin).performClick();
		// Returning result code 100 for the screen the profile started for a result signs the user
		// out, and the header shows the sign-in label again.
		shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, 100, new Intent());
		assertEquals("登录 / 注册", header());
	}

	@Test
	public void backClosesTheOpenMenuFirst() {
		home.navigator.getLeftButton().performClick();
		// With the menu open, back only hides the menu and the activity keeps running.
		home.onBackPressed();
		assertEquals(View.GONE, home.slider.getVisibility());
		assertEquals(false, home.isFinishing());
	}
}
