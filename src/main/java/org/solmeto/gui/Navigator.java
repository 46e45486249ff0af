/*
 * Custom title bar with a left and a right button, each showing either an icon or a text label,
 * plus a count badge. Both constructors inflate the same layout and bind the child views. The XML
 * constructor then applies the Navigator styleable attributes, except inside the layout editor.
 * Screens get the buttons through the getters to attach their own click handlers.
 */
package org.solmeto.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.solmeto.R;

public class Navigator extends LinearLayout {
	RelativeLayout leftButton;
	RelativeLayout rightButton;
	
	TextView leftLabel;
	TextView rightLabel;
	
	ImageView leftIcon;
	ImageView rightIcon;
	
	TextView countLabel;

	public Navigator(Context context) {
		super(context);
		initViews(context);
	}
	
	public Navigator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		//read xml config
		TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.Navigator);
		if(!this.isInEditMode()){
			this.setLeftsrc(typedArray.getDrawable(0));
			this.setLeftvisiable(typedArray.getBoolean(1,false));
			this.setRightsrc(typedArray.getDrawable(3));
			this.setRightvisiable(typedArray.getBoolean(4,false));
			// Order matters here. setRightText runs after setRightsrc and hides the right icon
			// again. The mode calls run last, so the two mode attributes decide which of icon and
			// label ends up visible on each side.
			this.setLeftText(typedArray.getString(2));
			this.setRightText(typedArray.getString(5));
			// Both modes default to icon when the attribute is missing. The visibility attributes
			// default to false, which leaves a button INVISIBLE but still taking up space.
			this.setLeftMode(typedArray.getBoolean(6, true));
			this.setRightMode(typedArray.getBoolean(7, true));
		}
		// recycle returns the TypedArray to the system pool, so it must not be read after this
		// point.
		typedArray.recycle();
	}
	
	/**
	 * Must run before any setter, because every setter uses the views bound here.
	 */
	void initViews(Context context) {		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.navigator, this);
		
		leftIcon = (ImageView) this.findViewById(R.id.left_icon);
		rightIcon = (ImageView) this.findViewById(R.id.right_icon);
		
		leftLabel = (TextView) this.findViewById(R.id.left_text);
		rightLabel = (TextView) this.findViewById(R.id.right_text);
		
		countLabel = (TextView) this.findViewById(R.id.message_count);
		leftButton = (RelativeLayout) this.findViewById(R.id.leftbt);
		rightButton = (RelativeLayout) this.findViewById(R.id.rightbt);
	}
	
	
	public void setCountVisible(boolean visible) {
		countLabel.setVisibility(visible ? VISIBLE : GONE);
	}
	
	/**
	 * A count of 0 or less hides the badge, 1 to 9 shows the number, and 10 or more shows "9+".
	 * For example, 3 shows "3" and 12 shows "9+".
	 */
	public void setCountValue(int count) {
		if (count <= 0) {
			countLabel.setText("0");
			countLabel.setVisibility(GONE);
		} else if (count > 9) {
			countLabel.setText("9+");
			countLabel.setVisibility(VISIBLE);
		} else {
			countLabel.setText(count + "");
			countLabel.setVisibility(VISIBLE);
		}
	}
	public void setLeftsrc(Drawable drawable) {
		
		leftIcon.setImageDrawable(drawable);
	}
	public void setLeftText(String text) {
		
		leftLabel.setText(text);
	}
	public void setLeftvisiable(boolean isvisible){
		// INVISIBLE rather than GONE, so the hidden button keeps its space in the layout.
		leftButton.setVisibility(isvisible?View.VISIBLE:View.INVISIBLE);
	}
	
	/**
	 * Unlike the right side, the left icon and text setters leave visibility alone, so this call
	 * alone decides which one shows.
	 */
	public void setLeftMode(boolean isIcon) {
		leftIcon.setVisibility(isIcon?View.VISIBLE:View.INVISIBLE);
		leftLabel.setVisibility(isIcon?View.INVISIBLE:View.VISIBLE);
	}

	/**
	 * Unlike setLeftsrc, this also switches the right side to icon mode, hiding the label with
	 * GONE.
	 */
	public void setRightsrc(Drawable drawable) {
		
		rightIcon.setImageDrawable(drawable);
		rightIcon.setVisibility(View.VISIBLE);
		rightLabel.setVisibility(View.GONE);
	}
	/**
	 * Switches the right side to text mode and hides the icon with GONE.
	 */
	public void setRightText(String text) {
		
		rightLabel.setText(text);
		rightIcon.setVisibility(View.GONE);
		rightLabel.setVisibility(View.VISIBLE);
	}
	public void setRightvisiable(boolean isvisible){
		rightButton.setVisibility(isvisible?View.VISIBLE:View.INVISIBLE);
	}
	
	/**
	 * Overrides the visibility set by setRightsrc or setRightText, and uses INVISIBLE rather than
	 * GONE for the hidden view.
	 */
	public void setRightMode(boolean isIcon) {
		rightIcon.setVisibility(isIcon?View.VISIBLE:View.INVISIBLE);
		rightLabel.setVisibility(isIcon?View.INVISIBLE:View.VISIBLE);
	}
	
	
	public RelativeLayout getLeftButton() {
		return leftButton;
	}
	
	public RelativeLayout getRightButton() {
		return rightButton;
	}
}
