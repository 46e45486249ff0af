/*
 * Handler that finishes a Weibo sign-in begun by WeiboAuthCallback: it dismisses the loading
 * dialog, then on code 0 saves the token, marks the session logged in and refreshes the profile
 * screen. That refresh fades the empty hint, fills the message board, toggles the empty views of
 * the in-use and wish lists, switches from the login layout to the logged-in layout and loads the
 * avatar and nickname. Codes 1 and -1 only show a toast from their own string resource.
 */
package org.solmeto.gui.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import com.weibo.sdk.android.util.AccessTokenKeeper;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Message2;

class LoginResultHandler extends Handler {

	LoginResultHandler(WeiboAuthCallback authListener) {
		this.authListener = authListener;
	}
	
	final WeiboAuthCallback authListener;
	
	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed for every message code, including codes no branch handles.
		authListener.progressDialog.dismiss();
		if(msg.what == 0) {
			AccessTokenKeeper.keepAccessToken(authListener.activity, authListener.activity.weiboToken);
			SolmeToApi.loggedIn = true;
			// With messages present, a visible hint fades out over 500 ms and each message is
			// added to the board; with none, a hint that is GONE fades in.
			if(SolmeToApi.messages.size() > 0) {
				if(authListener.activity.emptyHint.getVisibility() == View.VISIBLE) {
					ObjectAnimator anim = ObjectAnimator.ofFloat(
							authListener.activity.emptyHint, 
							"alpha", 
							new float[]{1.0f, 0.0f});
					anim.setDuration(500L);
					anim.addListener(new FadeOutEndListener(this));
					anim.start();
				}
				for(Message2 message : SolmeToApi.messages) {
					authListener.activity.messageBoard.addMessage(message);
				}
			} else if(authListener.activity.emptyHint.getVisibility() == View.GONE) {
				ObjectAnimator anim = ObjectAnimator.ofFloat(
						authListener.activity.emptyHint, 
						"alpha", 
						new float[]{0.0f, 1.0f});
				anim.setDuration(500L);
				anim.addListener(new FadeInEndListener(this));
				anim.start();
			}
			
			if(SolmeToApi.usingMap.size() == 0) {
				authListener.activity.usingEmptyView.setVisibility(View.VISIBLE);
			} else {
				authListener.activity.usingEmptyView.setVisibility(View.INVISIBLE);
			}
			
			if(SolmeToApi.wishMap.size() == 0) {
				authListener.activity.wantEmptyView.setVisibility(View.VISIBLE);
			} else {
				authListener.activity.wantEmptyView.setVisibility(View.INVISIBLE);
			}
			
			// Both adapters are notified so their grids redraw from the refreshed data.
			authListener.activity.usingAdapter.notifyDataSetChanged();
			authListener.activity.wantAdapter.notifyDataSetChanged();
			
			authListener.activity.animateSwitch(authListener.activity.loginLayout, authListener.activity.loggedInLayout, true);
			
			FinalBitmap loader = FinalBitmap.create(authListener.activity.getApplicationContext());
			AppUtils.loadImage(authListener.activity.avatarView, SolmeToApi.userAvatar, loader);
			AppUtils.log("DataCenter.USER_NAME:" + SolmeToApi.userNickname);
			PersonalAct.nicknameView.setText(SolmeToApi.userNickname);
			
			AppUtils.showToast(authListener.activity, authListener.activity.getResources().getString(R.string.login_message_success));	
			// When the screen was opened to force registration, a successful login returns to the
			// previous screen.
			if(authListener.activity.forcedRegister) {
				authListener.activity.onBackPressed();
			}
		} else if(msg.what == 1) {
			AppUtils.showToast(authListener.activity, authListener.activity.getResources().getString(R.string.login_message_failed));  
		} else if(msg.what == -1) {
			AppUtils.showToast(authListener.activity, authListener.activity.getResources().getString(R.string.login_message_cancelled));
		}
	}
}
