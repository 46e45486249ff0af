/*
 * Drives the skin-test question screens in Robolectric. Each test builds the activity with a
 * "mode" extra, waits for the first question, and answers by clicking choice rows and the next and
 * previous buttons. The screen field always holds the activity opened last, and every helper reads
 * it. The checks cover the question text, checkbox states, toasts, the activity started at the end
 * with its "problem" list of Suggestion ids, and the problem string SolmeToApi then reports for
 * the test user.
 */
package org.solmeto.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.test.TestQuestionV2;
import org.solmeto.gui.test.TestQuestionV3;
import org.solmeto.gui.test.TestResultV2;
import org.solmeto.gui.test.TestResultV2Test;
import org.solmeto.model.Suggestion;

/** The skin test's questions (TestQuestionV3, and the quick TestQuestionV2) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TestQuestionV3Test {

    private Application app;
    private Activity screen;

    @Before
    public void openTest() throws Exception {
        app = TestSupport.start(false);
        // The clear is committed synchronously before the screen is built, so each test starts
        // from an empty skiblab_setting file, whatever earlier tests stored.
        app.getSharedPreferences("skiblab_setting", 0).edit().clear().commit();
        // as HomeAct's test entry sends it
        Intent intent = new Intent(app, TestQuestionV3.class).putExtra("mode", "1");
        screen = Robolectric.buildActivity(TestQuestionV3.class, intent).setup().get();
        // Every test assumes the first question is shown, so setup waits until the question text
        // is non-empty.
        TestSupport.waitFor(() -> question().length() > 0);
    }

    @Test
    public void singleAndMultipleChoiceWithGoingBackEndOnTheResultAndUploadIt() throws Exception {
        assertEquals("洗脸后不擦任何东西，皮肤感觉如何？", question());
        choose(0);
        click(R.id.nextBtn);
        assertEquals("你最近有哪些皮肤困扰？", question());

        // back to the first question: the earlier answer comes pre-ticked; change it
        click(R.id.prevBtn);
        assertEquals("洗脸后不擦任何东西，皮肤感觉如何？", question());
        assertTrue(box(0).isChecked());
        choose(1);
        // The first question takes one answer: ticking row 1 unticks row 0.
        assertFalse(box(0).isChecked());
        click(R.id.nextBtn);

        // several answers; one ticked and unticked again
        choose(0);
        choose(1);
        // The second click unticks row 1, leaving rows 0 and 2 ticked here; with row 1 of the
        // first question, these give the three ids checked below.
        choose(1);
        choose(2);
        click(R.id.nextBtn);

        // Next on the last question ends this screen and starts the result screen.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestResultV2.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("afterTest", false));
        assertEquals("[2, 3, 5]", ids(result));
        // The problem string may reach the user's record after the screen finishes, so the test
        // waits for the same ids joined with "@@".
        TestSupport.waitFor(() -> "2@@3@@5".equals(SolmeToApi.getUserInfo(TestSupport.USER).getProblem()));
        assertEquals("2@@3@@5", SolmeToApi.getUserInfo(TestSupport.USER).getProblem());

        // the result screen the test opens shows the three problems
        TestResultV2 resultScreen = Robolectric.buildActivity(TestResultV2.class, result).setup().get();
        assertEquals("[出油, 敏感, 痘痘]", TestResultV2Test.tags(resultScreen).toString());
    }

    @Test
    public void noProblemIsDroppedWhenOtherProblemsAreFound() throws Exception {
        choose(1);
        click(R.id.nextBtn);
        // Row 3 of the second question adds no id here, so only the first question's 2 is passed
        // on and stored.
        choose(3);
        click(R.id.nextBtn);
        assertEquals("[2]", ids(shadowOf(screen).getNextStartedActivity()));
        TestSupport.waitFor(() -> "2".equals(SolmeToApi.getUserInfo(TestSupport.USER).getProblem()));
        assertEquals("2", SolmeToApi.getUserInfo(TestSupport.USER).getProblem());
    }

    @Test
    public void nextNeedsAnAnswerAndTheFirstQuestionHasNoPrevious() {
        // Next with nothing ticked stays on the question with a toast; previous on the first
        // question toasts and keeps the question.
        click(R.id.nextBtn);
        assertEquals(app.getString(R.string.at_least_choose_one), ShadowToast.getTextOfLatestToast());
        click(R.id.prevBtn);
        assertEquals(app.getString(R.string.no_previous), ShadowToast.getTextOfLatestToast());
        assertEquals("洗脸后不擦任何东西，皮肤感觉如何？", question());
    }

    @Test
    public void theQuickAndTheFullTestTakenOneAfterTheOtherEachTickTheAnswersKept() throws Exception {
        // the quick test, as TestRecommend's dialog opens it
        open(TestQuestionV2.class, "0");
        choose(1);
        click(R.id.nextBtn);
        assertTrue(screen.isFinishing());

        // the full test ticks the quick test's answer; another answer, and on to the end
        open(TestQuestionV3.class, "1");
        // The quick test's answer, row 1, comes pre-ticked; choose(0) then replaces it, since this
        // question takes one answer.
        assertTrue(box(1).isChecked());
        choose(0);
        click(R.id.nextBtn);
        choose(2);
        click(R.id.nextBtn);
        assertTrue(screen.isFinishing());

        open(TestQuestionV2.class, "0");
        // Reopening the quick test shows the full test's later answer, row 0, not its own earlier
        // row 1.
        assertTrue(box(0).isChecked());
        assertFalse(box(1).isChecked());
    }

    private void open(Class<? extends Activity> test, String mode) throws InterruptedException {
        // Replaces the screen field, so all later helpers read the new activity.
        screen = Robolectric.buildActivity(test, new Intent(app, test).putExtra("mode", mode)).setup().get();
        TestSupport.waitFor(() -> question().length() > 0);
    }

    private String question() {
        return ((TextView) screen.findViewById(R.id.tvQuestion)).getText().toString();
    }

    private LinearLayout choices() {
        return (LinearLayout) screen.findViewById(R.id.choices);
    }

    private CheckBox box(int i) {
        return (CheckBox) choices().getChildAt(i).findViewById(R.id.checkBox);
    }

    private void choose(int i) {
        choices().getChildAt(i).performClick();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    @SuppressWarnings("unchecked")
    private static String ids(Intent result) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // The "problem" extra is read as an ArrayList of Suggestion without a type check. The ids
        // come out in list order through ArrayList.toString, for example "[2, 3, 5]".
        for (Suggestion s : (ArrayList<Suggestion>) result.getSerializableExtra("problem")) ids.add(s.id);
        return ids.toString();
    }
}
