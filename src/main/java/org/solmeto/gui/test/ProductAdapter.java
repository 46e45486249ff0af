/*
 * Adapter that fills product_item rows with a product's image, name, brand name and category text.
 * New rows get a ProductViewHolder as their tag, and recycled rows reuse it. The holder's imageUrl
 * decides whether FinalBitmap has to load a new image.
 */
package org.solmeto.gui.test;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.model.Product;

class ProductAdapter extends ArrayAdapter {

    Activity activity;
    FinalBitmap imageLoader;

    public ProductAdapter(Activity context, List objects) {
        super(context, 0, objects);
        activity = context;
        imageLoader = FinalBitmap.create(activity.getApplicationContext());
    }

    @Override
    public View getView(int position, View view, ViewGroup group)
    {
        Product product = (Product)getItem(position);
        ImageView productIcon;
        TextView productName;
        TextView productPrice;
        TextView productDetail;
        if(view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.product_item, null);
            ProductViewHolder holder = new ProductViewHolder(view);
            view.setTag(holder);
        }
        // Read back for new and recycled rows alike, so the rest of the method works the same
        // either way.
        ProductViewHolder holder = (ProductViewHolder)view.getTag();
        productIcon = holder.getImage();
        // only reload the image when the recycled row showed another one
        if(!holder.imageUrl.equals(product.imageUrl)) {
            // holder.imageUrl starts as "", so a row's first bind always loads. product.imageUrl is
            // never null: Product builds it from imageBaseUrl.
            holder.imageUrl = product.imageUrl;
            // FinalBitmap puts the image at this URL into the view; skipping the call for an
            // unchanged URL avoids reloading the image a rebound row already shows.
            imageLoader.display(productIcon, product.imageUrl);
        }

        productName = holder.getName();
        productName.setText(product.name);
        productPrice = holder.getPrice();
        productPrice.setText(product.brandName);
        productDetail = holder.getDetail();
        // product.category has to be non-null here; its content fills the detail line.
        productDetail.setText(product.category.content);
        return view;
    }
}
