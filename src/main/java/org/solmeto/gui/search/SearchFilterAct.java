/*
 * The filter screen builds its brand and type spinners from the lists SolmeToApi holds and keeps a
 * map from each shown name to its code as a String. It puts a "no selection" row first in each
 * spinner and shares one selection listener between the two spinners. The buttons hand their work
 * to their own listener classes.
 */
package org.solmeto.gui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.solmeto.R;
import org.solmeto.common.MessLayout;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.model.Suggestion;

/**
 * The side menu search's filter (GridViewAct, request 1030): a brand and a type chosen in the
 * spinners show as chips (one per key); submit answers 1 with their codes under "brand" and "type".
 */
public class SearchFilterAct extends UActivity {

	Spinner brandSpinner;
	Spinner typeSpinner;
	MessLayout chipLayout;
	/**
	 * Chip views currently shown for chosen filters; this class only creates the list.
	 */
	ArrayList<View> selectedChips = new ArrayList<View>();
	/**
	 * Brand name to code as a String, filled once in onCreate from SolmeToApi.brandTagIds.
	 */
	HashMap<String, String> brandCodes = new HashMap<String, String>();
	/**
	 * Category name to category id as a String, filled once in onCreate from
	 * SolmeToApi.categories.
	 */
	HashMap<String, String> typeCodes = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_filter);
		chipLayout = (MessLayout) findViewById(R.id.chip_layout);
		brandSpinner = (Spinner) findViewById(R.id.brand_spinner);
		typeSpinner = (Spinner) findViewById(R.id.type_spinner);

		ArrayList<String> brands = new ArrayList<String>();
		// The "no selection" row goes in first, so each real entry sits one position later in the
		// spinner than in its source.
		brands.add(getString(R.string.cond_noselect));
		// The brand rows follow the iteration order of brandTagIds.
		for (Map.Entry<String, Integer> brand : SolmeToApi.brandTagIds.entrySet()) {
			brandCodes.put(brand.getKey(), String.valueOf(brand.getValue()));
			brands.add(brand.getKey());
		}
		ArrayList<String> types = new ArrayList<String>();
		types.add(getString(R.string.cond_noselect));
		for (Suggestion category : SolmeToApi.categories) {
			// Two categories with the same content keep only the later id in the map, although
			// both appear as rows.
			typeCodes.put(category.content, String.valueOf(category.id));
			types.add(category.content);
		}
		brandSpinner.setTag("brand");
		brandSpinner.setAdapter(new FilterSpinnerAdapter(this, brands, "brand"));
		typeSpinner.setTag("type");
		typeSpinner.setAdapter(new FilterSpinnerAdapter(this, types, "type"));
		// The same listener instance serves both spinners; the tags set above give it a way to
		// tell the two apart.
		FilterItemSelectedListener selectListener = new FilterItemSelectedListener(this);
		brandSpinner.setOnItemSelectedListener(selectListener);
		typeSpinner.setOnItemSelectedListener(selectListener);

		findViewById(R.id.brand_button).setOnClickListener(new FilterBrandButtonListener(this));
		findViewById(R.id.type_button).setOnClickListener(new FilterTypeButtonListener(this));
		findViewById(R.id.clear_button).setOnClickListener(new FilterClearAllListener(this));
		findViewById(R.id.submit_button).setOnClickListener(new FilterSearchSubmitListener(this));
	}
}
