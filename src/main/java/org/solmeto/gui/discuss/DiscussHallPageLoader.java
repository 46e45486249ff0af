/*
 * Background task that fetches one page of hall entries using the hall's page and pageSize. It
 * reports to DiscussHall's handler with what 0, a status in arg1, and in obj the list, which may
 * be null.
 */
package org.solmeto.gui.discuss;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

/**
 * 分页加载讨论数据
 * 
 */
class DiscussHallPageLoader implements Runnable {
	final DiscussHall hall;

	DiscussHallPageLoader(DiscussHall hall) {
		this.hall = hall;
	}

	@Override
	public void run() {

		HashMap params = new HashMap();
		params.put("page", String.valueOf(hall.page));
		params.put("size", String.valueOf(hall.pageSize));

		ArrayList list = SolmeToApi.fetchHallPage(params);
		Message msg = new Message();
		msg.what = 0; // 更多的分页数据
		if (list == null) {
			AppUtils.log(params);
			msg.arg1 = -1;
		} else {

			// Checks run in this order, so with pageSize 10 a first load of 7 items yields 2, not
			// 0; only a full page tells 0 (items empty) from 1.
			if (list.size() == 0) {
				msg.arg1 = 3; // 没有翻页了
			} else if (list.size() < hall.pageSize) {
				msg.arg1 = 2; // 最后一页
			} else if (hall.items.size() == 0) {
				msg.arg1 = 0; // 刷新后的数据
			} else {
				msg.arg1 = 1; // 翻页后的数据
			}
		}

		msg.obj = list;
		hall.handler.sendMessage(msg);

	}
}
