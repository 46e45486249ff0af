/*
 * Holds a lesson row's root view and finds its lesson_text view on the first getTextView call,
 * returning the cached view afterwards.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.TextView;

import org.solmeto.R;

class TextViewHolder {
    private View root;
    private TextView textView;

    public TextViewHolder(View root) {
        textView = null;
        this.root = root;
    }

    public TextView getTextView() {
        if(this.textView == null) {
            this.textView = (TextView)this.root.findViewById(R.id.lesson_text);
        }
        return this.textView;
    }
}
