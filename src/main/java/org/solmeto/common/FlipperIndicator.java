/*
 * Row of IndicatorDot views that marks the current page of a flipper. setUnitCount rebuilds the
 * dots and flags only the first one, and setSelectedUnit then highlights the dot at the given
 * index and clears all the others.
 */
package org.solmeto.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.solmeto.R;

public class FlipperIndicator extends LinearLayout {

	ArrayList units;

	public FlipperIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public FlipperIndicator(Context context) {
		super(context);
		init(context);
	}
	
	public void init(Context context){
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.l_flipper_indicator, this);
		units = new ArrayList();
	}
	
	public void setUnitCount(int unitCount){
		// removeAllViews also drops the layout inflated in init, so only the dots remain.
		removeAllViews();
		units.clear();
		for(int i=0; i<unitCount; i++){
			// For a count of 3 the flags passed are true, false, false.
			boolean lastSel = i==0?true:false;
			IndicatorDot dot = new IndicatorDot(getContext(), lastSel);
			units.add(dot);
			addView(dot);
		}
	}
	
	public void setSelectedUnit(int unitIndex){
		// An index outside 0 to size minus one leaves every dot unhighlighted.
		for(int i=0; i<units.size(); i++){
			try{
				IndicatorDot item = (IndicatorDot) units.get(i);
				if(i==unitIndex){
					item.setHighlighted(true);
				}else{
					item.setHighlighted(false);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
