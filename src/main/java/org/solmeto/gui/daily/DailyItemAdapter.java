/*
 * Binds DailyContent items to rows of item_daily_box for a list owned by a DailyView, reusing row
 * views through a DailyViewHolder kept in each row's tag. Every bind first sets the shared text
 * and flag views, then hides both type-specific layouts and clears two click listeners. Only after
 * that does it turn back on what the item's subtype needs, so a recycled row never keeps an
 * earlier item's state. Images load through one FinalBitmap created per adapter.
 */
package org.solmeto.gui.daily;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.model.DailyArticleContent;
import org.solmeto.model.DailyContent;
import org.solmeto.model.DailyProductContent;

class DailyItemAdapter extends ArrayAdapter<DailyContent> {
	/**
	 * Owning screen, handed to the click listeners through this adapter; inside getView the
	 * parameter named view shadows this field and means the row.
	 */
	final DailyView view;

	Context context;
	FinalBitmap imageLoader;

	public DailyItemAdapter(DailyView view, Context context,
			List<DailyContent> items) {
		super(context, 0, items);
		this.view = view;
		this.context = context;
		imageLoader = FinalBitmap.create(this.context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		Activity activity = (Activity) getContext();

		final DailyContent item = getItem(position);

		DailyViewHolder holder;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.item_daily_box,
					null);
			holder = new DailyViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (DailyViewHolder) view.getTag();
		}

		imageLoader.display(holder.getIconView(), item.icon);

		holder.getEnabledView().setVisibility(item.enabled ? View.VISIBLE : View.GONE);
		holder.getShareView().setVisibility(item.shareable ? View.VISIBLE : View.GONE);
		holder.getCollapseView().setVisibility(item.collapsible ? View.VISIBLE : View.GONE);
		
		holder.getTitleView().setText(item.title);
		holder.getSubtitleView().setText(item.subtitle);
		holder.getNameView().setText(item.name);
		holder.getCaptionView().setText(item.caption);
		holder.getContentView().setText(item.content);

		holder.getProductLayout().setVisibility(View.GONE);
		holder.getArticleLayout().setVisibility(View.GONE);
		// Cleared before the subtype check because a recycled row may still hold listeners set for
		// an earlier product item.
		holder.getNameView().setOnClickListener(null);
		holder.getShareView().setOnClickListener(null);
		if (item instanceof DailyProductContent) {
			DailyProductContent productContent = (DailyProductContent) item;
			holder.getProductLayout().setVisibility(View.VISIBLE);
			
			holder.getProductNameView().setText(productContent.product.get("name"));
			holder.getProductDescView().setText(productContent.product.get("desc"));
			imageLoader.display(holder.getProductImageView(), productContent.product.get("picPath"));
			
			holder.getNameView().setOnClickListener(new DailyIngredientClickListener(this, productContent));
			holder.getShareView().setOnClickListener(new DailyProductClickListener(this, productContent));
		} else if(item instanceof DailyArticleContent) {
			// Article items only reveal their layout; none of its child views are filled here.
			holder.getArticleLayout().setVisibility(View.VISIBLE);
			
		}

		return view;
	}
}
