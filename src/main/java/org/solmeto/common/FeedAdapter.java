/*
 * Renders forum questions as feed rows: getView inflates or reuses a row, keeps its subviews in a
 * FeedViewHolder stored as the view tag, then fills in text, avatar, counters and a tag strip from
 * the question at that position. The avatar click handler reads the activity field to start
 * screens.
 */
package org.solmeto.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import org.solmeto.R;
import org.solmeto.gui.SelectableItemView;
import org.solmeto.model.ForumQuestion;

public class FeedAdapter extends ArrayAdapter
{
	FinalBitmap imageLoader;
	Activity activity;

	public FeedAdapter(Activity activity, List list)
	{
		super(activity, 0, list);
		// One image loader per adapter, reused for every row's avatar.
		imageLoader = FinalBitmap.create(activity);
		this.activity = activity;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		Activity activity = (Activity) getContext();
		ForumQuestion question = (ForumQuestion) getItem(position);
		FeedViewHolder holder;
		if (view == null)
		{
			view = activity.getLayoutInflater().inflate(R.layout.feed_row,
					null);
			holder = new FeedViewHolder(view);
			view.setTag(holder);
		}
		else
		{
			holder = (FeedViewHolder) view.getTag();
		}
		holder.getTitle().setText(question.nickname);
		holder.getSubtitle().setText(question.title);

		AppUtils.loadImage(holder.getAvatar(), question.avatar, imageLoader);
		// A fresh listener is needed on each bind, because a reused row would otherwise open the
		// profile of the question it showed before.
		holder.getAvatar().setOnClickListener(
				new PersonalClickListener(this, question));
		holder.getDetail().setText(question.content);

		holder.getFans().setText((new StringBuilder(String
				.valueOf(question.answerCount))).toString());
		holder.getLikes().setText(
				(new StringBuilder(String.valueOf(question.viewCount)))
						.toString());

		holder.getCountText().setText("" + question.commitDate);

		ArrayList tagViews = new ArrayList();

		for (String tag : (ArrayList<String>) question.tags)
		{
			SelectableItemView tagView = new SelectableItemView(
					activity);
			tagView.setEditable(false);
			tagView.setName(tag);
			tagViews.add(tagView);
		}

		if (tagViews.size() == 0)
		{
			holder.getTagLayout().setVisibility(View.GONE);
		}
		else
		{
			holder.getTagLayout().setVisibility(View.VISIBLE);
			// A reused row still holds the previous question's tag views, so they are cleared
			// before the new set is added.
			holder.getTagLayout().removeAllViews();
			holder.getTagLayout().setItems(tagViews,
					SolmeToApi.screenWidth - AppUtils.dpToPx(20F), 0);
		}
		return view;
	}
}
