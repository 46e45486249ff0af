package org.solmeto.gui.favorite;

import android.view.View;

import org.solmeto.common.PopupDialog;
import org.solmeto.model.Ingredient;

class FavoriteDeleteDialogListener
  implements View.OnClickListener
{
  final FavoriteItemLongClickListener longClickListener;
  private final PopupDialog dialog;
  private final Ingredient ingredient;

  FavoriteDeleteDialogListener(FavoriteItemLongClickListener paramFavoriteItemLongClickListener, PopupDialog paramPopupDialog, Ingredient paramIngredient)
  {
    this.longClickListener = paramFavoriteItemLongClickListener;
    this.dialog = paramPopupDialog;
    this.ingredient = paramIngredient;
  }

  public void onClick(View paramView)
  {
    new Thread(new FavoriteDeleteTask(this, this.ingredient)).start();
    this.dialog.dismiss();
  }
}
