package org.solmeto.gui.test;

import java.util.HashMap;

import org.solmeto.common.Global;

class ResultUploadThread extends Thread {
	final QuestionV3NextListener listener;

	ResultUploadThread(QuestionV3NextListener mutilnextlistener) {
		super();
		this.listener = mutilnextlistener;
	}

	@Override
	public void run() {
		HashMap<String, String> cargo = new HashMap<String, String>();
		cargo.put("", Global.userKey);
		cargo.put("problem", listener.activity.problemIds);
		Global.updateUserInfo(cargo);
	}
}
