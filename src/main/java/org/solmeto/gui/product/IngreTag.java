/*
 * Shows one ingredient as a small tag with its name, label text and an optional animated marker.
 * setValue stores the Ingredient and fills the texts. It shows and animates the marker only when
 * ingredient animation is on and the ingredient's id is in SolmeToApi.animIngredients. The
 * animated flag it sets is read by IndexBar to expand its section, and a click listener holding
 * this tag is attached to the whole tag.
 */
package org.solmeto.gui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;
import org.solmeto.model.Ingredient;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;

public class IngreTag extends LinearLayout {
	TextView nameView;
	TextView effectView;
	TextView headView;
	Ingredient ingredient;
	/**
	 * True only after setValue found the ingredient's id in the animated list; every other path
	 * resets it to false.
	 */
	boolean animated = false;

	public IngreTag(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public IngreTag(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Turns the name, effect text and head background light red; nothing here turns them back.
	 */
	public void highlight() {
		nameView.setTextColor(getResources().getColor(R.color.lightred));
		effectView.setTextColor(getResources().getColor(R.color.lightred));
		headView.setBackgroundResource(R.color.lightred);
	}

	public void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.prodinfo_ingretag, this);
		nameView = (TextView) findViewById(R.id.prodinfo_ingretag_name);
		effectView = (TextView) findViewById(R.id.prodinfo_ingretag_effect);
		headView = (TextView) findViewById(R.id.prodinfo_ingretag_head);
	}

	/**
	 * Needs init to have run, since it uses the views found there, and an ingredient with name,
	 * label and id entries.
	 */
	public void setValue(Ingredient ingre) {
		this.ingredient = ingre;
		String name = this.ingredient.get("name");
		String enName = name.indexOf("") > 0 ? name.substring(0, name
				.indexOf("")) : name;
		nameView.setText(enName);
		effectView.setText(this.ingredient.get("label").replaceAll(
				"@@", ""));
		IngreTagClickListener ingreListener = new IngreTagClickListener(this);
		if (SolmeToApi.ingreAnimEnabled) {
			boolean isAnimated = false;
			// Stops at the first matching id.
			for (String animName : SolmeToApi.animIngredients) {
				if (this.ingredient.get("id")
						.equals(animName)) {
					TextView animView = (TextView) findViewById(R.id.prodinfo_ingretag_anim);

					animView.setVisibility(View.VISIBLE);
					AppUtils.startTagAnimation(animView);
					isAnimated = true;
					animated = true;
					break;
				}
			}
			// The marker is hidden and its animation cleared explicitly, so a tag whose id matches
			// nothing shows no marker.
			if (!isAnimated) {
				TextView animView = (TextView) findViewById(R.id.prodinfo_ingretag_anim);
				animView.setVisibility(View.GONE);
				animView.setAnimation(null);
				animated = false;
			}
		} else {
			TextView animView = (TextView) findViewById(R.id.prodinfo_ingretag_anim);
			animView.setVisibility(View.GONE);
			animView.setAnimation(null);
			animated = false;
		}
		setOnClickListener(ingreListener);
	}

}
