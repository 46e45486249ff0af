/*
 * Adapter that shows each Journal's title, minus its numbering prefix, in a lessonlist_item row;
 * recycled rows reuse their TextViewHolder tag.
 */
package org.solmeto.gui.test;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.solmeto.R;
import org.solmeto.model.Journal;

class LessonAdapter extends ArrayAdapter {

    Activity activity;

    public LessonAdapter(Activity context, List objects) {
        super(context, 0, objects);
        activity = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        Journal item = (Journal)getItem(position);
        // For "1. Skin basics", ". " is at index 1, so the shown text starts at index 3: "Skin
        // basics". A title without ". " gives indexOf -1, and only its first character is dropped.
        String title = item.title;
        TextView textView;
        if(view == null)
        {
            view = activity.getLayoutInflater().inflate(R.layout.lessonlist_item, null);
            TextViewHolder holder = new TextViewHolder(view);
            textView = holder.getTextView();
            view.setTag(holder);
        } else
        {
            TextViewHolder holder = (TextViewHolder)view.getTag();
            textView = holder.getTextView();
        }
        // strip the numbering prefix ("1. ") from the title
        textView.setText(title.substring(title.indexOf(". ") + ". ".length()));
        return view;
    }
}
