/*
 * Shows one day's weather in a two-panel view. refresh fills city, temperature, status, wind and
 * icon from a Weather object, choosing day or night fields by the current hour. flipContent swaps
 * between the main panel and a panel that cycles through the weather's tips. setValue must come
 * first: it stores the Weather that both methods read, then starts the flip thread.
 */
package org.solmeto.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.model.Weather;

public class WeatherWidget extends LinearLayout {

	Context context;
	ArrayList contents;
	boolean touched = false;
	RelativeLayout display1, display2;
	TextView cityText, statusText, tempText, windText, contentText;
	int contentIndex = 0;
	Weather weatherInfo;
	/**
	 * Created in each constructor but started only by setValue; a Thread can be started once, so
	 * setValue may be called only once per widget.
	 */
	Thread flipThread;
	Handler handler;
	ImageView iconView;

	public WeatherWidget(Context context) {
		super(context);
		flipThread = new Thread(new RefreshTask(this));
		handler = new RefreshHandler(this);

		init(context);
	}

	public WeatherWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		flipThread = new Thread(new RefreshTask(this));
		handler = new RefreshHandler(this);

		init(context);
	}

	public void refresh() {
		String currentTime = AppUtils.formatCurrentTime(AppUtils.timeFormat);
		// The text before the first colon is read as the hour; on a 24-hour clock 19 and 5 count
		// as night, 6 through 18 as day.
		int hour = Integer.parseInt(currentTime.split(":")[0]);
		boolean isNight = hour < 6 || hour > 18;
		if (isNight) {
			statusText.setText(weatherInfo.nightStatus);
			windText.setText("" + weatherInfo.nightPower);
		} else {
			statusText.setText(weatherInfo.dayStatus);
			windText.setText("" + weatherInfo.dayPower);
		}

		// getIdentifier returns 0 when no drawable has that name (icon "7" looks up weather_7),
		// and the generic weather_no image is used instead.
		int id = getResources().getIdentifier("weather_" + weatherInfo.icon,
				"drawable", context.getPackageName());
		if (id == 0) id = R.drawable.weather_no;
		iconView.setImageDrawable(getResources().getDrawable(id));

		tempText.setText(weatherInfo.dayTemperature + "" + "~" + weatherInfo.nightTemperature + "");

		cityText.setText(weatherInfo.city);

		// An empty tip list blanks the text rather than calling get, which would throw.
		if (weatherInfo.tips.size() > 0) {
			contentText.setText((CharSequence) weatherInfo.tips.get(contentIndex));
		} else {
			contentText.setText("");
		}

	}

	public void init(Context context) {
		this.context = context;
		contents = new ArrayList();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.weather, this);
		display1 = (RelativeLayout) findViewById(R.id.weather_display1);
		display2 = (RelativeLayout) findViewById(R.id.weather_display2);
		cityText = (TextView) findViewById(R.id.weather_city);
		statusText = (TextView) findViewById(R.id.weather_status);
		tempText = (TextView) findViewById(R.id.weather_tem);
		windText = (TextView) findViewById(R.id.weather_wind);
		contentText = (TextView) findViewById(R.id.weather_content);
		iconView = (ImageView) findViewById(R.id.weather_icon);
		display1.setOnClickListener(new FlipClickListener(this));
		contentText.setOnClickListener(new ContentClickListener(this));
	}

	public void flipContent() {
		try {

			// Panel 1 hidden means the tip panel is showing, so this flip only fades panel 1 back
			// in and does not advance the tip.
			if (display1.getVisibility() == View.GONE) {
				display1.startAnimation(AnimationUtils.loadAnimation(context,
						R.anim.enteralpha));
				display2.startAnimation(AnimationUtils.loadAnimation(context,
						R.anim.exitalpha));
				display1.setVisibility(View.VISIBLE);
				display2.setVisibility(View.GONE);
			} else {

				// Advances to the next tip, wrapping from the last back to 0; with three tips the
				// index runs 0, 1, 2, 0. With no tips the index moves past the end and get throws;
				// the catch below absorbs it before either panel changes.
				if (contentIndex == weatherInfo.tips.size() - 1) {
					contentIndex = 0;
				} else {
					contentIndex++;
				}
				contentText.setText((CharSequence) weatherInfo.tips.get(contentIndex));
				display2.startAnimation(AnimationUtils.loadAnimation(context,
						R.anim.enteralpha));
				display1.startAnimation(AnimationUtils.loadAnimation(context,
						R.anim.exitalpha));
				display2.setVisibility(View.VISIBLE);
				display1.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only records that a touch reached the widget; the event is still passed on unchanged.
		touched = true;
		return super.dispatchTouchEvent(ev);
	}

	public void setValue(Weather weather) {
		this.weatherInfo = weather;
		refresh();
		flipThread.start();
	}
}
