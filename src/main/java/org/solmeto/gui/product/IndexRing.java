/*
 * Inflates the ring layout into itself, reads its texts, visibilities, colour and starting value
 * from XML attributes, and draws progress with a GradientDrawable ring. setValue picks one of two
 * animation scales, depending on whether a colour was fixed in XML.
 */
package org.solmeto.gui.product;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

import org.solmeto.R;

/**
 * A ring filled to a percent with its value in the middle, a head text above and a tail text
 * below. Without a ring_color the ring's colour runs from red (0) to green (100).
 */
public class IndexRing extends LinearLayout {

	TextView valueView;
	ProgressBar progressBar;
	TextView headView, tailView, nameView;
	String valueSuffix = "%";
	GradientDrawable ringDrawable;
	/**
	 * True only when XML set ring_color, which decides both the colour mode and the progress scale
	 * in setValue.
	 */
	boolean fixedColor;

	public IndexRing(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.index_ring, this);
		valueView = (TextView) findViewById(R.id.index_ring_amount);
		progressBar = (ProgressBar) findViewById(R.id.index_ring_pb);
		headView = (TextView) findViewById(R.id.index_ring_text_head);
		tailView = (TextView) findViewById(R.id.index_ring_text_tail);
		nameView = (TextView) findViewById(R.id.index_ring_view);
		ringDrawable = new GradientDrawable();
		ringDrawable.setShape(GradientDrawable.RING);
		// With level use on, the drawable draws only the arc matching the level the progress bar
		// gives it, so the ring fills with the progress.
		ringDrawable.setUseLevel(true);
		progressBar.setProgressDrawable(ringDrawable);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndexRing);
		nameView.setText(ta.getString(R.styleable.IndexRing_ring_name));
		headView.setVisibility(ta.getBoolean(R.styleable.IndexRing_ring_head_visible, true) ? View.VISIBLE : View.GONE);
		tailView.setVisibility(ta.getBoolean(R.styleable.IndexRing_ring_tail_visible, true) ? View.VISIBLE : View.GONE);
		nameView.setVisibility(ta.getBoolean(R.styleable.IndexRing_ring_view_visible, true) ? View.VISIBLE : View.GONE);
		headView.setText(ta.getString(R.styleable.IndexRing_ring_head_text));
		tailView.setText(ta.getString(R.styleable.IndexRing_ring_tail_text));
		// hasValue separates an explicit colour from none, so the default 0 of getColor is never
		// used.
		fixedColor = ta.hasValue(R.styleable.IndexRing_ring_color);
		if (fixedColor) ringDrawable.setColor(ta.getColor(R.styleable.IndexRing_ring_color, 0));
		int value = ta.getInt(R.styleable.IndexRing_ring_value, 0);
		// The TypedArray is recycled before setValue, which needs only the value already read.
		ta.recycle();
		setValue(value);
	}

	/** Runs the ring up to value percent. */
	public void setValue(int value) {
		ValueAnimator animator;
		if (fixedColor) {
			// Fixed colour: a 0-100 scale, so value 75 animates from 0 to 75.
			progressBar.setMax(100);
			animator = ValueAnimator.ofInt(0, value);
			animator.addUpdateListener(new RingValueUpdater(this));
		} else {
			// Changing colour: the scale is 10000, 100 steps per percent, so value 75 animates
			// from 0 to 7500 and RingColorUpdater gets that finer value.
			progressBar.setMax(10000);
			animator = ValueAnimator.ofInt(0, value * 100);
			animator.addUpdateListener(new RingColorUpdater(this, ringDrawable));
		}
		// Each call starts a new one-second animator from 0, so calling it again replays the fill
		// from empty.
		animator.setDuration(1000);
		animator.start();
	}

	public void setHeadText(String text) {
		headView.setText(text);
	}
}
