package org.solmeto.gui.search;

/**
 * Background fetch for the page that NextPageClickListener just set. A "magic" origin reloads
 * products from the stored JSON for that page, and any other origin runs the search with the
 * current parameters.
 */
class NextPageTask implements Runnable{
	
	final NextPageClickListener owner;
	NextPageTask(NextPageClickListener owner){
		this.owner=owner;
	}
	
	@Override
	public void run() {
		if(owner.activity.fromPage.equals("magic")){
			owner.activity.loadProducts(owner.activity.jsonData,owner.activity.pageNumber);
		}
		else{
			try {
				owner.activity.handleSearchResult(owner.activity.searchParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
