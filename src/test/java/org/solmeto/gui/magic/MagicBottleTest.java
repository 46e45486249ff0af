package org.solmeto.gui.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.gui.search.SearchSupport.waitFor;
import static org.solmeto.gui.search.SearchSupport.waitStarted;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.solmeto.gui.search.GridViewAct;
import org.solmeto.gui.search.SearchSupport;

/** The magic bottle, opened as the side menu (MagicBottleClickListener) opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MagicBottleTest {

    private Application app;
    private Sensor accelerometer;

    @Before
    public void startServer() throws Exception {
        app = SearchSupport.start();
    }

    private MagicBottleActV2 open() throws InterruptedException {
        ActivityController<MagicBottleActV2> controller =
                Robolectric.buildActivity(MagicBottleActV2.class, new Intent(app, MagicBottleActV2.class)).create();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MagicBottleActV2 bottle = controller.start().resume().visible().get();
        waitFor(() -> bottle.ingredientFlow.getChildCount() >= 2);
        return bottle;
    }

    /** Spins the ring with a swipe over its empty top edge until a label other than the given one is at the front, taps it and answers its name. */
    private static String tapLabel(MagicBottleActV2 bottle, String name) throws InterruptedException {
        FlowIngredientView[] label = new FlowIngredientView[1];
        for (int i = 0; i < 30 && (label[0] = front(bottle, name)) == null; i++) {
            float width = bottle.ingredientFlow.getWidth();
            long now = SystemClock.uptimeMillis();
            bottle.ingredientFlow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            bottle.ingredientFlow.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, width * 0.6f, 1, 0));
            bottle.ingredientFlow.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, width * 0.6f, 1, 0));
            waitFor(() -> front(bottle, name) != null);
        }
        assertNotNull("no label reached the front", label[0]);
        float x = label[0].bounds.centerX(), y = label[0].bounds.centerY();
        long now = SystemClock.uptimeMillis();
        bottle.ingredientFlow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bottle.ingredientFlow.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return label[0].getText().toString();
    }

    private static FlowIngredientView front(MagicBottleActV2 bottle, String name) {
        for (int i = 0; i < bottle.ingredientFlow.getChildCount(); i++) {
            FlowIngredientView v = (FlowIngredientView) bottle.ingredientFlow.getChildAt(i);
            double a = v.angle + IngredientFlow.startAngle;
            if (!v.getText().toString().equals(name) && v.bounds != null && a > Math.PI / 2 + 0.2
                    && a < 3 * Math.PI / 2 - 0.2 && IngredientFlow.angularVelocity == 0) return v;
        }
        return null;
    }

    @Test
    public void shakingSearchesTheProductsOfTheSlots() throws Exception {
        MagicBottleActV2 bottle = open();
        String name = tapLabel(bottle, null);
        String id = bottle.findIdByName(name);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 20f, 0f, 9.8f })
                        .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        Intent next = waitStarted(bottle);
        assertEquals(GridViewAct.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("data"));
        assertEquals("magic", next.getStringExtra("from"));
    }

    @Test
    public void aShakeWithEmptySlotsSearchesNothing() throws Exception {
        MagicBottleActV2 bottle = open();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0f, 20f, 9.8f })
                        .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        waitFor(() -> false);
        assertTrue(shadowOf(bottle).getNextStartedActivity() == null);
        assertTrue(!bottle.shaken);
    }
}
