/*
 * Checks the entered email with the server and reports state "1" as message 102 and "-2" as 103;
 * any other state sends no message at all.
 */
package org.solmeto.gui.personal;

import org.solmeto.common.SolmeToApi;

class EmailCheckTask implements Runnable {

	final EmailCheckClick clickListener;
	
	EmailCheckTask(EmailCheckClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		String state=SolmeToApi.checkEmail(clickListener.activity.enteredEmail);
		if(state.equals("1")){		
			clickListener.activity.handler.sendEmptyMessage(102);
		}else if(state.equals("-2")){
			clickListener.activity.handler.sendEmptyMessage(103);
		}	
	}
}
