/*
 * Fills list rows with an ingredient's name, effect and label, reusing recycled rows together with
 * their holders so each row is inflated only once.
 */
package org.solmeto.gui.favorite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import org.solmeto.R;
import org.solmeto.model.Ingredient;

public class IngredientAdapter extends ArrayAdapter {

    public IngredientAdapter(Activity act, List items) {
        super(act, 0, items);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        Activity activity = (Activity) getContext();
        Ingredient item = (Ingredient) getItem(position);

        ItemViewHolder holder;
        // A fresh row is inflated and tagged with its holder, and a recycled row gives its holder
        // back through the tag, so every row this adapter builds must carry one.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.ingredient_item, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.getNameView().setText(item.getName());
        holder.getEffectView().setText(item.get("effect"));

        String label = item.get("label");
        // A null label skips the replacement; otherwise every "@@" becomes "/", e.g. "A@@B" shows
        // as "A/B".
        if (label != null) {
            label = label.replace("@@", "/");
        }

        holder.getLabelView().setText(label);

        return convertView;
    }
}
