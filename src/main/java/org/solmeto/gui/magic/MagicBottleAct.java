/*
 * Shake screen that lays out act_magic_bottle, records the screen size in static fields and
 * publishes itself as the static instance. While in the foreground it listens to the
 * accelerometer. When any axis exceeds 19, it vibrates for 500 ms and sends message 10 to
 * BottleMessageHandler. onCreate also prepares a rotate animation for the bottle and attaches a
 * BottleSwingListener to it.
 */
package org.solmeto.gui.magic;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import java.util.Random;

import org.solmeto.R;

public class MagicBottleAct extends Activity implements SensorEventListener {
	public static int screenWidth;
	public static int screenHeight;

	private SensorManager sensorManager;
	private Vibrator vibrator;
	/**
	 * Set in onCreate and not cleared in this class, so it refers to the most recently created
	 * screen.
	 */
	public static MagicBottleAct instance = null;
	Random random = new Random();
	RotateAnimation rotateAnimation;
	ImageView bottleView;
	
	Handler handler = new BottleMessageHandler(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_magic_bottle);
		instance = this;
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels; // 屏幕宽（像素，如：480px）
		screenHeight = metric.heightPixels; // 屏幕高（像素，如：800px）

		// 初始化成员变量
		this.sensorManager = (SensorManager) this
				.getSystemService(SENSOR_SERVICE);
		this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		// Swings from 0 to −20 degrees about a pivot at 50% of the bottle's width and 30% of its
		// height. setFillAfter keeps the tilted pose after the 300 ms run.
		this.rotateAnimation = new RotateAnimation(0, -20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.3f);
		this.rotateAnimation.setFillAfter(true);
		this.rotateAnimation.setDuration(300);
		this.rotateAnimation.setAnimationListener(new BottleSwingListener(this));
		bottleView = (ImageView)findViewById(R.id.bottle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers the listener at UI rate; onPause and onStop remove it, so readings arrive only
		// while the screen is in the foreground.
		if (sensorManager != null) {
			Sensor sensor;
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			this.sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_UI);
		}
	}

	@Override
	protected void onStop() {
		this.sensorManager.unregisterListener(this);
		super.onStop();
	}

	@Override
	protected void onPause() {
		this.sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		float[] values = sensorEvent.values;
		float x = values[0]; // x轴方向的重力加速度，向右为正
		float y = values[1]; // y轴方向的重力加速度，向前为正
		float z = values[2]; // z轴方向的重力加速度，向上为正
		Log.i("uri", "x轴方向的重力加速度" + x + ";y轴方向的重力加速度" + y + ";z轴方向的重力加速度"
				+ z);
		// Gravity alone gives about 9.8 on one axis, so a limit of 19 needs a hard shake. Each
		// reading above it vibrates and sends message 10 again.
		if (Math.abs(x) > 19 || Math.abs(y) > 19 || Math.abs(z) > 19) {
			this.vibrator.vibrate(500);
			Message msg = new Message();
			msg.what = 10;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
