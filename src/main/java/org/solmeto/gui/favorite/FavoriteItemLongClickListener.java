/*
 * Answers a long press on a favorite with a popup titled by the ingredient's name that offers two
 * text options. One deletes only this ingredient through FavoriteDeleteDialogListener; the other
 * goes to CollectedClearOptionListener. Both listeners get the popup, and the delete listener
 * dismisses it after starting the removal.
 */
package org.solmeto.gui.favorite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.PopupDialog;
import org.solmeto.model.Ingredient;

class FavoriteItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final FavoriteAct activity;

  FavoriteItemLongClickListener(FavoriteAct activity)
  {
    this.activity = activity;
  }

  public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
  {
    Ingredient ingredient = (Ingredient)this.activity.collectedList.getItemAtPosition(position);
    PopupDialog popup = PopupDialog.create(this.activity);
    popup.setMessage(ingredient.getName());
    ArrayList contentViews = new ArrayList();
    TextView deleteText = new TextView(this.activity.getBaseContext());
    deleteText.setText(R.string.delete);
    // Padding is given in dp and converted to pixels, 5 at the sides and 10 above and below, so
    // both options look alike on any screen density.
    deleteText.setPadding(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F), AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F));
    deleteText.setTextColor(this.activity.getResources().getColor(R.color.black));
    deleteText.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.popup_option_bg));
    deleteText.setOnClickListener(new FavoriteDeleteDialogListener(this, popup, ingredient));
    TextView deleteAllText = new TextView(this.activity.getBaseContext());
    deleteAllText.setText(R.string.deleteall);
    deleteAllText.setPadding(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F), AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F));
    deleteAllText.setTextColor(this.activity.getResources().getColor(R.color.black));
    deleteAllText.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.popup_option_bg));
    deleteAllText.setOnClickListener(new CollectedClearOptionListener(this, popup));
    // The delete-all option is added to the list before the single delete option.
    contentViews.add(deleteAllText);
    contentViews.add(deleteText);
    popup.setContentViews(contentViews);
    popup.show();
    // Returning true marks the long press as consumed, so the list does not also deliver a normal
    // item click for it.
    return true;
  }
}
