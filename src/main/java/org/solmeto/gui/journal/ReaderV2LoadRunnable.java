/*
 * Prepares the version-2 pages. It looks up the journal by id, splits its content on "@@" into
 * page names and wraps each page's elements as CateItems that share one CateContext. It then posts
 * the list to reader.handler.
 */
package org.solmeto.gui.journal;

import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Journal;
import org.solmeto.model.JournalElement;

class ReaderV2LoadRunnable implements Runnable {
	final JournalReaderV2 reader;

	ReaderV2LoadRunnable(JournalReaderV2 reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		Journal j = SolmeToApi.getJournal(reader.journalId);

		Message msg = new Message();
		// For an unknown id, the message carries no pages.
		if (j != null) {
			ArrayList elements = new ArrayList();
			String[] pages = j.getContent().split("@@");
			// Set here, before the handler runs, so the handler still has the journal when
			// journalList is null.
			reader.journal = j;
			for (String page : pages) {

				CateContext ctx = new CateContext();
				ctx.activity = reader;
				ctx.source = reader.journal;

				for (JournalElement je : (ArrayList<JournalElement>) reader.journal
						.getElementMap().get(page)) {
					CateItem item = new CateItem(je, ctx);
					ctx.items.add(item);
				}
				// Sorted before hand-off, because the handler adds views in list order.
				Collections.sort(ctx.items, new ItemOrderComparator(this));
				for(CateItem item : (ArrayList<CateItem>) ctx.items){
					System.out.println(item.uid + " " + item.layer);
				}
				elements.add(ctx);
			}

			msg.obj = elements;

			reader.handler.sendMessage(msg);
		}
		if (j == null) reader.handler.sendMessage(msg);
	}
}
