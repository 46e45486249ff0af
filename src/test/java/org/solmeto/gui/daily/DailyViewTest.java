package org.solmeto.gui.daily;

import static org.junit.Assert.assertEquals;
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
        DailyView view = new DailyView(home, null);
        home.setContentView(view);
        Daily daily = SolmeToApi.getDaily(null, null, null);
        assertNotNull(daily);
        assertEquals("小肤", daily.advisorName);

        view.setValue(daily);
        assertEquals(2, view.contentList.getChildCount());
        View recommend = null;
        for (int i = 0; i < 2; i++)
            if (view.contentList.getChildAt(i).findViewById(R.id.daily_item_body_product_layout).getVisibility() == View.VISIBLE)
                recommend = view.contentList.getChildAt(i);
        assertNotNull(recommend);
        assertEquals("透明质酸", ((TextView) recommend.findViewById(R.id.daily_item_foot_clickable_text)).getText().toString());
        assertEquals("保湿面霜",
                ((TextView) recommend.findViewById(R.id.daily_item_body_product_name)).getText().toString());

        recommend.findViewById(R.id.daily_item_share).performClick();
        Intent product = waitStarted(home);
        assertEquals(ProductDetailAct.class.getName(), product.getComponent().getClassName());
        assertEquals("102", product.getStringExtra("id"));
    }
}
