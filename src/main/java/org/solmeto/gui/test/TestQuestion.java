/*
 * Activity that shows one question as a list of checkbox rows. onCreate inflates the screen, wires
 * the navigator's back button and the next and previous buttons to their listener classes, shows a
 * loading dialog and starts LoadThread for this activity. showQuestion rebuilds every option row
 * from the current question. It switches to multi-select when the question type is "1" and to
 * single-select otherwise; in single-select, a shared checkbox list lets one row's listener reach
 * the other boxes.
 */
package org.solmeto.gui.test;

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
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Answer;
import org.solmeto.model.Question;

public class TestQuestion extends UActivity {
	
	Navigator navigator;
	TextView questionTitle = null;
	Question question = null;
	Button submitButton = null;
	Button previousButton = null;
	ArrayList checkedIds = null;
	Stack history = new Stack();
	LinearLayout optionContainer = null;
	ArrayList items;
	HistoryEntry answerStore = null;
	boolean answered = false;
	LoadingDialog loadingDialog = null;

	Handler handler = new DataLoadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.act_question);

		super.onCreate(savedInstanceState);
		questionTitle = (TextView) findViewById(R.id.tvQuestion);
		submitButton = (Button) findViewById(R.id.nextBtn);
		previousButton = (Button) findViewById(R.id.prevBtn);

		// A new store is created for each activity instance, so recorded answers do not carry over
		// between launches.
		answerStore = new HistoryEntry();

		navigator = (Navigator) findViewById(R.id.navigator);
		navigator.getLeftButton().setOnClickListener(new BackClickListener(this));

		submitButton.setOnClickListener(new NextClickListener(this));
		previousButton.setOnClickListener(new UndoClickListener(this));

		optionContainer = (LinearLayout) findViewById(R.id.choices);

		loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		
		new LoadThread(this).start();
		com.umeng.analytics.MobclickAgent.onEvent(this, "");
	}

	/**
	 * Does nothing while question is still null, for example before the load finishes.
	 */
	public void showQuestion() {
		if (question != null) {
			questionTitle.setText(question.getContent());
			
			items = new ArrayList();
			for (Answer answer : question.getAnswers()) {
				items.add(answer);
			}

			// Collects the checkbox of every row and is handed to each listener, so one row's
			// handler can reach the others.
			final ArrayList boxes = new ArrayList();
			optionContainer.removeAllViews();
			for (Object _answer : items) {
				final Answer answer = (Answer) _answer;
				View optionView = getLayoutInflater().inflate(R.layout.view_choice, null);
				final OptionHolder holder = new OptionHolder();
				holder.label = (TextView) optionView.findViewById(R.id.label);
				holder.checkBox = (CheckBox) optionView.findViewById(R.id.checkBox);
				holder.option = answer;
				if (question.getType().equals("1")) {
					boxes.add(holder.checkBox);
					// In multi-select mode this is replaced with a new empty list on every row, so
					// after the loop it is empty for the shown question.
					checkedIds = new ArrayList();
					// 多选模式
					optionView.setOnClickListener(new CheckBoxClickListener(this,holder,boxes));
				} else {
					boxes.add(holder.checkBox);
					// 单选模式
					optionView.setOnClickListener(new RadioClickListener(this,holder));
					holder.checkBox.setOnCheckedChangeListener(new ExclusiveCheckListener(this,boxes,holder));
				}
				// The holder is stored on the row view so it can be read back from the view.
				optionView.setTag(holder);
				
				holder.label.setText(answer.getContent());
				optionContainer.addView(optionView);
				// This is reset inside the loop, so a question with no answers leaves the previous
				// value of answered unchanged.
				answered = false;
			}
		}
	}

	public static String filterText = "";
	public static void filterText(String text) {
		if (!text.isEmpty()) {
			if (text.equals(""))
				filterText = filterText.replaceAll("", "");
			else if (text.equals(""))
				filterText = filterText.replaceAll("", "");
			else if (text.equals(""))
				filterText = filterText.replaceAll("", "");
			else if (text.equals(""))
				filterText = filterText.replaceAll("", "");
			else if (text.equals(""))
				filterText = filterText.replaceAll("", "");
			else if (text.equals(""))
				filterText = filterText.replaceAll("", "");
			else if (text.equals(""))
				filterText = filterText.replaceAll("", "");
			else if (text.equals(""))
				filterText = filterText.replaceAll("", "");
		}
	}

}
