/*
 * Exercises the favourite-ingredients screen for the signed-in user and for another user given by
 * a "uID" extra. The list loads in the background, so every test opens the screen through open,
 * which waits for the adapter. Removing one or clearing all goes through a long-click options
 * dialog; clearing all also asks for confirmation. Each result is checked both in the screen's
 * favorites list and in SolmeToApi's stored wish list for that account. Another user's list can
 * only be viewed: tapping an item opens a ProductDialog and long-click is off.
 */
package org.solmeto.gui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.gui.personal.PersonalSupport.signIn;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.favorite.ConfirmDialog;
import org.solmeto.gui.product.ProductDialog;
import org.solmeto.model.Ingredient;

/** The favourite ingredients of the profile: list, open one, remove one, clear all; another user's read-only. */
@RunWith(RobolectricTestRunner.class)
public class FavIngreActTest {

    /**
     * Set by PersonalSupport.start in setUp and used to build intents and read string resources.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        app = PersonalSupport.start();
    }

    /**
     * Without a uid no "uID" extra is added, and the screen shows the signed-in account's
     * favourites. The wait on the adapter holds the test until the background load has filled the
     * list, because assertions made earlier would see a null adapter.
     */
    FavIngreAct open(String uid) throws InterruptedException {
        Intent intent = new Intent(app, FavIngreAct.class);
        if (uid != null) intent.putExtra("uID", uid);
        FavIngreAct act = Robolectric.buildActivity(FavIngreAct.class, intent).setup().get();
        waitFor(() -> act.listView.getAdapter() != null);
        return act;
    }

    @Test
    public void listAnotherUsersFavouritesAndOpenOne() throws Exception {
        FavIngreAct act = open("u1001");
        // The list must match the stored wish list for u1001 and be non-empty, or the click at
        // position 0 below would have nothing to open.
        assertEquals(SolmeToApi.getIngredientWishList("u1001").size(), act.listView.getAdapter().getCount());
        assertTrue(act.listView.getAdapter().getCount() > 0);
        act.listView.performItemClick(null, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProductDialog);
        // Long-click is disabled on someone else's list, so its favourites cannot be removed or
        // cleared from here.
        assertFalse(act.listView.isLongClickable());
    }

    @Test
    public void removeOne() throws Exception {
        // This sign-in makes u1003 the current account; the store check at the end of this test
        // reads u1003's list.
        signIn("mei@example.com", "mei123");
        FavIngreAct act = open(null);
        int before = act.favorites.size();
        assertTrue(before > 0);
        // The id is read before the removal so the stored list can be searched for it afterwards.
        String removed = ((Ingredient) act.favorites.get(0)).get("id");
        // The long-click listener is called directly for position 0. It opens an options dialog
        // whose contentLayout holds the choices as children: child 1 removes this item, and child
        // 0 clears all, as the next test uses.
        act.listView.getOnItemLongClickListener().onItemLongClick(act.listView, null, 0, 0);
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout);
        options.getChildAt(1).performClick();
        // The removal finishes in the background. The wait ends once the in-memory list shrinks,
        // and the store and the success toast are checked after that.
        waitFor(() -> act.favorites.size() < before);
        assertEquals(before - 1, act.favorites.size());
        for (Ingredient i : SolmeToApi.getIngredientWishList("u1003")) assertFalse(removed.equals(i.get("id")));
        assertEquals(app.getString(R.string.fav_ingre_remove_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearAllAsksFirst() throws Exception {
        // the blocked account can't sign in: its id is set as a sign-in would set it
        SolmeToApi.currentUserId = "u1002";
        FavIngreAct act = open(null);
        assertTrue(act.favorites.size() > 0);
        act.listView.getOnItemLongClickListener().onItemLongClick(act.listView, null, 0, 0);
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout);
        options.getChildAt(0).performClick();
        // Clear all only shows a ConfirmDialog; nothing is removed until its confirm button is
        // pressed.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> act.favorites.isEmpty());
        assertEquals(0, act.listView.getAdapter().getCount());
        // Both the adapter and u1002's stored wish list must be empty.
        assertEquals(0, SolmeToApi.getIngredientWishList("u1002").size());
    }
}
