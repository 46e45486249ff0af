/*
 * A text view used as a sort button; getValue answers the fixed value, or, once a map is set, the
 * map's entry for the current state, which toggle flips.
 */
package org.solmeto.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;

import org.solmeto.R;

/**
 * One of a row of sort buttons: it carries the sort value it stands for, or two values (keyed true
 * and false) that a second tap switches between.
 */
public class MyRadioButton extends TextView {

    String value;
    HashMap values;
    boolean state = true;

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text and initial selection come from the layout's rb_text and rb_selected attributes; ta
        // must not be read after recycle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        setText(ta.getString(R.styleable.MyRadioButton_rb_text));
        setSelected(ta.getBoolean(R.styleable.MyRadioButton_rb_selected, false));
        ta.recycle();
    }

    /** Sets the fixed sort value, or (values not null) the two values a second tap switches between. */
    public void setValue(String value, HashMap values) {
        this.value = value;
        this.values = values;
    }

    /** The sort value the button stands for now. */
    public String getValue() {
        // The lookup key is the boxed state, so a two-valued map must be keyed by Boolean true and
        // false; any other keys answer null.
        return values == null ? value : (String) values.get(state);
    }

    /** A tap on the selected button switches a two-valued button to its other value. */
    public void toggle() {
        if (values != null) state = !state;
    }
}
