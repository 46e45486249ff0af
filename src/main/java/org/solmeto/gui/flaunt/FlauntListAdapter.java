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

  public FlauntListAdapter(Activity paramActivity, List paramList)
  {
    super(paramActivity, 0, paramList);
    this.imageLoader = FinalBitmap.create(paramActivity.getApplicationContext());
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Activity localActivity = (Activity)getContext();
    ForumPost localForumPost = (ForumPost)getItem(paramInt);
    FlauntViewHolder localFlauntViewHolder;
    if (paramView == null)
    {
      paramView = localActivity.getLayoutInflater().inflate(R.layout.flaunt_list_item, null);
      localFlauntViewHolder = new FlauntViewHolder(paramView);
      paramView.setTag(localFlauntViewHolder);
    }
    else
    {
      localFlauntViewHolder = (FlauntViewHolder)paramView.getTag();
    }
    String pid = localForumPost.pid;
    localFlauntViewHolder.getTitleView().setText(localForumPost.userName);
    localFlauntViewHolder.getWishView().setOnClickListener(new FlauntWishClickListener(this, localActivity));
    localFlauntViewHolder.getSubtitleView().setText(localForumPost.time);
    localFlauntViewHolder.getUsingView().setOnClickListener(new FlauntUsingClickListener(this, localActivity));
    localFlauntViewHolder.getDetailView().setOnClickListener(new FlauntDetailClickListener(this, localActivity, localForumPost));
    ImageView localImageView = localFlauntViewHolder.getImageView();
    if (localForumPost.images.size() > 0)
      this.imageLoader.display(localImageView, (String)localForumPost.images.get(0));
    else
      localImageView.setImageResource(R.drawable.flaunt_no_image);
    return paramView;
  }
}
