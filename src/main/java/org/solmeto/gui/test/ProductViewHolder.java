/*
 * Caches a product row's views: each getter calls findViewById on the row once and keeps the
 * result, so rebinding a recycled row costs no further lookups. imageUrl holds the URL the row
 * last displayed, for ProductAdapter to compare against.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.R;

class ProductViewHolder {
    ImageView image;
    private View root;
    private TextView nameView;
    private TextView priceView;
    private TextView detailView;
    boolean checked = false;

    String imageUrl = "";

    public ProductViewHolder(View root) {
        this.root = root;
    }

    public ImageView getImage() {
        if(image == null) {
            image = (ImageView)this.root.findViewById(R.id.productImage);
        }
        return image;
    }

    public TextView getName() {
        if(this.nameView == null) {
            nameView = (TextView)this.root.findViewById(R.id.productName);
        }
        return nameView;
    }

    public TextView getPrice() {
        if(this.priceView == null) {
            priceView = (TextView)this.root.findViewById(R.id.productPrice);
        }
        return priceView;
    }

    public TextView getDetail() {
        if(this.detailView == null) {
            detailView = (TextView)this.root.findViewById(R.id.productDetail);
        }
        return detailView;
    }
}
