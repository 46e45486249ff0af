/*
 * Sends the dialog's nickname to setNickname off the UI thread and posts what 0 on success or 1 on
 * failure to the dialog's handler.
 */
package org.solmeto.gui.personal;

class NicknameSaveRunnable implements Runnable{
	
	final NicknameConfirmListener owner;
	
	NicknameSaveRunnable(NicknameConfirmListener target) {
		this.owner = target;
	}

	@Override
	public void run() {
		if(org.solmeto.common.SolmeToApi.setNickname(owner.dialog.nickname)) {
			owner.dialog.handler.sendEmptyMessage(0);
		} else {
			owner.dialog.handler.sendEmptyMessage(1);
		}
		
	}

}
