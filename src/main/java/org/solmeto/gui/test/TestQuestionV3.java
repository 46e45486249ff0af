/*
 * Activity that runs a multi-choice question flow and restores earlier selections from shared
 * preferences. onCreate wires the navigation buttons to V3 listener classes, shows a loading
 * dialog using string resources, and starts QuestionV3PrefetchThread. onResume and onPause record
 * begin and end page events. showQuestion renders the current node's options. Every option whose
 * id appears in the saved "@@"-joined id list is checked and added to state.choices, with an
 * option never added twice.
 */
package org.solmeto.gui.test;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Stack;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.Option;
import org.solmeto.model.QuestionNode;

public class TestQuestionV3 extends UActivity {
	Navigator navigator;
	TextView questionTitle = null;
	QuestionNode currentNode = null;
	Button submitButton = null;
	Button previousButton = null;
	ArrayList checkedViews = null;
	Stack history = new Stack();
	LinearLayout optionContainer = null;
	ArrayList items;
	OptionGroup state = null;
	SharedPreferences prefs;
	boolean answered = false;
	LoadingDialog loadingDialog = null;
	String[] labels = null;
	/**
	 * Starts empty.
	 */
	String problemIds = "";

	Handler prefetchHandler = new QuestionV3LoadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.act_question);

		super.onCreate(savedInstanceState);
		
		prefs = getSharedPreferences("skiblab_setting", MODE_PRIVATE);
		questionTitle = (TextView) findViewById(R.id.tvQuestion);
		submitButton = (Button) findViewById(R.id.nextBtn);
		previousButton = (Button) findViewById(R.id.prevBtn);

		state = new OptionGroup();

		navigator = (Navigator) findViewById(R.id.navigator);
		navigator.getLeftButton().setOnClickListener(new QuestionV3BackListener(this));

		submitButton.setOnClickListener(new QuestionV3NextListener(this));
		previousButton.setOnClickListener(new QuestionV3PreviousListener(this));

		optionContainer = (LinearLayout) findViewById(R.id.choices);
		
		
		this.loadingDialog = LoadingDialog.showLoading(this, this.getResources().getString(R.string.loadingData), this.getResources().getString(R.string.pleaseWait));
		new QuestionV3PrefetchThread(this).start();
		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}
	
	@Override
	protected void onPause() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage","end","test"));
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage","begin","test"));
		super.onResume();
	}
	
	
	public void showQuestion() {
		if (currentNode != null) {
			questionTitle.setText(currentNode.content);

			items = new ArrayList();
			for (Option option : currentNode.options) {
				items.add(option);
			}

			final ArrayList boxes = new ArrayList();
			optionContainer.removeAllViews();
			boolean restored = false;

			for (Object _option : items) {
				final Option option = (Option) _option;
				View optionView = getLayoutInflater().inflate(R.layout.view_choice, null);
				final ChoiceRowHolder optionRow = new ChoiceRowHolder();
				optionRow.label = (TextView) optionView.findViewById(R.id.label);
				optionRow.checkBox = (CheckBox) optionView.findViewById(R.id.checkBox);
				optionRow.answer = option;

				// The default "-1" splits to the single id -1. A saved value such as "2@@5" checks
				// the options with ids 2 and 5. Any piece that is not an integer makes parseInt
				// throw NumberFormatException.
				String preference = prefs.getString(currentNode.questionId, "-1");
				String[] savedIds = preference.split("@@");
				// The same saved string is read and split again for every option row, so each row
				// is compared against the full id list.
				for (int i = 0; i < savedIds.length; i++) {
					int savedId = Integer.parseInt(savedIds[i]);
					if (option.id == savedId) {
						optionRow.checkBox.toggle();
						// The contains check keeps an option from being added twice when its id
						// repeats in the saved list.
						if (!this.state.choices.contains(optionRow.answer)) {
							this.state.choices.add(optionRow.answer);
						}
						restored = true;
					}
				}

				boxes.add(optionRow.checkBox);
				// Both listeners are attached only after the restore above, so toggles made during
				// restore do not reach them.
				optionView.setOnClickListener(
						new MultiOptionClickListener(this,optionRow,boxes));
				optionRow.checkBox.setOnCheckedChangeListener(
						new MultiOptionCheckListener(this,boxes,optionRow));
				optionView.setTag(optionRow);
				optionRow.label.setText(option.content);
				optionContainer.addView(optionView);
			}

			// answered is true when at least one option of this question was restored from
			// preferences.
			if (restored) {
				answered = true;
			} else {
				answered = false;
			}
		}
	}
}
