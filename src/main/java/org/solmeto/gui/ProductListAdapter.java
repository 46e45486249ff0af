/*
 * Binds Product2 entries to rows inflated from product_list_item, reusing recycled rows and their
 * ProductViewHolder so each row's child lookups happen once. Text comes from product keys such as
 * name, comment_latest, comment_date, comment_user and comment_user_age. The picture at picPath is
 * loaded through a FinalBitmap created from the application context.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

import net.tsz.afinal.FinalBitmap;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Product2;
import org.solmeto.R;

class ProductListAdapter extends ArrayAdapter implements SpinnerAdapter {


    Activity activity;
    FinalBitmap imageLoader;

    public ProductListAdapter(Activity activity, List data) {
        // Resource id 0 is passed because getView inflates rows itself instead of using
        // ArrayAdapter's default layout.
        super(activity, 0, data);
        this.activity = activity;
        imageLoader = FinalBitmap
                .create(SolmeToApi.appContext);

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Product2 item = (Product2) getItem(position);
        ProductViewHolder holder;
        View rowView = view;
        if (rowView == null) {
            LayoutInflater inflator = this.activity
                    .getLayoutInflater();
            rowView = inflator.inflate(R.layout.product_list_item,
                    null);
            holder = new ProductViewHolder(rowView);
            // The holder is stored as the row's tag, so a recycled row passed back in as view can
            // reuse it.
            rowView.setTag(holder);
        } else {
            holder = (ProductViewHolder) rowView.getTag();
        }
        holder.getNameView().setText(item.get("name"));
        holder.getSummaryView().setText("");
        holder.getLatestView().setText(item.get("comment_latest"));
        imageLoader.display(
                holder.getIconView(),
                item.get("picPath"));
        holder.getCountView().setText(
                "" + item.get("comment_count") + ")");
        holder.getDateView().setText(item.get("comment_date"));
        holder.getUserView().setText(
                item.get("comment_user")
                        + "("
                        + item.get("comment_user_age")
                        + "");
        return rowView;
    }
}
