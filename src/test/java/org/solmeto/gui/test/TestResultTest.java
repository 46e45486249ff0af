/*
 * Checks the floating retake button on the first test's result screen. Before each test, open
 * builds a fresh activity through its ActivityController from an intent with an empty skintype and
 * with answers and afterTest both "1". Keeping the controller lets one test drive pause, stop and
 * destroy and then see the button detached from the window.
 */
package org.solmeto.gui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.solmeto.R;
import org.solmeto.TestSupport;

/** The first skin test's result screen (TestResult), opened as its last question (NextClickListener) opens it. */
@RunWith(RobolectricTestRunner.class)
public class TestResultTest {

    /**
     * Kept beside screen so a test can move the same activity through its later lifecycle stages.
     */
    private ActivityController<TestResult> controller;
    private TestResult screen;

    @Before
    public void open() throws Exception {
        Application app = TestSupport.start(false);
        Intent intent = new Intent(app, TestResult.class).putExtra("skintype", "").putExtra("answers", "1")
                .putExtra("afterTest", "1");
        controller = Robolectric.buildActivity(TestResult.class, intent).setup();
        screen = controller.get();
    }

    @Test
    public void floatsARetakeButton() {
        assertTrue(screen.floatButton.isShown());
        assertEquals(screen.getString(R.string.test_again), screen.floatButton.getText().toString());
    }

    @Test
    public void theFloatingButtonRetakesTheTest() {
        screen.floatButton.performClick();
        assertEquals(TestQuestion.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTakesTheFloatingButtonAway() {
        // Idling after destroy runs any posted work before the test checks attachment.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.floatButton.isAttachedToWindow());
    }
}
