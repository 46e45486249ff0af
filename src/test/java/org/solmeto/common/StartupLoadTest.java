package org.solmeto.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solmeto.server.BackendServer;

/** What SolmeToApi.init loads in the background besides the user's info, brands and categories. */
@RunWith(RobolectricTestRunner.class)
public class StartupLoadTest {

    @Test
    public void initLoadsTheSearchHintsTheGreetingAndTodaysAd() throws Exception {
        BackendServer.start(18080);
        SolmeToApi.searchHints.clear();
        SolmeToApi.greeting = null;
        SolmeToApi.dailyAd = null;
        SolmeToApi.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 200 && (SolmeToApi.searchHints.isEmpty() || SolmeToApi.greeting == null
                || SolmeToApi.dailyAd == null); i++) Thread.sleep(50);

        // each category with the ingredients of its products, each a word the ingredient search takes
        assertTrue(SolmeToApi.searchHints.get("洁面").contains("水杨酸"));
        assertFalse(SolmeToApi.searchHints.get("面霜").contains("水杨酸"));
        for (ArrayList<String> words : SolmeToApi.searchHints.values())
            for (String word : words) assertFalse(SolmeToApi.getIngredientEffect(word).isEmpty());
        assertFalse(((String) SolmeToApi.greeting).isEmpty());
        // the seed's first ad ran in 2014; the second runs until 2099
        assertEquals("2", ((JSONObject) SolmeToApi.dailyAd).optString("adID"));
    }
}
