/*
 * Tests the V2 skin test result screen against the questions and suggestions that
 * SolmeToApi.loadQuestions loads before each test. Each test calls open with the suggestion ids to
 * pass as the problem extra. open builds the activity and stores it in screen, which tag, text and
 * navigator then read. A null from marks the screen as reached at the end of the test; any other
 * value is sent as the from extra instead. The assertions cover the tags built from the problems,
 * the saved result, the percentage, and the intents and dialogs the buttons start.
 */
package org.solmeto.gui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.Navigator;
import org.solmeto.gui.ScreenshotDialog;
import org.solmeto.gui.discuss.DiscussHall;
import org.solmeto.gui.product.ProductDialog;
import org.solmeto.gui.search.GridViewAct;
import org.solmeto.model.Suggestion;

/** The skin test's result screen (TestResultV2), opened as the end of the test opens it. */
@RunWith(RobolectricTestRunner.class)
public class TestResultV2Test {

    private Application app;
    private TestResultV2 screen;

    @Before
    public void loadProblems() throws Exception {
        app = TestSupport.start(false);
        // Fills SolmeToApi.suggestionList, which open searches for the requested ids.
        SolmeToApi.loadQuestions();
    }

    /** Opens the result as QuestionV3NextListener does, or from the profile with from=personal. */
    private TestResultV2 open(String from, int... ids) {
        // Collects matches in the order the ids are given; an id with no matching suggestion adds
        // nothing.
        ArrayList<Suggestion> problems = new ArrayList<Suggestion>();
        for (int id : ids)
            for (Suggestion s : SolmeToApi.suggestionList) if (s.id == id) problems.add(s);
        // The label extra is always empty in these tests.
        Intent intent = new Intent(app, TestResultV2.class).putExtra("problem", problems).putExtra("label", "");
        // Exactly one of the two extras is set: a null from gives afterTest=true, and anything
        // else is passed as from with no afterTest.
        if (from == null) intent.putExtra("afterTest", true);
        else intent.putExtra("from", from);
        screen = Robolectric.buildActivity(TestResultV2.class, intent).setup().get();
        return screen;
    }

    /**
     * Reads the item_name text of every child under elementItems and sorts it, so assertions don't
     * depend on the order tags are added.
     */
    public static ArrayList<String> tags(TestResultV2 screen) {
        ViewGroup elements = (ViewGroup) screen.findViewById(R.id.elementItems);
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < elements.getChildCount(); i++)
            names.add(((TextView) elements.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        Collections.sort(names);
        return names;
    }

    /**
     * Returns the first tag whose name matches exactly; an unknown name fails the test with an
     * AssertionError carrying that name.
     */
    private View tag(String name) {
        ViewGroup elements = (ViewGroup) screen.findViewById(R.id.elementItems);
        for (int i = 0; i < elements.getChildCount(); i++)
            if (((TextView) elements.getChildAt(i).findViewById(R.id.item_name)).getText().toString().equals(name))
                return elements.getChildAt(i);
        throw new AssertionError(name);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Navigator navigator() {
        return (Navigator) screen.findViewById(R.id.top);
    }

    @Test
    public void showsTheProblemsAsTagsAndSavesTheResult() {
        open(null, 1, 3);
        assertEquals("[干燥, 痘痘]", tags(screen).toString());
        assertEquals(app.getString(R.string.no_problem), text(R.id.resultEmptyText));
        // The first entry of the saved result holds the problem ids joined by @@; ids 1 and 3 give
        // 1@@3.
        assertEquals("1@@3", AppUtils.getTestResult(app)[0]);
    }

    @Test
    public void aTappedTagShowsItsSuggestionAndTwoIngredientsThatOpenTheirPopup() {
        open(null, 1, 3);
        // Tapping a tag fills the question and answer views with that suggestion's texts and its
        // two ingredient chips.
        tag("痘痘").performClick();
        assertEquals("毛孔堵塞引起的痘痘。", text(R.id.question));
        assertEquals("疏通毛孔，避免厚重质地。", text(R.id.answer));
        View first = screen.findViewById(R.id.ingredient);
        assertEquals("祛痘", ((TextView) first.findViewById(R.id.prodinfo_ingretag_effect)).getText().toString());
        assertEquals("美白", ((TextView) screen.findViewById(R.id.secondIngredient)
                .findViewById(R.id.prodinfo_ingretag_effect)).getText().toString());
        // Clicking the first ingredient chip must open a ProductDialog, read back as the latest
        // dialog.
        first.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProductDialog);
    }

    @Test
    public void theRingShowsTheShareOfTestedUsersWithMoreProblems() throws Exception {
        // Stores three problems for the test user before the screen opens with only id 2; the
        // expected percent for this seed is then 100.0.
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("uID", TestSupport.USER);
        result.put("problem", "1@@3@@5");
        assertTrue(SolmeToApi.updateUserInfo(result));
        open(null, 2);
        // the share the ring runs up to
        TestSupport.waitFor(() -> screen.loadingDialog != null && !screen.loadingDialog.isShowing());
        assertEquals("100.0", screen.percent);
    }

    @Test
    public void anEmptyShareReplyCountsAsZero() throws Exception {
        open(null, 2);
        TestSupport.waitFor(() -> screen.loadingDialog != null && !screen.loadingDialog.isShowing());
        // Emptying percent and resending message 789 reruns the handler on an empty value, which
        // must become "0".
        screen.percent = "";
        screen.uiHandler.sendEmptyMessage(789);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", screen.percent);
    }

    @Test
    public void sharesAScreenshotOfTheRing() {
        open(null, 1);
        assertTrue(navigator().getRightButton().isShown());
        // The right button of the top bar opens a ScreenshotDialog, and that dialog must be
        // showing.
        navigator().getRightButton().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ScreenshotDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void opensTheProductsOfTheSelectedProblem() {
        open(null, 1, 3);
        tag("干燥").performClick();
        screen.findViewById(R.id.confirmButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GridViewAct.class.getName(), next.getComponent().getClassName());
        // The selected tag's suggestion id goes to GridViewAct as the problem extra (1 for 干燥),
        // with from set to test.
        assertEquals("1", next.getStringExtra("problem"));
        assertEquals("test", next.getStringExtra("from"));
    }

    @Test
    public void opensTheDiscussHall() {
        open(null, 1);
        screen.findViewById(R.id.btn_submit).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DiscussHall.class.getName(), next.getComponent().getClassName());
        assertEquals("test", next.getStringExtra("from"));
    }

    @Test
    public void retakesTheTest() {
        open(null, 1);
        screen.findViewById(R.id.hintButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestQuestionV3.class.getName(), next.getComponent().getClassName());
        // Retaking starts TestQuestionV3 with mode "1".
        assertEquals("1", next.getStringExtra("mode"));
    }

    @Test
    public void backLeaves() {
        open(null, 1);
        assertTrue(navigator().getLeftButton().isShown());
        navigator().getLeftButton().performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fromTheProfileItNeitherOffersARetakeNorOverwritesTheSavedResult() {
        // Seeds a saved result of 4; it must survive opening from the profile, which shows that
        // this path saves nothing.
        AppUtils.saveTestResult(new String[]{"4", ""}, app);
        open("personal", 1, 3);
        assertFalse(navigator().getRightButton().isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.hintButton).getVisibility());
        assertEquals("4", AppUtils.getTestResult(app)[0]);
    }
}
