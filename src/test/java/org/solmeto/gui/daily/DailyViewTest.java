/*
 * Builds a DailyView inside a bare Activity, fills it with the daily the test server returns, and
 * checks its two rows: a tip, and a product recommendation whose share button starts the product
 * screen. The second test calls the adapter directly to check that a recommendation row reused for
 * the tip hides its product part and loses its click listener.
 */
package org.solmeto.gui.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Activity;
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
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Daily;
import org.solmeto.model.DailyProductContent;

/** The daily card as the home screen shows it: the day's daily from the server set into the view. */
@RunWith(RobolectricTestRunner.class)
public class DailyViewTest {

    @Before
    public void startServer() throws Exception {
        TestSupport.start(true);
    }

    @Test
    public void showsTheDailysTipAndRecommendationAndOpensItsProduct() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A null AttributeSet, as when the view is created in code rather than inflated.
        DailyView view = new DailyView(home, null);
        home.setContentView(view);
        // All-null arguments fetch the day's daily from the test server; it must exist before
        // anything is set.
        Daily daily = SolmeToApi.getDaily(null, null, null);
        assertNotNull(daily);
        assertEquals("小肤", daily.advisorName);

        view.setValue(daily);
        // The seeded daily has two contents, so the list holds one row for each.
        assertEquals(2, view.contentList.getChildCount());
        View recommend = null;
        // Which position holds the recommendation isn't fixed, so both rows are checked and the
        // one with a visible product layout is kept.
        for (int i = 0; i < 2; i++)
            if (view.contentList.getChildAt(i).findViewById(R.id.daily_item_body_product_layout).getVisibility() == View.VISIBLE)
                recommend = view.contentList.getChildAt(i);
        assertNotNull(recommend);
        assertEquals("透明质酸", ((TextView) recommend.findViewById(R.id.daily_item_foot_clickable_text)).getText().toString());
        assertEquals("保湿面霜",
                ((TextView) recommend.findViewById(R.id.daily_item_body_product_name)).getText().toString());

        // The share button must start ProductDetailAct with the recommended product's id;
        // waitStarted returns that Intent.
        recommend.findViewById(R.id.daily_item_share).performClick();
        Intent product = waitStarted(home);
        assertEquals(ProductDetailAct.class.getName(), product.getComponent().getClassName());
        assertEquals("102", product.getStringExtra("id"));
    }

    @Test
    public void aRecommendationRowReusedForTheTipShowsNoProduct() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DailyView view = new DailyView(home, null);
        // The view is never set as content here: rows are built straight from the adapter.
        view.setValue(SolmeToApi.getDaily(null, null, null));
        // Finds the position of the DailyProductContent; the other position, 1 - recommend, is the
        // tip.
        int recommend = view.adapter.getItem(0) instanceof DailyProductContent ? 0 : 1;
        // Passing the recommendation's view as convertView makes the adapter reuse it for the tip,
        // so the check is that reuse resets the visibility and drops the listener.
        View row = view.adapter.getView(1 - recommend, view.adapter.getView(recommend, null, view.contentList), view.contentList);
        assertEquals(View.GONE, row.findViewById(R.id.daily_item_body_product_layout).getVisibility());
        assertFalse(row.findViewById(R.id.daily_item_share).hasOnClickListeners());
    }
}
