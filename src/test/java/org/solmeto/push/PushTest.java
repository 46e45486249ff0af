/*
 * Feeds notification-tap broadcasts straight into the JPush and Baidu receivers and checks which
 * activity each one starts from the application context. The helpers build the JSON extra the
 * receivers read: a pushType plus a typeValue that is either a plain string or a quoted JSON
 * string. Each helper calls onReceive and returns the next started activity. setUp marks the app
 * as running, so taps go straight to their screen. Tests that clear appRunning instead see the tap
 * routed through the Launcher, with the target left in SolmeToApi statics.
 */
package org.solmeto.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.HomeAct;
import org.solmeto.gui.discuss.DiscussDetailAct;
import org.solmeto.gui.journal.JournalCommentListAct;
import org.solmeto.gui.journal.JournalReaderV2;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.other.Launcher;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		app = TestSupport.start(false);
		SolmeToApi.appRunning = true;
	}

	Intent jpush(String type, String value) {
		// Type 1 with value "5" gives {"pushType":"1","typeValue":"5"}; the value is inserted raw,
		// so callers pass it already quoted.
		return jpush("{\"pushType\":\"" + type + "\",\"typeValue\":" + value + "}");
	}

	Intent jpush(String extra) {
		// JPush delivers the tap as ACTION_NOTIFICATION_OPENED with the JSON under EXTRA_EXTRA.
		Intent tap = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
		tap.putExtra(JPushInterface.EXTRA_EXTRA, extra);
		new JPushReciever().onReceive(app, tap);
		return shadowOf(app).getNextStartedActivity();
	}

	Intent baidu(String type, String value) {
		// Same shape as jpush, but one Baidu test passes a value that closes typeValue and adds a
		// top-level productID key.
		return baidu("{\"pushType\":\"" + type + "\",\"typeValue\":" + value + "}");
	}

	Intent baidu(String content) {
		// The Baidu receiver reads the JSON from the custom content extra of its click action.
		Intent tap = new Intent("com.baidu.android.pushservice.action.notification.CLICK");
		tap.putExtra("extra_extra_custom_content", content);
		new PushMessageReceiver().onReceive(app, tap);
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void aJournalNotificationOpensTheJournal() {
		Intent next = jpush("1", "\"5\"");
		assertEquals(JournalReaderV2.class.getName(), next.getComponent().getClassName());
		assertEquals("5", next.getStringExtra("ID"));
	}

	@Test
	public void aProductNotificationOpensTheProduct() {
		// typeValue here is itself a JSON string holding productID; the product screen must
		// receive 101.
		Intent next = jpush("7", "\"{\\\"productID\\\":\\\"101\\\"}\"");
		assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra("id"));
	}

	@Test
	public void aCommentNotificationOpensTheJournalComments() {
		Intent next = jpush("8", "\"{\\\"journalID\\\":\\\"1\\\"}\"");
		assertEquals(JournalCommentListAct.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("id"));
	}

	@Test
	public void aBoardNotificationOpensTheProfile() {
		Intent next = jpush("9", "\"{\\\"hostID\\\":\\\"u1002\\\"}\"");
		assertEquals(PersonalAct.class.getName(), next.getComponent().getClassName());
		assertEquals("u1002", next.getStringExtra("uID"));
	}

	@Test
	public void aDiscussionNotificationOpensTheDiscussion() {
		Intent next = jpush("10", "\"{\\\"discussID\\\":\\\"1\\\"}\"");
		assertEquals(DiscussDetailAct.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("id"));
	}

	@Test
	public void whenTheAppIsNotRunningTheTapGoesThroughTheLauncher() {
		SolmeToApi.appRunning = false;
		Intent next = jpush("7", "\"{\\\"productID\\\":\\\"101\\\"}\"");
		assertEquals(Launcher.class.getName(), next.getComponent().getClassName());
		// When the app is not running, the Launcher intent keeps pushType, and the product id
		// waits in SolmeToApi.productId.
		assertEquals("7", next.getStringExtra("pushType"));
		assertEquals("101", SolmeToApi.productId);
		assertTrue(SolmeToApi.fromNotification);
	}

	@Test
	public void aBaiduProductNotificationOpensTheProduct() {
		// productID sits beside typeValue at the top level and still yields id 101.
		Intent next = baidu("7", "\"\", \"productID\": \"101\"");
		assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra("id"));
	}

	@Test
	public void aBaiduNotificationWhileNotRunningGoesThroughTheLauncher() {
		SolmeToApi.appRunning = false;
		Intent next = baidu("1", "\"5\"");
		assertEquals(Launcher.class.getName(), next.getComponent().getClassName());
		assertEquals("5", SolmeToApi.journalId);
	}

	@Test
	public void aNotificationWithoutATypeOpensHome() {
		SolmeToApi.notificationType = "7";
		// A message without pushType opens HomeAct and resets a leftover notificationType to
		// empty.
		Intent next = jpush("{\"typeValue\":\"5\"}");
		assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
		assertEquals("", SolmeToApi.notificationType);
	}

	@Test
	public void aBaiduNotificationThatIsNoJsonOpensHome() {
		// Content that is not JSON falls back to HomeAct instead of failing.
		Intent next = baidu("not json");
		assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aBaiduNotificationWithoutATypeWhileNotRunningGoesThroughTheLauncher() {
		SolmeToApi.appRunning = false;
		Intent next = baidu("{\"typeValue\":\"5\"}");
		assertEquals(Launcher.class.getName(), next.getComponent().getClassName());
	}
}
