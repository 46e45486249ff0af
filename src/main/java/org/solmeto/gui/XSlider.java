/*
 * Side menu panel. It inflates its layout, shows the logged-in user's nickname and avatar or a
 * login prompt, and gives each menu row its own click listener built with this panel. hostActivity
 * is the constructor's context cast to Activity, so the panel must be inflated within an Activity.
 * refreshUser repeats the user display for use after the login state changes.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

public class XSlider extends LinearLayout {
	FinalBitmap imageLoader;

	LinearLayout accountRow;
	LinearLayout homeRow;
	LinearLayout moreRow;
	LinearLayout upgradeRow;
	LinearLayout reserveRow;
	LinearLayout personalRow;
	LinearLayout inviteRow;
	LinearLayout settingsRow;
	TextView nameText;

	Activity hostActivity;
	ImageView banner;

	Context context;
	ImageView avatar;
	LinearLayout scanRow;
	LinearLayout webRow;
	LinearLayout searchRow;
	LinearLayout magicRow;
	LinearLayout recommendRow;
	LinearLayout discussRow;
	LinearLayout testRow;
	public XSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Created before the edit-mode check, so it exists even in the layout editor.
		imageLoader = FinalBitmap.create(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.x_slider, this);
		// In the layout editor the constructor stops here, leaving only context and imageLoader
		// set.
		if (this.isInEditMode()) return;
		accountRow = (LinearLayout) this.findViewById(R.id.x_slider_row_1);
		nameText = (TextView) this.findViewById(R.id.x_slider_name);
		homeRow = (LinearLayout) this.findViewById(R.id.x_slider_row_2);
		moreRow = (LinearLayout) this.findViewById(R.id.x_slider_row_3);
		upgradeRow = (LinearLayout) this.findViewById(R.id.x_slider_row_4);
		reserveRow  = (LinearLayout) this.findViewById(R.id.x_slider_row_5);
		personalRow = (LinearLayout) this.findViewById(R.id.x_slider_row_6);
		inviteRow = (LinearLayout) this.findViewById(R.id.x_slider_row_7);
		settingsRow = (LinearLayout) this.findViewById(R.id.x_slider_row_8);
		
		scanRow = (LinearLayout) this.findViewById(R.id.x_slider_row_scan);
		// The field names don't follow the ids: webRow is x_slider_row_product, searchRow is
		// x_slider_row_product_app, magicRow is x_slider_row_settings, recommendRow is
		// x_slider_row_profile, discussRow is x_slider_row_invite and testRow is
		// x_slider_row_logout.
		webRow = (LinearLayout) this.findViewById(R.id.x_slider_row_product);
		searchRow = (LinearLayout) this.findViewById(R.id.x_slider_row_product_app);
		magicRow = (LinearLayout) this.findViewById(R.id.x_slider_row_settings);
		recommendRow = (LinearLayout) this.findViewById(R.id.x_slider_row_profile);
		discussRow = (LinearLayout) this.findViewById(R.id.x_slider_row_invite);
		testRow = (LinearLayout) this.findViewById(R.id.x_slider_row_logout);
		avatar = (ImageView) this.findViewById(R.id.x_slider_avatar);
		// Same display logic as refreshUser, applied once here at construction.
		if (SolmeToApi.loggedIn) {
			nameText.setText(SolmeToApi.userNickname);
			AppUtils.loadImage(avatar, SolmeToApi.userAvatar, imageLoader);
			avatar.setVisibility(View.VISIBLE);
		} else {
			nameText.setText(R.string.string_user_login_or_register);
			avatar.setVisibility(View.GONE);
		}
		
		searchRow.setOnClickListener(new SearchClickListener(this));
		magicRow.setOnClickListener(new MagicBottleClickListener(this));
		recommendRow.setOnClickListener(new RecommendClickListener(this));
		// The test row is hidden outside debug mode, but its listener is still attached on the
		// next line.
		if (!SolmeToApi.debugMode) testRow.setVisibility(View.GONE);
		testRow.setOnClickListener(new TestClickListener(this));
		discussRow.setOnClickListener(new DiscussClickListener(this));
		scanRow.setOnClickListener(new ScanClickListener(this));
		webRow.setOnClickListener(new WebClickListener(this));
		
		banner = (ImageView) this.findViewById(R.id.x_slider_banner);
		// Throws ClassCastException if the panel is inflated with a context that is not an
		// Activity.
		hostActivity = (Activity) context;
		accountRow.setOnClickListener(new AccountClickListener(this));
		homeRow.setOnClickListener(new HomeClickListener(this));
		moreRow.setOnClickListener(new HintClickListener(this));
		upgradeRow.setOnClickListener(new UpgradeClickListener(this));
		reserveRow.setOnClickListener(new ReserveClickListener(this));
		personalRow.setOnClickListener(new PersonalClickListener(this));
		inviteRow.setOnClickListener(new InviteClickListener(this));
		settingsRow.setOnClickListener(new ConfigClickListener(this));
	}

	/**
	 * Reads SolmeToApi.loggedIn at the time of the call, so the panel shows the login state as it
	 * is then. The avatar loads through this panel's FinalBitmap.
	 */
	public void refreshUser() {
		if (SolmeToApi.loggedIn) {
			nameText.setText(SolmeToApi.userNickname);
			AppUtils.loadImage(avatar, SolmeToApi.userAvatar, imageLoader);
			avatar.setVisibility(View.VISIBLE);
		} else {
			nameText.setText(R.string.string_user_login_or_register);
			avatar.setVisibility(View.GONE);
		}
	}
	
}
