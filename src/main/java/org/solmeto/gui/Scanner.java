/*
 * Barcode-scanning screen built on CaptureActivity. onCreate sets up the scanner layout and starts
 * rotation animations on the ring images. When the base class decodes a code, handleDecode opens
 * ScannerResult with the decoded text as the "BarCode" extra. On resume and pause, the screen
 * records page begin and end events in the shared session and reports to the analytics SDK.
 */
package org.solmeto.gui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.google.zxing.Result;
import com.imitation.Zxing.CaptureActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Event;

public class Scanner extends CaptureActivity {
	public static boolean scanning = false;
	ImageView ring1;
	ImageView ring2;
	ImageView ring3;
	ImageView ring4;
	ImageView ring5;
	ImageView ring6;
	ImageView ring7;
	ImageView ring8;
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.scanner_main);
		
		ring1 = (ImageView) this.findViewById(R.id.ring_out_1);
		ring2 = (ImageView) this.findViewById(R.id.ring_out_2);
		ring3 = (ImageView) this.findViewById(R.id.ring_out_3);
		ring4 = (ImageView) this.findViewById(R.id.ring_out_4);
		ring5 = (ImageView) this.findViewById(R.id.ring_out_5);
		ring6 = (ImageView) this.findViewById(R.id.ring_out_6);
		ring7 = (ImageView) this.findViewById(R.id.ring_out_7);
		ring8 = (ImageView) this.findViewById(R.id.ring_out_8);
		
		// A pivot at half the view's own width and height turns each ring about its centre. The
		// linear interpolator keeps the speed even, so the repeats join without slowing.
		Animation rotate1 = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate1.setInterpolator(new LinearInterpolator());
		rotate1.setRepeatMode(RotateAnimation.INFINITE);
		// One full clockwise turn every 20 seconds, repeating for as long as the view shows it.
		rotate1.setRepeatCount(RotateAnimation.INFINITE);
		rotate1.setDuration(20000);
		// setAnimation only attaches the animation. Because no start time is set, it begins the
		// next time the view is drawn.
		ring1.setAnimation(rotate1);
		
		// Same speed as ring1 but counter-clockwise, since a negative angle turns the other way,
		// so the two rings rotate against each other.
		Animation rotate2 = new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate2.setInterpolator(new LinearInterpolator());
		rotate2.setRepeatMode(RotateAnimation.INFINITE);
		rotate2.setRepeatCount(RotateAnimation.INFINITE);
		rotate2.setDuration(20000);
		ring2.setAnimation(rotate2);
		
		// With REVERSE, this ring swings from 0 to 90 degrees and back, 8 seconds each way,
		// instead of spinning.
		Animation rotate3 = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate3.setInterpolator(new LinearInterpolator());
		rotate3.setRepeatMode(RotateAnimation.REVERSE);
		rotate3.setRepeatCount(RotateAnimation.INFINITE);
		rotate3.setDuration(8000);
		ring3.setAnimation(rotate3);
		
		// A faster full turn, once every 10 seconds.
		Animation rotate4 = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate4.setInterpolator(new LinearInterpolator());
		rotate4.setRepeatMode(RotateAnimation.INFINITE);
		rotate4.setRepeatCount(RotateAnimation.INFINITE);
		rotate4.setDuration(10000);
		ring4.setAnimation(rotate4);
		
		// One full turn every 12 seconds.
		Animation rotate6 = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate6.setInterpolator(new LinearInterpolator());
		rotate6.setRepeatMode(RotateAnimation.INFINITE);
		rotate6.setRepeatCount(RotateAnimation.INFINITE);
		rotate6.setDuration(12000);
		ring6.setAnimation(rotate6);
		
		// Counter-clockwise, one full turn every 8 seconds.
		Animation rotate7 = new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate7.setInterpolator(new LinearInterpolator());
		rotate7.setRepeatMode(RotateAnimation.INFINITE);
		rotate7.setRepeatCount(RotateAnimation.INFINITE);
		rotate7.setDuration(8000);
		ring7.setAnimation(rotate7);
		
		// A small 15-degree counter-clockwise swing that reverses every 3 seconds, so the ring
		// rocks instead of spinning.
		Animation rotate8 = new RotateAnimation(0f, -15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate8.setInterpolator(new LinearInterpolator());
		rotate8.setRepeatMode(RotateAnimation.REVERSE);
		rotate8.setRepeatCount(RotateAnimation.INFINITE);
		rotate8.setDuration(3000);
		ring8.setAnimation(rotate8);
		
		if (!SolmeToApi.debugMode) MobclickAgent.onEvent(this, "");
	}
	
	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The key must match the one ScannerResult reads with getStringExtra("BarCode").
		params.put("BarCode", rawResult.getText());
		AppUtils.startActivity(this, ScannerResult.class, params);
	}
	
	@Override
	 protected void onResume() {
		 AppUtils.log("scanner resume");
		 
		 // Begin and end events bracket the time spent on this page in the shared session; onPause
		 // adds the matching end event.
		 Event pageEvent = new Event("SolmeToPage", "begin", "scan");
		 
		 SolmeToApi.session.addEvent(pageEvent);
		 super.onResume();
		 // The analytics SDK pairs onResume with onPause in each activity to time the page.
		 MobclickAgent.onResume(this);
	 }
	
	@Override
	protected void onPause() {
		AppUtils.log("scanner pause");
		
		Event pageEvent = new Event("SolmeToPage", "end", "scan");
		 
		SolmeToApi.session.addEvent(pageEvent);
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
