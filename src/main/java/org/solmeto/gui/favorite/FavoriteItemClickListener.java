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

  FavoriteItemClickListener(FavoriteAct paramFavoriteAct)
  {
    this.activity = paramFavoriteAct;
  }

  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Ingredient localIngredient = (Ingredient)this.activity.collectedList.getItemAtPosition(paramInt);
    if (localIngredient != null)
    {
      ProductDialog localProductDialog = new ProductDialog(this.activity, R.style.ingre_info);
      localProductDialog.show();
      localProductDialog.loadProduct(localIngredient);
      SolmeToApi.session.addEvent(new Event("SolmeToIngredient", "favorite", localIngredient.get("id")));
    }
  }
}
