/*
 * Remove option in a product-in-use popup. It starts a background removal of the chosen product
 * and then closes the popup without waiting for the server.
 */
package org.solmeto.gui.favorite;

import android.view.View;

import org.solmeto.common.PopupDialog;
import org.solmeto.model.Product2;

class UsingRemoveOptionListener implements View.OnClickListener {

    final UsingItemLongClickListener owner;

    private final PopupDialog dialog;
    private final Product2 item;


    UsingRemoveOptionListener(UsingItemLongClickListener owner, PopupDialog dialog, Product2 item) {
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
    }

    public void onClick(View view) {
        new Thread(new UsingRemoveRunnable(this, item)).start();
        dialog.dismiss();
    }
}
