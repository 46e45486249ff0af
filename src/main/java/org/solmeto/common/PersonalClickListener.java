package org.solmeto.common;

import android.view.View;

import java.util.HashMap;

import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.model.ForumQuestion;

class PersonalClickListener implements View.OnClickListener
{
	final FeedAdapter adapter;
	private final ForumQuestion item;

	PersonalClickListener(FeedAdapter feedadapter, ForumQuestion forquestion)
	{
		adapter = feedadapter;
		item = forquestion;
	}

	public void onClick(View view)
	{
		if (item.fromId.equals(SolmeToApi.currentUserId))
		{
			AppUtils.startActivity(adapter.activity, PersonalAct.class, null);
			return;
		}
		else
		{
			HashMap hashmap = new HashMap();
			hashmap.put("uID", item.fromId);
			hashmap.put("nickname", item.nickname);
			hashmap.put("avator", item.avatar);
			AppUtils.startActivity(adapter.activity, PersonalAct.class, hashmap);
			return;
		}
	}
}
