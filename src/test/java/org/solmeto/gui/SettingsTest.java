/*
 * Drives the settings screen (ConfigAct) and its child pages under Robolectric, clicking their
 * rows and checking three things: the stored preferences, the server's user record and the Intents
 * each row starts. Each test begins from TestSupport.start. The static next helper pops the
 * activity's next started Intent from its shadow, so each row click is followed by exactly one
 * read.
 */
package org.solmeto.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.favorite.FavoriteAct;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Kept from setUp so the push test can read the app's shared preferences.
	 */
	Application app;

	@Before
	public void setUp() throws Exception {
		app = TestSupport.start(false);
	}

	/**
	 * Pops the next Intent the activity started, or null when none is queued, so callers rely on
	 * the click just before having started one.
	 */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void theSwitchesChangeThePushSettingsOnTheServer() throws Exception {
		// A nanoTime-based id gives a user the server has no record of yet, so the switches start
		// from their defaults.
		String device = SolmeToApi.currentUserId = "anon" + System.nanoTime(); // a new user, signed out
		ConfigAct config = Robolectric.buildActivity(ConfigAct.class).setup().get();
		// Push starts enabled for a new user; the two clicks below turn both push switches off.
		assertTrue(config.pushSwitch.isChecked());

		config.pushRow.performClick();
		config.weatherRow.performClick();

		// The default of true in getBoolean means these pass only if false was actually written.
		assertFalse(app.getSharedPreferences("skiblab_setting", 0).getBoolean("allowPush", true));
		assertFalse(app.getSharedPreferences("skiblab_setting", 0).getBoolean("allowWeatherPush", true));
		// The server is updated off the test thread, so this polls until the weather flag reads
		// "0"; a failed request counts as not yet.
		TestSupport.waitFor(() -> {
			try {
				return "0".equals(TestSupport.ask("getUserInfo", "uID", device).optString("weatherPush"));
			} catch (Exception e) {
				return false;
			}
		});
		// Both flags are checked after the wait, since only the weather flag was polled for.
		assertEquals("0", TestSupport.ask("getUserInfo", "uID", device).optString("allowPush"));
		assertEquals("0", TestSupport.ask("getUserInfo", "uID", device).optString("weatherPush"));
	}

	@Test
	public void theRowsOpenFeedbackShareDataSourceAboutAndFavourites() {
		ConfigAct config = Robolectric.buildActivity(ConfigAct.class).setup().get();

		config.feedbackRow.performClick();
		Intent mail = next(config);
		// Feedback goes through a chooser wrapping an ACTION_SEND Intent, whose subject must end
		// with the app name, a space and the test user.
		assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
		Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(SolmeToApi.appName + " " + TestSupport.USER));

		config.shareRow.performClick();
		// The share row opens a ScreenshotDialog instead of starting an activity; dismissing it
		// keeps it out of the way of the later clicks.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ScreenshotDialog);
		ShadowDialog.getLatestDialog().dismiss();

		config.dataSourceRow.performClick();
		assertEquals(DataSourceAct.class.getName(), next(config).getComponent().getClassName());
		config.aboutRow.performClick();
		assertEquals(AboutAct.class.getName(), next(config).getComponent().getClassName());
		config.favoriteRow.performClick();
		assertEquals(FavoriteAct.class.getName(), next(config).getComponent().getClassName());
	}

	@Test
	public void aboutShowsTheVersionAndSendsFeedback() {
		AboutAct about = Robolectric.buildActivity(AboutAct.class).setup().get();
		// The version text must read "1.0" in the test build.
		assertEquals("1.0", about.versionView.getText().toString());
		assertTrue(about.descriptionView.getText().length() > 0);

		// wechatIcon sends the same feedback mail; its body must be the feedback_content string.
		about.wechatIcon.performClick();
		Intent mail = next(about);
		Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(about.getString(R.string.feedback_content), send.getStringExtra(Intent.EXTRA_TEXT));

		// weiboIcon opens a link, so only its ACTION_VIEW action is checked.
		about.weiboIcon.performClick();
		assertEquals(Intent.ACTION_VIEW, next(about).getAction());
	}

	@Test
	public void theDataSourcePageShowsItsTextAndGoesBack() {
		DataSourceAct source = Robolectric.buildActivity(DataSourceAct.class).setup().get();
		assertTrue(source.descriptionView.getText().length() > 0);
		// The title bar's left button must finish the page.
		source.navigator.getLeftButton().performClick();
		assertTrue(source.isFinishing());
	}
}
