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

	LinearLayout pointsRow;
	LinearLayout couponRow;
	LinearLayout orderRow;
	LinearLayout addressRow;
	LinearLayout feedbackRow;
	LinearLayout aboutRow;
	LinearLayout helpRow;
	LinearLayout shareRow;
	TextView nameText;

	Activity hostActivity;
	ImageView banner;

	Context context;
	ImageView avatar;
	LinearLayout scanRow;
	LinearLayout cartRow;
	LinearLayout loginRow;
	LinearLayout settingsRow;
	LinearLayout profileRow;
	LinearLayout inviteRow;
	LinearLayout logoutRow;
	public XSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		imageLoader = FinalBitmap.create(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.x_slider, this);
		if (this.isInEditMode()) return;
		pointsRow = (LinearLayout) this.findViewById(R.id.x_slider_row_1);
		nameText = (TextView) this.findViewById(R.id.x_slider_name);
		couponRow = (LinearLayout) this.findViewById(R.id.x_slider_row_2);
		orderRow = (LinearLayout) this.findViewById(R.id.x_slider_row_3);
		addressRow = (LinearLayout) this.findViewById(R.id.x_slider_row_4);
		feedbackRow  = (LinearLayout) this.findViewById(R.id.x_slider_row_5);
		aboutRow = (LinearLayout) this.findViewById(R.id.x_slider_row_6);
		helpRow = (LinearLayout) this.findViewById(R.id.x_slider_row_7);
		shareRow = (LinearLayout) this.findViewById(R.id.x_slider_row_8);
		
		scanRow = (LinearLayout) this.findViewById(R.id.x_slider_row_scan);
		cartRow = (LinearLayout) this.findViewById(R.id.x_slider_row_product);
		loginRow = (LinearLayout) this.findViewById(R.id.x_slider_row_product_app);
		settingsRow = (LinearLayout) this.findViewById(R.id.x_slider_row_settings);
		profileRow = (LinearLayout) this.findViewById(R.id.x_slider_row_profile);
		inviteRow = (LinearLayout) this.findViewById(R.id.x_slider_row_invite);
		logoutRow = (LinearLayout) this.findViewById(R.id.x_slider_row_logout);
		avatar = (ImageView) this.findViewById(R.id.x_slider_avatar);
		if (SolmeToApi.loggedIn) {
			nameText.setText(SolmeToApi.userNickname);
			AppUtils.loadImage(avatar, SolmeToApi.userAvatar, imageLoader);
			avatar.setVisibility(View.VISIBLE);
		} else {
			nameText.setText(R.string.string_user_login_or_register);
			avatar.setVisibility(View.GONE);
		}
		
		loginRow.setOnClickListener(new SearchClickListener(this));
		settingsRow.setOnClickListener(new MagicBottleClickListener(this));
		profileRow.setOnClickListener(new RecommendClickListener(this));
		if (!SolmeToApi.debugMode) logoutRow.setVisibility(View.GONE);
		logoutRow.setOnClickListener(new TestClickListener(this));
		inviteRow.setOnClickListener(new DiscussClickListener(this));
		scanRow.setOnClickListener(new ScanClickListener(this));
		cartRow.setOnClickListener(new WebClickListener(this));
		
		banner = (ImageView) this.findViewById(R.id.x_slider_banner);
		hostActivity = (Activity) context;
		pointsRow.setOnClickListener(new AccountClickListener(this));
		couponRow.setOnClickListener(new HomeClickListener(this));
		orderRow.setOnClickListener(new HintClickListener(this));
		addressRow.setOnClickListener(new UpgradeClickListener(this));
		feedbackRow.setOnClickListener(new ReserveClickListener(this));
		aboutRow.setOnClickListener(new PersonalClickListener(this));
		helpRow.setOnClickListener(new InviteClickListener(this));
		shareRow.setOnClickListener(new ConfigClickListener(this));
	}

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
