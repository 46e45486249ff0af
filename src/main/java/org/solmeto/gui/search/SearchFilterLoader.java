/*
 * Worker-thread task for a changed query: it sets page back to "1" and then runs the search, so
 * the handler treats the answer as a fresh first page.
 */
package org.solmeto.gui.search;

/** Runs the search again from its first page after the filters, sort or word changed. */
class SearchFilterLoader implements Runnable {
	final SearchAct activity;

	SearchFilterLoader(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.searchParams.put("page", "1");
		activity.handleSearchResult(activity.searchParams);
	}
}
