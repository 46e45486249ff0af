package org.solmeto.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.b_2;
import org.solmeto.R;
import org.solmeto.gui.SelectableItemView;
import org.solmeto.model.ForumQuestion;

public class FeedAdapter extends ArrayAdapter
{
	b_2 imageLoader;
	Activity activity;

	public FeedAdapter(Activity activity1, List list)
	{
		super(activity1, 0, list);
		imageLoader = b_2.a(activity1);
		activity = activity1;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		Activity activity1 = (Activity) getContext();
		ForumQuestion forquestion = (ForumQuestion) getItem(i);
		FeedViewHolder feedvh;
		if (view == null)
		{
			view = activity1.getLayoutInflater().inflate(R.layout.feed_row,
					null);
			feedvh = new FeedViewHolder(view);
			view.setTag(feedvh);
		}
		else
		{
			feedvh = (FeedViewHolder) view.getTag();
		}
		feedvh.getTitle().setText(forquestion.nickname);
		feedvh.getSubtitle().setText(forquestion.title);

		AppUtils.loadImage(feedvh.getAvatar(), forquestion.avatar, imageLoader);
		feedvh.getAvatar().setOnClickListener(
				new PersonalClickListener(this, forquestion));
		feedvh.getDetail().setText(forquestion.content);

		feedvh.getFans().setText((new StringBuilder(String
				.valueOf(forquestion.answerCount))).toString());
		feedvh.getLikes().setText(
				(new StringBuilder(String.valueOf(forquestion.viewCount)))
						.toString());

		feedvh.getCountText().setText("" + forquestion.commitDate);

		ArrayList arraylist = new ArrayList();

		for (String s : (ArrayList<String>) forquestion.tags)
		{
			SelectableItemView selectableitemview = new SelectableItemView(
					activity1);
			selectableitemview.setEditable(false);
			selectableitemview.setName(s);
			arraylist.add(selectableitemview);
		}

		if (arraylist.size() == 0)
		{
			feedvh.getTagLayout().setVisibility(8);
		}
		else
		{
			feedvh.getTagLayout().setVisibility(0);
			feedvh.getTagLayout().removeAllViews();
			feedvh.getTagLayout().setItems(arraylist,
					SolmeToApi.screenWidth - AppUtils.dpToPx(20F), 0);
		}
		return view;
	}
}
