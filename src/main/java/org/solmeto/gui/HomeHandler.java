package org.solmeto.gui;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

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
			if (home.bannerTouched) {
				home.bannerTouched = false;
			} else {
				com.b.a.d animator = new com.b.a.d();
				
				int startX = (int) (home.bannerGallery.getWidth() * 1.2);
				com.b.a.s animtor1 = com.b.a.s.a(home.bannerGallery, "translationX", new float[] {0, -startX});
				animtor1.a(new AccelerateInterpolator());
				animtor1.b(500);
				
				com.b.a.s animtor2 = com.b.a.s.a(home.bannerGallery, "translationX", new float[] {startX, 0});
				animtor2.a(new DecelerateInterpolator());
				animtor2.b(500);
				
				animator.b(animtor1, animtor2);
				animtor1.a(new CarouselAdvanceListener(this));
				animator.a();
			}
		} else if (msg.what == 1) {

		
		} else if (msg.what == 999) {
			ForumQuestion question = (ForumQuestion) msg.obj;
			if (question != null) {
				home.questionNameText.setText(question.nickname + "");
				home.questionText.setText(question.content);
				home.questionCountText.setText("" + question.viewCount + "" + question.answerCount + ")");
			}
		} else if (msg.what == 100) {
			home.bannerGallery.setAdapter(new ProductListAdapter(home, SolmeToApi.popularProducts));
			home.galleryIndicator.setUnitCount(home.bannerGallery.getCount());
			try {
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
