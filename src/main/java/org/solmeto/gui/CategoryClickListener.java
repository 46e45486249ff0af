/*
 * Handles a tap on a category, and what it does depends on the shared SearchPop's position field.
 * At position 0 the category's words fill the bottom panel and the home screen animates the hints
 * in. At position 1 it logs a search event and opens SearchAct with the category as the search
 * word. Any other position does nothing.
 */
package org.solmeto.gui;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.SearchAct;
import org.solmeto.model.Event;

class CategoryClickListener implements View.OnClickListener {
	final CategoryAdapter adapter;
	private final ArrayList words;
	private final String keyword;

	CategoryClickListener(CategoryAdapter adapter, ArrayList words, String keyword) {
		this.adapter = adapter;
		this.words = words;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View v) {
		switch(adapter.searchPop.position) {
			case 0: { 	
				adapter.searchPop.home.searchPopBottom.setData(words);
				// The bottom panel height is measured once and kept in a static field, where -1
				// means not yet measured, so every later click reuses that first value.
				if(SearchPop.searchPopBottomHeight == -1) {
					SearchPop.searchPopBottomHeight = adapter.searchPop.home.searchPopBottom.getHeight(); 
				}
				adapter.searchPop.home.categoryText.setText(keyword + "");
				AnimatorSet animatorSet = new AnimatorSet();
				ObjectAnimator s0 = ObjectAnimator.ofFloat(adapter.searchPop.home.hintLayout, "alpha", new float[]{0f, 1f});
				s0.addListener(new AnimationListener(this));
				adapter.searchPop.home.hintLayout.getHeight();
				// The intro layout slides down by the cached bottom height while the hint layout
				// and both hint texts fade from 0 to 1. All four run together for 500 ms with
				// deceleration.
				ObjectAnimator s1 = ObjectAnimator.ofFloat(adapter.searchPop.home.introLayout, "translationY", new float[]{0f, SearchPop.searchPopBottomHeight});
				ObjectAnimator s2 = ObjectAnimator.ofFloat(adapter.searchPop.home.firstHintText, "alpha", new float[]{0f, 1f});
				ObjectAnimator s3 = ObjectAnimator.ofFloat(adapter.searchPop.home.secondHintText, "alpha", new float[]{0f, 1f});
				animatorSet.playTogether(s0, s1, s2, s3);
				animatorSet.setDuration(500L);
				animatorSet.setInterpolator(new DecelerateInterpolator());
				animatorSet.start();
				break; 
			}
			case 1: {
				HashMap<String, String> parameters = new HashMap<String, String>();
				SolmeToApi.session.addEvent(new Event("SolmeToSearch", "quick", keyword));
				parameters.put("word", keyword); 
				parameters.put("from", "cate"); 
				parameters.put("page", "1"); 
				if(!SolmeToApi.debugMode)
					com.umeng.analytics.MobclickAgent.onEvent(adapter.searchPop.home, "");
				AppUtils.hideKeyboard(HomeAct.searchEdit, adapter.searchPop.home);
				AppUtils.startActivity(adapter.searchPop.home, SearchAct.class, parameters);
				break; 
			}
		}
	}
}
