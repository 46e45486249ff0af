/*
 * Shows the current avatar and nickname once in onCreate and binds each menu row, plus the back
 * button, to its own listener holding this activity. Afterwards only the avatar is refreshed,
 * through onActivityResult; nothing shown here rereads the nickname text on return.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

/**
 * Edit-profile menu for avatar, nickname, theme and logout. Avatar and nickname are read from
 * SolmeToApi statics.
 */
public class PersonalEditAct extends UActivity
{
	Navigator navigator;
	ImageView avatarView;
	TextView nicknameView;
	LinearLayout avatarButton, nameButton, logoutButton ,themeButton;
	FinalBitmap finalBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_edit);
		
		// One FinalBitmap instance serves both the first avatar load and the reload in
		// onActivityResult.
		finalBitmap = FinalBitmap.create(this);
		
		navigator = (Navigator) findViewById(R.id.edit_main_nav);
		avatarView = (ImageView) findViewById(R.id.edit_main_avator);
		nicknameView = (TextView) findViewById(R.id.edit_main_username);
		avatarButton = (LinearLayout) findViewById(R.id.edit_main_btn_avator);
		nameButton = (LinearLayout) findViewById(R.id.edit_main_btn_name);
		themeButton = (LinearLayout) findViewById(R.id.edit_main_btn_theme);
		logoutButton = (LinearLayout) findViewById(R.id.edit_main_btn_logout);
		
		AppUtils.loadImage(avatarView, SolmeToApi.userAvatar, finalBitmap);
		nicknameView.setText(SolmeToApi.userNickname);
				
		avatarButton.setOnClickListener(new EditAvatarClickListener(this));
		nameButton.setOnClickListener(new NicknameClickListener(this));
		themeButton.setOnClickListener(new ThemeDialogClickListener(this));
		logoutButton.setOnClickListener(new LogoutClickListener(this));
		
		// The back button is bound last, to EditBackClickListener holding this activity.
		navigator.getLeftButton().setOnClickListener(new EditBackClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request 1000 with result 100 is handled, by reloading the avatar from
		// SolmeToApi.userAvatar; every other result is dropped.
		if (requestCode == 1000 && resultCode == 100) AppUtils.loadImage(avatarView, SolmeToApi.userAvatar, finalBitmap);
	}
}
