/*
 * Closes the reader's menu popup if it is open, then opens JournalCommentListAct with the current
 * journal id under "id".
 */
package org.solmeto.gui.journal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;

class ReaderV2ButtonListener implements android.view.View.OnClickListener {
	final JournalReaderV2 reader;

	ReaderV2ButtonListener(JournalReaderV2 reader) {
		this.reader = reader;
	}

	@Override
	public void onClick(View v) {
		if (reader.menuPopup.isShowing())
			reader.menuPopup.dismiss();
		HashMap params = new HashMap();
		params.put("id", reader.journalId);
		AppUtils.startActivity(reader, JournalCommentListAct.class, params);
	}
}
