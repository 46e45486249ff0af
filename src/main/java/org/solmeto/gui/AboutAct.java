/*
 * Shows the about screen. It renders the HTML description string, displays the installed package's
 * version name, and wires the back button, the weibo icon and the wechat icon to their listeners.
 * Page begin and end events go to the session on resume and pause, and an analytics event is sent
 * on creation unless debug mode is on.
 */
package org.solmeto.gui;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.model.Event;
import org.solmeto.R;

public class AboutAct extends UActivity
{

	ImageView weiboIcon;
	ImageView wechatIcon;
	TextView descriptionView;
	TextView versionView;
	Navigator navigator;

	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.about_layout);
		navigator = (Navigator) findViewById(R.id.navigator);
		weiboIcon = (ImageView) findViewById(R.id.about_weibo);
		wechatIcon = (ImageView) findViewById(R.id.about_wechat);
		descriptionView = (TextView) findViewById(R.id.about_descr);
		descriptionView.setText(Html.fromHtml(getString(R.string.about_descr)));
		versionView = (TextView) findViewById(R.id.about_version);

		try
		{
			android.content.pm.PackageInfo packageinfo = getPackageManager()
					.getPackageInfo(getPackageName(), 0);
			versionView.setText(packageinfo.versionName);
		}
		catch (android.content.pm.PackageManager.NameNotFoundException e)
		{
			// Falls back to the bundled version string if the package manager cannot find this
			// app's own package.
			versionView.setText(R.string.version);
			e.printStackTrace();
		}
		navigator.getLeftButton()
				.setOnClickListener(new AboutBackListener(this));
		weiboIcon.setOnClickListener(new WeiboClickListener(this));
		wechatIcon.setOnClickListener(new AboutFeedbackListener(this));
		if (!SolmeToApi.debugMode)
		{
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}

	protected void onPause()
	{
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end", "about"));
		super.onPause();
	}

	protected void onResume()
	{
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin", "about"));
		super.onResume();
	}

}
