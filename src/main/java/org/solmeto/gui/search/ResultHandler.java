/*
 * Handles loading results on the thread that owns this Handler. Every message first closes the
 * loading dialog and clears canLoadMore. An error message shows its obj text as a toast. Any other
 * message updates the header from highlightWord, then arg1 chooses how the product list in msg.obj
 * is put into the grid's adapter and how the isLoading and pageNumber flags change.
 */
package org.solmeto.gui.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.IngreListAdapter;
import org.solmeto.model.Product2;

import java.util.ArrayList;

/**
 * The suppression covers the unchecked casts of msg.obj to ArrayList<Product2>.
 */
@SuppressWarnings("unchecked")
class ResultHandler extends Handler {
	final GridViewAct activity;
	ResultHandler(GridViewAct activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		
		AppUtils.log("msg=> what:"+msg.what+",arg1:"+msg.arg1+",obj:"+msg.obj);
		
		// The dialog is null when no load showed one, so the check keeps a plain result from
		// throwing.
		if(activity.loadingDialog != null){
			activity.loadingDialog.dismiss();
		}
		// Cleared before the branch so that both error and result messages leave canLoadMore
		// false.
		activity.canLoadMore = false;
		if(msg.what == 1){//出错
			AppUtils.showToast(activity, msg.obj.toString());
		}
		else{
			// A header appears only for a non-empty highlight word; null or empty hides it.
			if(activity.highlightWord != null && !activity.highlightWord.isEmpty()){
				activity.headerText.setVisibility(View.VISIBLE);
				activity.headerText.setText(activity.highlightWord);
			}
			else{
				activity.headerText.setVisibility(View.GONE);
			}

            // This cast runs for every non-error message before arg1 is read, so obj must be an
            // ArrayList or null even for the cases that never use it.
            ArrayList<Product2> products = (ArrayList<Product2>)msg.obj;
			// An arg1 outside 1 to 7 changes nothing except the header and flags already set.
			switch(msg.arg1){
				default:
					break;
				// Load more: shows a toast, hides the navigator's right button, refreshes the
				// adapter if one is attached and marks loading as in progress.
				case 1:
					AppUtils.showToast(activity,activity.getResources().getString(R.string.load_more));
					activity.navigator.getRightButton().setVisibility(View.INVISIBLE);
					if (activity.gridView.getAdapter() != null){
						activity.gridAdapter.notifyDataSetChanged();
					} 
					activity.isLoading = true;
					break;
				// First results: if the grid has no adapter yet, the list is copied into
				// activity.products and a new adapter is attached. Otherwise the existing adapter
				// is only refreshed.
				case 2:
					activity.isLoading = false;
					if (activity.gridView.getAdapter() != null){
						activity.gridAdapter.notifyDataSetChanged();
					}
					else{
						activity.products.clear();
						activity.products.addAll(products);
						activity.gridAdapter = new IngreListAdapter(activity, activity.products, false,null);
						activity.gridView.setAdapter(activity.gridAdapter);
						activity.gridAdapter.notifyDataSetChanged();
					}
					break;
				// No more results: the page counter goes back to 1. This needs gridAdapter to be
				// set already, since it is used without a check.
				case 3:
					activity.pageNumber = 1;
					AppUtils.showToast(activity, activity.getResources().getString(R.string.no_more));
					activity.gridAdapter.notifyDataSetChanged();
					activity.isLoading = true;
					break;
				// Replaces the shown list in place and also assumes an adapter already exists.
				case 4:
					activity.products.clear();
					activity.products.addAll(products);
					activity.gridAdapter.notifyDataSetChanged();
					activity.isLoading = false;
					break;
                case 5:
                    ArrayList<Product2> pageList = (ArrayList<Product2>)msg.obj;
                    // For an empty page the return skips the rest, which is harmless because
                    // canLoadMore was already cleared above.
                    if(pageList.size() == 0){
                        AppUtils.showToast(activity, activity.getResources().getString(R.string.no_more));
                        // an empty page after the first goes back to the first, off the main thread
                        if(msg.arg2 != 1){
                            activity.pageNumber = 1;
                            new Thread(new ReloadTask(activity)).start();
                        }
                        return;
                    }
                    else{
                        // The adapter is created only when the grid has none, so later passes
                        // through the cases below take the refresh branch.
                        if(activity.gridView.getAdapter() != null){
                            activity.products.clear();
                            activity.products.addAll(pageList);
                            activity.gridAdapter.notifyDataSetChanged();
                        }
                        else{
                            activity.products.clear();
                            activity.products.addAll(pageList);
                            activity.gridAdapter = new IngreListAdapter(activity, activity.products, false,null);
                            activity.gridView.setAdapter(activity.gridAdapter);
                            activity.gridAdapter.notifyDataSetChanged();
                        }
                    }
                    // falls through: the list is applied again by the cases below
                case 6:
                    // For a case 5 message this clears and refills products with the same list a
                    // second time. For a case 6 message it is the first fill.
                    ArrayList<Product2> currentPage = (ArrayList<Product2>) msg.obj;
                    if (activity.gridView.getAdapter() != null){
                        activity.products.clear();
                        activity.products.addAll(currentPage);
                        activity.gridAdapter.notifyDataSetChanged();
                    }
                    else{
                        activity.products.clear();
                        activity.products.addAll(currentPage);
                        activity.gridAdapter = new IngreListAdapter(activity, activity.products, false,null);
                        activity.gridView.setAdapter(activity.gridAdapter);
                        activity.gridAdapter.notifyDataSetChanged();
                    }
                    // falls through
                case 7:
                    // Last copy step for cases 5, 6 and 7. For example a case 5 message ends with
                    // products holding pageList after three identical fills.
                    ArrayList<Product2> next_page = (ArrayList<Product2>) msg.obj;
                    if (activity.gridView.getAdapter() != null){
                        activity.products.clear();
                        activity.products.addAll(next_page);
                        activity.gridAdapter.notifyDataSetChanged();
                    }
                    else{
                        activity.products.clear();
                        activity.products.addAll(next_page);
                        activity.gridAdapter = new IngreListAdapter(activity, activity.products, false,null);
                        activity.gridView.setAdapter(activity.gridAdapter);
                        activity.gridAdapter.notifyDataSetChanged();
                    }
                    break;
			}
			
			// Set again after the switch, so a result message always ends with canLoadMore false.
			activity.canLoadMore = false;
		}
	}
}
