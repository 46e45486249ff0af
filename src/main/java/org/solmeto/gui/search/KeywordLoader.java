/*
 * Worker-thread task that runs the search with searchParams as they stand, so it fetches whatever
 * page the scroll listener last set.
 */
package org.solmeto.gui.search;

/** Runs the search with the screen's current params (first load and the next pages). */
class KeywordLoader implements Runnable {
	final SearchAct activity;

	KeywordLoader(SearchAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handleSearchResult(activity.searchParams);
	}
}
