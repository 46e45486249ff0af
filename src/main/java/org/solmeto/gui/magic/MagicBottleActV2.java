/*
 * Magic bottle screen where the user fills three text slots with names tapped on the
 * IngredientFlow ring and shakes the phone. The slots and the bottle image are static so that
 * IngredientFlow can write to them directly; only the latest screen's views are reachable this
 * way. onCreate wires navigation, slot clicks and a layout-ready listener, then starts
 * BottleIntroThread. onResume resets the bottle, sensor and shake flag and resumes the ring, and
 * onPause stops both.
 */
package org.solmeto.gui.magic;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Ingredient;

public class MagicBottleActV2 extends UActivity implements SensorEventListener {
	public static TextView firstSlot;
	public static TextView secondSlot;
	public static TextView thirdSlot;

	/**
	 * 对话框对象
	 */
	LoadingDialog loader;
	private SensorManager sensorManager;
	private Vibrator vibrator;

	private Navigator navigator;
	IngredientFlow ingredientFlow;

	boolean shaken = false; // 用户已经摇晃过了

	ArrayList slots = new ArrayList();
	ArrayList ingredientList = new ArrayList();
	String selectedIds;
	public static ImageView bottleView;
	TextView hintView;

	String[] tips = { "左右拖拽成分环空白处进行旋转", "点击成分标签来添加到魔法瓶中",
			"摇动手机会有神奇的事情发生哦！" };
	int tipIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_magic_bottle);

		navigator = (Navigator) findViewById(R.id.magic_navigator);
		navigator.getLeftButton().setOnClickListener(
				new BottleBackClickListener(this));
		navigator.getRightButton().setOnClickListener(new HistoryOpenClickListener(this));

		 // Places the bottle by a fixed ratio after removing 132 and the status bar. For example,
		 // height 1920 with a status bar of 60 gives (1920−132−60)·840/(1788−60) = 1728·840/1728 =
		 // 840. The integer math multiplies before it divides and truncates the result.
		 bottleTop = (SolmeToApi.screenHeight-132-SolmeToApi.statusBarHeight)*840/(1788-SolmeToApi.statusBarHeight);
		 AppUtils.log("SolmeToApi.screenHeight----->"+SolmeToApi.screenHeight);
		 AppUtils.log("AppUtils.dpToPx(132)------->"+AppUtils.dpToPx(132f));
		bottleView = (ImageView) findViewById(R.id.bottle);
		hintView = (TextView) findViewById(R.id.bottle_hint);
		firstSlot = ((TextView) findViewById(R.id.ingredients_first));
		secondSlot = ((TextView) findViewById(R.id.ingredients_second));
		thirdSlot = ((TextView) findViewById(R.id.ingredients_third));
		firstSlot.setText("");
		secondSlot.setText("");
		thirdSlot.setText("");
		this.firstSlot.setOnClickListener(this.slotClickListener);
		this.secondSlot.setOnClickListener(this.slotClickListener);
		this.thirdSlot.setOnClickListener(this.slotClickListener);

		this.slots.add(this.firstSlot);
		this.slots.add(this.secondSlot);
		this.slots.add(this.thirdSlot);

		sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		ingredientFlow = (IngredientFlow) this.findViewById(R.id.flows);
		ViewTreeObserver obs = ingredientFlow.getViewTreeObserver();
		if (obs.isAlive()) {
			obs.addOnGlobalLayoutListener(new BottleLayoutReadyListener(this));
		}

		// Starts the intro thread once per activity instance, since a Thread cannot be started
		// twice; onDestroy interrupts it.
		workerThread.start();
	}
	
//	point bottleView on screen
	int bottleTop;

	// 通过成分名称查找id
	public String findIdByName(String name) {
		// Linear search that returns the id of the last ingredient whose name matches, or an empty
		// string when there is no match or the list is empty.
		String id = "";
		if (this.ingredientList.size() != 0) {
			for (int i = 0; i < this.ingredientList.size(); i++) {

				if (((Ingredient) this.ingredientList.get(i)).getName().equals(
						name)) {
					id = ((Ingredient) this.ingredientList.get(i)).get("id");
				}
			}
			return id;
		}
		return id;
	}

	/**
	 * Field initialisers run before onCreate, so the thread and the handler both exist when
	 * onCreate starts the thread. The handler binds to the thread that constructs the activity.
	 */
	Thread workerThread = new BottleIntroThread(this);

	Handler handler = new BottleV2Handler(this);

	@Override
	protected void onStop() {
		this.sensorManager.unregisterListener(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// ends the intro thread started in onCreate
		workerThread.interrupt();
		super.onDestroy();
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		float[] values = sensorEvent.values;
		float x = values[0]; // x轴方向的重力加速度，向右为正
		float y = values[1]; // y轴方向的重力加速度，向前为正
		float z = values[2]; // z轴方向的重力加速度，向上为正
		
		// Any axis above 14 counts as a shake. The shaken flag lets only the first one through
		// until onResume clears it, so one shake gives one 300 ms vibration and one message 10.
		if(Math.abs(x) > 14 || Math.abs(y) > 14 || Math.abs(z) > 14
				){
			if(!shaken){
				shaken = true;
				vibrator.vibrate(300);
				Message msg = new Message();
				msg.what = 10;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing the ring only sets its paused flag.
		this.sensorManager.unregisterListener(this);
		ingredientFlow.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Drops any tilt held by fillAfter, then places the bottle at 130×231 (through AppUtils.dpToPx),
		// centred horizontally at bottleTop.
		bottleView.clearAnimation();
		bottleView.setLayoutParams(new AbsoluteLayout.LayoutParams(AppUtils.dpToPx(130f), AppUtils.dpToPx(231f),
				SolmeToApi.screenWidth / 2 - AppUtils.dpToPx(130f) / 2, bottleTop));
		bottleView.setVisibility(View.VISIBLE);
		if (sensorManager != null) {
			Sensor sensor;
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			this.sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_UI);
		}
		// Cleared after re-registering, so a new shake is accepted each time the screen returns to
		// the foreground.
		shaken = false;
		// Starts the ring's animation thread again if it is not alive; this does nothing until
		// ingredients are loaded.
		ingredientFlow.resume();
	}

	/**
	 * 插槽点击监听
	 */
	private View.OnClickListener slotClickListener = new IngredientButtonClickListener(this);
}
