/*
 * Worker-thread task that sends the weather-push choice to the server. It posts the result as a
 * what 1 message to ConfigAct's handler, which it reaches through the listener.
 */
package org.solmeto.gui;

import android.os.Message;

import org.solmeto.common.SolmeToApi;

// 提交天气推送设置
class WeatherPushTask implements Runnable {
    final WeatherPushListener host;
    private final boolean isCheck;

    WeatherPushTask(WeatherPushListener host, boolean isCheck) {
        this.host = host;
        this.isCheck = isCheck;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = SolmeToApi.updateWeatherPush(this.isCheck);
        host.host.handler.sendMessage(msg);
    }
}
