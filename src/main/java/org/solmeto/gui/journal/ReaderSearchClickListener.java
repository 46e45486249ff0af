/*
 * Opens the GridViewAct search from a journal button, marks the source as "journal" and logs a
 * search event with the journal title. When SolmeToApi.useDataSearch is set, it forwards the
 * element's buttonData. Otherwise it builds ingredient filters from the parsed button target.
 */
package org.solmeto.gui.journal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.GridViewAct;
import org.solmeto.model.Event;
import org.solmeto.model.JournalElement;

class ReaderSearchClickListener implements View.OnClickListener {
	private final JournalElement je;
	private final String[] searchParams;
	final ReaderHandler handler;

	ReaderSearchClickListener(ReaderHandler handler,
			JournalElement journalElement, String[] searchParams) {
		this.handler = handler;
		this.je = journalElement;
		this.searchParams = searchParams;
	}

	@Override
	public void onClick(View v) {
		HashMap params = new HashMap();
		if (SolmeToApi.useDataSearch) {
			params.put("data", this.je.buttonData);
			AppUtils.log("jc.buttonData:" + this.je.buttonData);
			params.put("from", "journal");
			SolmeToApi.session.addEvent(new Event("SolmeToSearch", "weekly",
					handler.ctx.journal.title));
			AppUtils.startActivity(handler.ctx, GridViewAct.class, params);
		} else {
			// The params arrive as "with||x", "without||y" and an optional "type||z". replaceAll
			// removes every prefix occurrence, so "with||egg" yields "egg". Without a third field,
			// Type stays unset.
			String with = searchParams[0].replaceAll("with\\|\\|", "");
			String without = searchParams[1].replaceAll("without\\|\\|", "");
			if (searchParams.length == 3) {
				String type = searchParams[2].replaceAll("type\\|\\|", "");
				params.put("Type", type);
			}
			params.put("WithIngres", with);
			params.put("WithoutIngres", without);
			params.put("from", "journal");
			SolmeToApi.session.addEvent(new Event("SolmeToSearch", "weekly",
					handler.ctx.journal.title));
			SolmeToApi.setPlaceholders(true, with);
			AppUtils.startActivity(handler.ctx, GridViewAct.class, params);
		}
	}
}
