/*
 * Binds each ForumPost to a flaunt_list_item row showing the user name, the time, the first image
 * and three click targets. Rows are recycled, with a FlauntViewHolder kept in each view's tag.
 */
package org.solmeto.gui.flaunt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.model.ForumPost;

class FlauntListAdapter extends ArrayAdapter
{
  FinalBitmap imageLoader;

  public FlauntListAdapter(Activity activity, List items)
  {
    // Resource id 0 is passed because getView inflates its own layout instead of using the
    // ArrayAdapter's.
    super(activity, 0, items);
    this.imageLoader = FinalBitmap.create(activity.getApplicationContext());
  }

  public View getView(int position, View view, ViewGroup parent)
  {
    Activity activity = (Activity)getContext();
    ForumPost post = (ForumPost)getItem(position);
    FlauntViewHolder holder;
    if (view == null)
    {
      view = activity.getLayoutInflater().inflate(R.layout.flaunt_list_item, null);
      holder = new FlauntViewHolder(view);
      view.setTag(holder);
    }
    else
    {
      holder = (FlauntViewHolder)view.getTag();
    }
    holder.getTitleView().setText(post.userName);
    // Listeners are made anew on each bind, so a recycled row acts on its current post.
    holder.getWishView().setOnClickListener(new FlauntWishClickListener(this, activity));
    holder.getSubtitleView().setText(post.time);
    holder.getUsingView().setOnClickListener(new FlauntUsingClickListener(this, activity));
    holder.getDetailView().setOnClickListener(new FlauntDetailClickListener(this, activity, post));
    ImageView imageView = holder.getImageView();
    // A post without images gets the placeholder set explicitly, so a recycled row never keeps the
    // previous post's picture.
    if (post.images.size() > 0)
      this.imageLoader.display(imageView, (String)post.images.get(0));
    else
      imageView.setImageResource(R.drawable.flaunt_no_image);
    return view;
  }
}
