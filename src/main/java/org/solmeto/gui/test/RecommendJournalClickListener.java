/*
 * Opens the journal tapped in TestRecommend's journal list. It passes the journal's id under the
 * key "ID" to JournalReaderV2 through AppUtils.startActivity.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.journal.JournalReaderV2;
import org.solmeto.model.Journal;

class RecommendJournalClickListener implements OnItemClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestRecommend host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	RecommendJournalClickListener(TestRecommend host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes journalList's adapter; the cast requires that adapter to hold
		// Journal items.
		Journal entity = (Journal)host.journalList.getItemAtPosition(position);
		
		// The id is placed in a map and handed to AppUtils.startActivity along with the target
		// class.
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("ID", entity.id);
		AppUtils.startActivity(host, JournalReaderV2.class, values);
	}	
}
