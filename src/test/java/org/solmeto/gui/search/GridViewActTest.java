package org.solmeto.gui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        // as HistoryOpenAfterAnimationListener sends it
        Intent intent = new Intent(app, GridViewAct.class).putExtra("data", "1@@4").putExtra("from", "magic")
                .putExtra("page", "1");
        GridViewAct grid = open(intent);
        assertEquals(4, grid.products.size()); // 102, 104, 105, 109 hold both
        for (int i = 0; i < grid.products.size(); i++) {
            Product2 p = item(grid, i);
            boolean both = p.ingredients.stream().anyMatch(x -> "1".equals(((org.solmeto.model.Ingredient) x).get("id")))
                    && p.ingredients.stream().anyMatch(x -> "4".equals(((org.solmeto.model.Ingredient) x).get("id")));
            assertTrue(both);
        }

        grid.gridView.performItemClick(null, 0, 0);
        Intent next = waitStarted(grid);
        assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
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
        assertEquals("保湿", grid.headerText.getText().toString().replace("\n", ""));

        grid.navigator.getRightButton().performClick();
        waitFor(() -> grid.products.size() == 1);
        assertEquals(1, grid.products.size());
    }

    @Test
    public void showsTheProductsForATestProblem() throws Exception {
        // as GridViewLauncherListener sends it
        Intent intent = new Intent(app, GridViewAct.class).putExtra("problem", "3").putExtra("from", "test")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        GridViewAct grid = open(intent);
        assertEquals(2, grid.products.size()); // 101 and 108 hold salicylic acid
    }

    @Test
    public void showsTheProductsAJournalSearchNames() throws Exception {
        // as CateClickAction "search" sends it
        Intent intent = new Intent(app, GridViewAct.class).putExtra("data", "{\"word\":\"面霜\"}")
                .putExtra("from", "journal").putExtra("from_value", "面霜");
        GridViewAct grid = open(intent);
        assertEquals("保湿面霜", item(grid, 0).get("name"));
    }
}
