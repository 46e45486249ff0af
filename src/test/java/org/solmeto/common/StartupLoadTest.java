/*
 * Runs SolmeToApi.init and then joins every thread in SolmeToApi.loads, so all background loading
 * has finished before anything is checked. It then checks that searchHints maps each category to
 * ingredient words, that each word has an effect through getIngredientEffect, and that a non-empty
 * greeting was loaded.
 */
package org.solmeto.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solmeto.server.BackendServer;

/** What SolmeToApi.init loads in the background besides the user's info, brands and categories (the day's ad: LauncherTest). */
@RunWith(RobolectricTestRunner.class)
public class StartupLoadTest {

    @Test
    public void initLoadsTheSearchHintsAndTheGreeting() throws Exception {
        BackendServer.start(18080);
        // Both are cleared first, so the assertions see only what this init loaded and not values
        // left over from earlier tests.
        SolmeToApi.searchHints.clear();
        SolmeToApi.greeting = null;
        SolmeToApi.init(RuntimeEnvironment.getApplication());
        // The loads run on the threads collected in SolmeToApi.loads; joining each one makes the
        // reads below deterministic.
        for (Thread load : SolmeToApi.loads) load.join();

        // each category with the ingredients of its products, each a word the ingredient search takes
        assertTrue(SolmeToApi.searchHints.get("洁面").contains("水杨酸"));
        // The same ingredient appears under one category and not under another, so the hints are
        // kept per category, not in one shared list.
        assertFalse(SolmeToApi.searchHints.get("面霜").contains("水杨酸"));
        for (ArrayList<String> words : SolmeToApi.searchHints.values())
            for (String word : words) assertFalse(SolmeToApi.getIngredientEffect(word).isEmpty());
        // greeting is held as an Object, hence the cast before the emptiness check.
        assertFalse(((String) SolmeToApi.greeting).isEmpty());
    }
}
