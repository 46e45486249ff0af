/*
 * Caches the views of one flaunt list row. Each getter looks its view up in the row with
 * findViewById on first use and returns the stored reference after that. A recycled row therefore
 * does each lookup only once.
 */
package org.solmeto.gui.flaunt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.solmeto.R;

class FlauntViewHolder
{
  private ImageView imageView;
  private TextView subtitleView;
  private TextView titleView;
  private TextView wishView;
  private View rootView;
  private TextView usingView;
  private TextView detailView;

  /**
   * FlauntListAdapter makes one holder per inflated row and stores it in that row's tag; rootView
   * must be that row.
   */
  public FlauntViewHolder(View rootView)
  {
    this.rootView = rootView;
  }

  public ImageView getImageView()
  {
    if (this.imageView == null)
      this.imageView = ((ImageView)this.rootView.findViewById(R.id.flaunt_list_item_img));
    return this.imageView;
  }

  public TextView getSubtitleView()
  {
    if (this.subtitleView == null)
      this.subtitleView = ((TextView)this.rootView.findViewById(R.id.flaunt_list_item_date));
    return this.subtitleView;
  }

  public TextView getTitleView()
  {
    if (this.titleView == null)
      this.titleView = ((TextView)this.rootView.findViewById(R.id.flaunt_list_item_user));
    return this.titleView;
  }

  public TextView getUsingView()
  {
    if (this.usingView == null)
      this.usingView = ((TextView)this.rootView.findViewById(R.id.flaunt_list_item_using));
    return this.usingView;
  }

  public TextView getWishView()
  {
    if (this.wishView == null)
      this.wishView = ((TextView)this.rootView.findViewById(R.id.flaunt_list_item_wish));
    return this.wishView;
  }

  public TextView getDetailView()
  {
    if (this.detailView == null)
      this.detailView = ((TextView)this.rootView.findViewById(R.id.flaunt_list_item_view));
    return this.detailView;
  }
}
