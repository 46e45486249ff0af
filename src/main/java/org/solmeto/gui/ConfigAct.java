/*
 * Runs the settings screen. It binds each settings row and the two push toggles from
 * config_layout, restores both toggle states from the skiblab_setting preferences, and attaches
 * click listeners that open other screens or dialogs. The handler is created in the constructor,
 * before onCreate, so it exists as soon as the activity object does and can be reached through the
 * public field. It logs begin and end page events on resume and pause.
 */
package org.solmeto.gui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.model.Event;
import org.solmeto.R;

public class ConfigAct extends UActivity
{

	public Handler handler;
	Navigator navigator;
	RelativeLayout pushRow;
	LinearLayout aboutRow;
	RelativeLayout weatherRow;
	LinearLayout feedbackRow;
	LinearLayout shareRow;
	LinearLayout favoriteRow;
	LinearLayout dataSourceRow;
	TextView versionLabel;
	ToggleButton weatherSwitch;
	ToggleButton pushSwitch;
	ImageView iconView;
	SharedPreferences preferences;

	public ConfigAct()
	{
		navigator = null;
		handler = new ConfigHandler(this);
	}

	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.config_layout);

		navigator = (Navigator) findViewById(R.id.navigator);
		navigator.getLeftButton().setOnClickListener(
				new BackClickListener(this));
		pushSwitch = (ToggleButton) findViewById(R.id.settings_push_switch);
		weatherSwitch = (ToggleButton) findViewById(R.id.settings_weather_switch);
		pushRow = (RelativeLayout) findViewById(R.id.settings_rate_row);
		weatherRow = (RelativeLayout) findViewById(R.id.settings_share_row);
		feedbackRow = (LinearLayout) findViewById(R.id.settings_account_row);
		aboutRow = (LinearLayout) findViewById(R.id.settings_feedback_row);
		favoriteRow = (LinearLayout) findViewById(R.id.settings_clear_cache_row);
		shareRow = (LinearLayout) findViewById(R.id.settings_data_source_row);
		dataSourceRow = (LinearLayout) findViewById(R.id.settings_profile_row);
		iconView = (ImageView) findViewById(R.id.settings_logo);
		versionLabel = (TextView) findViewById(R.id.settings_version);

		dataSourceRow.setOnClickListener(new DataSourceClickListener(this));
		feedbackRow.setOnClickListener(new ShareClickListener(this));
		aboutRow.setOnClickListener(new AboutClickListener(this));
		favoriteRow.setOnClickListener(new FavoriteClickListener(this));
		shareRow.setOnClickListener(new ShareDialogClickListener(this));
		// This is the same preferences file the login step writes, so settings saved there show up
		// here.
		preferences = getSharedPreferences("skiblab_setting", 0);
		// Both toggles default to on when the key has never been written, for example before a
		// login has stored allowPush.
		boolean pushEnabled = preferences.getBoolean("allowPush", true);
		pushSwitch.setChecked(pushEnabled);
		boolean weatherEnabled = preferences.getBoolean("allowWeatherPush",
				true);
		weatherSwitch.setChecked(weatherEnabled);
		// The listeners are attached only after setChecked, so restoring the saved state does not
		// fire them as if the user had flipped a switch.
		weatherSwitch.setOnCheckedChangeListener(new WeatherPushListener(this));
		pushSwitch.setOnCheckedChangeListener(new ConfigPushListener(this));
		pushRow.setOnClickListener(new ToggleBoxClickListener(this));
		weatherRow.setOnClickListener(new ToggleBoxClickListener2(this));
		if (!SolmeToApi.debugMode)
		{
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}

	protected void onPause()
	{
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end", "config"));
		super.onPause();
	}

	protected void onResume()
	{
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin", "config"));
		super.onResume();
	}

	/**
	 * Only defers to the superclass; no extra cleanup happens here.
	 */
	protected void onStop()
	{
		super.onStop();
	}

}
