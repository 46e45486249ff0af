/*
 * Drives the favourites screen in Robolectric for a signed-in account. Each test builds the
 * activity through open(), which waits until all three lists have adapters before anything is
 * touched. Counts and contents are checked on the screen's item lists and also against SolmeToApi,
 * so a removal must reach the store and not only the adapter. Removal goes through the long-press
 * options dialog, and clearing needs the confirm button as a second step. The last two tests
 * install pass-through tab shadows so that real touch dispatch, tab switching and row layout can
 * run.
 */
package org.solmeto.gui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;
import static org.solmeto.gui.personal.PersonalSupport.signIn;

import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;
import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalSupport;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product2;

/** The favourites screen: the using, wish and ingredient lists; open, remove, clear. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        // The application that start returns is the context for every intent built below, and the
        // sign-in picks the account whose lists the screen loads.
        app = PersonalSupport.start();
        signIn("mei@example.com", "mei123");
    }

    /**
     * Builds the screen with setup(), which runs create, start and resume. It returns only once
     * all three adapters are set, because they are not yet set when setup() returns and
     * getAdapter() would give null.
     */
    FavoriteAct open() throws InterruptedException {
        FavoriteAct act = Robolectric.buildActivity(FavoriteAct.class, new Intent(app, FavoriteAct.class)).setup().get();
        waitFor(() -> act.usingList.getAdapter() != null && act.wishList.getAdapter() != null
                && act.collectedList.getAdapter() != null);
        return act;
    }

    @Test
    public void showsTheListsAndOpensAProduct() throws Exception {
        FavoriteAct act = open();
        // Each adapter count must equal the size the API reports for the same user, so the screen
        // shows every stored entry and nothing extra.
        assertEquals(SolmeToApi.getUsingList("u1003").size(), act.usingList.getAdapter().getCount());
        assertEquals(SolmeToApi.getWishList("u1003").size(), act.wishList.getAdapter().getCount());
        assertEquals(SolmeToApi.getIngredientWishList("u1003").size(), act.collectedList.getAdapter().getCount());
        // performItemClick with a null view runs the list's item click listener for position 0.
        act.wishList.performItemClick(null, 0, 0);
        Intent next = waitStarted(act);
        assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void removeOneProductThenClearTheList() throws Exception {
        FavoriteAct act = open();
        int before = act.usingItems.size();
        // At least two items are needed so that, after one removal, the clear step still has
        // something to empty.
        assertTrue(before > 1);
        // The id is read before the removal, because the first row changes afterwards.
        String removed = act.usingItems.get(0).get("id");
        // Calling the long-click listener directly opens the options dialog without a real press.
        // In this list's dialog the first option removes only the pressed product.
        act.usingList.getOnItemLongClickListener().onItemLongClick(act.usingList, null, 0, 0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout)).getChildAt(0).performClick();
        // The drop in count shows the screen has taken the removal. The loop then checks that the
        // API no longer returns the removed id.
        waitFor(() -> act.usingItems.size() < before);
        for (Product2 p : SolmeToApi.getUsingList("u1003")) assertFalse(removed.equals(p.get("id")));

        // Here the second option clears the whole list, but only after the confirm button of the
        // follow-up dialog is pressed.
        act.usingList.getOnItemLongClickListener().onItemLongClick(act.usingList, null, 0, 0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout)).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        waitFor(() -> act.usingItems.isEmpty());
        assertEquals(0, SolmeToApi.getUsingList("u1003").size());
    }

    /** A layout pass of the list, as it makes while it scrolls or draws. */
    static void draw(ListView list) {
        // Measures the list at exactly 480 by 800 pixels and lays it out at the same size, so it
        // builds real row views the way a drawn list does.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void removeOneIngredientThenClearThem() throws Exception {
        FavoriteAct act = open();
        int before = act.collectedItems.size();
        assertTrue(before > 1);
        // The list is laid out before the long press, so it already holds rows when the removal
        // arrives.
        draw(act.collectedList);
        act.collectedList.getOnItemLongClickListener().onItemLongClick(act.collectedList, null, 0, 0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout)).getChildAt(1).performClick();
        // Polls the API for up to 500 × 20 ms (10 seconds) until the stored count drops, then
        // waits 200 ms more. This makes sure the removal has reached the store before the list is
        // resized below.
        for (int i = 0; i < 500 && SolmeToApi.getIngredientWishList("u1003").size() == before; i++) Thread.sleep(20);
        Thread.sleep(200);
        act.collectedList.layout(0, 0, 480, 700); // the screen resizes the list before it hears of the removal
        // Only after the resize must the screen's own item list shrink.
        waitFor(() -> act.collectedItems.size() < before);

        // Opens the dialog again on the new first row. Option 0 clears here, and the confirm
        // button completes it.
        act.collectedList.getOnItemLongClickListener().onItemLongClick(act.collectedList, null, 0, 0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        waitFor(() -> act.collectedItems.isEmpty());
        assertEquals(0, SolmeToApi.getIngredientWishList("u1003").size());
    }

    /** A quick horizontal swipe over the screen, as a finger makes it. */
    static void swipe(FavoriteAct act, float fromX, float toX) {
        // All events share one down time. The four moves land at quarter steps 10 ms apart and the
        // up comes at 50 ms, always at y 300. For 400 to 50 the moves go to 312.5, 225, 137.5 and
        // 50.
        long now = SystemClock.uptimeMillis();
        act.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        for (int i = 1; i <= 4; i++)
            act.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 4, 300, 0));
        act.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    /** Robolectric's tab shadows hand the screen a TabHost of their own, apart from its layout; these let the real ones run. */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** A finger on the first row of the list, through the screen: a tap, or held for a long press. */
    static void touchFirstRow(FavoriteAct act, ListView list, boolean hold) {
        // Takes the row's position in the window so the event enters through the activity's full
        // dispatch and lands on the row's centre.
        View row = list.getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        act.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // When holding, the main looper's clock runs one second before the up, past the long-press
        // timeout. Without it the gesture is a plain tap.
        if (hold) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        act.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Idling afterwards runs whatever click or dialog work the up posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @Config(shadows = { RealTabActivity.class, RealTabHost.class, RealTabSpec.class })
    public void tapAndLongPressInTheFirstTabActOnItsProduct() throws Exception {
        signIn("lin@example.com", "lin123"); // the other tests here empty mei's list
        FavoriteAct act = open();
        // Waits for laid-out rows, because touchFirstRow reads getChildAt(0).
        waitFor(() -> act.usingList.getChildCount() > 0);
        Product2 first = act.usingItems.get(0);
        touchFirstRow(act, act.usingList, false);
        Intent next = waitStarted(act);
        assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
        // The detail intent must carry the tapped product's id under "id".
        assertEquals(first.get("id"), next.getStringExtra("id"));

        // A held press on the same row opens the options dialog, titled with that product's name.
        touchFirstRow(act, act.usingList, true);
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_option_title);
        assertEquals(first.get("name"), title.getText().toString());
    }

    @Test
    @Config(shadows = { RealTabActivity.class, RealTabHost.class, RealTabSpec.class })
    public void swipesBetweenTheTabs() throws Exception {
        FavoriteAct act = open();
        // A right-to-left swipe moves to the second tab, and the reverse swipe returns to the
        // first.
        swipe(act, 400, 50);
        assertEquals(1, act.tabHost.getCurrentTab());
        swipe(act, 50, 400);
        assertEquals(0, act.tabHost.getCurrentTab());
    }
}
