/*
 * Displays a Weather value: setValue stores it, records its province in the static lastKey,
 * computes noData, refreshes and, when there is data, starts loader. refresh shows only the city
 * when noData is set. Otherwise it picks day or night status and wind power by the current hour,
 * loads a drawable named weather_ plus the icon code with weather_no as fallback, and shows the
 * temperature range, city and the tip at index.
 */
package org.solmeto.common;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;
import org.solmeto.model.Weather;

public class WeatherView extends LinearLayout{
	public static String lastKey=null;
	TextView rangeView,tempView,dateView,windView,adviceView;
	ImageView iconView;
	Weather weather;
	boolean noData,touched;
	int index;
		
	Context context;
	boolean ready;
	Thread loader;
	
	public void refresh(){
		if (noData) {
				tempView.setText("");
				windView.setText("");
				rangeView.setText("");
				dateView.setText(weather.city);
				adviceView.setText("");
		} else {

			// 根据系统当前小时来确定应展示当日气象还是当夜气象
			String hour = null;
			hour = AppUtils.formatCurrentTime(AppUtils.timeFormat).split(":")[0];

			// Hours 6 through 18 inclusive count as day, e.g. 18 is day and 19 is night; the hour
			// is the time string's text before the first colon.
			boolean daytime = Integer.parseInt(hour) >= 6 && Integer.parseInt(hour) <= 18;

			if (daytime) {
				tempView.setText(weather.dayStatus);
				windView.setText("" + weather.dayPower);
			} else {
				tempView.setText(weather.nightStatus);
				windView.setText("" + weather.nightPower);
			}
			// getIdentifier returns 0 for an unknown name, which falls back to weather_no; the
			// catch below covers a load that fails anyway.
			int id = getResources().getIdentifier("weather_" + weather.icon,"drawable",this.context.getPackageName());
			if(id==0)id=R.drawable.weather_no;
			
			try {
				iconView.setImageDrawable(getResources().getDrawable(id));
			} catch (Exception e) {
				e.printStackTrace();
				iconView.setImageDrawable(getResources().getDrawable(R.drawable.weather_no));
			}
			rangeView.setText(weather.dayTemperature + "" + "~" + weather.nightTemperature + "");
			dateView.setText(weather.city);
			// index must lie within tips or get throws.
			if (weather.tips.size() > 0)adviceView.setText((CharSequence) weather.tips.get(index));
			else adviceView.setText("");
		}
		
	}
	
	public void setValue(Weather weather){
		this.weather=weather;
		lastKey=weather.province;
		noData= weather.city.equals("") || weather.city.equals("");
		ready=true;
		refresh();
		// loader must be set before setValue is called with data, and a Thread can be started only
		// once, so this succeeds once per loader.
		if(!noData) this.loader.start();
	}
	
	protected WeatherView() {
		super(null);
	}	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Records that the user touched the view, then passes the event on unchanged.
		this.touched=true;
		return super.dispatchTouchEvent(ev);
	}
	
}
