/*
 * Array adapter that renders each Product2 as a grid cell with heat, picture, name, brand and a
 * type-and-effect subtitle. An ingredient tag is shown only when the product carries ingredient
 * info with an id. Row views are recycled through a holder, and taps on the tag's container are
 * passed on to the tag itself.
 */
package org.solmeto.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.gui.product.IngreTag;
import org.solmeto.model.Product2;

public class IngreListAdapter extends ArrayAdapter {
    public List items;
    public FinalBitmap bitmapUtils;
    boolean showTag = false;
    public String keyword;

    public IngreListAdapter(Activity context, List items, boolean showTag, String keyword) {
        super(context, 0, items);
        this.items = items;
        this.keyword = keyword;
        this.showTag = showTag;
        bitmapUtils = FinalBitmap.create(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity context = (Activity) getContext();
        Product2 product = (Product2) getItem(position);
        ViewHolder viewHolder;
        if(convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.grid_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        TextView heatView = viewHolder.getHeatView();
        heatView.setText(product.get("heat"));

        IngreTag tagView = viewHolder.getTagView();
        // The tag is filled and greyed only when info exists; the visibility check below is what
        // hides it otherwise.
        if(product.ingredientInfo != null) {
            tagView.setValue(product.ingredientInfo);
            tagView.setBackgroundColor(context.getResources().getColor(R.color.lightgrey));
        }

        LinearLayout tagViewLayout = viewHolder.getLayout();
        // A click anywhere on the tag container acts as a click on the tag.
        tagViewLayout.setOnClickListener(new TagClickListener(this, tagView));
        // INVISIBLE rather than GONE keeps the tag's space in the layout.
        if(product.ingredientInfo != null && !product.ingredientInfo.get("id").isEmpty())
            tagViewLayout.setVisibility(View.VISIBLE);
        else
            tagViewLayout.setVisibility(View.INVISIBLE);

        // Only a trailing .jpg becomes _small.jpg; the path is also set as the image view's tag
        // before FinalBitmap loads it.
        String picPath = product.get("picPath").replaceAll("\\.jpg$", "_small.jpg");
        ImageView view = viewHolder.getImageView();
        view.setTag(picPath);
        this.bitmapUtils.display(view, picPath);
        TextView nameView = viewHolder.getNameView();
        nameView.setText(product.get("name"));

        TextView brandView = viewHolder.getBrandView();
        brandView.setText(product.get("brand"));

        TextView effectView = viewHolder.getEffectView();
        String effect = product.get("effect");
        String subtitle = "类型：" + product.get("type");
        if(!effect.isEmpty())
            subtitle += "　效果：" + product.get("effect").replaceAll("@@", "，");
        effectView.setText(subtitle);

        return convertView;
    }
}
