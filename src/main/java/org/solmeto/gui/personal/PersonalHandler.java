/*
 * Applies, on the handler's thread, the results that background work posts for PersonalAct, chosen
 * by msg.what; every message first dismisses the progress dialog. Codes 101 to 105 show a toast or
 * move from the email step to the password step. 100 fills the logged-in page from SolmeToApi's
 * shared state, 320 refreshes tags and the message board, and 321 fills another user's page from
 * activity fields. 110 adds a newly posted message and 1000 appends more. Tags come from an id
 * string split on @@ and matched against SolmeToApi.brandTagIds, and the empty hint fades over 500
 * ms.
 */
package org.solmeto.gui.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.ImageListAdapter;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.SelectableItemView;
import org.solmeto.model.Message2;

@SuppressLint("HandlerLeak")
@SuppressWarnings("rawtypes")
class PersonalHandler extends Handler {
	final PersonalAct activity;

	PersonalHandler(PersonalAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (msg.what == 0) {
			// arg1 carries the count that the navigator shows.
			activity.navigator.setCountValue(msg.arg1);
		} else if (msg.what == 100) {
			// password correct
			activity.passwordInput.setText("");
			SolmeToApi.loggedIn = true;
			String uInfo = activity.getSharedPreferences("skiblab_setting",
					Context.MODE_PRIVATE).getString("preference", "");
			// The saved preference is ids joined by @@, and limit -1 keeps empty pieces: "3@@@@7"
			// gives "3", "", "7", and the empty piece is skipped below.
			String[] infos = uInfo.split("@@", -1);
			ArrayList<SelectableItemView> views = new ArrayList<SelectableItemView>();
			for (String str : infos) {
				if (str.isEmpty()) {
					continue;
				}
				try {
					// A non-numeric piece throws NumberFormatException, which is logged and skips
					// only that piece.
					int id = Integer.parseInt(str);
					// A piece adds a tag only when it equals a matching value's string form
					// exactly, and the break stops at the first such entry, so one piece adds at
					// most one tag.
					if (SolmeToApi.brandTagIds.containsValue(id)) {
						Iterator it2 = SolmeToApi.brandTagIds.entrySet()
								.iterator();
						while (it2.hasNext()) {
							Map.Entry p = (Map.Entry) it2.next();
							if (str.equals("" + p.getValue())) {
								SelectableItemView ci = new SelectableItemView(
										activity);
								// The map key becomes the tag name and the value its id; these
								// tags are read-only.
								ci.setName((String) p.getKey());
								ci.setID("" + p.getValue());
								ci.setEditable(false);
								views.add(ci);
								break;
							}
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// The tags get the screen width minus 115 dp.
			activity.tagLayout.setItems(views, SolmeToApi.screenWidth
					- AppUtils.dpToPx(115.0F), 0);
			// With messages, the footer shows and a visible hint fades out. Without them, the
			// footer becomes INVISIBLE and the hint fades in only from GONE, so a hint that is
			// already visible is not animated again.
			if (SolmeToApi.messages.size() > 0) {
				activity.messageBoard.footerView.setVisibility(View.VISIBLE);
				for (Message2 message : SolmeToApi.messages) {
					activity.messageBoard.addMessage(message);
				}
				if (activity.emptyHint.getVisibility() == View.VISIBLE) {
					// Alpha goes from 1 to 0 over 500 ms, and the listener sets GONE only at the
					// end, so the hint fades before it leaves the layout.
					ObjectAnimator animator = ObjectAnimator.ofFloat(activity.emptyHint, "alpha",
							new float[]{1.0F, 0.0F});
					animator.setDuration(500L);
					animator.addListener(new FadeOutThenHideListener(this));
					animator.start();
				}
			} else {
				activity.messageBoard.footerView.setVisibility(View.INVISIBLE);
				if (activity.emptyHint.getVisibility() == View.GONE) {
					ObjectAnimator animator = ObjectAnimator.ofFloat(activity.emptyHint, "alpha",
							new float[]{0.0F, 1.0F});
					animator.setDuration(500L);
					animator.addListener(new FadeInShowListener(this));
					animator.start();
				}
			}
			AppUtils.hideKeyboard(activity.passwordInput, activity);
			// Switches from the password step to the logged-in page.
			activity.animateSwitch(activity.infoLayout, activity.loggedInLayout, true);
			AppUtils.loadImage(activity.avatarView, SolmeToApi.userAvatar, activity.finalBitmap);
			String[] info = AppUtils.getTestResult(activity);
			// The fill header shows only when the first entry from getTestResult is non-null and
			// non-empty.
			if (info[0] != null && !info[0].isEmpty()) {
				activity.fillHeader.setVisibility(View.VISIBLE);
			} else {
				activity.fillHeader.setVisibility(View.GONE);
			}
			PersonalAct.nicknameView.setText(SolmeToApi.userNickname);
			// Each empty-state view shows only when its SolmeToApi list is empty; INVISIBLE keeps
			// its space in the layout.
			if (SolmeToApi.usingItems.size() == 0) {
				activity.usingEmptyView.setVisibility(View.VISIBLE);
			} else {
				activity.usingEmptyView.setVisibility(View.INVISIBLE);
			}
			if (SolmeToApi.wantItems.size() == 0) {
				activity.wantEmptyView.setVisibility(View.VISIBLE);
			} else {
				activity.wantEmptyView.setVisibility(View.INVISIBLE);
			}
			// The existing adapters are only notified here, unlike message 321, which builds new
			// ones.
			activity.usingAdapter.notifyDataSetChanged();
			activity.wantAdapter.notifyDataSetChanged();
			activity.userId = SolmeToApi.currentUserId;
			AppUtils.showToast(activity,
					activity.getResources().getString(R.string.login_success));
			activity.loadMessages();
			// After a forced register the page closes through onBackPressed; an exception from it
			// is only logged.
			if (activity.forcedRegister) {
				try {
					activity.onBackPressed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (msg.what == 101) {
			AppUtils.showToast(activity,
					activity.getResources()
							.getString(R.string.login_password_incorrect));
		} else if (msg.what == 102) {
			// looks like user is unregistered
			activity.registered = false;
			// Register mode: the button and prompt change, the entered email is shown, and focus
			// moves to the password before the switch from the email step.
			activity.loginButton.setText("注册");
			activity.promptLabel.setText("您将使用以下邮箱注册Skinlab");
			activity.emailView.setText(activity.enteredEmail);
			activity.passwordInput.requestFocus();
			activity.animateSwitch(activity.loginLayout, activity.infoLayout, true);
		} else if (msg.what == 103) {
			// looks like user is registered
			activity.registered = true;
			// Same switch as 102, but in login mode and with registered set to true.
			activity.loginButton.setText("登录");
			activity.promptLabel.setText("您将使用以下邮箱登录Skinlab");
			activity.emailView.setText(activity.enteredEmail);
			activity.passwordInput.requestFocus();
			activity.animateSwitch(activity.loginLayout, activity.infoLayout, true);
		} else if (msg.what == 104) {
			// register succeed
			AppUtils.showToast(activity,
					activity.getResources().getString(R.string.register_succeed));
		} else if (msg.what == 105) {
			// account has been banned
			AppUtils.showToast(activity, "该帐号已被封禁");
		} else if (msg.what == 320) {
			// Rebuilds the tag list the same way as message 100, without the login steps.
			String uInfo = activity.getSharedPreferences("skiblab_setting",
					Context.MODE_PRIVATE).getString("preference", "");
			String[] infos = uInfo.split("@@", -1);
			ArrayList<SelectableItemView> views = new ArrayList<SelectableItemView>();
			for (String str : infos) {
				if (str.isEmpty()) {
					continue;
				}
				try {
					int id = Integer.parseInt(str);
					if (SolmeToApi.brandTagIds.containsValue(id)) {
						Iterator it2 = SolmeToApi.brandTagIds.entrySet()
								.iterator();
						while (it2.hasNext()) {
							Map.Entry p = (Map.Entry) it2.next();
							if (str.equals("" + p.getValue())) {
								SelectableItemView ci = new SelectableItemView(
										activity);
								ci.setName((String) p.getKey());
								ci.setID("" + p.getValue());
								ci.setEditable(false);
								views.add(ci);
								break;
							}
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			activity.tagLayout.setItems(views, SolmeToApi.screenWidth
					- AppUtils.dpToPx(115.0F), 0);
			if (SolmeToApi.messages.size() > 0) {
				// scrollTarget is used once and only when there are messages: a value of message
				// scrolls to the board's on-screen y, and either way it is then set to null so
				// later refreshes do not scroll.
				if (activity.scrollTarget != null) {
					if (activity.scrollTarget.equals("message")) {
						int[] location = new int[2];
						activity.messageBoard.getLocationOnScreen(location);
						activity.scrollView.smoothScrollTo(0, location[1]);
					}
					activity.scrollTarget = null;
				}
				activity.messageBoard.footerView.setVisibility(View.VISIBLE);
				for (Message2 message : SolmeToApi.messages) {
					activity.messageBoard.addMessage(message);
				}
				if (activity.emptyHint.getVisibility() == View.VISIBLE) {
					ObjectAnimator animator = ObjectAnimator.ofFloat(activity.emptyHint, "alpha",
							new float[]{1.0F, 0.0F});
					animator.setDuration(500L);
					animator.addListener(new FadeOutThenHideAltListener(this));
					animator.start();
				}
			} else {
				activity.messageBoard.footerView.setVisibility(View.INVISIBLE);
				if (activity.emptyHint.getVisibility() == View.GONE) {
					ObjectAnimator animator = ObjectAnimator.ofFloat(activity.emptyHint, "alpha",
							new float[]{0.0F, 1.0F});
					animator.setDuration(500L);
					animator.addListener(new FadeInShowAltListener(this));
					animator.start();
				}
			}
		} else if (msg.what == 110) {
			// handling returned message
			try {
				// A failed cast or a null obj is caught below and reported with the refresh error
				// toast.
				Message2 message = (Message2) msg.obj;
				// An id of -1 marks a failed post; otherwise the message is inserted at index 0,
				// the input is cleared and a visible hint fades out.
				if (message.getId().equals("-1")) {
					AppUtils.showToast(activity, "留言失败...");
				} else {
					activity.messageBoard.footerView.setVisibility(View.VISIBLE); // make sure it will be visible
					AppUtils.showToast(activity, "留言成功");
					activity.messageBoard.addMessage(message, 0);
					activity.messageInput.setText("");
					if (activity.emptyHint.getVisibility() == View.VISIBLE) {
						ObjectAnimator animator = ObjectAnimator.ofFloat(
								activity.emptyHint, "alpha", new float[]{1.0F, 0.0F});
						animator.setDuration(500L);
						animator.addListener(new FadeOutThenHideMsgListener(this));
						animator.start();
					}
				}
			} catch (Exception e) {
				AppUtils.showToast(activity, "刷新时出现错误...");
				e.printStackTrace();
			}
		} else if (msg.what == 1000) {
			// Paging appends without clearing, and an empty page hides the footer and shows a
			// toast.
			if (SolmeToApi.messages.size() > 0) {
				for (Message2 message : SolmeToApi.messages) {
					activity.messageBoard.addMessage(message);
				}
			} else {
				activity.messageBoard.footerView.setVisibility(View.INVISIBLE);
				AppUtils.showToast(activity, "没有更多");
			}
		} else if (msg.what == 321) {
			// Same tag parsing as message 320, but it reads PersonalAct.otherPreference instead of
			// preferences.
			String uInfo = PersonalAct.otherPreference;
			String[] infos = uInfo.split("@@", -1);
			ArrayList<SelectableItemView> views = new ArrayList<SelectableItemView>();
			for (String str : infos) {
				if (str.isEmpty()) {
					continue;
				}
				try {
					int id = Integer.parseInt(str);
					if (SolmeToApi.brandTagIds.containsValue(id)) {
						Iterator it2 = SolmeToApi.brandTagIds.entrySet()
								.iterator();
						while (it2.hasNext()) {
							Map.Entry p = (Map.Entry) it2.next();
							if (str.equals("" + p.getValue())) {
								SelectableItemView ci = new SelectableItemView(
										activity);
								ci.setName((String) p.getKey());
								ci.setID("" + p.getValue());
								ci.setEditable(false);
								views.add(ci);
								break;
							}
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			activity.tagLayout.setItems(views, SolmeToApi.screenWidth
					- AppUtils.dpToPx(115.0F), 0);
			// Unlike 100 and 320, footer visibility is left unchanged here, and the hint only
			// fades in, never out.
			if (SolmeToApi.messages.size() > 0) {
				for (Message2 message : SolmeToApi.messages) {
					activity.messageBoard.addMessage(message);
				}
			} else {
				if (activity.emptyHint.getVisibility() == View.GONE) {
					ObjectAnimator animator = ObjectAnimator.ofFloat(activity.emptyHint, "alpha",
							new float[]{0.0F, 1.0F});
					animator.setDuration(500L);
					animator.addListener(new FadeInShowLoadListener(this));
					animator.start();
				}
			}
			// Avatar and nickname come from the activity's own fields rather than SolmeToApi's
			// logged-in user.
			AppUtils.loadImage(activity.avatarView, activity.avatarUrl, activity.finalBitmap);
			PersonalAct.nicknameView.setText(activity.nickname);
			if (activity.usingProducts.size() == 0) {
				activity.usingEmptyView.setVisibility(View.VISIBLE);
			} else {
				activity.usingEmptyView.setVisibility(View.INVISIBLE);
			}
			if (activity.wantProducts.size() == 0) {
				activity.wantEmptyView.setVisibility(View.VISIBLE);
			} else {
				activity.wantEmptyView.setVisibility(View.INVISIBLE);
			}
			// Fresh adapters are built from this activity's own product lists rather than
			// SolmeToApi's.
			ImageListAdapter usingAdapter = new ImageListAdapter(activity,
					activity.usingProducts, activity.usingGrid);
			ImageListAdapter wantAdapter = new ImageListAdapter(activity,
					activity.wantProducts, activity.wantGrid);
			activity.wantGrid.setAdapter(wantAdapter);
			activity.usingGrid.setAdapter(usingAdapter);
			// The index ring is set 1000 ms later, without holding this handler's thread.
			activity.indexRing.postDelayed(new Runnable() {
				@Override
				public void run() {
					// relation is read when the runnable runs, not when it is posted, so it must
					// be set by then.
					activity.indexRing.setValue(activity.relation.getMatchPercent());
				}
			}, 1000);
			// Clicking the ring opens the problem result for this handler's activity.
			activity.indexRing.setOnClickListener(new ProblemResultClickListener(this));
		}
	}
}
