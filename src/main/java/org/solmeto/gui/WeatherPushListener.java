/*
 * Reacts when the weather-push switch changes. The new state is sent to the server on a worker
 * thread through WeatherPushTask, and it is also saved locally as allowWeatherPush in ConfigAct's
 * preferences.
 */
package org.solmeto.gui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import org.solmeto.common.SolmeToApi;

// 天气推送开关变化
class WeatherPushListener implements CompoundButton.OnCheckedChangeListener {
    final ConfigAct host;

    WeatherPushListener(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        (new Thread(new WeatherPushTask(this, checked))).start();

        // 保存开关状态
        SharedPreferences.Editor editor = host.preferences.edit();
        editor.putBoolean("allowWeatherPush", checked);

        // An analytics event is recorded for each state, and it is skipped in debug mode.
        if (checked) {
            if( !SolmeToApi.debugMode )
                com.umeng.analytics.MobclickAgent.onEvent(host, "");
        } else {
            if( !SolmeToApi.debugMode )
                com.umeng.analytics.MobclickAgent.onEvent(host, "");
        }

        // The commit comes after the event calls, so the saved flag is written last.
        editor.commit();
    }
}
