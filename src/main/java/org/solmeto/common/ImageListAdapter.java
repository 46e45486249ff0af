/*
 * Array adapter that shows each Product2 in a HorizontalListView row. It reuses an inflated item
 * view through its holder and shows a small version of the product picture via FinalBitmap. It
 * also fills the name and brand text and opens product detail on click.
 */
package org.solmeto.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.model.Product2;

public class ImageListAdapter extends ArrayAdapter {
    Activity activity;
    private HorizontalListView listView;
    public FinalBitmap bitmapUtils;

    public ImageListAdapter(Activity context, List items, HorizontalListView listView) {
        super(context, 0, items);
        this.listView = listView;
        this.activity = context;
        bitmapUtils = FinalBitmap.create(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity context = activity;
        Product2 product = (Product2) getItem(position);
        HeaderViewHolder viewHolder;
        if(convertView == null) {
            // New rows are inflated once and their holder stored as the tag; recycled rows fetch
            // it back, so view lookups run once per inflated view.
            convertView = context.getLayoutInflater().inflate(R.layout.horizontallistitem, null);
            viewHolder = new HeaderViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (HeaderViewHolder)convertView.getTag();
        }

        // Only a trailing .jpg is rewritten, e.g. p/a.jpg becomes p/a_small.jpg; other extensions
        // pass through unchanged.
        String picPath = product.get("picPath").replaceAll("\\.jpg$", "_small.jpg");
        ImageView view = viewHolder.getImageView();
        view.setTag(picPath);
        this.bitmapUtils.display(view, picPath);
        convertView.setOnClickListener(new ProductDetailListener(this, product));

        TextView textView = viewHolder.getSubtitleView();
        textView.setText(product.get("name"));

        TextView brandView = viewHolder.getTitleView();
        brandView.setText(product.get("brand"));
        return convertView;
    }
}
