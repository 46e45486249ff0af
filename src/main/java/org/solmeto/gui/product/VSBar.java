/*
 * Keeps the two counts and a mode flag; setValues and toggle both redraw through show, which sets
 * the bar's maximum and animates from 0 up to the new value.
 */
package org.solmeto.gui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

import org.solmeto.R;

/**
 * Two counts against each other (users of a product against those who wish for it): the left count,
 * the bar, the right count. A tap switches between counts and percents.
 */
public class VSBar extends LinearLayout {

	TextView valueView, percentView;
	ProgressBar progressBar;
	/**
	 * show sets both suffixes together: "%" in percent mode, empty otherwise.
	 */
	String valueSuffix = "";
	String percentSuffix = "";
	int left, right;
	boolean percents;

	public VSBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.vs_bar, this);
		valueView = (TextView) findViewById(R.id.vs_bar_left_text);
		percentView = (TextView) findViewById(R.id.vs_bar_right_text);
		progressBar = (ProgressBar) findViewById(R.id.vs_bar_pb);
		setOnClickListener(new VSBarClickListener(this));
	}

	/** Shows the two counts, the bar running up to the left one's share. */
	public void setValues(int left, int right) {
		this.left = left;
		this.right = right;
		show();
	}

	/** Switches between counts and percents. */
	void toggle() {
		percents = !percents;
		show();
	}

	private void show() {
		int total = left + right;
		int value;
		if (percents) {
			valueSuffix = percentSuffix = "%";
			progressBar.setMax(100);
			// Integer division cuts toward zero, e.g. 3 and 5 give 300 / 8 = 37; with both counts
			// 0 the share is 0 rather than a division by zero.
			value = total == 0 ? 0 : left * 100 / total;
		} else {
			valueSuffix = percentSuffix = "";
			// In count mode the maximum is the total, so 3 and 5 fill 3 of 8; with both at 0 the
			// maximum and the value are both 0.
			progressBar.setMax(total);
			value = left;
		}
		ValueAnimator animator = ValueAnimator.ofInt(0, value);
		animator.addUpdateListener(new VSBarUpdateListener(this));
		animator.setDuration(500);
		// Each call starts a new half-second animator from 0, so a toggle replays the fill from
		// empty.
		animator.start();
	}
}
