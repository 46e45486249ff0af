/*
 * Tests the bottle's search history screen, seeded in setUp by one product search for ingredient
 * ids 1 and 2 that the store records for the user. The history shows that search as ingredient
 * names and replays it into the product grid. Its clear button empties both the screen and the
 * store, and it is hidden when the screen is opened with a uID extra.
 */
package org.solmeto.gui.magic;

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
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.GridViewAct;

/** The bottle's search history, opened as the bottle's history button (HistoryOpenClickListener) opens it. */
@RunWith(RobolectricTestRunner.class)
public class MagicHistoryTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
        // The ids are joined by "@@", the same form the history later hands back as "data".
        SolmeToApi.getProductPage("1@@2", 1); // a bottle search of the user
    }

    private MagicHistory open(Intent intent) throws InterruptedException {
        MagicHistory history = Robolectric.buildActivity(MagicHistory.class, intent).setup().get();
        // Returns once the adapter exists and at least one row is laid out, because the tests read
        // getChildAt(0).
        waitFor(() -> history.adapter != null && history.listView.getChildCount() > 0);
        return history;
    }

    @Test
    public void listsPastSearchesAndRunsOneAgain() throws Exception {
        MagicHistory history = open(new Intent(app, MagicHistory.class));
        TextView first = (TextView) history.listView.getChildAt(0).findViewById(R.id.ingredient_name);
        // Ids 1 and 2 are shown as their ingredient names joined by a comma.
        assertEquals("透明质酸,烟酰胺", first.getText().toString());

        history.listView.performItemClick(history.listView.getChildAt(0), 0, 0);
        Intent next = waitStarted(history);
        assertEquals(GridViewAct.class.getName(), next.getComponent().getClassName());
        // Replaying passes the stored id string unchanged, tagged "magic" just as the bottle's own
        // search is.
        assertEquals("1@@2", next.getStringExtra("data"));
        assertEquals("magic", next.getStringExtra("from"));
    }

    @Test
    public void clearsTheHistory() throws Exception {
        MagicHistory history = open(new Intent(app, MagicHistory.class));
        // The right button clears the history, and the wait covers both the store and the list.
        history.navigator.getRightButton().performClick();
        waitFor(() -> SolmeToApi.searchHistory.isEmpty() && history.listView.getChildCount() == 0);
        assertEquals(0, history.listView.getChildCount());
        // Reloading from the store for TestSupport.USER shows the clear was persisted and not only
        // dropped from memory.
        SolmeToApi.loadSearchHistory(TestSupport.USER);
        assertTrue(SolmeToApi.searchHistory.isEmpty());
    }

    @Test
    public void anotherUsersHistoryCannotBeCleared() throws Exception {
        // as the profile's MagicHistoryClick opens it
        MagicHistory history = open(new Intent(app, MagicHistory.class).putExtra("uID", TestSupport.USER));
        // Any visibility other than VISIBLE passes, so the button may be either invisible or gone.
        assertTrue(history.navigator.getRightButton().getVisibility() != View.VISIBLE);
    }
}
