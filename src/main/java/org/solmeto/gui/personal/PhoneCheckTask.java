package org.solmeto.gui.personal;

import org.solmeto.common.SolmeToApi;

class PhoneCheckTask implements Runnable {

	final PhoneBindClick clickListener;
	
	PhoneCheckTask(PhoneBindClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		String state=SolmeToApi.checkEmail(clickListener.activity.savedUid);
		if(state.equals("1")){		
			clickListener.activity.handler.sendEmptyMessage(102);
		}else if(state.equals("-2")){
			clickListener.activity.handler.sendEmptyMessage(103);
		}	
	}
}
