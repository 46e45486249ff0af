/*
 * Asks the server for comments newer than hall.lastTime and posts them to the hall's handler as
 * what 3.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Product2;

class DiscussHallListTask implements Runnable {
	
	final DiscussHall hall;
	
	DiscussHallListTask(DiscussHall hall){
		this.hall = hall;
	}
	
	@Override
	public void run() {
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("time",""+hall.lastTime);
		
		Message message = new Message();
		ArrayList<Product2> items = SolmeToApi.getRefreshComments(params);
		message.what = 3;
		// arg1 encodes the outcome: -1 for a null response, 1 for an empty list and 2 for new
		// comments, which the handler merges into the list.
		if(items==null){
			message.arg1 = -1;
		}else if(items.size()==0){
			message.arg1 = 1;
		}else if(items.size()>0){
			message.arg1 = 2;
		}
		message.obj = items;
		AppUtils.log(message);
		hall.handler.sendMessage(message);
	}
}
