/*
 * Worker-thread task that sends the profile chosen in SubmitListener's dialog to the server. It
 * then caches the same values in shared preferences and posts the server's reply string to the
 * dialog's loginHandler.
 */
package org.solmeto.gui;

import android.content.SharedPreferences;
import android.os.Message;

import org.solmeto.common.SolmeToApi;

// 提交对话框数据线程
class SettingsSaver implements Runnable {
    final SubmitListener host;

    SettingsSaver(SubmitListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        int gender = host.dialog.maleRadio.isChecked() ? 1 : 0;
        // Age is currentYear minus the selected year, so each spinner item must be integer text or
        // parseInt throws.
        int age = host.dialog.currentYear - Integer.parseInt(
                host.dialog.yearSpinner.getSelectedItem().toString()
        );
        // 提交信息并缓存所有内容
        String result = SolmeToApi.updateProfile(gender,
                                                        age,
                                                        host.dialog.regionSpinner.getSelectedItem().toString(),
                                                        host.dialog.nicknameInput.getText().toString());
        // Values go to the skiblab_setting preferences opened in private mode (0).
        SharedPreferences.Editor editor = host.dialog.context.getSharedPreferences("skiblab_setting", 0)
                .edit();
        editor.putString("user_phone", host.dialog.nicknameInput.getText().toString());
        editor.putInt("user_gender", gender);
        // Age is stored as a string, while gender is stored as an int.
        editor.putString("user_age", "" + age);
        editor.putString("user_province", host.dialog.regionSpinner.getSelectedItem().toString());
        // commit writes synchronously on this worker thread, so the values are saved before the
        // result is posted.
        editor.commit();
        // The message carries only obj, and what stays 0.
        Message msg = new Message();
        msg.obj = result;
        host.dialog.loginHandler.sendMessage(msg);
    }
}
