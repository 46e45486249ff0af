/*
 * Lays out ElementView children row by row on an absolute layout, then starts each child's entry
 * animation. layoutItems rebuilds the children from scratch on every call. It gives each row
 * either one item that spans the row or two items whose widths are split in proportion to their
 * measured widths. It also hands out background colors in turn and sets each item's origin, target
 * and size fields before calling animateIn. selectTag needs layoutItems to have run first, because
 * it walks the stored items: the first selection plays every item's animation, and each later one
 * clears the status of every item except the chosen one.
 */
package org.solmeto.gui.test;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;

public class ElementsLayout extends AbsoluteLayout{
	/**
	 * Starts false and is set true only by the first selectTag call; layoutItems never resets it.
	 */
	boolean expanded = false;
	ElementView currentTag = null;
	ArrayList items;
	/**
	 * These are dp values at declaration and are turned into pixels once by the static block
	 * below. Any later assignment must therefore already be in pixels.
	 */
	public static int marginStart = 10,
			horizontalGap = 10,
			basePadding = 10,
			verticalGap = 10;
	/**
	 * Items take these colors in turn, first item first, and the sequence continues across rows
	 * rather than restarting on each row.
	 */
	public static int[] backgroundColors = { R.color.green, R.color.lightred };
	
	static{
		// Runs once when the class loads, so every layout instance shares the same pixel sizes for
		// the current display density.
		marginStart = AppUtils.dpToPx(marginStart);
		horizontalGap =AppUtils.dpToPx( horizontalGap);
		basePadding =AppUtils.dpToPx( basePadding);
		verticalGap =AppUtils.dpToPx( verticalGap);
	}
	
	
	public ElementsLayout(Context context) {
		super(context);
	}

