/*
 * A compound view for one journal category. It inflates category_button into itself and takes its
 * initial title, recommendation text, image, title size, display mode, category key and badge
 * state from the JournalCateButton XML attributes. Its setters let JournalCateAct rewrite these at
 * runtime, and cateKey is the key JournalCateAct uses to look up read state.
 */
package org.solmeto.gui.journal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.solmeto.R;

/**
 * 杂志分类按钮
 * 
 */
public class JournalCateButton extends RelativeLayout {

	TextView titleView;
	TextView recommendView;
	ImageView imageView;
	ImageView newBadge;
	String cateKey;

	/**
	 * Inflates no layout, so the child view fields stay null; only the attribute constructor
	 * builds a usable button.
	 */
	public JournalCateButton(Context context) {
		super(context);
	}

	public JournalCateButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.category_button, this);
		this.titleView = ((TextView) findViewById(R.id.category_title));
		this.recommendView = ((TextView) findViewById(R.id.category_last));
		this.imageView = ((ImageView) findViewById(R.id.category_image));
		this.newBadge = ((ImageView) findViewById(R.id.category_image_new));
		TypedArray typedArray = context.obtainStyledAttributes(
				attrs, R.styleable.JournalCateButton);
		// Inside the layout editor the attribute values are not applied, but the typed array is
		// still recycled below.
		if (!isInEditMode()) {
			setTitle(typedArray.getString(R.styleable.JournalCateButton_title));
			setRecommend(typedArray.getString(R.styleable.JournalCateButton_recommend));
			setImage(typedArray.getDrawable(R.styleable.JournalCateButton_image));
			// Defaults: title size 14, recommend mode off (image shown), badge hidden.
			setTitleSize(typedArray.getInt(R.styleable.JournalCateButton_title_size, 14));
			setVisibility(typedArray.getBoolean(R.styleable.JournalCateButton_visibility, false));
			setCate(typedArray.getString(R.styleable.JournalCateButton_cate));
			// The read attribute is passed straight through as badge visibility.
			setNewVisibility(typedArray.getBoolean(R.styleable.JournalCateButton_read, false));
		}
		typedArray.recycle();
	}

	/**
	 * Overloads View.setVisibility(int) with a boolean that switches between the recommendation
	 * text and the image; it never hides the whole button.
	 */
	public void setVisibility(boolean showRecommend) {
		if (showRecommend) {
			this.recommendView.setVisibility(View.VISIBLE);
			this.imageView.setVisibility(View.GONE);
		} else {
			this.recommendView.setVisibility(View.GONE);
			this.imageView.setVisibility(View.VISIBLE);
		}
	}

	public void setTitleSize(int size) {
		this.titleView.setTextSize(size);
	}

	public void setImage(Drawable drawable) {
		this.imageView.setImageDrawable(drawable);
	}

	public void setRecommend(String recommend) {
		this.recommendView.setText(recommend);
	}

	/**
	 * Exposes the image view so JournalCateAct can load cover images into it with FinalBitmap.
	 */
	public ImageView getIv_image() {
		return this.imageView;
	}

	public void setCate(String cate) {
		this.cateKey = cate;
	}

	public void setTitle(String title) {
		this.titleView.setText(title);
	}

	public void setNewVisibility(boolean visible) {
		if (visible) {
			this.newBadge.setVisibility(View.VISIBLE);
			return;
		}
		this.newBadge.setVisibility(View.GONE);
	}

}
