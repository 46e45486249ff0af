/*
 * Runs SearchAct against the local test server with the intent the home search box sends, then
 * filters, sorts, pages and taps the result list. open polls until the screen is idle and the list
 * holds products, since searches run asynchronously. rows and row skip the list's header and
 * footer views so that indexes match product positions.
 */
package org.solmeto.gui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Ingredient;
import org.solmeto.model.Product2;

/** The product search, started as the home screen's search box (HomeSearchKeyListener) starts it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    private SearchAct open(String word) throws InterruptedException {
        // Type "1" is the search type most tests use.
        return open(word, "1");
    }

    private SearchAct open(String word, String type) throws InterruptedException {
        Intent intent = new Intent(app, SearchAct.class).putExtra("word", word).putExtra("from", "search")
                .putExtra("page", "1").putExtra("type", type).putExtra("original", "0");
        SearchAct search = Robolectric.buildActivity(SearchAct.class, intent).setup().get();
        waitFor(() -> !search.isBusy && rows(search) > 0);
        return search;
    }

    /** The product rows of the result list (without its header and footer). */
    private static int rows(SearchAct search) {
        ListAdapter adapter = search.resultList.getAdapter();
        // A list with no adapter yet counts as empty; otherwise, for example, 12 entries with one
        // header and one footer give 10 products.
        return adapter == null ? 0 : adapter.getCount() - search.resultList.getHeaderViewsCount()
                - search.resultList.getFooterViewsCount();
    }

    private static Product2 row(SearchAct search, int i) {
        // Product i sits after the header views, so the header count is added to reach it.
        return (Product2) search.resultList.getItemAtPosition(search.resultList.getHeaderViewsCount() + i);
    }

    @Test
    public void searchesByWordAndFiltersByPriceAndResets() throws Exception {
        SearchAct search = open("保湿");
        int all = rows(search);
        assertTrue(all >= 5);
        assertTrue(row(search, 0).get("name").contains("保湿"));

        search.priceSpinner.setSelection(2); // 100-300
        // Picking a price range starts a new search, and waiting for fewer rows tells its result
        // apart from the old one.
        waitFor(() -> !search.isBusy && rows(search) < all);
        for (int i = 0; i < rows(search); i++) {
            double price = Double.parseDouble(row(search, i).get("price"));
            assertTrue(price >= 100 && price <= 300);
        }

        search.clearButton.performClick();
        // Clear drops the price filter, and the full result comes back.
        waitFor(() -> rows(search) == all);
        assertEquals(all, rows(search));
    }

    @Test
    public void sortsByTheOrderButton() throws Exception {
        SearchAct search = open("保湿");
        search.allRadio.performClick();
        waitFor(() -> !search.loadingDialog.isShowing());
        search.orderRadio.performClick();
        waitFor(() -> !search.loadingDialog.isShowing());
        // The order button sets sort to "order@@", deselects All and gives rows whose heat never
        // rises from one row to the next.
        assertEquals("order@@", search.searchParams.get("sort"));
        assertTrue(!search.allRadio.isSelected());
        for (int i = 1; i < rows(search); i++)
            assertTrue(Integer.parseInt(row(search, i - 1).get("heat")) >= Integer.parseInt(row(search, i).get("heat")));
    }

    @Test
    public void loadsTheNextPageAtTheEndOfTheList() throws Exception {
        SearchAct search = open("");
        assertEquals(10, rows(search));
        // onScroll with first visible item 0 and every item visible reports the end of the list,
        // which asks for the next page.
        new ResultScrollListener(search).onScroll(search.resultList, 0, search.resultList.getCount(),
                search.resultList.getCount());
        // 10 from page one plus the 2 left on page two.
        waitFor(() -> rows(search) == 12);
        assertEquals(12, rows(search));
    }

    @Test
    public void opensTheTappedProduct() throws Exception {
        SearchAct search = open("烟酰胺");
        int position = search.resultList.getHeaderViewsCount();
        // The first product row sits at the header count.
        search.resultList.performItemClick(null, position, 0);
        Intent next = waitStarted(search);
        assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("107", next.getStringExtra("id"));
    }

    @Test
    public void showsTheHintWhenNothingMatches() throws Exception {
        SearchAct search = open("保湿");
        search.keywordInput.setText("没有这种产品");
        search.searchButton.performClick();
        // A word matching nothing empties the list and shows the header hint.
        waitFor(() -> !search.isBusy && rows(search) == 0);
        assertEquals(0, rows(search));
        assertEquals(android.view.View.VISIBLE, search.headerHint.getVisibility());
    }

    @Test
    public void theExactSearchRowKeepsTheResults() throws Exception {
        SearchAct search = open("甘油", "3"); // by ingredient
        assertEquals(7, rows(search));
        // Entry 1 of the type spinner is the exact-search default, and selecting it keeps the 7
        // ingredient results.
        search.typeSpinner.setSelection(1);
        assertEquals(search.getString(org.solmeto.R.string.precise_search_default), search.typeSpinner.getSelectedItem());
        waitFor(() -> !search.loadingDialog.isShowing());
        assertEquals(7, rows(search));
    }

    @Test
    public void anIngredientTagShowsOnLightGrey() throws Exception {
        SearchAct search = open("保湿");
        // org.json reads this lenient JSON with unquoted keys and single quotes, and the row's
        // ingredient tag is set by hand.
        row(search, 0).ingredientInfo = new Ingredient(new JSONObject("{ingreID:'i1',name:'甘油',label:'保湿'}"));
        // getView is called with the first product row's position, counting the header.
        View view = search.resultList.getAdapter().getView(search.resultList.getHeaderViewsCount(), null, search.resultList);
        ColorDrawable tag = (ColorDrawable) view.findViewById(R.id.grid_item_tag).getBackground();
        assertEquals(app.getColor(R.color.lightgrey), tag.getColor());
    }
}
