/*
 * Click handler that opens ProductDetailAct for the product shown in an InviteDialog, passing its
 * id and a from value. Clicks are ignored while the dialog has no productId.
 */
package org.solmeto.gui;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.product.ProductDetailAct;

// 打开产品详情
class ProductDetailClickListener implements View.OnClickListener {
    final InviteDialog host;

    ProductDetailClickListener(InviteDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.productId != null) {
            HashMap template = new HashMap();
            template.put("id", host.productId);
            template.put("from", "");
            AppUtils.startActivity(host.context, ProductDetailAct.class, template);
        }
    }
}
