package org.solmeto.gui.journal;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Journal;
import org.solmeto.model.JournalElement;

/**
 * Background load: finds the journal by id, fetches every element image into memoryCache, then
 * sends message 1 so the pages are built.
 */
class ReaderLoadRunnable implements Runnable {
	final JournalReader reader;

	ReaderLoadRunnable(JournalReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		ArrayList journals = SolmeToApi.journalList;
		Message msg = new Message();
		Iterator it = (journals == null ? new ArrayList() : journals).iterator();
		Journal target = null;
		int i = 0;
		while (it.hasNext()) {
			Journal temp = (Journal) it.next();
			if (temp.getId().equals(this.reader.journalId)) {
				target = temp;
				break;
			}
		}

		// If the id is not found (or no list is loaded), an empty message tells the handler to close
		// the loading dialog.
		if (target != null) {
			// preload all element images into the memory cache
			for (JournalElement je : target.getElements()) {
				i++;
				Log.i("JournalContent", i + "");
				String url = SolmeToApi.imageBaseUrl + je.getImageUrl();
				// Images are fetched one after another and keyed by the full url, the same key the
				// handler reads back.
				Bitmap bitmap = this.reader.loadBitmap(url);
				AppUtils.log(url + " " + bitmap);
				this.reader.memoryCache.put(url, bitmap);
			}
			Log.i("target id", this.reader.journalId);
			msg.what = 1;
			this.reader.handler.sendMessage(msg);
			return;
		}
		this.reader.handler.sendMessage(msg);
	}
}
