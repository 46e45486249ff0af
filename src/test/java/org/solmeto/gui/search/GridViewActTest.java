/*
 * Opens GridViewAct with the intent that each of its other callers sends, against the local test
 * server, and checks the products the grid receives. open builds the screen and polls until the
 * first results arrive, since they load asynchronously. The side-menu test also drives the
 * SearchFilterAct that the grid starts for a result. It builds that screen's brand and type chips
 * and then hands its result back to the grid by hand.
 */
package org.solmeto.gui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.TestSupport;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Product2;

/** The result grid of the other sources: the magic bottle, an ingredient word, a journal and a test problem. */
@RunWith(RobolectricTestRunner.class)
public class GridViewActTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    private GridViewAct open(Intent intent) throws InterruptedException {
        GridViewAct grid = Robolectric.buildActivity(GridViewAct.class, intent).setup().get();
        waitFor(() -> grid.products.size() > 0);
        return grid;
    }

    private Product2 item(GridViewAct grid, int i) {
        return (Product2) grid.products.get(i);
    }

    @Test
    public void showsTheProductsOfAMagicBottleSearchAndOpensOne() throws Exception {
        // as BottleResultOpenListener sends it
        Intent intent = new Intent(app, GridViewAct.class).putExtra("data", "1@@4").putExtra("from", "magic")
                .putExtra("page", "1");
        // data joins the two ingredient ids 1 and 4 with "@@".
        GridViewAct grid = open(intent);
        assertEquals(4, grid.products.size()); // 102, 104, 105, 109 hold both
        for (int i = 0; i < grid.products.size(); i++) {
            Product2 p = item(grid, i);
            // Each product must list both ingredient 1 and ingredient 4.
            boolean both = p.ingredients.stream().anyMatch(x -> "1".equals(((org.solmeto.model.Ingredient) x).get("id")))
                    && p.ingredients.stream().anyMatch(x -> "4".equals(((org.solmeto.model.Ingredient) x).get("id")));
            assertTrue(both);
        }

        grid.gridView.performItemClick(null, 0, 0);
        Intent next = waitStarted(grid);
        assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the first product's id and keeps from "magic".
        assertEquals(item(grid, 0).get("id"), next.getStringExtra("id"));
        assertEquals("magic", next.getStringExtra("from"));
    }

    @Test
    public void searchesAnIngredientWordAndPages() throws Exception {
        // as WordClickListener sends it
        Intent intent = new Intent(app, GridViewAct.class).putExtra("from", "cate").putExtra("word", "酸")
                .putExtra("from_value", "酸").putExtra("page", "1");
        GridViewAct grid = open(intent);
        assertEquals(10, grid.products.size()); // 11 products hold hyaluronic or salicylic acid, 10 a page
        // The header shows the effect label across lines, and the line breaks are removed here
        // before comparing.
        assertEquals("保湿", grid.headerText.getText().toString().replace("\n", ""));

        // The navigator's right button asks for page 2, which holds the eleventh product alone.
        grid.navigator.getRightButton().performClick();
        waitFor(() -> grid.products.size() == 1);
        assertEquals(1, grid.products.size());
    }

    /** Chooses the label in the spinner (as its drop-down does) and answers the chips' texts. */
    private String choose(SearchFilterAct filter, View label, Spinner spinner, String item) {
        // Fails if the label is hidden.
        assertTrue(label.isShown());
        label.performClick();
        // Selects the spinner entry equal to the item, as picking it from the list would.
        for (int i = 0; i < spinner.getCount(); i++)
            if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        // Running the main looper's queue lets the spinner's selection listener build the chip
        // before the chips are read.
        shadowOf(Looper.getMainLooper()).idle();
        return chips(filter);
    }

    private String chips(SearchFilterAct filter) {
        String texts = "";
        // Joins the chip labels in order with spaces; trim drops the last space, so no chips give
        // an empty string.
        for (View chip : filter.selectedChips) texts += ((FilterChip) chip).label.getText() + " ";
        return texts.trim();
    }

    @Test
    public void theSideMenuSearchFiltersByBrandAndTypeChipsAndPages() throws Exception {
        // The categories and brand tag ids must be in SolmeToApi before the filter screen is
        // built.
        waitFor(() -> !SolmeToApi.categories.isEmpty() && !SolmeToApi.brandTagIds.isEmpty());
        // as the side menu's SearchClickListener sends it
        Intent intent = new Intent(app, GridViewAct.class).putExtra("word", "").putExtra("from", "search")
                .putExtra("page", "1").putExtra("NeedPara", "1");
        // NeedPara "1" makes the grid start SearchFilterAct for a result, with request code 1030.
        GridViewAct grid = Robolectric.buildActivity(GridViewAct.class, intent).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(SearchFilterAct.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1030, request.requestCode);

        // The filter screen is built by hand from the grid's request intent.
        SearchFilterAct filter = Robolectric.buildActivity(SearchFilterAct.class, request.intent).setup().get();
        View brand = filter.findViewById(R.id.brand_button);
        View type = filter.findViewById(R.id.type_button);
        assertEquals("Rosa", choose(filter, brand, filter.brandSpinner, "Rosa"));
        // Chips keep one brand and one type: picking 面霜 adds it after Rosa, and picking Aqua Lab
        // then replaces Rosa with a chip at the end, giving "面霜 Aqua Lab".
        assertEquals("Rosa 面霜", choose(filter, type, filter.typeSpinner, "面霜"));
        assertEquals("面霜 Aqua Lab", choose(filter, brand, filter.brandSpinner, "Aqua Lab"));
        assertTrue(filter.selectedChips.get(0).isShown());
        // Tapping a chip removes it and leaves the brand chip alone.
        filter.selectedChips.get(0).performClick();
        assertEquals("Aqua Lab", chips(filter));
        // Clear removes every chip and every child view of the chip layout.
        filter.findViewById(R.id.clear_button).performClick();
        assertEquals("", chips(filter));
        assertEquals(0, filter.chipLayout.getChildCount());
        assertEquals("精华", choose(filter, type, filter.typeSpinner, "精华"));
        assertEquals("精华 清泉", choose(filter, brand, filter.brandSpinner, "清泉"));
        filter.findViewById(R.id.submit_button).performClick();
        assertTrue(filter.isFinishing());

        // receiveResult hands the filter's result code and intent to the grid as onActivityResult
        // input, since the two screens were built apart.
        shadowOf(grid).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> grid.products.size() > 0);
        // Filtered by 精华 and 清泉, the server returns 103 and 104; the ids are sorted so that their
        // order does not matter.
        assertEquals("[103, 104]", grid.products.stream().map(p -> ((Product2) p).get("id")).sorted().collect(Collectors.toList()).toString());
        grid.navigator.getRightButton().performClick();
        // There is no second page, so the grid shows the no_more toast and keeps its two products.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.no_more), ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.products.size());
    }

    @Test
    public void showsTheProductsForATestProblem() throws Exception {
        // as GridViewLauncherListener sends it
        Intent intent = new Intent(app, GridViewAct.class).putExtra("problem", "3").putExtra("from", "test")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // problem "3" names the test problem whose products are asked for.
        GridViewAct grid = open(intent);
        assertEquals(2, grid.products.size()); // 101 and 108 hold salicylic acid
    }

    @Test
    public void showsTheProductsAJournalSearchNames() throws Exception {
        // as CateClickAction "search" sends it
        Intent intent = new Intent(app, GridViewAct.class).putExtra("data", "{\"word\":\"面霜\"}")
                .putExtra("from", "journal").putExtra("from_value", "面霜");
        // Here data is a JSON object carrying the search word rather than ingredient ids.
        GridViewAct grid = open(intent);
        assertEquals("保湿面霜", item(grid, 0).get("name"));
        // The row view is built straight from the grid adapter to read its effect line.
        View row = grid.gridAdapter.getView(0, null, grid.gridView);
        assertTrue(((TextView) row.findViewById(R.id.grid_item_effect)).getText().toString().startsWith("类型：面霜"));
    }
}
