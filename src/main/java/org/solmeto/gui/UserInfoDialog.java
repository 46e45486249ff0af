/*
 * Dialog with inputs for nickname, gender, birth year and region. init builds both spinner lists,
 * preselects a region and wires the overlay and the submit button. SubmitListener checks the
 * spinners and starts the save, LoginHandler receives the result, and setCallback supplies the
 * action that runs after a successful save. The context must be an Activity, because it is cast
 * for the keyboard and spinner adapters.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.callback.Callback;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SimpleSpinnerAdapter;
import org.solmeto.common.WeatherView;

public class UserInfoDialog extends Dialog {
	Context context;
	Callback callback;
	LoadingDialog loadingDialog = null;
	
	int currentYear = 0;
	
	/**
	 * Created along with the dialog, so the handler is bound to the looper of the thread that
	 * builds the dialog.
	 */
	Handler loginHandler = new LoginHandler(this);
	
	RadioButton maleRadio;
	RadioButton femaleRadio;
	EditText nicknameInput;
	Spinner yearSpinner;
	Spinner regionSpinner;
	RelativeLayout overlayLayout;
	Button submitButton;

	public UserInfoDialog(Context context, int theme) {		
		super(context, theme);
		init(context);
	}

	void init(Context context) {
		setContentView(R.layout.user_info_dialog);
		this.context = context;
		
		maleRadio = (RadioButton) findViewById(R.id.user_info_male_radio);
		femaleRadio = (RadioButton) findViewById(R.id.user_info_female_radio);
		nicknameInput = (EditText) findViewById(R.id.user_info_nick_input);
		regionSpinner = (Spinner) findViewById(R.id.user_info_region_spinner);
		yearSpinner = (Spinner) findViewById(R.id.user_info_year_spinner);
		
		overlayLayout = (RelativeLayout) findViewById(R.id.user_info_overlay_layout);
		overlayLayout.setOnClickListener(new HideKeyboardListener(this));
		
		// Index 0 holds a placeholder that SubmitListener rejects. It is followed by the current
		// year Y and then each year down to Y-99, 101 entries in all.
		ArrayList<String> years = new ArrayList<String>();
		years.add(this.context.getResources().getString(R.string.user_info_defalt_year));
		// The year is the text before the first '-' in the current time, formatted with the server
		// date format.
		currentYear = Integer.parseInt(AppUtils.formatDate(AppUtils.serverDateFormat, System.currentTimeMillis()).split("-")[0]);
		for(int i = 0; i < 100; i++)
			years.add(currentYear - i + "");
		yearSpinner.setAdapter(new SimpleSpinnerAdapter((Activity)this.context, years));
		
		String[] regions = this.context.getResources().getStringArray(R.array.region);
		ArrayList<String> regionList = new ArrayList<String>();
		for(String s : regions)
			regionList.add(s);
		regionSpinner.setAdapter(new SimpleSpinnerAdapter((Activity)this.context, regionList));
		
		// The first region whose name appears in WeatherView.lastKey is preselected. If there is
		// no key or no match, the spinner stays on its first entry.
		if(WeatherView.lastKey != null && !WeatherView.lastKey.isEmpty()) {
			String myRegion = WeatherView.lastKey;
			for(int i = 0;i < regionList.size();i++)
				if(myRegion.contains(regionList.get(i))) {
					regionSpinner.setSelection(i);
					break;
				}
		}
		submitButton = (Button) findViewById(R.id.user_info_submit_button);
		submitButton.setOnClickListener(new SubmitListener(this, context));
		
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.dimAmount = 0.75f;
		getWindow().setAttributes(layoutParams);
	}	
	
	public void setCallback(Callback callback) {
		this.callback = callback;
	}
}
