/*
 * Shows the data source screen, rendering its HTML description string into a TextView and sending
 * the navigator's back button to DataSourceBackListener. Page begin and end events go to the
 * session on resume and pause. One analytics event is sent per creation outside debug mode.
 */
package org.solmeto.gui;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.model.Event;
import org.solmeto.R;

public class DataSourceAct extends UActivity
{
	Navigator navigator;
	TextView descriptionView;

	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.datasource_layout);
		descriptionView = (TextView) findViewById(R.id.source_descr);
		descriptionView.setText(Html
				.fromHtml(getString(R.string.data_source_descr)));
		navigator = (Navigator) findViewById(R.id.source_navigator);
		navigator.getLeftButton().setOnClickListener(
				new DataSourceBackListener(this));
		if (!SolmeToApi.debugMode)
		{
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}

	protected void onPause()
	{
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end", "datasource"));
		super.onPause();
	}

	protected void onResume()
	{
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin", "datasource"));
		super.onResume();
	}

}
