package org.solmeto.gui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;

//this class represents a chip that is made up of two items: one "key" and one "value". Key is used to identify a chip, and value is the 
//actual piece of text that is displayed on the chip

public class FilterChip extends LinearLayout								//chip class extends LinearLayout so that the views inside can be arranged linearly (horizontally)
{
	String key;
	String value;
    String extra;
	
	TextView label;
	
	
	/*constructor*/
	public FilterChip(Context context)
	{
		super(context);
		
		inflateLayout(context);
	}
	
	
	/*binds this chip to a specific key and value then updates the view*/
	public void bind(String key, String value, String extra)
	{
		this.key = key;
		this.value = value;
        this.extra = extra;

		label.setText(this.value);
	}
	
	
	//inflates this LinearLayout with the contents of the specified layout file
	void inflateLayout(Context context)
	{
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.chip_item, this);
		
		label = (TextView) findViewById(R.id.chip_label);
	}

}
