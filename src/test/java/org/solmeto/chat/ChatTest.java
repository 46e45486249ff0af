/*
 * Chat tests that log alice in through the app's LoginActivity and use a second Smack connection
 * as bob on the same server, so each side can be checked from the other. They cover sending,
 * storing and listing records, filtering by open chat, and the contact service's broadcasts.
 * Robolectric's shadows record started activities, services and broadcasts, and the private
 * waitFor runs the main looper until answers from the network threads show up. Tests that add
 * roster entries or presence requests undo them in finally blocks, so the server is the same for
 * the next test.
 */
package org.solmeto.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.solmeto.R;
import org.solmeto.chat.common.XmppClient;
import org.solmeto.chat.model.IMMessage;
import org.solmeto.chat.service.ChatRecordStore;
import org.solmeto.chat.service.IMChatService;
import org.solmeto.chat.service.IMContactService;
import org.solmeto.chat.ui.ChatActivity;
import org.solmeto.chat.ui.LoginActivity;
import org.solmeto.chat.ui.RecordActivity;

/** Chat against the prosody that .ci/prosody.sh starts (users alice and bob). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private Application app;
    /**
     * The server domain from resources, used to build full addresses such as alice@ plus the
     * domain.
     */
    private String domain;
    /**
     * bob's own connection, kept apart from the app's XmppClient connection.
     */
    private XMPPConnection bob;
    /**
     * Services a test created and left running; tearDown destroys them so their listeners do not
     * outlive the test.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void connectBob() throws Exception {
        app = RuntimeEnvironment.getApplication();
        domain = app.getString(R.string.xmpp_service);
        // Host, port and domain come from the same resources the app uses, so both sides reach the
        // same server.
        bob = new XMPPConnection(new ConnectionConfiguration(app.getString(R.string.xmpp_host),
                app.getResources().getInteger(R.integer.xmpp_port), domain));
        bob.connect();
        bob.login("bob", "bob-pw");
    }

    @After
    public void tearDown() {
        // Services go first, then bob disconnects.
        for (ServiceController<?> service : services) service.destroy();
        bob.disconnect();
    }

    @Test
    public void login() {
        LoginActivity activity = loginAlice();
        // The app's shared connection must be signed in once login has opened the next screen.
        assertTrue(XmppClient.getConnection().isAuthenticated());
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedService removes each intent it returns, so these two lines also check the
        // order: the contact service starts before the chat service.
        assertEquals(IMContactService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(IMChatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void sentMessageArrivesAtTheOtherUser() throws Exception {
        loginAlice();
        // The collector is created before the send, so bob's connection keeps the message for
        // nextResult below.
        PacketCollector inbox = bob.createPacketCollector(new PacketTypeFilter(Message.class));
        ChatActivity chat = openChatWithBob();
        ((EditText) chat.findViewById(R.id.messageInput)).setText("hello bob");
        chat.findViewById(R.id.sendButton).performClick();

        // Waits at most 5000 ms and returns null on timeout, which the next assert reports.
        Message received = (Message) inbox.nextResult(5000);
        assertNotNull(received);
        assertEquals("hello bob", received.getBody());
        // Splitting on "/" drops the resource part of the sender's address, leaving alice's bare
        // address.
        assertEquals("alice@" + domain, received.getFrom().split("/")[0]);
        assertNotNull(received.getProperty("immessage.time"));
        // Exactly one record: the sent message is also stored locally.
        assertEquals(1, new ChatRecordStore(app).getMessages().size());
    }

    @Test
    public void sendingAfterTheConnectionDroppedKeepsTheChatOpen() throws Exception {
        loginAlice();
        ChatActivity chat = openChatWithBob();
        // The app's connection is dropped under the open chat, so the send below runs without a
        // connection.
        XmppClient.getConnection().disconnect();
        try {
            ((EditText) chat.findViewById(R.id.messageInput)).setText("hello bob");
            chat.findViewById(R.id.sendButton).performClick();
            // No record may be stored for a send that could not go out, and reaching this line
            // shows the click did not throw.
            assertTrue(new ChatRecordStore(app).getMessages().isEmpty());
        } finally {
            // a reconnected Smack 3.2.1 connection has lost its listeners: the next tests take a new one
            Field connection = XmppClient.class.getDeclaredField("connection");
            connection.setAccessible(true);
            // The field is static, so the instance argument is null; setting it to null leaves no
            // connection for the next test to reuse.
            connection.set(null, null);
        }
    }

    @Test
    public void incomingMessageIsStoredAndShownInRecords() throws Exception {
        loginAlice();
        // The chat service must be running for incoming messages to be stored.
        services.add(Robolectric.buildService(IMChatService.class).create());
        openChatWithBob();
        bob.getChatManager().createChat("alice@" + domain, null).sendMessage("hello alice");
        ChatRecordStore store = new ChatRecordStore(app);
        // The message comes in on a network thread, so the test polls the store while running the
        // main looper.
        waitFor(() -> !store.getMessages().isEmpty());
        IMMessage stored = (IMMessage) store.getMessages().get(0);
        // The stored sender is bob's bare address.
        assertEquals("bob@" + domain, stored.getFromSubJid());

        RecordActivity records = Robolectric.setupActivity(RecordActivity.class);
        ListView list = records.findViewById(R.id.recordList);
        // Building row 0 through the adapter shows what RecordActivity lists; the message body has
        // to appear in the chat_item_adviser view.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.chat_item_adviser);
        assertEquals("hello alice", row.getText().toString());
    }

    @Test
    public void messageFromAnotherContactStaysOutOfTheOpenChat() throws Exception {
        loginAlice();
        services.add(Robolectric.buildService(IMChatService.class).create());
        // The chat is opened with carol, not bob, so bob's message belongs to another
        // conversation.
        Intent intent = new Intent(app, ChatActivity.class).putExtra("to", "carol@" + domain);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        bob.getChatManager().createChat("alice@" + domain, null).sendMessage("hello alice");
        ChatRecordStore store = new ChatRecordStore(app);
        // Waiting for the store shows the message has arrived and been handled before the list is
        // checked.
        waitFor(() -> !store.getMessages().isEmpty());
        // The message was stored, yet the open chat's list stays empty.
        assertEquals(0, ((ListView) chat.findViewById(R.id.messageList)).getAdapter().getCount());
    }

    @Test
    public void finishingRecordsDeletesThem() {
        // No login is needed, because this test exercises only the local record store.
        ChatRecordStore store = new ChatRecordStore(app);
        store.saveMessage(new IMMessage(0, "old", "2024-1-2-3:4:5", "bob@" + domain, 0));
        RecordActivity records = Robolectric.setupActivity(RecordActivity.class);
        // The finish button must both empty the store and close the screen.
        records.findViewById(R.id.finishRecordButton).performClick();
        assertTrue(store.getMessages().isEmpty());
        assertTrue(records.isFinishing());
    }

    @Test
    public void subscriptionRequestIsHandedToTheApp() throws Exception {
        loginAlice();
        // startCommand(0, 1) passes no flags and a start id of 1, running the service's start path
        // as a real start would.
        services.add(Robolectric.buildService(IMContactService.class).create().startCommand(0, 1));
        Presence request = new Presence(Presence.Type.subscribe);
        request.setTo("alice@" + domain);
        bob.sendPacket(request);
        try {
            // The helper is called again after the wait, because the lambda's result is not kept.
            waitFor(() -> subscribeBroadcast() != null);
            assertEquals("bob@" + domain, subscribeBroadcast().getStringExtra("lovesong.subscribe.from"));
        } finally {
            // Withdrawing the request keeps alice's server state the same for later tests.
            Presence withdraw = new Presence(Presence.Type.unsubscribe);
            withdraw.setTo("alice@" + domain);
            bob.sendPacket(withdraw);
        }
    }

    @Test
    public void destroyedContactServiceNoLongerBroadcastsRosterChanges() throws Exception {
        loginAlice();
        // This first service is started and then destroyed, and the second one below stays
        // running; a listener the destroyed one left behind would send a second broadcast.
        Robolectric.buildService(IMContactService.class).create().startCommand(0, 1).destroy();
        services.add(Robolectric.buildService(IMContactService.class).create().startCommand(0, 1));
        Roster roster = XmppClient.getConnection().getRoster();
        // The latch is counted down once the test's own listener hears the added entry.
        CountDownLatch heard = new CountDownLatch(1);
        // Registered last, so it hears the new entry after every listener the app left on the roster.
        RosterListener last = new RosterListener() {
            public void entriesAdded(Collection<String> entries) { heard.countDown(); }
            public void entriesUpdated(Collection<String> entries) {}
            public void entriesDeleted(Collection<String> entries) {}
            public void presenceChanged(Presence presence) {}
        };
        roster.addRosterListener(last);
        roster.createEntry("bob@" + domain, "bob", null);
        try {
            // Fails if no entry is reported within 10 s.
            assertTrue(heard.await(10, TimeUnit.SECONDS));
            // Runs anything the listeners posted to the main thread before the broadcasts are
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one broadcast, from the live service.
            assertEquals(1, broadcasts("lovesong.roster.added"));
        } finally {
            roster.removeRosterListener(last);
            // Removing bob from alice's roster puts the server back for the next test.
            roster.removeEntry(roster.getEntry("bob@" + domain));
        }
    }

    @Test
    public void presenceFromABareAddressIsBroadcast() throws Exception {
        loginAlice();
        services.add(Robolectric.buildService(IMContactService.class).create().startCommand(0, 1));
        Roster roster = XmppClient.getConnection().getRoster();
        // The server acknowledges the request with an unavailable presence from bob's bare address.
        roster.createEntry("bob@" + domain, "bob", null);
        try {
            // Passes once at least one presence broadcast has been recorded; the helper asserts if
            // none arrives in time.
            waitFor(() -> broadcasts("lovesong.presence.changed") > 0);
        } finally {
            roster.removeEntry(roster.getEntry("bob@" + domain));
        }
    }

    private long broadcasts(String action) {
        // Counts every recorded broadcast with this action since the test began.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).count();
    }

    private Intent subscribeBroadcast() {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Answers the first recorded subscribe broadcast, or null when there is none yet.
            if ("lovesong.subscribe".equals(intent.getAction())) return intent;
        }
        return null;
    }

    private LoginActivity loginAlice() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.login("alice", "alice-pw");
        // peekNextStartedActivity leaves the intent queued, so the login test can still take it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    private ChatActivity openChatWithBob() {
        Intent intent = new Intent(app, ChatActivity.class).putExtra("to", "bob@" + domain);
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are in place when it is returned.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    private static void waitFor(Supplier<Boolean> done) {
        // At most 200 rounds of idle plus a 50 ms sleep: about 10 s.
        for (int i = 0; i < 200 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Supplier cannot throw a checked exception, so an interrupt becomes an
                // AssertionError that fails the test.
                throw new AssertionError(e);
            }
        }
        // Unlike TestSupport.waitFor, this fails the test when the time runs out.
        assertTrue(done.get());
    }
}
