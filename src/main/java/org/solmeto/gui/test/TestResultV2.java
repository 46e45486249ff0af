/*
 * Shows the problems found by a test. onCreate records the screen size, binds the views, reads the
 * problem list and options from the launching intent, drops any problem that another one names as
 * a parent, and lays out one ElementView per remaining problem. The joined problem ids and label
 * are saved unless the page was opened from the personal page. A PercentFetchRunnable is then
 * started on a new thread behind a loading dialog. showProblem fills the detail panel for a chosen
 * element, and onPause and onResume log page end and begin events.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.UActivity;
import org.solmeto.common.AppUtils;
import org.solmeto.gui.Navigator;
import org.solmeto.gui.product.IndexRing;
import org.solmeto.gui.product.IngreTag;
import org.solmeto.model.Event;
import org.solmeto.model.Ingredient;
import org.solmeto.model.Suggestion;

public class TestResultV2 extends UActivity {

	/**
	 * Static fields set from display metrics in each onCreate, so they hold the most recently
	 * created instance's values.
	 */
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * Static reference to the root layout, replaced on each onCreate.
	 */
	public static RelativeLayout rootLayout;

	Button submitButton;

	Button confirmButton;

	Button hintButton;

	ElementsLayout elementsLayout;

	Navigator navigator;

	IngreTag ingredientTag;
	IngreTag secondIngredientTag;

	TextView questionText;
	TextView answerText;
	TextView emptyText;

	LinearLayout extraLayout;
	LinearLayout contentLayout;
	LinearLayout analysisLayout;

	IndexRing indexRing;

	String percent = null;
	ArrayList<ElementView> problemViews = new ArrayList<ElementView>();
	ArrayList<Suggestion> problems = null;

	String label;

	boolean afterTest = false;

	LoadingDialog loadingDialog = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_element_v2);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		elementsLayout = (ElementsLayout) findViewById(R.id.elementItems);
		indexRing = (IndexRing) findViewById(R.id.indexRing);
		hintButton = (Button) findViewById(R.id.hintButton);
		hintButton.setOnClickListener(new StartQuestionV3Listener(this));
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		analysisLayout = (LinearLayout) findViewById(R.id.analysisLayout);
		questionText = (TextView) findViewById(R.id.question);
		answerText = (TextView) findViewById(R.id.answer);
		navigator = (Navigator) findViewById(R.id.top);
		extraLayout = (LinearLayout) findViewById(R.id.extraLayout);
		ingredientTag = (IngreTag) findViewById(R.id.ingredient);
		secondIngredientTag = (IngreTag) findViewById(R.id.secondIngredient);
		emptyText = (TextView) findViewById(R.id.resultEmptyText);
		submitButton = (Button) findViewById(R.id.btn_submit);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		navigator.getLeftButton().setOnClickListener(new V2BackListener(this));
		navigator.getRightButton().setOnClickListener(navigatorRightClick);
		Intent pageData = getIntent();
		String fromPage = pageData.getStringExtra("from");
		afterTest = pageData.getBooleanExtra("afterTest", false);
		// The "problem" extra must be present, because a null list makes the size() call below
		// throw.
		problems = (ArrayList<Suggestion>) pageData.getSerializableExtra("problem");
		boolean has16 = false;
		for (int j = 0; j < problems.size(); j++) {
			Suggestion s = problems.get(j);
			for (int k = 0; k < problems.size(); k++) {
				Suggestion t = problems.get(k);
				// has16 is only set inside this loop, so an empty list leaves it false.
				if (s.id == 16 || t.id == 16)
					has16 = true;
				ArrayList<String> parents = new ArrayList<String>();
				// A problem with no usable parentId, including the string "null", never removes
				// another problem.
				if (s.parentId == null || s.parentId.isEmpty()
						|| s.parentId.equals("null"))
					continue;
				String[] parentIds = s.parentId.split("@@");
				for (String id : parentIds)
					parents.add(id);
				// a problem listed as parent of another one is dropped
				if (parents.contains(t.id + "")) {
					// k-- revisits the index that the next problem shifted into. Example: s with
					// parentId "3@@5" removes problems 3 and 5 from [s, 3, 5], leaving [s].
					problems.remove(t);
					k--;
				}
			}
		}
		if (!has16)
			emptyText.setText(R.string.no_problem);
		ElementView problemView = null;
		for (int i = 0; i < problems.size(); i++) {
			problemView = new ElementView(this);
			problemView.setProblem(problems.get(i));
			problemViews.add(problemView);
		}
		// The available width is SolmeToApi.screenWidth minus 20 dp.
		elementsLayout.layoutItems(problemViews, SolmeToApi.screenWidth - AppUtils.dpToPx(20.0F), 0);
		elementsLayout.setOnfoldListener(new PanelSwitchListener(this));
		confirmButton.setOnClickListener(new GridViewLauncherListener(this));
		label = pageData.getStringExtra("label");
		String[] paramsToPost = new String[2];
		String problemIds = "";
		// Example: problems 4 and 9 give "4@@9" once the trailing separator is cut.
		for (Suggestion p : problems) {
			problemIds += p.id + "@@";
		}
		if (problemIds.contains("@@"))
			problemIds = problemIds.substring(0, problemIds
					.lastIndexOf("@@"));
		paramsToPost[0] = problemIds;
		paramsToPost[1] = label;
		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(TestResultV2.this, "");
		}
		// From the personal page the result is only viewed: the share button, empty text and hint
		// are hidden, and nothing is saved.
		if (fromPage != null && fromPage.equals("personal")) {
			navigator.setRightvisiable(false);
			emptyText.setVisibility(View.GONE);
			hintButton.setVisibility(View.GONE);
			indexRing.setHeadText("");
		} else {
			AppUtils.saveTestResult(paramsToPost, this);
		}
		submitButton.setOnClickListener(new DiscussHallLauncherListener(this));
		loadingDialog = LoadingDialog.showLoading(this, "", "");
		new Thread(new PercentFetchRunnable(this)).start();
	}

	/**
	 * Field initialisers run at construction, before onCreate, so this handler and
	 * navigatorRightClick already exist when onCreate wires the right button and starts the fetch
	 * thread.
	 */
	Handler uiHandler = new ScoreHandler(this);

	private View.OnClickListener navigatorRightClick = new ShareScreenshotListener(this);

	public void showProblem(ElementView element) {
		if (element != null) {
			Suggestion problem = element.problem;
			if (problem != null) {
				questionText.setText(problem.detail);
				answerText.setText(problem.suggestion);
				// With fewer than two items, the second get throws and is caught, so the first tag
				// is set and the second keeps its earlier value.
				try {
					ingredientTag.setValue((Ingredient) problem.items.get(0));
					secondIngredientTag.setValue((Ingredient) problem.items.get(1));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onPause() {
		// Logs the page end before the superclass pause; onResume logs the matching begin.
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end", "test_problem"));
		super.onPause();
	}

	@Override
	protected void onResume() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin", "test_problem"));
		super.onResume();
	}

}
