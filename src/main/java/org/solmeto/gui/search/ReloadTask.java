package org.solmeto.gui.search;

import org.solmeto.common.SolmeToApi;

/**
 * Background reload that picks its source from the page the grid was opened from. "magic" reloads
 * stored JSON for the current page, "cate" searches, "journal" shows categories and "test" shows
 * brands. Any other origin does nothing.
 */
class ReloadTask implements Runnable {
	final GridViewAct activity;
	ReloadTask(GridViewAct activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		if(activity.fromPage.equals("magic")){
			activity.loadProducts(activity.jsonData,activity.pageNumber);
		}
		else if(activity.fromPage.equals("cate")){//如果是按成分查找
			// The effect for the "word" parameter is fetched into the shared static field before
			// the search runs.
			SolmeToApi.ingredientEffect=SolmeToApi.getIngredientEffect((String)activity.searchParams.get("word"));
			try {
				activity.handleSearchResult(activity.searchParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(activity.fromPage.equals("journal")){
			activity.showCategories(activity.jsonData);
		}
		else if(activity.fromPage.equals("test")){
			activity.showBrands(activity.problem);
		}
	}

}
