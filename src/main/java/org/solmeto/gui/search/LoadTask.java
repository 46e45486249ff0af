package org.solmeto.gui.search;

/**
 * Runnable that runs the activity's search with its current parameters, printing the stack trace
 * of any exception instead of passing it on.
 */
class LoadTask implements Runnable{
	final GridViewAct activity;
	LoadTask(GridViewAct activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		try {
			activity.handleSearchResult(activity.searchParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