	public ElementsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Places the items row by row, putting two items on one row where they fit.
	 * @param items the element views to place
	 * @param width let it be -1 to use this layout's width as parent width
	 * @param height let it be -1 to use this layout's height as parent height
	 */
	public void layoutItems(ArrayList items, int width, int height){
		this.items = items;
		// Every earlier child is dropped, so calling this twice does not stack views; each item is
		// added back below with fresh layout params.
		removeAllViews();
		if(width==-1){
			width = getWidth();
		}
		if(height==-1){
			height = getHeight();
		}
		
		int ym = marginStart,
				colorIndex = 0;
		// row goes up by one on each pass, while i goes up by one or two depending on whether the
		// row takes one item or two.
		for(int i = 0, row = 0; i < this.items.size(); row++){
			ElementView item = (ElementView) this.items.get(i),
					otherItem = null;
			item.setOwner(this);
			item.setBG(backgroundColors[colorIndex]);
			// cycle through the background colors
			if(colorIndex < backgroundColors.length-1){
				colorIndex++;
			}else{
				colorIndex = 0;
			}
			
			// The random left offset falls in [0, 2*horizontalGap) pixels. The item is measured
			// against the width minus twice that offset, so the same margin can be left on both
			// sides.
			item.originX = (int) (Math.random()*horizontalGap*2);
			item.measure(width-item.originX*2, height);

			int baseWidth = item.getMeasuredWidth(),
					baseHeight = item.getMeasuredHeight();
			// The start position uses the full vertical gap and the target uses half of it, so
			// rows close up as they animate. For example, with ym=30, baseHeight=100 and gap=30,
			// row 2 starts at 290 and targets 260. The row pitch comes from this row's first item
			// only.
			item.originY = ym + row*(baseHeight+verticalGap);
			item.targetY = (int) (ym + row*(baseHeight+verticalGap/2.0));
			item.baseScale = baseWidth;
			
			item.height = baseHeight;
			item.targetX = 0;
			item.width = baseWidth;
			
			// The item is added and animated once at its measured width, then may be removed and
			// re-added below at a different width.
			addView(item,new AbsoluteLayout.LayoutParams(item.baseScale, item.height, item.originX, item.originY));
			item.animateIn();
			i++;
			//2 measure1: an item wider than half the layout takes the whole row
			boolean fillsRow = width/2.0<(item.originX+baseWidth);
			if(fillsRow){

				removeView(item);
				item.baseScale = width-item.originX*2;
				item.width = width;
				addView(item,new AbsoluteLayout.LayoutParams(item.baseScale, item.height, item.originX, item.originY));
				item.animateIn();
				continue;
			}
			// the last item takes the whole row
			if(i==this.items.size()){
				removeView(item);
				item.baseScale = width-item.originX*2;
				item.width = width;
				addView(item,new AbsoluteLayout.LayoutParams(item.baseScale, item.height, item.originX, item.originY));
				item.animateIn();
				break;
			}
			if(i>=this.items.size()){
				break;
			}
			
			otherItem = (ElementView) this.items.get(i);
			otherItem.setOwner(this);
			otherItem.setBG(backgroundColors[colorIndex]);
			if(colorIndex < backgroundColors.length-1){
				colorIndex++;
			}else{
				colorIndex = 0;
			}
			
			// The second candidate is measured against the full layout width, not the space left
			// after the first item.
			otherItem.measure(width, height);
			//3 measure2
			int baseWidth1 = otherItem.getMeasuredWidth(),
					baseHeight1 = otherItem.getMeasuredHeight(),
					spaceLeft = width-item.originX*2-item.baseScale-horizontalGap;
			if(spaceLeft<baseWidth1){
				removeView(item);
				item.baseScale = width-item.originX*2;
				item.width = width;
				
				addView(item,new AbsoluteLayout.LayoutParams(item.baseScale, item.height, item.originX, item.originY));
				item.animateIn();
				
				continue;
			}
			//4 measure ok: both items share the row, split by their measured widths
			i++;
			
			removeView(item);
			// The width available to both items is shared in the ratio of (measured width + half
			// gap). For example, with width=1000, originX=0, gap=20, baseWidth=390 and
			// baseWidth1=190, the ratio is 400/200=2, so firstWidth=2*980/3=653 and
			// secondWidth=327.
			int firstWidth = (int) (((baseWidth+horizontalGap/2.0)/(baseWidth1+horizontalGap/2.0))*(width-item.originX*2-horizontalGap)/(1+(baseWidth+horizontalGap/2.0)/(baseWidth1+horizontalGap/2.0))),
					secondWidth = width-item.originX*2-horizontalGap-firstWidth;
			item.baseScale = firstWidth;
			otherItem.baseScale = secondWidth;
			
			// width and targetX are worked out separately from baseScale: they use a quarter-gap
			// ratio over the full layout width and leave half a gap between the two items.
			double ratio = (baseWidth+horizontalGap/4.0)/(baseWidth1+horizontalGap/4.0);
			item.width = (int)((width-horizontalGap/2.0)*ratio/(ratio+1));
			otherItem.width = (int)(width-item.width-horizontalGap/2.0);
			otherItem.targetX = (int) (item.targetX + item.width+horizontalGap/2.0);
			// The partner starts one horizontal gap to the right of the first item's shrunk width.
			// It sits on the same row pitch, which uses the first item's height.
			otherItem.originX = item.originX+item.baseScale+horizontalGap;
			otherItem.originY = ym + row*(baseHeight+verticalGap);
			otherItem.targetY = (int) (ym + row*(baseHeight+verticalGap/2.0));
			otherItem.height = baseHeight1;

			addView(item,new AbsoluteLayout.LayoutParams(item.baseScale, item.height, item.originX, item.originY));
			addView(otherItem,new AbsoluteLayout.LayoutParams(otherItem.baseScale, otherItem.height, otherItem.originX	, otherItem.originY));
			item.animateIn();
			otherItem.animateIn();

		}
	}
	
	
	SelectionCallback foldListener;
	public void setOnfoldListener(SelectionCallback listener){
		foldListener = listener;
	}
	/**
	 * The fold listener is notified on every selection before any animation or status change.
	 */
	public void selectTag(ElementView tag){
		currentTag = tag;
		if(foldListener!=null)foldListener.onConfirm();
		if(!expanded){
			// items is the list last passed to layoutItems, so that method must have been called
			// before any selection.
			for(Object item : items){
				((ElementView)item).playAnimation();
			}
			expanded = true;
		}else{
			for(Object item : items){
				ElementView myTag = ((ElementView)item);
				if(myTag!=tag){
					myTag.setStatus(false);
				}
			}
		}
	}

	public ElementView getCurrentTag() {
		return currentTag;
	}

	
}
