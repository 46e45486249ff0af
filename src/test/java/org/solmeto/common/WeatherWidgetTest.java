/*
 * Builds a Weather from a sample JSON object, gives it to WeatherWidget and checks the views. The
 * widget shows the first status and wind values by day and the second ones at night, joins the two
 * temperatures with "~", and cycles through the content tips when display1 or the tip text is
 * tapped. Two further checks: a sample missing a required key yields a Weather that is not loaded
 * but keeps the fields it did read, and an icon code without a picture shows weather_no.
 */
package org.solmeto.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.time.LocalTime;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.R;
import org.solmeto.model.Weather;

/** The weather widget: day or night values by the hour, the tips turned by taps. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {

    /**
     * org.json accepts the single quotes and unquoted keys. Each call returns a new object, so a
     * test can change its copy freely.
     */
    static JSONObject weather() throws Exception {
        return new JSONObject("{city:'上海', icon:'3200', status1:'晴', status2:'多云', temperature1:'25', temperature2:'18',"
                + " power1:'东风3级', power2:'微风', zwx:'适宜', pollution:'良', content:['多喝水','注意防晒']}");
    }

    @Test
    public void showsTheWeatherOfThisHourAndTurnsTheTipsOnTaps() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherWidget widget = new WeatherWidget(activity);
        widget.setValue(new Weather(weather()));

        int hour = LocalTime.now().getHour();
        // This mirrors the widget's hour rule: hours 0 to 5 and 19 to 23 count as night and use
        // status2 and power2, while 6 to 18 use the day values. For example, 18:30 is day and
        // 19:00 is night.
        boolean night = hour < 6 || hour > 18;
        assertEquals("上海", widget.cityText.getText().toString());
        assertEquals(night ? "多云" : "晴", widget.statusText.getText().toString());
        assertEquals(night ? "微风" : "东风3级", widget.windText.getText().toString());
        // temperature1 comes first, then temperature2, giving "25~18".
        assertEquals("25~18", widget.tempText.getText().toString());
        // Before any tap, the first tip in content is shown.
        assertEquals("多喝水", widget.contentText.getText().toString());

        // Tapping display1 shows display2 and moves to the second tip.
        widget.display1.performClick();
        assertEquals(View.VISIBLE, widget.display2.getVisibility());
        assertEquals("注意防晒", widget.contentText.getText().toString());
        // Tapping the tip text brings back display1 and hides display2.
        widget.contentText.performClick();
        assertEquals(View.VISIBLE, widget.display1.getVisibility());
        assertEquals(View.GONE, widget.display2.getVisibility());
    }

    @Test
    public void weatherMissingARequiredKeyIsNotLoaded() throws Exception {
        JSONObject json = weather();
        json.remove("pollution");
        Weather weather = new Weather(json);
        // Removing "pollution" is enough to leave loaded false.
        assertFalse(weather.loaded);
        // Fields present in the JSON are still filled even though the object is not loaded.
        assertEquals("上海", weather.city);
    }

    @Test
    public void anIconWithNoPictureShowsTheNoWeatherPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherWidget widget = new WeatherWidget(activity);
        // put returns the same JSONObject, so the changed sample goes straight into Weather; "99"
        // has no matching drawable.
        widget.setValue(new Weather(weather().put("icon", "99")));
        assertEquals(R.drawable.weather_no, shadowOf(widget.iconView.getDrawable()).getCreatedFromResId());
    }
}
