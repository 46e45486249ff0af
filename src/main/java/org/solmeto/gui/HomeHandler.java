/*
 * Main-thread Handler that applies home-screen updates according to the message code. Code 0 is a
 * carousel tick. Unless the banner was touched since the last tick, it slides the gallery out to
 * the left and back in from the right, and CarouselAdvanceListener changes the item between the
 * two halves. Code 999 fills in a forum question. Code 100 installs the popular-products adapter
 * and starts the banner thread. Codes 1111, 123 and 223 dismiss the loading dialog and then show
 * the brand index, mark the test as ready, or open the invite dialog.
 */
package org.solmeto.gui;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.ForumQuestion;

class HomeHandler extends Handler {
	final HomeAct home;
	
	HomeHandler(HomeAct act) {
		home = act;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			// A touch skips only one tick: the flag is cleared here, so the next tick animates
			// again.
			if (home.bannerTouched) {
				home.bannerTouched = false;
			} else {
				AnimatorSet animator = new AnimatorSet();
				
				// The travel is 1.2 times the width so the banner leaves the view completely. A
				// 500 px gallery moves to -600 and comes back from +600, 500 ms each way.
				int startX = (int) (home.bannerGallery.getWidth() * 1.2);
				ObjectAnimator animtor1 = ObjectAnimator.ofFloat(home.bannerGallery, "translationX", new float[] {0, -startX});
				animtor1.setInterpolator(new AccelerateInterpolator());
				animtor1.setDuration(500);
				
				ObjectAnimator animtor2 = ObjectAnimator.ofFloat(home.bannerGallery, "translationX", new float[] {startX, 0});
				animtor2.setInterpolator(new DecelerateInterpolator());
				animtor2.setDuration(500);
				
				animator.playSequentially(animtor1, animtor2);
				// The listener sits on the first animator, so the selection changes while the
				// banner is off screen and before the slide-in starts.
				animtor1.addListener(new CarouselAdvanceListener(this));
				animator.start();
			}
		} else if (msg.what == 1) {

		
		} else if (msg.what == 999) {
			ForumQuestion question = (ForumQuestion) msg.obj;
			// A message without a question object leaves the current texts unchanged.
			if (question != null) {
				home.questionNameText.setText(question.nickname + "");
				home.questionText.setText(question.content);
				home.questionCountText.setText("" + question.viewCount + "" + question.answerCount + ")");
			}
		} else if (msg.what == 100) {
			home.bannerGallery.setAdapter(new ProductListAdapter(home, SolmeToApi.popularProducts));
			home.galleryIndicator.setUnitCount(home.bannerGallery.getCount());
			try {
				// A Thread can be started only once. After it has finished, isAlive is false again
				// and start throws IllegalThreadStateException, which the catch absorbs.
				if (!home.bannerThread.isAlive()) home.bannerThread.start();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
		} else if (msg.what == 1111) {
			if (home.loadingDialog != null) home.loadingDialog.dismiss();
			home.brandIndexLoading = false;
			home.showBrandIndex();
		} else if (msg.what == 123) {
			if (home.loadingDialog != null) home.loadingDialog.dismiss();
			home.testReady = true;
		} else if (msg.what == 223) {
			if (home.loadingDialog != null) home.loadingDialog.dismiss();
			InviteDialog dialog = new InviteDialog(home, R.style.dialog);
			dialog.setBanner(SolmeToApi.inviteInfo);
			dialog.show();
		}
	}

}
