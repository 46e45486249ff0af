/*
 * Exercises the journal screens in the order the app reaches them: categories, then a list by type
 * or search, then the reader, then its comments. Each screen is built with the extras its caller
 * sets. Several tests compare what a screen shows with what SolmeToApi returns afterwards, so
 * click counts, new comments and likes must reach the store. Because the work finishes after
 * setup() returns, each step waits on a screen field such as items, loadingDialog or comments
 * before asserting. The last test fills SolmeToApi.journalList by hand so the older reader finds
 * its journal there.
 */
package org.solmeto.gui.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Journal;
import org.solmeto.model.PlainContent;

/** The journal categories, lists, reader and comments, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class JournalTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    @Test
    public void categoriesShowTheirTypesAndOpenAListOrASearch() throws Exception {
        JournalCateAct screen = Robolectric.buildActivity(JournalCateAct.class, new Intent(app, JournalCateAct.class))
                .setup().get();
        // cateKey is set once the categories have loaded, and the titles are read only after that.
        waitFor(() -> "护肤知识".equals(screen.categoryButton1.cateKey));
        assertEquals("护肤知识", screen.categoryButton1.titleView.getText().toString());
        assertEquals("成分解读", screen.categoryButton2.titleView.getText().toString());
        // The first category's new-item badge must be shown.
        assertEquals(View.VISIBLE, screen.categoryButton1.newBadge.getVisibility());

        screen.categoryButton1.performClick();
        Intent list = waitStarted(screen);
        assertEquals(JournalListAct.class.getName(), list.getComponent().getClassName());
        // Opening by category passes its key as type and an empty string as search, not a missing
        // extra.
        assertEquals("护肤知识", list.getStringExtra("type"));
        assertEquals("", list.getStringExtra("search"));

        screen.searchEdit.setText("烟酰胺");
        // Enter in the search field starts the same list screen with the roles reversed: the typed
        // text as search and an empty type.
        screen.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent search = waitStarted(screen);
        assertEquals("烟酰胺", search.getStringExtra("search"));
        assertEquals("", search.getStringExtra("type"));
    }

    /**
     * Builds the list with both extras, as the categories screen sends them. It waits until items
     * arrive or the screen finishes, which is what a search with no matches does.
     */
    private JournalListAct list(String type, String search) throws InterruptedException {
        Intent intent = new Intent(app, JournalListAct.class).putExtra("type", type).putExtra("search", search);
        JournalListAct screen = Robolectric.buildActivity(JournalListAct.class, intent).setup().get();
        waitFor(() -> screen.items.size() > 0 || screen.isFinishing());
        return screen;
    }

    @Test
    public void listsJournalsByTypeOrKeywordAndOpensOne() throws Exception {
        JournalListAct byType = list("护肤知识", "");
        assertEquals(1, byType.items.size());
        assertEquals("保湿的三个误区", ((Journal) byType.items.get(0)).title);
        // The click count is read before opening, so the check below expects exactly one more.
        int clicks = SolmeToApi.getJournal("1").clickCount;

        // performItemClick with a built row as the view runs the item listener for position 0.
        byType.listView.performItemClick(byType.listView.getAdapter().getView(0, null, byType.listView), 0, 0);
        Intent reader = waitStarted(byType);
        assertEquals(JournalReaderV2.class.getName(), reader.getComponent().getClassName());
        // The reader takes the journal id under upper-case "ID", whereas the comment screen takes
        // "id".
        assertEquals("1", reader.getStringExtra("ID"));
        // The click count rises after the reader starts, so the test waits for it.
        waitFor(() -> SolmeToApi.getJournal("1").clickCount == clicks + 1);
        assertEquals(clicks + 1, SolmeToApi.getJournal("1").clickCount);

        JournalListAct bySearch = list("", "烟酰胺");
        assertEquals("认识烟酰胺", ((Journal) bySearch.items.get(0)).title);
    }

    @Test
    public void aListWithNothingGoesBackWithANotice() throws Exception {
        // A search with no matches finishes the list and shows the read_nodata_info toast.
        JournalListAct screen = list("", "没有这样的文章");
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.read_nodata_info), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the reader with the id as its "ID" extra and returns once the loading dialog is
     * hidden, which happens both for a found journal and for an unknown id.
     */
    private JournalReaderV2 reader(String id) throws InterruptedException {
        JournalReaderV2 screen = Robolectric.buildActivity(JournalReaderV2.class,
                new Intent(app, JournalReaderV2.class).putExtra("ID", id)).setup().get();
        waitFor(() -> !screen.loadingDialog.isShowing());
        return screen;
    }

    private static void swipe(JournalReaderV2 view, float from, float to) {
        // A swipe here is a down and an up 100 ms apart at y 100, with no moves in between. The
        // sign of the x distance sets the direction.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, 100, 0));
    }

    @Test
    public void readsAJournalPageByPageAndOpensItsProductAndComments() throws Exception {
        SolmeToApi.loadJournalsByType(app, "全部");
        JournalReaderV2 screen = reader("1");
        // Journal 1 has two pages, and each page is one flipper child.
        assertEquals(2, screen.pageFlipper.getChildCount());
        assertEquals("保湿的三个误区", screen.journal.title);
        for (int page = 0; page < 2; page++) { // each element draws its picture
            ViewGroup elements = (ViewGroup) screen.pageFlipper.getChildAt(page);
            for (int i = 0; i < elements.getChildCount(); i++) {
                // Every element on a page is an ImageView whose drawable must end up holding a
                // bitmap.
                ImageView element = (ImageView) elements.getChildAt(i);
                waitFor(() -> element.getDrawable() != null); // the picture loads off the main thread
                assertNotNull(((BitmapDrawable) element.getDrawable()).getBitmap());
            }
        }

        // A leftward swipe shows the second page, and a rightward swipe returns to the first.
        swipe(screen, 300, 50);
        assertEquals(1, screen.pageFlipper.getDisplayedChild());
        swipe(screen, 50, 300);
        assertEquals(0, screen.pageFlipper.getDisplayedChild());

        ViewGroup page2 = (ViewGroup) screen.pageFlipper.getChildAt(1);
        // The first element on page two is a button that opens product 102.
        page2.getChildAt(0).performClick();
        Intent product = waitStarted(screen);
        assertEquals(ProductDetailAct.class.getName(), product.getComponent().getClassName());
        assertEquals("102", product.getStringExtra("id"));

        // nextButton leads to the comments and passes the journal id under lower-case "id".
        screen.nextButton.performClick();
        Intent comments = waitStarted(screen);
        assertEquals(JournalCommentListAct.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("id"));
    }

    @Test
    public void theMenuButtonOpensTheReadersMenu() throws Exception {
        JournalReaderV2 screen = reader("1");
        // The navigator's right button is shown, and clicking it opens the menu popup.
        assertTrue(screen.navigator.getRightButton().isShown());
        screen.navigator.getRightButton().performClick();
        assertTrue(screen.menuPopup.isShowing());
    }

    @Test
    public void anUnknownJournalClosesTheLoadingDialog() throws Exception {
        // For the unknown id 999 the dialog still closes and no pages are built.
        JournalReaderV2 screen = reader("999");
        assertFalse(screen.loadingDialog.isShowing());
        assertEquals(0, screen.pageFlipper.getChildCount());
    }

    @Test
    public void readsCommentsAndCommentsAndLikes() throws Exception {
        JournalCommentListAct screen = Robolectric.buildActivity(JournalCommentListAct.class,
                new Intent(app, JournalCommentListAct.class).putExtra("id", "1")).setup().get();
        waitFor(() -> screen.comments.size() > 0);
        // The count before sending lets the test spot the single new comment.
        int count = screen.comments.size();

        screen.commentInput.setText("学到了");
        screen.sendButton.performClick();
        waitFor(() -> screen.comments.size() == count + 1);
        // The new comment goes to the front, both on screen and in what the API returns.
        assertEquals("学到了", ((PlainContent) screen.comments.get(0)).content);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("journalID", "1");
        ArrayList<PlainContent> stored = SolmeToApi.getJournalComments(params);
        assertEquals("学到了", stored.get(0).content);

        // The like step uses the last comment in the list, not the one just sent at index 0.
        PlainContent first = (PlainContent) screen.comments.get(screen.comments.size() - 1);
        int likes = Integer.parseInt(first.likeCount);
        // A row built by the adapter supplies the like icon. Its click must set liked and raise
        // the stored likeCount by one.
        View row = screen.adapter.getView(screen.comments.size() - 1, null, screen.listView);
        row.findViewById(R.id.item_jn_icon).performClick();
        waitFor(() -> first.liked);
        assertTrue(first.liked);
        // likeCount is held as text, so likes + 1 is turned back into a string before comparing.
        for (PlainContent c : SolmeToApi.getJournalComments(params))
            if (c.id.equals(first.id)) assertEquals(String.valueOf(likes + 1), c.likeCount);
        assertNotNull(first.id);
    }

    @Test
    public void theListTakesADragAsANewCommentArrives() throws Exception {
        JournalCommentListAct screen = Robolectric.buildActivity(JournalCommentListAct.class,
                new Intent(app, JournalCommentListAct.class).putExtra("id", "1")).setup().get();
        waitFor(() -> screen.comments.size() > 0);
        int count = screen.comments.size();
        screen.commentInput.setText("收藏了");
        screen.sendButton.performClick();
        // Polls for up to 600 × 50 ms (30 seconds) until message 101 is queued on the screen's
        // handler. It then runs main-looper tasks one at a time until the new comment lands, so
        // the drag below hits the list just as it changes.
        for (int i = 0; i < 600 && !screen.handler.hasMessages(101); i++) Thread.sleep(50);
        while (screen.comments.size() == count) shadowOf(Looper.getMainLooper()).runOneTask();
        long now = SystemClock.uptimeMillis();
        // The drag starts on the list's last pixel row and moves 200 px up. It must go through
        // while the list updates, and the new comment must stay first.
        int y = screen.listView.getHeight() - 1;
        screen.listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        screen.listView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, y - 200, 0));
        assertEquals("收藏了", ((PlainContent) screen.comments.get(0)).content);
    }

    /** The older reader (the skin test's results open it), on a journal of the loaded list. */
    @Test
    public void aButtonHidesItselfAndShowsItsTarget() throws Exception {
        // Replaces the loaded journal list with one journal built from JSON, which the reader
        // opened with ID 50 must find. It has one page with three button elements.
        SolmeToApi.journalList = new ArrayList<Journal>();
        // Each buttonEffect is an action and a target separated by "@@". Here a exchanges itself
        // for b, b pops up pop, and pop hides itself.
        SolmeToApi.journalList.add(new Journal(new JSONObject("{\"\":\"50\",\"content\":\"1\",\"journalContent\":["
                + "{\"name\":\"pop\",\"page\":\"1\",\"imageUrl\":\"j1.jpg\",\"layer\":0,\"isButton\":\"1\",\"buttonEffect\":\"hiddenpop@@\"},"
                + "{\"name\":\"a\",\"page\":\"1\",\"imageUrl\":\"j1.jpg\",\"layer\":1,\"isButton\":\"1\",\"buttonEffect\":\"exchange@@b\"},"
                + "{\"name\":\"b\",\"page\":\"1\",\"imageUrl\":\"j1-title.jpg\",\"layer\":2,\"isButton\":\"1\",\"buttonEffect\":\"popup@@pop\"}]}")));
        JournalReader screen = Robolectric.buildActivity(JournalReader.class,
                new Intent(app, JournalReader.class).putExtra("ID", "50")).setup().get();
        waitFor(() -> !screen.loadingDialog.isShowing());
        // pageBitmaps maps each element name to its view.
        View a = (View) screen.pageBitmaps.get("a"), b = (View) screen.pageBitmaps.get("b");
        View pop = (View) screen.pageBitmaps.get("pop");
        // Clicking a hides it and shows b. Clicking b then shows pop, and pop's own click hides
        // pop again while b stays visible.
        a.performClick();
        assertEquals(View.GONE, a.getVisibility());
        assertEquals(View.VISIBLE, b.getVisibility());
        b.performClick();
        pop.performClick();
        assertEquals(View.GONE, pop.getVisibility());
        assertEquals(View.VISIBLE, b.getVisibility());
    }
}
