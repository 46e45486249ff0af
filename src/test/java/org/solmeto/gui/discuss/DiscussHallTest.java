/*
 * Exercises the discussion hall as the home screen opens it: products listed by their newest
 * comment, pull-down and pull-up refresh, the topic grid and its newest-question header, and
 * sign-in gating for posting. open() waits until the products, the grid's rows and the header are
 * all filled, since they load off the test thread. The last test posts failure messages straight
 * to the hall's handler and runs the main looper to see how it reacts.
 */
package org.solmeto.gui.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product2;

/** The discussion hall, opened as the home screen's DiscussHallClickListener opens it. */
@RunWith(RobolectricTestRunner.class)
public class DiscussHallTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(false);
    }

    private DiscussHall open() throws InterruptedException {
        // "uID" "all" asks for every user's discussions, as the home screen's listener passes it.
        Intent intent = new Intent(app, DiscussHall.class).putExtra("uID", "all");
        DiscussHall hall = Robolectric.buildActivity(DiscussHall.class, intent).setup().get();
        waitFor(() -> hall.items.size() > 0 && hall.gridView.getChildCount() > 0
                && hall.questionTitleView.getText().length() > 0 && countRows(hall) > 0);
        return hall;
    }

    /** The topic rows of the grid below its header. */
    private static int countRows(DiscussHall hall) {
        ViewGroup column = (ViewGroup) hall.gridView.getChildAt(0);
        return column == null ? 0 : column.getChildCount() - (hall.headerView.getParent() == column ? 1 : 0);
    }

    @Test
    public void listsProductsByNewestCommentAndRefreshes() throws Exception {
        DiscussHall hall = open();
        // Ordered by newest comment; the first product has two comments.
        assertEquals("氨基酸洁面乳", ((Product2) hall.items.get(0)).get("name"));
        assertEquals("烟酰胺精华", ((Product2) hall.items.get(1)).get("name"));
        assertEquals("2", ((Product2) hall.items.get(0)).get("commentCount"));

        // A fresh listener runs the pull-down directly; with nothing new since the load it ends
        // with the no-new-comments toast.
        new DiscussHallRefreshListener(hall).onPullDownToRefresh(hall.listView);
        waitFor(() -> "没有新评论".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有新评论", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensTheProductOfAComment() throws Exception {
        DiscussHall hall = open();
        ListView list = hall.listView.getRefreshableView();
        // Item positions count the list's header views, so the first product is at
        // getHeaderViewsCount().
        int first = list.getHeaderViewsCount();
        // performItemClick with a freshly built row fires the list's item listener as a tap would.
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        Intent intent = waitStarted(hall);
        assertEquals(ProductDetailAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("id"));
        // "from" "comment" tells the product screen how it was opened.
        assertEquals("comment", intent.getStringExtra("from"));
    }

    @Test
    public void topicsOpenTheirRoomAndTheHeaderShowsTheNewestQuestion() throws Exception {
        DiscussHall hall = open();
        // Child 1 of the first column is the first topic row; child 0 is the header that countRows
        // allows for.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) hall.gridView.getChildAt(0)).getChildAt(1);
        View topic = firstRow.getChildAt(0);
        assertEquals("保湿", ((TextView) topic.findViewById(R.id.name)).getText().toString());
        topic.performClick();
        Intent room = waitStarted(hall);
        assertEquals(DiscussRoom.class.getName(), room.getComponent().getClassName());
        assertEquals("1", room.getStringExtra("id"));

        // Page 1 with size 1 asks the server for just the newest question, whose title the header
        // must show.
        java.util.HashMap<String, String> newest = new java.util.HashMap<String, String>();
        newest.put("page", "1");
        newest.put("size", "1");
        assertEquals(org.solmeto.common.SolmeToApi.getUserDiscussions(newest).get(0).title,
                hall.questionTitleView.getText().toString());
        assertEquals("小林", hall.titleView.getText().toString());
    }

    @Test
    public void askingNeedsSigningIn() throws Exception {
        DiscussHall hall = open();
        // Signed out, the post button starts PersonalAct with forced_register "1" instead of the
        // editor.
        hall.newPostButton.performClick();
        Intent intent = waitStarted(hall);
        assertEquals(PersonalAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("forced_register"));

        // Once signed in, the same button opens the editor marked as from the hall, and the loaded
        // items stay.
        org.solmeto.common.SolmeToApi.loggedIn = true;
        hall.newPostButton.performClick();
        intent = waitStarted(hall);
        assertEquals(DiscussEditAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("hall", intent.getStringExtra("from"));
        assertTrue(hall.items.size() >= 2);
    }

    @Test
    public void anEmptyNextPageEndsThePullUp() throws Exception {
        DiscussHall hall = open();
        // Refreshing is turned on first, so the assertion shows that the empty page turned it off.
        hall.listView.setRefreshing();
        new DiscussHallRefreshListener(hall).onPullUpToRefresh(hall.listView);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(hall.listView.isRefreshing());
    }

    /** The handler's answers to a failed fetch, as the page loader and the pull-down task post them. */
    @Test
    public void aFailedFetchEndsThePullAndKeepsTheRefreshTime() throws Exception {
        DiscussHall hall = open();
        hall.listView.setRefreshing();
        // arg1 of -1 marks the failure; idling the main looper runs the handler before the check.
        hall.handler.obtainMessage(0, -1, 0).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hall.listView.isRefreshing());

        // A known lastTime, which the failed pull-down (what 3) must leave unchanged.
        hall.lastTime = 1400000000L;
        hall.handler.obtainMessage(3, -1, 0).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1400000000L, hall.lastTime);
    }
}
