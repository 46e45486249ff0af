/*
 * Exercises the notification list against the notifications SolmeToApi stores per account. Tests
 * sign in first, and open waits for the adapter because the list loads in the background. Tapping
 * an item marks it read at once in memory and then saves that in the store. The tap also starts a
 * screen chosen by the notification's type: type "1" opens PersonalAct scrolled to "message", and
 * type "2" opens ProductDetailAct with the product's id. The navigator's right button clears every
 * notification of the account.
 */
package org.solmeto.gui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;
import static org.solmeto.gui.personal.PersonalSupport.signIn;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Notification;

/** The notification list: list, open one by its type, clear all. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListActTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        app = PersonalSupport.start();
    }

    NotificationListAct open() throws InterruptedException {
        NotificationListAct act = Robolectric.buildActivity(NotificationListAct.class, new Intent(app, NotificationListAct.class)).setup().get();
        // The adapter is assigned only after the background load, so its presence means the
        // notifications list is filled.
        waitFor(() -> act.adapter != null);
        return act;
    }

    /**
     * Returns the first index whose type matches. When no notification of that type exists, it
     * throws an AssertionError naming the type, so a missing fixture fails clearly instead of with
     * an index error.
     */
    int position(NotificationListAct act, String type) {
        for (int i = 0; i < act.notifications.size(); i++)
            if (type.equals(((Notification) act.notifications.get(i)).getType())) return i;
        throw new AssertionError(type);
    }

    @Test
    public void listThenOpenAMessageAndAProductNotification() throws Exception {
        signIn("lin@example.com", "lin123");
        NotificationListAct act = open();
        assertEquals(SolmeToApi.getNotifications("u1001").size(), act.listView.getAdapter().getCount());
        int message = position(act, "1");
        act.listView.performItemClick(null, message, 0);
        // waitStarted hands back the intent the tap started. The next tap's intent is then read
        // separately.
        Intent board = waitStarted(act);
        assertEquals(PersonalAct.class.getName(), board.getComponent().getClassName());
        assertEquals("message", board.getStringExtra("scroll_target"));
        int product = position(act, "2");
        String id = ((Notification) act.notifications.get(product)).getId();
        act.listView.performItemClick(null, product, 0);
        Intent detail = waitStarted(act);
        assertEquals(ProductDetailAct.class.getName(), detail.getComponent().getClassName());
        // The product notification in u1001's fixture points at product "102".
        assertEquals("102", detail.getStringExtra("id"));
        // Saving the read flag happens in the background, so this polls the store until the
        // notification with that id is read. If the id is absent the poll returns false and keeps
        // waiting.
        waitFor(() -> {
            for (Notification n : SolmeToApi.getNotifications("u1001")) if (n.getId().equals(id)) return n.isRead();
            return false;
        });
        for (Notification n : SolmeToApi.getNotifications("u1001")) if (n.getId().equals(id)) assertTrue(n.isRead());
    }

    @Test
    public void anOpenedNotificationShowsAsRead() throws Exception {
        signIn("lin@example.com", "lin123");
        NotificationListAct act = open();
        int product = position(act, "2");
        Notification n = (Notification) act.notifications.get(product);
        assertFalse(n.isRead());
        act.listView.performItemClick(null, product, 0);
        // No wait is needed because the in-memory notification object is marked read during the
        // click itself.
        assertTrue(n.isRead());
    }

    @Test
    public void clearAll() throws Exception {
        signIn("mei@example.com", "mei123");
        NotificationListAct act = open();
        assertTrue(act.notifications.size() > 0);
        // On this screen the right navigator button is the clear-all control, shown while there
        // are notifications.
        assertTrue(act.navigator.getRightButton().isShown());
        act.navigator.getRightButton().performClick();
        waitFor(() -> act.notifications.isEmpty());
        assertEquals(0, act.listView.getAdapter().getCount());
        // After the clear, the stored list of u1003, the signed-in account, must be empty too.
        assertEquals(0, SolmeToApi.getNotifications("u1003").size());
    }
}
