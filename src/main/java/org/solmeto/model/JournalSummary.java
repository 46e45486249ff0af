/*
 * Holds a journal's title, image URL and id parsed from JSON, and opens the journal reader for it.
 */
package org.solmeto.model;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.journal.JournalReaderV2;

public class JournalSummary {
	
	String title;	
	String journalId;
	String imageUrl;
	public String getTitle(){return title;}
	public String getImageUrl(){return imageUrl;}
	
	/**
	 * Asks AppUtils.startActivity to open JournalReaderV2 from the given context, with journalId
	 * under the key ID.
	 */
	public void openJournal(Context context)
	{
		HashMap data = new HashMap();
		data.put("ID", journalId);
		AppUtils.startActivity(context, JournalReaderV2.class, data);
	}
	
	public JournalSummary(){}
	
	public JournalSummary(JSONObject object)
	{
		title = object.optString("title");
		// imageUrl in the JSON is relative. A missing key leaves just SolmeToApi.imageBaseUrl.
		imageUrl = SolmeToApi.imageBaseUrl + object.optString("imageUrl");
		journalId = object.optString("journalID");
	}

}
