/*
 * Adapter for the history list in which each item is itself a list of Ingredient objects, shown as
 * one row of names joined by commas. Rows inflate comment_item once and keep an ItemViewHolder in
 * the view's tag, so recycled rows reuse the cached text view.
 */
package org.solmeto.gui.magic;

import org.solmeto.R;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.model.Ingredient;

class IngredientListAdapter extends ArrayAdapter {

    /**
     * The context.
     *
     */
    Context context;

    public IngredientListAdapter(Context context, ArrayList objects) {

        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The context is cast to Activity to get its inflater, so the adapter must be built with
        // an Activity.
        Activity activity = (Activity) getContext();
        ArrayList model = (ArrayList) getItem(position);
        ItemViewHolder itemHolder = null;
        View rowView = convertView;
        // make reuse of list item views
        if (rowView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.comment_item, null);

            itemHolder = new ItemViewHolder(rowView);
            rowView.setTag(itemHolder);
        } else {
            itemHolder = (ItemViewHolder) rowView.getTag();
        }

        TextView rowText = itemHolder.getTextView();

        // append ingredients one by one to a full line to setup text content
        {
            StringBuilder nameBuilder = new StringBuilder("");
            for (int i = 0; i < model.size(); i++) {

                // Each pass overwrites the row text; only the final setText below is what the row
                // shows.
                rowText.setText(((Ingredient) model.get(i)).getName());
                nameBuilder.append(((Ingredient) model.get(i)).getName());
                nameBuilder.append(",");
            }
            String names = nameBuilder.toString();
            // Trims the trailing comma: names A and B give "A,B," and then "A,B"; an entry with no
            // ingredients shows an empty row.
            if (names.contains(","))
                names = names.substring(0, names.lastIndexOf(","));
            rowText.setText(names);
        }
        return rowView;
    }

}
