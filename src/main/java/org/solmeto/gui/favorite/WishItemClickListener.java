/*
 * Opens the product detail screen for a tapped wished product, passing its id as the "id" extra.
 * It records a favorite product event with that id in the session before starting the activity.
 */
package org.solmeto.gui.favorite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Event;
import org.solmeto.model.Product2;

class WishItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteAct owner;

    WishItemClickListener(FavoriteAct owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        Product2 p = (Product2) owner.wishList.getItemAtPosition(index);

        Intent intent = new Intent(owner, ProductDetailAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", p.get("id"));

        SolmeToApi.session.addEvent(new Event("SolmeToProduct", "favorite", p.get("id")));

        owner.startActivity(intent);
    }
}
