/*
 * Row holder for an ingredient list. Callers fill the public view fields, which start null; the
 * constructor sets only root.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.gui.product.IngreTag;

public class IngredientHolder {
    public TextView nameView;
    public IngreTag ingredientTag;
    public LinearLayout layout;
    private View root;

    public IngredientHolder(View root) {
        this.root = root;
    }

}
