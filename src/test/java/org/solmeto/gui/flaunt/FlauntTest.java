/*
 * Checks the forum post list and a thread page against the two posts that TestSupport.start(true)
 * prepares. The list test reads the first post's title and author from an adapter row and follows
 * its click to the thread screen. The thread test only checks that the back button finishes that
 * screen.
 */
package org.solmeto.gui.flaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.model.ForumPost;

/** The forum post list and a thread's page (no screen of the app opens them). */
@RunWith(RobolectricTestRunner.class)
public class FlauntTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    @Test
    public void listsForumPostsAndOpensAThread() throws Exception {
        FlauntListAct screen = Robolectric.buildActivity(FlauntListAct.class, new Intent(app, FlauntListAct.class))
                .setup().get();
        // The items are read only after the adapter is set, which marks the posts as loaded.
        waitFor(() -> screen.listView.getAdapter() != null);
        assertEquals(2, screen.items.size());
        assertEquals("晒晒我的保湿三件套", ((ForumPost) screen.items.get(0)).title);

        // getView with no recycled view builds a fresh row for position 0, outside the list's own
        // layout.
        View row = screen.listView.getAdapter().getView(0, null, screen.listView);
        assertEquals("小林", ((TextView) row.findViewById(R.id.flaunt_list_item_user)).getText().toString());
        row.findViewById(R.id.flaunt_list_item_view).performClick();
        Intent thread = waitStarted(screen);
        assertEquals(FlauntInfoAct.class.getName(), thread.getComponent().getClassName());
        // The thread screen receives the post's forumUrl under the "url" extra.
        assertEquals(((ForumPost) screen.items.get(0)).forumUrl, thread.getStringExtra("url"));
    }

    @Test
    public void theThreadPageGoesBackWithItsButton() throws Exception {
        FlauntInfoAct screen = Robolectric.buildActivity(FlauntInfoAct.class,
                new Intent(app, FlauntInfoAct.class).putExtra("url", "http://127.0.0.1:18080/upload/none")).setup().get();
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
