/*
 * Long-pressing a product in use opens a popup titled with the product's name, offering two
 * options: remove this product, or clear the whole list after a confirmation. Both options share
 * one style: orange text with 5 dp side padding and 10 dp vertical padding, converted to pixels.
 */
package org.solmeto.gui.favorite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.PopupDialog;
import org.solmeto.model.Product2;

class UsingItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FavoriteAct owner;

    UsingItemLongClickListener(FavoriteAct owner) {
        this.owner = owner;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
        Product2 item = (Product2) owner.usingList.getItemAtPosition(index);

        PopupDialog dialog = PopupDialog.create(owner);
        dialog.setMessage(item.get("name"));

        ArrayList<View> contentViews = new ArrayList<View>();

        TextView headContent = new TextView(owner.getBaseContext());
        headContent.setText(R.string.remove_from_my_favorite);
        headContent.setPadding(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F), AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F));
        headContent.setTextColor(owner.getResources().getColor(R.color.orange));
        headContent.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.dialog_content_unselected));
        // The remove option is given the popup and the pressed item, so it deletes exactly that
        // product and then closes the popup.
        headContent.setOnClickListener(new UsingRemoveOptionListener(this, dialog, item));

        TextView footContent = new TextView(owner.getBaseContext());
        footContent.setText(R.string.clear_my_favorite);
        footContent.setPadding(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F), AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F));
        footContent.setTextColor(owner.getResources().getColor(R.color.orange));
        footContent.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.dialog_content_unselected));
        footContent.setOnClickListener(new UsingClearOptionListener(this, dialog));

        contentViews.add(headContent);
        contentViews.add(footContent);

        dialog.setContentViews(contentViews);
        dialog.show();

        // Returning true consumes the long press, so the list does not also deliver a click that
        // would open the product.
        return true;
    }
}
