/*
 * Answer row inflated from mask_option with a title, a second text line and a choice icon.
 * setValue sets only the title, and setSelected restyles the row.
 */
package org.solmeto.gui.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.solmeto.R;

public class OptionView extends RelativeLayout {

    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
    RelativeLayout container;

    public OptionView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mask_option, this);

        titleView = (TextView)findViewById(R.id.answer);
        subtitleView = (TextView)findViewById(R.id.another_answer);
        iconView = (ImageView)findViewById(R.id.choice_icon);
        container = (RelativeLayout)findViewById(R.id.answer_container);
    }

    public void setValue(String value) {
        titleView.setText(value);
    }

    /**
     * Overrides View.setSelected without calling super, so only these colours and the icon change.
     * Selected shows the icon, with white text on green. Unselected hides the icon with GONE, so
     * it takes no space, and shows green text on white.
     */
    @Override
    public void setSelected(boolean selected) {
        if(selected) {
            iconView.setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.color.green);
            titleView.setTextColor(getResources().getColor(R.color.white));
        } else {
            container.setBackgroundResource(R.color.white);
            titleView.setTextColor(getResources().getColor(R.color.green));
            iconView.setVisibility(View.GONE);
        }
    }
}
