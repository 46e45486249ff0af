/*
 * Opens the ingredient popup from a brief Ingredient record, the way a product's ingredient tag
 * does, against the local test server. Each test waits until the popup has fetched the full
 * details. It then checks the shown fields, or presses a button and verifies on the server that
 * the ingredient reached the wish list of TestSupport.USER.
 */
package org.solmeto.gui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.solmeto.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.magic.MagicBottleActV2;
import org.solmeto.model.Ingredient;

/** The ingredient popup, opened as a product's ingredient tag opens it (Ingredient.showDetail). */
@RunWith(RobolectricTestRunner.class)
public class ProductDialogTest {

    private Activity host;

    @Before
    public void startServer() throws Exception {
        TestSupport.start(true);
        // A plain Activity is enough to host the popup.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the popup for the brief record a product carries (id and names only). */
    private ProductDialog open(String id, String name) throws Exception {
        // Only ingreID and cName are given, so the category and description shown must come from
        // the server.
        Ingredient brief = new Ingredient(new JSONObject().put("ingreID", id).put("cName", name));
        brief.showDetail(host);
        // reduce((a, b) -> b) keeps the last ProductDialog shown, which is the one this call
        // opened.
        ProductDialog dialog = (ProductDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProductDialog).reduce((a, b) -> b).get();
        // The category text filling in marks the details as loaded.
        waitFor(() -> dialog.cateView.getText().length() > 0);
        return dialog;
    }

    @Test
    public void showsTheIngredientWithItsDetails() throws Exception {
        ProductDialog dialog = open("5", "视黄醇");
        assertEquals("视黄醇", dialog.nameView.getText().toString());
        assertTrue(dialog.cateView.getText().length() > 0);
        assertTrue(dialog.descView.getText().length() > 0);
    }

    @Test
    public void collectsTheIngredient() throws Exception {
        ProductDialog dialog = open("6", "氧化锌");
        dialog.rateButton.performClick();
        // The rate button reports success with the rate_success toast.
        waitFor(() -> SolmeToApi.appContext.getString(R.string.rate_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SolmeToApi.appContext.getString(R.string.rate_success), ShadowToast.getTextOfLatestToast());
        // The wish list is read back from the server.
        assertTrue(SolmeToApi.getIngredientWishList(TestSupport.USER).stream().anyMatch(i -> "6".equals(i.get("id"))));
    }

    @Test
    public void putsTheIngredientInTheMagicBottle() throws Exception {
        ProductDialog dialog = open("5", "视黄醇");
        dialog.magicButton.performClick();
        Intent[] next = new Intent[1];
        // The bottle screen is started from the application context, so the application's shadow
        // records it; the one-element array lets the lambda hand out the intent it found.
        waitFor(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironmentHolder.app()).getNextStartedActivity()) != null);
        assertEquals(MagicBottleActV2.class.getName(), next[0].getComponent().getClassName());
        assertTrue(SolmeToApi.getIngredientWishList(TestSupport.USER).stream().anyMatch(i -> "5".equals(i.get("id"))));
    }

    /** The application, where AppUtils.startActivity(appContext, ...) starts screens. */
    static final class RuntimeEnvironmentHolder {
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
