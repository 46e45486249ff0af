/*
 * Tests the app's start. Before each test the backend server starts on port 18080, and
 * SolmeToApi's static start state is cleared so every test begins as a cold launch. start builds
 * the Launcher, waits for the activity it starts, checks that it is HomeAct, and builds HomeAct
 * from the same intent. adRunsUntil edits the seeded ads table before start, which decides whether
 * the home screen shows its ad dialog. adDialog and shown then read that dialog's banner back.
 */
package org.solmeto.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.HomeAct;
import org.solmeto.gui.InviteDialog;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

	@Before
	public void server() throws Exception {
		BackendServer.start(18080);
		// These statics persist across tests in one JVM, so they are cleared here; the first test
		// then checks that the launch sets them again.
		SolmeToApi.appContext = null;
		SolmeToApi.session = null;
		SolmeToApi.appRunning = false;
		SolmeToApi.fromNotification = false;
		SolmeToApi.notificationType = null;
	}

	/** Ends the seed's running ad (product 112, picture ad2.jpg; the other ended in 2014) on the date. */
	static void adRunsUntil(String date) {
		// Changes only the end date of the ads row at index 1; it must run before start for the
		// home screen to see it.
		BackendServer.tables.get("ads").get(1).put("to", date);
	}

	/** Starts the app and opens the home screen the Launcher opens once its loads have answered. */
	static HomeAct start() throws Exception {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		// Waits for the intent the launcher starts after its loads answer; the launcher must be
		// finishing by then.
		Intent next = TestSupport.waitStarted(launcher);
		assertTrue(launcher.isFinishing());
		assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
		HomeAct home = Robolectric.buildActivity(HomeAct.class, next).setup().get();
		// Runs what the home screen posted during setup before the test inspects it.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	static InviteDialog adDialog() {
		// Returns the first shown InviteDialog, or null when none was shown.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof InviteDialog) return (InviteDialog) dialog;
		return null;
	}

	static Bitmap shown(ImageView view) {
		// Null when no drawable or a non-bitmap drawable is set.
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
	}

	@Test
	public void theStartSetsTheAppStateAndTheFirstHomeScreenShowsTheDaysAd() throws Exception {
		adRunsUntil("2099-12-31");
		HomeAct home = start();

		assertNotNull(SolmeToApi.appContext);
		assertNotNull(SolmeToApi.session);
		assertNotNull(SolmeToApi.currentUserId);
		assertEquals("1.0", SolmeToApi.appVersion);
		assertTrue(SolmeToApi.screenWidth > 0);
		assertTrue(SolmeToApi.appRunning);
		assertNotNull(home.findViewById(R.id.search_edit));

		ImageView banner = (ImageView) adDialog().findViewById(R.id.invite_banner);
		// The expected picture is fetched from the server directly; NATIVE graphics mode gives
		// decoded bitmaps real pixels, so sameAs compares them pixel by pixel.
		InputStream in = new URL(SolmeToApi.imageBaseUrl + "ad2.jpg").openStream();
		Bitmap picture = BitmapFactory.decodeStream(in);
		in.close();
		// The banner image arrives after the dialog appears, so the comparison is waited on before
		// it is asserted.
		TestSupport.waitFor(() -> picture.sameAs(shown(banner)));
		assertTrue(picture.sameAs(shown(banner)));
		assertTrue(banner.isShown());
		// Clicking the banner opens the ad's product, id 112.
		banner.performClick();
		Intent product = shadowOf(home).getNextStartedActivity();
		assertEquals(ProductDetailAct.class.getName(), product.getComponent().getClassName());
		assertEquals("112", product.getStringExtra("id"));
	}

	@Test
	public void onADayWithoutAnAdTheHomeScreenShowsNoDialog() throws Exception {
		adRunsUntil("2014-06-30");
		start();
		assertEquals(null, adDialog());
	}

	@Test
	public void aNotificationStartGivesItsTypeToTheHomeScreen() {
		// A launch intent carrying pushType 10 must set fromNotification and copy the type into
		// notificationType, with no waiting for the home screen.
		Intent fromPush = new Intent(RuntimeEnvironment.getApplication(), Launcher.class).putExtra("pushType", "10");
		Robolectric.buildActivity(Launcher.class, fromPush).setup();

		assertTrue(SolmeToApi.fromNotification);
		assertEquals("10", SolmeToApi.notificationType);
	}
}
