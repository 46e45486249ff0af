/*
 * Dialog that lists every preset avatar in a grid and lets the user pick one and save it. Its
 * package fields are shared: the listeners, AvatarSaveRunnable and AvatarPickerHandler reach the
 * grid, adapter, activity and loading dialog through their dialog reference. The flow runs from
 * selection to confirm, then to a background save, and ends when the handler receives the result.
 */
package org.solmeto.gui.personal;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Set;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;

/**
 * 头像选择框
 */
public class AvatarPickerDialog extends Dialog {
	
	RelativeLayout rootLayout;
	GridView avatarGrid;
	IconAdapter adapter;
	/**
	 * Cast from the constructor's context, so the dialog must be opened from a
	 * PersonalEditAvatarAct or initViews throws ClassCastException.
	 */
	PersonalEditAvatarAct activity;
	Button confirmButton;
	LoadingDialog progressDialog = null;
	
	/**
	 * Created with the dialog, so it binds to the constructing thread's looper and delivers save
	 * results on the UI thread.
	 */
	Handler handler = new AvatarPickerHandler(this);

	public AvatarPickerDialog(Context context, int theme) {
		super(context, theme);
		initViews(context);
	}
	
	void initViews(Context context) {
		//弹框布局
		setContentView(R.layout.avatar_dialog);
		//保存对主activity的引用
		activity = (PersonalEditAvatarAct)context;
		
		rootLayout = (RelativeLayout)findViewById(R.id.rootLayout);
		//背景灰色区域监听 
		rootLayout.setOnClickListener(new AvatarPickerCancelListener(this));
		
		avatarGrid = (GridView)findViewById(R.id.avatarGrid);
		//头像图标列表
		Set set = org.solmeto.common.SolmeToApi.avatarResIds.keySet();
		ArrayList localIds = new ArrayList(set);
		adapter = new IconAdapter(activity, localIds);
		avatarGrid.setAdapter(adapter);
		//选择监听器
		avatarGrid.setOnItemClickListener(new AvatarItemClickListener(this));
		
		//确认选择图标 保存
		confirmButton = (Button)findViewById(R.id.confirmButton);
		confirmButton.setOnClickListener(new AvatarConfirmClickListener(this));
		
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
