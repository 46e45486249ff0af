/*
 * Handles the delete option of a favorite's popup. A click starts a background FavoriteDeleteTask
 * for the chosen ingredient and closes the popup at once, without waiting for the server's answer.
 */
package org.solmeto.gui.favorite;

import android.view.View;

import org.solmeto.common.PopupDialog;
import org.solmeto.model.Ingredient;

class FavoriteDeleteDialogListener
  implements View.OnClickListener
{
  /**
   * Not private, so FavoriteDeleteTask can reach the activity's handler and list through it.
   */
  final FavoriteItemLongClickListener longClickListener;
  private final PopupDialog dialog;
  private final Ingredient ingredient;

  FavoriteDeleteDialogListener(FavoriteItemLongClickListener longClickListener, PopupDialog dialog, Ingredient ingredient)
  {
    this.longClickListener = longClickListener;
    this.dialog = dialog;
    this.ingredient = ingredient;
  }

  public void onClick(View view)
  {
    new Thread(new FavoriteDeleteTask(this, this.ingredient)).start();
    this.dialog.dismiss();
  }
}
