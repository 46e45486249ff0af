/*
 * A LinearLayout that inflates its own title and text views from a layout resource and offers
 * setters for the title, the text and the text colour.
 */
package org.solmeto.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;

/**
 * One titled field of IngreInfoView: a title over a text.
 */
public class IngreInfoAdvancedField extends LinearLayout {
	TextView titleView;
	TextView textView;

	public IngreInfoAdvancedField(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as the root attaches the layout's views as children, so findViewById
		// can find them next.
		LayoutInflater.from(context).inflate(R.layout.prodinfo_ingreinfo_advanced_field, this);
		titleView = (TextView) findViewById(R.id.prodinfo_ingreinfo_advanced_field_title);
		textView = (TextView) findViewById(R.id.prodinfo_ingreinfo_advanced_field_text);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	/** Colours the text with a colour resource. */
	public void setColor(int colorId) {
		// The lookup throws if given a raw ARGB value instead of a resource id.
		textView.setTextColor(getResources().getColor(colorId));
	}
}
