/*
 * Opens a product dialog for a tapped favorite and records a "favorite" event with the
 * ingredient's id in the session.
 */
package org.solmeto.gui.favorite;

import android.view.View;
import android.widget.AdapterView;

import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.ProductDialog;
import org.solmeto.model.Event;
import org.solmeto.model.Ingredient;

class FavoriteItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FavoriteAct activity;

  FavoriteItemClickListener(FavoriteAct activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Ingredient ingredient = (Ingredient)this.activity.collectedList.getItemAtPosition(position);
    // If the list returns no item for the position, nothing is shown or recorded.
    if (ingredient != null)
    {
      ProductDialog dialog = new ProductDialog(this.activity, R.style.ingre_info);
      dialog.show();
      dialog.loadProduct(ingredient);
      SolmeToApi.session.addEvent(new Event("SolmeToIngredient", "favorite", ingredient.get("id")));
    }
  }
}
