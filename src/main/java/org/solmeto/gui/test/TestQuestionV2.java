/*
 * Activity that runs a single-choice question flow and restores earlier choices from shared
 * preferences. onCreate wires the navigation buttons to V2 listener classes and reads an optional
 * numeric "mode" extra. In mode 2 it also splits the "label" extra on "@@" and starts an empty
 * question order. It then shows a loading dialog and starts QuestionV2PrefetchThread. onResume and
 * onPause record matching begin and end page events in the session. showQuestion renders the
 * current node's options and checks whichever option id was saved under the node's question id.
 */
package org.solmeto.gui.test;

import android.content.Intent;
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
import org.solmeto.gui.HomeAct;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.Option;
import org.solmeto.model.QuestionNode;

public class TestQuestionV2 extends UActivity {
	Navigator navigator;
	TextView questionTitle = null;
	QuestionNode currentNode = null;
	Button submitButton = null;
	Button previousButton = null;
	ArrayList checkedViews = null;
	Stack history = new Stack();
	LinearLayout optionContainer = null;
	ArrayList items;
	QuestionState state = null;
	SharedPreferences prefs;
	boolean answered = false;
	LoadingDialog loadingDialog = null;
	/**
	 * Stays 0 when the intent carries no "mode" extra.
	 */
	int mode = 0;
	String[] labels = null;
	ArrayList questionOrder;

	Handler prefetchHandler = new V2DataHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.act_question);

		super.onCreate(savedInstanceState);
		
		prefs = getSharedPreferences("skiblab_setting", MODE_PRIVATE);
		questionTitle = (TextView) findViewById(R.id.tvQuestion);
		submitButton = (Button) findViewById(R.id.nextBtn);
		previousButton = (Button) findViewById(R.id.prevBtn);

		state = new QuestionState();

		navigator = (Navigator) findViewById(R.id.navigator);
		navigator.getLeftButton().setOnClickListener(new QuestionV2BackListener(this));

		submitButton.setOnClickListener(new QuestionV2NextListener(this));
		previousButton.setOnClickListener(new QuestionV2PreviousListener(this));

		optionContainer = (LinearLayout) findViewById(R.id.choices);
		Intent intent = getIntent();
		String mode = intent.getStringExtra("mode");
		if (mode != null) {
			// A mode extra that is not an integer makes parseInt throw NumberFormatException and
			// stops onCreate.
			this.mode = Integer.parseInt(mode);
		}
		if (this.mode == 2) {
			this.questionOrder = new ArrayList();
			String labelString = intent.getStringExtra("label");
			// Mode 2 requires the "label" extra; without it, split is called on null. For example,
			// "a@@b" gives the labels ["a", "b"].
			this.labels = labelString.split("@@");
		}

		loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");

		
		new QuestionV2PrefetchThread(this).start();
		// Analytics events are sent only when debug mode is off.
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
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back goes to HomeAct instead of the previous
		// screen. CLEAR_TOP finishes the activities above HomeAct, this one included, when HomeAct
		// is already in the task.
		Intent intent = new Intent(this, HomeAct.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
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
				final ChoiceViewHolder holder = new ChoiceViewHolder();
				holder.label = (TextView) optionView.findViewById(R.id.label);
				holder.checkBox = (CheckBox) optionView.findViewById(R.id.checkBox);
				holder.option = option;
				
				// The saved value is the chosen option id as a string, keyed by question id. The
				// default "-1" matches no option unless an option's id is -1. For example, option
				// id 3 matches the saved "3".
				String savedId = prefs.getString(currentNode.questionId, "-1");
				if (savedId.equals(option.id + "")) {
					// The box is toggled before its change listener is attached below, so
					// restoring a choice does not trigger the single-choice handling.
					holder.checkBox.toggle();
					// The restored option becomes the current choice; if several options matched,
					// the last one wins.
					this.state.choice = holder.option;
					restored = true;
				}
				
				boxes.add(holder.checkBox);
				// 单选模式
				optionView.setOnClickListener(new OptionClickListener(this,holder));
				holder.checkBox.setOnCheckedChangeListener(new SingleChoiceListener(this,boxes,holder));
				optionView.setTag(holder);
	
				holder.label.setText(option.content);
				optionContainer.addView(optionView);
			}
			
			// A question counts as answered only when a saved choice was restored onto one of its
			// options.
			if(restored){
				answered = true;
			}else{
				answered = false;				
			}
		}
	}
}
