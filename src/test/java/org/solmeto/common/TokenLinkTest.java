/*
 * Checks the links in post text. Clicking a TokenClickSpan built from a braced ingredient token
 * starts SearchAct with the bare word and type "3". Each click is also counted on the server, and
 * the answer arrives later in the static SolmeToApi.statLinkResult, which waitForCount polls. The
 * second test checks that applyRichText leaves braced text unchanged and that parseTokens finds no
 * tokens in hash-wrapped text.
 */
package org.solmeto.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solmeto.gui.search.SearchAct;
import org.solmeto.server.BackendServer;

/** A link in a post: it opens the search of its kind and counts the click on the server. */
@RunWith(RobolectricTestRunner.class)
public class TokenLinkTest {

    @Test
    public void anIngredientLinkSearchesTheIngredientAndCountsEachClick() throws Exception {
        BackendServer.start(18080);
        SolmeToApi.appContext = RuntimeEnvironment.getApplication();
        SolmeToApi.debugMode = false;
        // The field is cleared so that any count seen afterwards comes from this test's clicks.
        SolmeToApi.statLinkResult = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // nanoTime gives a post id never used before, so the server's count for it starts at zero
        // and two clicks read back as 2.
        TokenClickSpan span = new TokenClickSpan(activity, new TextToken(0, 5, "{烟酰胺}", 5), "post-" + System.nanoTime());

        span.onClick(new TextView(activity));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), search.getComponent().getClassName());
        // The braces are stripped from the search word: the token text "{烟酰胺}" becomes "烟酰胺".
        assertEquals("烟酰胺", search.getStringExtra("word"));
        assertEquals("3", search.getStringExtra("type"));
        // The count arrives on another thread, so the test waits for 1 before the second click;
        // without the wait, the final check could read the first answer.
        waitForCount(1);
        span.onClick(new TextView(activity));
        waitForCount(2);
        assertEquals(2, SolmeToApi.statLinkResult);
    }

    /**
     * Polls at most 200 times, 50 ms apart, for about ten seconds. Integer.valueOf(...).equals
     * never matches a null field. A timeout returns quietly and leaves the failure to the
     * assertion that follows.
     */
    private static void waitForCount(int count) throws InterruptedException {
        for (int i = 0; i < 200 && !Integer.valueOf(count).equals(SolmeToApi.statLinkResult); i++) Thread.sleep(50);
    }

    @Test
    public void withTheBlankPatternATextGetsNoLinks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        // The text comes back exactly as given: no span replaces or strips the braces.
        RichTextHelper.applyRichText(activity, view, "{烟酰胺} 好用吗", true, "post-7");
        assertEquals("{烟酰胺} 好用吗", view.getText().toString());
        // Text wrapped in hashes yields an empty token list.
        assertEquals(0, RichTextHelper.parseTokens("#美白#").size());
    }
}
