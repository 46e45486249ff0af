/*
 * Chooses where a tap on the skin test goes, using the "skiblab_setting" preferences. A missing
 * step opens a dialog whose callback taps testLayout again, and a stored result from
 * AppUtils.getTestResult rebuilds the matching Suggestion list for TestResultV2.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.test.TestQuestionV3;
import org.solmeto.gui.test.TestResultV2;
import org.solmeto.model.Suggestion;
import org.solmeto.R;

/**
 * Opens the skin test, gated in this order: test data loaded, user info logged, preference set, then
 * either the cached result or a new test.
 */
class HomeTestClickListener implements View.OnClickListener {
	final HomeAct homeAct;

	HomeTestClickListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(View v) {
		if (homeAct.testReady) {
			SharedPreferences settings = homeAct.getSharedPreferences(
					"skiblab_setting", 0);
			boolean logged = settings.getBoolean("log_user_info", false);
			String preference = settings.getString("preference", null);
			// Each dialog callback calls testLayout.performClick, so after a dialog the gates are
			// checked again from the top; the user info dialog can thus be followed by the
			// preference dialog before the test opens.
			if (!logged) {
				UserInfoDialog userInfoDialog = new UserInfoDialog(homeAct,
						R.style.NoFrameDialog);
				userInfoDialog.setCallback(new LoginPromptCallback(this));
				userInfoDialog.show();
			} else if (preference == null) {
				PreferenceDialog preferenceDialog = new PreferenceDialog(
						homeAct, R.style.NoFrameDialog);
				preferenceDialog.setCallback(new ProfilePromptCallback(this));
				preferenceDialog.show();
			} else {
				String[] localResults = AppUtils.getTestResult(homeAct);
				String localProduct = localResults[0];
				// A null or empty first result means no saved test, so TestQuestionV3 opens in
				// mode "1".
				if (localProduct == null || localProduct.isEmpty()) {
					Intent testQuestion = new Intent(homeAct,
							TestQuestionV3.class);
					testQuestion.putExtra("mode", "1");
					testQuestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					homeAct.startActivity(testQuestion);
				} else {
					Intent cachedResult = new Intent(homeAct,
							TestResultV2.class);
					cachedResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ArrayList<Suggestion> suggestions = new ArrayList<Suggestion>();
					if (SolmeToApi.suggestionList == null)
						SolmeToApi.suggestionList = new ArrayList<Suggestion>();
					// localResults[0] holds ids joined by "@@". For "3@@7", each id picks the
					// first Suggestion with that id, in that order; the contains check keeps a
					// repeated id such as "3@@3" to one entry, and ids with no match add nothing.
					String allids[] = localResults[0].split("@@", -1);
					for (String id : allids) {
						for (Suggestion s : SolmeToApi.suggestionList) {
							if (s.id == Integer.parseInt(id)) {
								if (!suggestions.contains(s))
									suggestions.add(s);
								break;
							}
						}
					}
					cachedResult.putExtra("problem", suggestions);
					cachedResult.putExtra("label", localResults[1]);
					homeAct.startActivity(cachedResult);
				}
			}
		} else
			AppUtils.showToast(homeAct, homeAct.getResources()
					.getString(R.string.test_after_search_shown));

	}

}
