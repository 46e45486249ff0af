/*
 * Covers a topic's room and the discussion list against the test server: which questions each
 * shows, what tapping a question or the post button starts, the view count a tap adds, and how the
 * room's handler treats failed fetches. Each screen is built with its extras and then waited on,
 * because items are filled off the test thread. The views helper reads a question's view count
 * straight from the server to compare before and after a tap.
 */
package org.solmeto.gui.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumQuestion;

/** A topic's room (opened from the hall) and the discussion lists (opened from the side menu and the profile). */
@RunWith(RobolectricTestRunner.class)
public class DiscussRoomListTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    /**
     * Asks the server for the discussion by id and answers its viewCount.
     */
    private static int views(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("discussID", id);
        return SolmeToApi.getDiscussById(params).viewCount;
    }

    @Test
    public void roomListsItsTopicsQuestionsAndOpensOne() throws Exception {
        DiscussRoom room = Robolectric.buildActivity(DiscussRoom.class,
                new Intent(app, DiscussRoom.class).putExtra("id", "3")).setup().get();
        waitFor(() -> room.items.size() > 0);
        // Room 3's topic holds exactly one question.
        assertEquals(1, room.items.size());
        ForumQuestion question = (ForumQuestion) room.items.get(0);
        assertEquals("水杨酸可以天天用吗？", question.title);

        int before = views("2");
        ListView list = room.listView.getRefreshableView();
        // The first question sits after the list's header views.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent detail = waitStarted(room);
        assertEquals(DiscussDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        // The server counts the view after the detail screen starts, so this polls before
        // asserting.
        waitFor(() -> views("2") == before + 1);
        assertEquals(before + 1, views("2"));
    }

    @Test
    public void askingInARoomOpensTheEditorForItsTopic() throws Exception {
        DiscussRoom room = Robolectric.buildActivity(DiscussRoom.class,
                new Intent(app, DiscussRoom.class).putExtra("id", "1")).setup().get();
        waitFor(() -> room.items.size() > 0);
        room.newPostButton.performClick();
        Intent edit = waitStarted(room);
        assertEquals(DiscussEditAct.class.getName(), edit.getComponent().getClassName());
        // The editor gets the room's id as "type" and "room" as its origin.
        assertEquals("1", edit.getStringExtra("type"));
        assertEquals("room", edit.getStringExtra("from"));
    }

    @Test
    public void listShowsAllDiscussionsOrOneUsersAndPosts() throws Exception {
        // The user filter travels under an empty-string key; "all" lists every user's discussions.
        DiscussList all = Robolectric.buildActivity(DiscussList.class,
                new Intent(app, DiscussList.class).putExtra("", "all")).setup().get();
        waitFor(() -> all.items.size() > 0);
        ArrayList<ForumQuestion> everyone = SolmeToApi.getUserDiscussions(new HashMap());
        // Only the first page loads, so the count is the smaller of the server total and pageSize.
        assertEquals(Math.min(everyone.size(), all.pageSize), all.items.size());

        DiscussList other = Robolectric.buildActivity(DiscussList.class,
                new Intent(app, DiscussList.class).putExtra("mode", "other").putExtra("", "u1002")).setup().get();
        // u1002 has posted nothing and items stays empty either way, so the page counter moving
        // past 1 is what marks the load as done.
        waitFor(() -> other.page > 1);
        assertEquals(0, other.items.size());
        // The post button is hidden on another user's list and shown on the full list.
        assertFalse(other.navigator.getRightButton().isShown());

        assertTrue(all.navigator.getRightButton().isShown());
        all.navigator.getRightButton().performClick();
        Intent edit = waitStarted(all);
        assertEquals(DiscussEditAct.class.getName(), edit.getComponent().getClassName());
        // Opened from the list, the editor gets no "from" extra.
        assertNull(edit.getStringExtra("from"));
        assertTrue(all.items.get(0) instanceof ForumQuestion);
    }

    /** The handler's answers to a failed fetch, as the page and refresh tasks post them. */
    @Test
    public void aRoomsFailedFetchEndsThePullAndKeepsTheRefreshTime() throws Exception {
        DiscussRoom room = Robolectric.buildActivity(DiscussRoom.class,
                new Intent(app, DiscussRoom.class).putExtra("id", "1")).setup().get();
        waitFor(() -> room.items.size() > 0);
        room.listView.setRefreshing();
        // what 1 with arg1 of -1 is a failed page fetch and must end the refresh; idling the main
        // looper runs the handler. These codes differ from the hall's 0 and 3.
        room.handler.obtainMessage(1, -1, 0).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.listView.isRefreshing());

        // what 2 with arg1 of -1 is a failed refresh and must leave this known lastTime unchanged.
        room.lastTime = 1400000000L;
        room.handler.obtainMessage(2, -1, 0).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1400000000L, room.lastTime);
    }

    @Test
    public void tappingTheListsFooterOpensNothing() throws Exception {
        HashMap<String, String> post = new HashMap<String, String>();
        post.put("fromID", TestSupport.USER);
        post.put("title", "又一个问题");
        post.put("content", "内容");
        // Ten extra posts fill the first page up to pageSize, so the list keeps its footer.
        for (int i = 0; i < 10; i++) SolmeToApi.addDiscuss(post); // a full first page keeps the footer
        DiscussList all = Robolectric.buildActivity(DiscussList.class,
                new Intent(app, DiscussList.class).putExtra("", "all")).setup().get();
        waitFor(() -> all.items.size() == all.pageSize);
        // The footer is the list's last position.
        int footer = all.listView.getCount() - 1;
        all.listView.performItemClick(all.footerView, footer, footer);
        // No activity must start from the footer tap.
        assertNull(shadowOf(all).getNextStartedActivity());
    }
}
