/*
 * Drives the magic bottle screen. A ring of ingredient labels turns in IngredientFlow, a tapped
 * label fills a slot, and a shake of the accelerometer searches for products holding the slot
 * ingredients. open() builds the activity in steps so a shadow accelerometer can be added after
 * create and before start and resume. tapFrontLabel steers the labels by hand and stops the
 * animator first, so the angles it sets stay put while the tap is delivered. firstSlot and
 * secondSlot are static, so their text is read on the class, not on the instance.
 */
package org.solmeto.gui.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.solmeto.R;
import org.robolectric.shadows.ShadowSensor;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.GridViewAct;

/** The magic bottle, opened as the side menu (MagicBottleClickListener) opens it. */
@RunWith(RobolectricTestRunner.class)
public class MagicBottleTest {

    private Application app;
    private Sensor accelerometer;
    /**
     * Kept so a test can drive the later lifecycle steps, down to destroy.
     */
    private ActivityController<MagicBottleActV2> controller;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    private MagicBottleActV2 open() throws InterruptedException {
        controller =
                Robolectric.buildActivity(MagicBottleActV2.class, new Intent(app, MagicBottleActV2.class)).create();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is stored because every faked event must name it.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MagicBottleActV2 bottle = controller.start().resume().visible().get();
        // At least two labels must be on the ring, because one test taps two of them.
        waitFor(() -> bottle.ingredientFlow.getChildCount() >= 2);
        return bottle;
    }

    /**
     * Stops the ring, turns the named label (the first without a name) to the front and the others to the back, and
     * taps it there; answers its name.
     */
    private static String tapFrontLabel(MagicBottleActV2 bottle, String name) throws InterruptedException {
        IngredientFlow flow = bottle.ingredientFlow;
        // Pausing and then joining the animator thread for up to 2 s ensures it no longer moves
        // labels while their angles are set.
        flow.pause();
        flow.animator.join(2000);
        // The first label is the default. It is replaced by the last label whose text equals name,
        // and a null name matches none.
        FlowIngredientView label = (FlowIngredientView) flow.ingredients.get(0);
        for (Object o : flow.ingredients)
            if (((FlowIngredientView) o).getText().toString().equals(name)) label = (FlowIngredientView) o;
        for (Object o : flow.ingredients) {
            FlowIngredientView other = (FlowIngredientView) o;
            if (other == label) continue;
            // π/2 is the front and 3π/2 the back. Each label's angle is set one angularStep and
            // one IngredientFlow.angularVelocity short of its place before update() recomputes it.
            other.angle = 3 * Math.PI / 2 - other.angularStep - IngredientFlow.angularVelocity;
            other.update();
        }
        label.angle = Math.PI / 2 - label.angularStep - IngredientFlow.angularVelocity;
        label.update();
        // The tap goes to the centre of the label's bounds as update() left them, with down and up
        // 50 ms apart.
        float x = label.bounds.centerX(), y = label.bounds.centerY();
        long now = SystemClock.uptimeMillis();
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return label.getText().toString();
    }

    @Test
    public void putsATappedLabelInASlotAndTakesItOut() throws Exception {
        MagicBottleActV2 bottle = open();
        String name = tapFrontLabel(bottle, null);
        // The tapped label's text fills the first slot, and clicking the slot empties it.
        assertEquals(name, MagicBottleActV2.firstSlot.getText().toString());
        MagicBottleActV2.firstSlot.performClick();
        assertEquals("", MagicBottleActV2.firstSlot.getText().toString());
    }

    @Test
    public void leavingTheBottleEndsItsHintThread() throws Exception {
        MagicBottleActV2 bottle = open();
        // Pausing, stopping and destroying the screen must end workerThread within 2 s.
        controller.pause().stop().destroy();
        bottle.workerThread.join(2000);
        assertFalse(bottle.workerThread.isAlive());
    }

    @Test
    public void shakingSearchesTheProductsOfTheSlots() throws Exception {
        MagicBottleActV2 bottle = open();
        // findIdByName turns the tapped label's text into the ingredient id that the search must
        // carry.
        String id = bottle.findIdByName(tapFrontLabel(bottle, null));
        // A reading of 20 on x, with 9.8 on z, is the shake. GridViewAct must start with the id
        // under "data" and "magic" under "from".
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 20f, 0f, 9.8f })
                        .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        Intent next = waitStarted(bottle);
        assertEquals(GridViewAct.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("data"));
        assertEquals("magic", next.getStringExtra("from"));
    }

    @Test
    public void aPickNoProductHoldsEndsWithTheNoMoreMessage() throws Exception {
        // 氧化锌 collected, as the ingredient dialog's button does; no product holds it with 烟酰胺
        SolmeToApi.addIngredientWish(SolmeToApi.getIngredient("6"));
        // The wish is stored before open(), so the ring built on start can include that
        // ingredient.
        MagicBottleActV2 bottle = open();
        // Tapping two labels fills both slots, and the second lands in secondSlot.
        tapFrontLabel(bottle, "烟酰胺");
        tapFrontLabel(bottle, "氧化锌");
        assertEquals("氧化锌", MagicBottleActV2.secondSlot.getText().toString());
        shake(20f);
        // The grid is built from the intent the bottle started, so it runs exactly that search.
        GridViewAct grid = Robolectric.buildActivity(GridViewAct.class, waitStarted(bottle)).setup().get();
        waitFor(() -> app.getString(R.string.no_more).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.no_more), ShadowToast.getTextOfLatestToast());
        // nothing more is asked: the main thread has no work left and the message is not shown again
        int shown = ShadowToast.shownToastCount();
        // After idling the main looper to its end, it must report idle, the toast count must be
        // unchanged and the grid must be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(shown, ShadowToast.shownToastCount());
        assertEquals(0, ((ViewGroup) grid.findViewById(R.id.grid_view)).getChildCount());
    }

    /**
     * Sends the same accelerometer event as the shake test, with only the x value varying.
     */
    private void shake(float x) {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, 0f, 9.8f })
                        .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    @Test
    public void aShakeWithEmptySlotsSearchesNothing() throws Exception {
        MagicBottleActV2 bottle = open();
        // The force is on y here. With both slots empty, nothing may be started and shaken must
        // return to false.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0f, 20f, 9.8f })
                        .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        waitFor(() -> !bottle.shaken);
        assertTrue(shadowOf(bottle).getNextStartedActivity() == null);
        assertTrue(!bottle.shaken);
    }
}
