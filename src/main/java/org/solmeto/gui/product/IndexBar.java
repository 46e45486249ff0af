/*
 * Shows one rated category as a labelled percentage bar with a collapsible section of ingredient
 * tags. The attribute constructor inflates the layout and reads name, value and bar background
 * from XML. It sends clicks on the arrow, label and button to one listener that holds this bar.
 * toggle opens or closes the hidden section only when ingredients exist, and showIngredients
 * builds the tags, expanding the bar for an animated tag. highlight turns arrows, bar and later
 * tags red.
 */
package org.solmeto.gui.product;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.model.Ingredient;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.MessLayout;

public class IndexBar extends LinearLayout {

	/**
	 * Tracks whether hiddenLayout is visible; toggle is the only method that changes it, always
	 * together with the visibility.
	 */
	boolean expanded = false;
	boolean highlighted = false;
	TextView cateView, descView;
	LinearLayout hiddenLayout;
	TextView valueView;
	TextView buttonView;
	ImageView arrowView;
	LinearLayout ingredientTable;
	MessLayout ingredientFlow;
	ProgressBar progressBar;
	ArrayList ingredients;

	public IndexBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.index_horizontal, this);

		cateView = (TextView) findViewById(R.id.prodinfoindex_cate);
		descView = (TextView) findViewById(R.id.prodinfoindex_desc);
		hiddenLayout = (LinearLayout) findViewById(R.id.prodinfoindex_hidden);
		valueView = (TextView) findViewById(R.id.prodinfoindex_value);
		buttonView = (TextView) findViewById(R.id.prodinfoindex_button);
		arrowView = (ImageView) findViewById(R.id.prodinfoindex_arrow);
		IndexBarClickListener toggleListener = new IndexBarClickListener(this);
		arrowView.setOnClickListener(toggleListener);
		cateView.setOnClickListener(toggleListener);
		buttonView.setOnClickListener(toggleListener);
		ingredientTable = (LinearLayout) findViewById(R.id.prodinfoindex_ingretable);
		ingredientFlow = (MessLayout) findViewById(R.id.prodinfoindex_ingretable2);

		progressBar = (ProgressBar) findViewById(R.id.prodinfoindex_pb);
		if (!isInEditMode()) {
			progressBar.setEnabled(false);
		}
		// Styleable indexes 0, 1 and 2 are read as name, value (default 0) and bar background;
		// they are skipped in the layout editor, and the TypedArray is recycled in both cases.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.IndexBar);
		if (!isInEditMode()) {
			setName(ta.getString(0));
			setValue(ta.getInt(1, 0));
			setColor(ta.getDrawable(2));
		}
		ta.recycle();
	}

	/**
	 * This constructor inflates nothing, so every view field stays null and the setters cannot be
	 * used on an instance built this way.
	 */
	public IndexBar(Context context) {
		super(context);
	}

	void toggle() {
		// With no ingredients the arrow shows the disabled image and expanded is left unchanged.
		if (ingredients == null || ingredients.size() == 0) {
			arrowView.setImageResource(R.drawable.prod_arrow_disable);
			return;
		}
		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(getContext(), "");
		}
		// The arrow points down when closed and up when open, in red when highlighted; the flag
		// flips only after the views change.
		if (expanded) {
			if (highlighted)
				arrowView.setImageResource(R.drawable.prod_arrow_down_red);
			else
				arrowView.setImageResource(R.drawable.prod_arrow_down);
			hiddenLayout.setVisibility(View.GONE);
		} else {
			if (highlighted)
				arrowView.setImageResource(R.drawable.prod_arrow_up_red);
			else
				arrowView.setImageResource(R.drawable.prod_arrow_up);
			hiddenLayout.setVisibility(View.VISIBLE);
		}
		expanded = !expanded;
	}

	public void showIngredients() {
		if (ingredients != null && ingredients.size() != 0) {
			ArrayList tags = new ArrayList();
			// The cast requires ingredients to hold Ingredient objects. Each tag is highlighted
			// when this bar is, and the first animated tag expands a closed bar; after that
			// expanded is true, so later animated tags do not close it again.
			for (Ingredient ingre : (ArrayList<Ingredient>) ingredients) {
				IngreTag newTag = new IngreTag(getContext());

				newTag.setValue(ingre);
				if (highlighted)
					newTag.highlight();
				if (!expanded && newTag.animated) {
					toggle();
				}
				tags.add(newTag);
			}
			ingredientFlow.setItems(tags, SolmeToApi.screenWidth - 10, 0);
		}
		// The description is hidden even when there are no ingredients to show.
		descView.setVisibility(View.GONE);
	}

	/**
	 * Tags built by later showIngredients calls are highlighted too, because that method reads
	 * this flag.
	 */
	public void highlight() {
		highlighted = true;
		arrowView.setImageResource(R.drawable.prod_arrow_down_red);
		Resources rs = getResources();
		Drawable barDrawable = rs.getDrawable(R.drawable.progress_horizontal_red);
		progressBar.setProgressDrawable(barDrawable);
		cateView
				.setBackgroundDrawable(rs.getDrawable(R.color.lightred));
	}

	public void setColor(Drawable color) {
		progressBar.setBackgroundDrawable(color);
	}

	public void setDesc(String desc) {
		if (desc == null || desc.trim().isEmpty()){
			descView.setVisibility(View.GONE);
		}else{
			descView.setVisibility(View.VISIBLE);
			descView.setText(desc);
		}
	}

	public void setName(String cate) {
		cateView.setText(cate);
	}

	/**
	 * The maximum is fixed at 100, so value is a percentage: 35 shows "35%" and fills 35 of 100.
	 */
	public void setValue(int value) {
		valueView.setText(value + "%");
		progressBar.setMax(100);
		progressBar.setProgress(value);
	}

}
