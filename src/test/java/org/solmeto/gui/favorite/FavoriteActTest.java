package org.solmeto.gui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.gui.personal.PersonalSupport.signIn;
import static org.solmeto.gui.personal.PersonalSupport.waitFor;
import static org.solmeto.gui.personal.PersonalSupport.waitStarted;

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
import org.solmeto.gui.personal.PersonalSupport;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product2;

/** The favourites screen: the using, wish and ingredient lists; open, remove, clear. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        app = PersonalSupport.start();
        signIn("mei@example.com", "mei123");
    }

    FavoriteAct open() throws InterruptedException {
        FavoriteAct act = Robolectric.buildActivity(FavoriteAct.class, new Intent(app, FavoriteAct.class)).setup().get();
        waitFor(() -> act.usingList.getAdapter() != null && act.wishList.getAdapter() != null
                && act.collectedList.getAdapter() != null);
        return act;
    }

    @Test
    public void showsTheListsAndOpensAProduct() throws Exception {
        FavoriteAct act = open();
        assertEquals(SolmeToApi.getUsingList("u1003").size(), act.usingList.getAdapter().getCount());
        assertEquals(SolmeToApi.getWishList("u1003").size(), act.wishList.getAdapter().getCount());
        assertEquals(SolmeToApi.getIngredientWishList("u1003").size(), act.collectedList.getAdapter().getCount());
        act.wishList.performItemClick(null, 0, 0);
        Intent next = waitStarted(act);
        assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void removeOneProductThenClearTheList() throws Exception {
        FavoriteAct act = open();
        int before = act.usingItems.size();
        assertTrue(before > 1);
        String removed = act.usingItems.get(0).get("id");
        act.usingList.getOnItemLongClickListener().onItemLongClick(act.usingList, null, 0, 0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout)).getChildAt(0).performClick();
        waitFor(() -> act.usingItems.size() < before);
        for (Product2 p : SolmeToApi.getUsingList("u1003")) assertFalse(removed.equals(p.get("id")));

        act.usingList.getOnItemLongClickListener().onItemLongClick(act.usingList, null, 0, 0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout)).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        waitFor(() -> act.usingItems.isEmpty());
        assertEquals(0, SolmeToApi.getUsingList("u1003").size());
    }
}
