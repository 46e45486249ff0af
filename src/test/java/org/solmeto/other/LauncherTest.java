package org.solmeto.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.HomeAct;
import org.solmeto.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Before
	public void server() throws Exception {
		BackendServer.start(18080);
		SolmeToApi.appContext = null;
		SolmeToApi.session = null;
		SolmeToApi.appRunning = false;
		SolmeToApi.fromNotification = false;
		SolmeToApi.notificationType = null;
	}

	@Test
	public void theStartSetsTheAppStateAndOpensTheHomeScreen() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

		assertNotNull(SolmeToApi.appContext);
		assertNotNull(SolmeToApi.session);
		assertNotNull(SolmeToApi.currentUserId);
		assertEquals("1.0", SolmeToApi.appVersion);
		assertTrue(SolmeToApi.screenWidth > 0);
		assertTrue(SolmeToApi.appRunning);
		assertTrue(launcher.isFinishing());
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
		HomeAct home = Robolectric.buildActivity(HomeAct.class, next).setup().get();
		assertNotNull(home.findViewById(org.solmeto.R.id.search_edit));
	}

	@Test
	public void aNotificationStartGivesItsTypeToTheHomeScreen() {
		Intent fromPush = new Intent(RuntimeEnvironment.getApplication(), Launcher.class).putExtra("pushType", "10");
		Robolectric.buildActivity(Launcher.class, fromPush).setup();

		assertTrue(SolmeToApi.fromNotification);
		assertEquals("10", SolmeToApi.notificationType);
	}
}
