/*
 * Opens the profile screen for the poster of a feed question. The user's own profile gets no
 * extras. Anyone else's profile is passed the poster's id, nickname and avatar under the keys uID,
 * nickname and avator.
 */
package org.solmeto.common;

import android.view.View;

import java.util.HashMap;

import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.model.ForumQuestion;

class PersonalClickListener implements View.OnClickListener
{
	final FeedAdapter adapter;
	private final ForumQuestion item;

	PersonalClickListener(FeedAdapter adapter, ForumQuestion item)
	{
		this.adapter = adapter;
		this.item = item;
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
			HashMap extras = new HashMap();
			extras.put("uID", item.fromId);
			extras.put("nickname", item.nickname);
			extras.put("avator", item.avatar);
			AppUtils.startActivity(adapter.activity, PersonalAct.class, extras);
			return;
		}
	}
}
