/*
 * Dialog for changing the nickname. It holds the input, the trimmed nickname, the loading dialog
 * and a NicknameEditHandler, all shared with its listeners and the save runnable. Confirm leads to
 * NicknameConfirmListener, then a background NicknameSaveRunnable, then back to the handler on the
 * UI thread, which updates the screens.
 */
package org.solmeto.gui.personal;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;

/**
 * 昵称修改框
 */
public class NicknameEditDialog extends Dialog {

	RelativeLayout rootLayout;
	EditText nicknameInput;
	String nickname;
	PersonalEditAct activity;
	Button confirmButton;
	LoadingDialog progressDialog = null;

	Handler handler = new NicknameEditHandler(this);

	public NicknameEditDialog(Context context, int theme) {
		super(context, theme);
		initViews(context);
	}

	void initViews(Context context) {
		setContentView(R.layout.nickname_dialog);
		// The context must be a PersonalEditAct, since the handler later writes to its
		// nicknameView.
		activity = (PersonalEditAct) context;

		rootLayout = (RelativeLayout) findViewById(R.id.editprofile_top);
		rootLayout.setOnClickListener(new NicknameCancelListener(this));

		nicknameInput = (EditText) findViewById(R.id.nicknameInput);
		// The hint shows the current nickname, or the mine_enter_hint text when the nickname is
		// empty.
		nicknameInput.setHint(org.solmeto.common.SolmeToApi.userNickname.equals("") ? org.solmeto.common.SolmeToApi.appContext
				.getResources().getString(R.string.mine_enter_hint)
				: org.solmeto.common.SolmeToApi.userNickname);

		confirmButton = (Button) findViewById(R.id.editprofile_ok);
		confirmButton.setOnClickListener(new NicknameConfirmListener(this,
				context));

		setCanceledOnTouchOutside(true);
		setCancelable(true);
		android.view.WindowManager.LayoutParams params = getWindow()
				.getAttributes();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		params.gravity = Gravity.CENTER;
		params.dimAmount = 0.75f;
		getWindow().setAttributes(params);
	}

	
}
