/*
 * Opens the journal tapped in TestResult's journal list. It passes the journal's id under the key
 * "ID" to JournalReader through AppUtils.startActivity.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.journal.JournalReader;
import org.solmeto.model.Journal;

class ResultJournalClickListener implements OnItemClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResult host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ResultJournalClickListener(TestResult host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The list adapter is a LessonAdapter, and the cast requires its items to be Journal
		// objects.
		Journal entity = (Journal)host.journalListView.getItemAtPosition(position);
		
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("ID", entity.id);
		AppUtils.startActivity(host, JournalReader.class, values);
	}	
}
