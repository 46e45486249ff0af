/*
 * Drives the recommendation screen under Robolectric. The app is started against the backend, and
 * the screen is built only after its categories have loaded. The test then checks the category
 * list, the first journal row, and the product list for each category. It also checks which
 * activity opens when a product or journal is tapped. The helpers share the screen field: tap
 * sends real touch events through that screen's window, and row idles the main looper so the list
 * has laid out its children before one is read.
 */
package org.solmeto.gui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.journal.JournalReaderV2;
import org.solmeto.gui.product.ProductDetailAct;

/** The recommendations (TestRecommend) as the side menu's 推荐 row opens them: no label. */
@RunWith(RobolectricTestRunner.class)
public class TestRecommendTest {

    private TestRecommend screen;

    @Test
    public void listsEveryLabelsProductsByCategoryAndOpensATappedOne() throws Exception {
        // The activity is built only once SolmeToApi.categories is non-empty, so the screen sets
        // up with categories already present.
        Application app = TestSupport.start(false);
        TestSupport.waitFor(() -> !SolmeToApi.categories.isEmpty());
        screen = Robolectric.buildActivity(TestRecommend.class, new Intent(app, TestRecommend.class)).setup().get();
        ListView products = (ListView) screen.findViewById(R.id.recommendList);
        // Both the product adapter and at least one journal row must exist before any assertion,
        // since they fill in after setup.
        TestSupport.waitFor(() -> products.getAdapter() != null && screen.journalList.getChildCount() > 0);

        assertEquals(4, screen.categoryList.getAdapter().getCount());
        assertEquals("保湿的三个误区", text(screen.journalList.getChildAt(0), R.id.lesson_text));
        // the first category's products, each row naming its category
        String first = (String) screen.categoryList.getItemAtPosition(0);
        // Ties the shown list to the static map: the row count must equal the size of
        // productsByLabel's entry for the category at position 0.
        assertEquals(TestRecommend.productsByLabel.get(first).size(), products.getAdapter().getCount());
        assertEquals(first, text(row(products, 0), R.id.productDetail));

        // 面霜 is the seed's category with five products
        int position = new ArrayList<String>(TestRecommend.productsByLabel.keySet()).indexOf("面霜");
        tap(screen.categoryList.getChildAt(position));
        assertEquals(5, products.getAdapter().getCount());
        assertEquals("面霜", text(row(products, 0), R.id.productDetail));

        // Empties the queue of started activities so the next read returns what the product click
        // starts, not something queued earlier.
        shadowOf(screen).clearNextStartedActivities();
        assertEquals("保湿面霜", text(row(products, 0), R.id.productName));
        // Position 0 and id 0 reach the list's item click listener as a tap would; the started
        // intent must carry id 102 for the first 面霜 product.
        products.performItemClick(row(products, 0), 0, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("id"));

        tap(screen.journalList.getChildAt(0));
        assertEquals(JournalReaderV2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper first so pending adapter and layout work has run; the assertion
     * rejects a child that exists but is not on screen.
     */
    private static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildAt(position).isShown());
        return list.getChildAt(position);
    }

    /** A finger's tap on a shown item of a sideways list, confirmed once no second tap can follow. */
    private void tap(View item) {
        assertTrue(item.isShown());
        int[] at = new int[2];
        item.getLocationOnScreen(at);
        // Aims at the item's centre in screen coordinates; an item at (0, 100) sized 200×80 gets x
        // = 100, y = 140.
        float x = at[0] + item.getWidth() / 2f, y = at[1] + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        ViewGroup root = (ViewGroup) screen.getWindow().getDecorView();
        // Both events go to the decor view at the same point 50 ms apart, so hit-testing routes
        // them to the child under that point.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the looper past the double-tap timeout plus 50 ms, so a single tap is delivered
        // only after no second tap can count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }
}
