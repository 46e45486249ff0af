/*
 * Grid view of search hints. On construction it copies each entry of the shared searchHints map
 * into a list and shows the list through a CategoryAdapter, with a toast when there is nothing to
 * show. setData later replaces that adapter with a WordAdapter over a given word list.
 */
package org.solmeto.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.solmeto.R;
import org.solmeto.common.AppUtils;

public class SearchPop extends GridView{
	
	
	/**
	 * Read once when the class loads, so a later reassignment of SolmeToApi.searchHints is not
	 * seen here, although changes made inside the same map are.
	 */
	public static HashMap results = org.solmeto.common.SolmeToApi.searchHints;
	public static int searchPopBottomHeight = -1;
	
	CategoryAdapter adapter;
	HomeAct home;
	
	int position = 0;
	public SearchPop(Context context) {
		super(context);
		populate();
	}
	
	public SearchPop(Context context, AttributeSet attrs) {
		super(context, attrs);
		populate();
	}

	void populate() {
		// Skipped in the layout editor, where the app's data is not available.
		if (!this.isInEditMode()) {
			this.setSelector(R.drawable.clear);
			ArrayList al = new ArrayList();
			// A null map and an empty map both show the toast, but the adapter is still installed,
			// with an empty list.
			if (results != null) {
	            Set set = results.entrySet();
	            Iterator iterator = set.iterator();
	            while (iterator.hasNext()) { 
	            	 // Whole Map.Entry objects go into the list, so CategoryAdapter receives key
	            	 // and value pairs rather than plain strings.
	            	 Map.Entry entry = (Map.Entry)iterator.next();
	            	 al.add(entry);
	            }
	            if (al.size() == 0) {
	            	AppUtils.showToast(this.getContext(), this.getResources().getString(R.string.string_search_empty));
	            }
			} else {
				AppUtils.showToast(this.getContext(), this.getResources().getString(R.string.string_search_empty));
			}
			
			adapter = new CategoryAdapter(this.getContext(), al, this);
			this.setAdapter(adapter);
		}
	}

	public void setData(ArrayList al) {
		// This local shadows the adapter field, so the field keeps pointing to the CategoryAdapter
		// after the swap.
		WordAdapter adapter = new WordAdapter(this.getContext(), al, this);
		this.setAdapter(adapter);
	}

}
