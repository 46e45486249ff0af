/*
 * Opens the reader for a tapped journal row. It takes the Journal at the tapped position, passes
 * its id as the "ID" extra, records the click, then starts JournalReaderV2 in a new task.
 */
package org.solmeto.gui.journal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.solmeto.model.Journal;

class JournalItemClickListener implements AdapterView.OnItemClickListener {

	final JournalListAct activity;
	JournalItemClickListener(JournalListAct act){
		activity = act;
	}
	@Override
	public void onItemClick(AdapterView ap, View v, int position, long arg3) {
		// The cast assumes that the list's adapter holds Journal objects.
		Journal j = (Journal)activity.listView.getItemAtPosition(position);
		Intent jIntent = new Intent(activity.getBaseContext(), JournalReaderV2.class);
		jIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		jIntent.putExtra("ID", j.id);
		// The journal's click is counted on the server before the reader opens.
		JournalListAct.addJournalClick(j.id);
		activity.startActivity(jIntent);
	}

}
