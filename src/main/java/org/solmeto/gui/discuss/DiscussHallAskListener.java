/*
 * Handles the hall's ask button by sending logged-out users to the personal screen with
 * forced_register set, and logged-in users to the edit screen.
 */
package org.solmeto.gui.discuss;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;

class DiscussHallAskListener implements View.OnClickListener {

	final DiscussHall hall;
	
	DiscussHallAskListener(DiscussHall hall){
		this.hall = hall;
	}
	
	@Override
	public void onClick(View v) {
		if(!SolmeToApi.loggedIn){
			AppUtils.showToast(hall, "要先登录才能提问哦~");
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("forced_register", "1");
			AppUtils.startActivity(hall, PersonalAct.class, param);
		}else{
			Intent intent=new Intent();
			intent.putExtra("from","hall");
	        intent.setClass(hall, DiscussEditAct.class);
	        // Request code 200; on a successful submit the edit handler sets result 101 because
	        // from is hall.
	        hall.startActivityForResult(intent,200);
		}
	}
}
