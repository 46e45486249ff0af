/*
 * Runs off the UI thread and asks the server to remove an ingredient from the wish list. It
 * reports back through the activity's handler with message 3 after success and message 4 after
 * failure.
 */
package org.solmeto.gui.favorite;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Ingredient;

class FavoriteDeleteTask
  implements Runnable
{
  final FavoriteDeleteDialogListener deleteListener;
  private final Ingredient ingredient;

  FavoriteDeleteTask(FavoriteDeleteDialogListener deleteListener, Ingredient ingredient)
  {
    this.deleteListener = deleteListener;
    this.ingredient = ingredient;
  }

  public void run()
  {
    if (SolmeToApi.removeIngredientWish(this.ingredient.get("id")))
    {
      // The list removal is posted rather than done here, so it runs on the handler's thread.
      // Because it is queued before message 3, it has already taken effect when that message is
      // handled.
      this.deleteListener.longClickListener.activity.handler.post(new Runnable()
      {
        public void run()
        {
          FavoriteDeleteTask.this.deleteListener.longClickListener.activity.collectedItems.remove(FavoriteDeleteTask.this.ingredient);
        }
      });
      this.deleteListener.longClickListener.activity.handler.sendEmptyMessage(3);
      return;
    }
    this.deleteListener.longClickListener.activity.handler.sendEmptyMessage(4);
  }
}
