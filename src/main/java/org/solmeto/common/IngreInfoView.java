/*
 * Compound view that inflates the advanced ingredient layout into itself and fills its five
 * labelled fields from an Ingredient. The constructor inflates the layout and looks up the fields,
 * so setValue can run on any constructed instance. setValue writes a fixed title and the matching
 * ingredient value into each field.
 */
package org.solmeto.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.solmeto.R;
import org.solmeto.model.Ingredient;

public class IngreInfoView extends LinearLayout {
    IngreInfoAdvancedField nameField;
    IngreInfoAdvancedField effectField;
    IngreInfoAdvancedField mechanismField;
    IngreInfoAdvancedField powerField;
    IngreInfoAdvancedField tipField;

    public IngreInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views directly to this
        // LinearLayout, which is why findViewById on this finds them.
        inflater.inflate(R.layout.prodinfo_ingreinfo_advanced, this);
        nameField = (IngreInfoAdvancedField)findViewById(R.id.ingredientName);
        effectField = (IngreInfoAdvancedField)findViewById(R.id.effect);
        mechanismField = (IngreInfoAdvancedField)findViewById(R.id.mechanism);
        powerField = (IngreInfoAdvancedField)findViewById(R.id.power);
        tipField = (IngreInfoAdvancedField)findViewById(R.id.tip);
    }

    public void setValue(Ingredient ingredient) {
        String title = "主要成分";
        nameField.setTitle(title);
        // Each field reads its own key: name, effect, mechanism, power and tip.
        String name = ingredient.get("name");
        nameField.setText(name);

        title = "功效";
        effectField.setTitle(title);
        String effectString = ingredient.get("effect");
        effectField.setText(effectString);

        title = "如何做到的";
        mechanismField.setTitle(title);
        String mechanism = ingredient.get("mechanism");
        mechanismField.setText(mechanism);

        title = "效力如何";
        powerField.setTitle(title);
        String power = ingredient.get("power");
        powerField.setText(power);

        title = "Tips";
        tipField.setTitle(title);
        String tip = ingredient.get("tip");
        tipField.setText(tip);
        // Only the tip field gets a colour, passed as a colour resource id.
        tipField.setColor(R.color.lightred);
    }
}
