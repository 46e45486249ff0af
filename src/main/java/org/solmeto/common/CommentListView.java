/*
 * Compound view that inflates a comment section and stacks comment rows in its inner LinearLayout,
 * keeping the models in items and the row views in views at matching indexes. insertItem builds
 * each row from a TypedContent, loading the avatar through FinalBitmap and attaching profile, vote
 * and menu listeners. handleComment processes a like: a comment that is already liked just reports
 * back; otherwise it calls the like API, posts UI updates to updateHandler and reports an outcome
 * code through ownerHandler.
 */
package org.solmeto.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;
import org.solmeto.R;
import org.solmeto.model.Comment;
import org.solmeto.model.TypedContent;

public class CommentListView extends RelativeLayout {

	Context context;
	LinearLayout itemContainer;
	ArrayList items;
	ArrayList views;
	FinalBitmap bitmapLoader;
	Handler ownerHandler;
	public RelativeLayout moreLayout;
	public int pageCount = 0;
	String contextId;
	String contextType;
	TextView likeCountView;
	ImageView likeIconView;
	/**
	 * Receives the UI update messages that handleComment posts after a successful like.
	 */
	Handler updateHandler = new CommentHandler(this);

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CommentListView(Context context) {
		super(context);
		init(context);
	}

	public void init(Context context){
		this.context = context;
		// The loader and both lists exist only outside edit mode, so in a layout preview items and
		// views stay null.
		if (!isInEditMode()) {
			bitmapLoader = FinalBitmap.create(context);
			items = new ArrayList();
			views = new ArrayList();
		}
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.span_comment, this);
		moreLayout = (RelativeLayout) findViewById(R.id.more);
		itemContainer = (LinearLayout) findViewById(R.id.children);
	}

	public void setOnMoreClickListener(OnClickListener listener) {
		moreLayout.setOnClickListener(null);
		moreLayout.setOnClickListener(listener);
	}

	void handleComment(TypedContent comment){
		Message msg = new Message();
		// Outcome codes in arg1: 1 means already liked, 2 means a successful like with the comment
		// in obj, and 3 means a failed API call.
		msg.what = 102;
		if(comment.liked){
			msg.arg1=1;
		}else{
			HashMap params = new HashMap<>();
			params.put("", comment.id);
			// The like API returns its result directly, so this call finishes before any message
			// is posted.
			if (SolmeToApi.likeProductComment(params)) {
				msg.obj = comment;
				msg.arg1 = 2;

				Message likeIconMsg = new Message();
				// Both updateHandler messages use what 0; arg1 tells them apart, and only the arg1
				// 1 message carries text in obj.
				likeIconMsg.what = 0;
				likeIconMsg.arg1 = 0;
				updateHandler.sendMessage(likeIconMsg);

				Message likeCountMsg = new Message();
				likeCountMsg.what = 0;
				likeCountMsg.arg1 = 1;
				try {
					// The count is kept as text, so "12" becomes "13"; text that is not a valid
					// int sends the fallback literal instead.
					int likeCount = Integer.parseInt(comment.likeCount);
					likeCount++;
					likeCountMsg.obj = likeCount + "";
				} catch (NumberFormatException e) {
					likeCountMsg.obj = "";
				}
				updateHandler.sendMessage(likeCountMsg);
			} else {
				msg.arg1=3;
			}
		}
		// Sent in every branch, so setOwnerHandler must be called before any like is handled, or
		// this throws NullPointerException.
		ownerHandler.sendMessage(msg);
	}

	public int getSize(){
		return items.size();
	}

	public void setContextID(String contextId){
		this.contextId = contextId;
	}

	public void setContextType(String contextType){
		this.contextType = contextType;
	}

	public void setOwnerHandler(Handler handler){
		this.ownerHandler = handler;
	}

	public void addItem(Comment comment){
		// Position -1 means append at the end.
		insertItem(comment, -1);
	}
	public void insertItem(Comment comment, int pos){
		View item = null;
		// Only TypedContent comments get a row; for any other Comment, item stays null and the
		// next call throws.
		if (comment instanceof TypedContent) {
			TypedContent tc = (TypedContent) comment;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so its layout params are set by hand below.
			item = inflater.inflate(R.layout.item_comment_view,
					null);
			ImageView avatar = (ImageView) item.findViewById(R.id.avatar);
			ImageView like = (ImageView) item.findViewById(R.id.like);
			TextView nickname = (TextView) item.findViewById(R.id.nickname);
			TextView content = (TextView) item.findViewById(R.id.content);
			TextView commitDate = (TextView) item
					.findViewById(R.id.commit_date);
			TextView likeCount = (TextView) item.findViewById(R.id.like_count);
			TextView type = (TextView) item.findViewById(R.id.type);
			RelativeLayout layout = (RelativeLayout) item.findViewById(R.id.cmt);
			AppUtils.loadImage(avatar, tc.avatar, bitmapLoader);
			like.setImageResource(tc.liked ? R.drawable.lv_item_like_09
					: R.drawable.lv_item_like_00);
			avatar.setOnClickListener(new OpenProfileListener(this, tc));
			nickname.setText(tc.nickname);
			content.setText(tc.content);
			commitDate.setText(tc.commitDate);
			likeCount.setText(tc.likeCount);
			// Types 1 and 2 get a label; any other type hides it, but INVISIBLE still reserves its
			// space in the row.
			switch (tc.type) {
			case 1:
				type.setText("");
				break;
			case 2:
				type.setText("");
				break;
			default:
				type.setVisibility(View.INVISIBLE);
				break;
			}
			like.setOnClickListener(new VoteListener(this, likeCount, like, tc));
			layout.setOnClickListener(new CommentMenuListener(this, tc));
		}
		item.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		// Measuring with UNSPECIFIED and laying out at the origin gives the row its natural size
		// before the parent's own layout pass.
		item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
		// The same pos goes to the container, views and items, so it must lie between 0 and
		// getSize() to keep all three aligned.
		if (pos == -1) {
			itemContainer.addView(item);
			views.add(item);
			items.add(comment);
		} else {
			itemContainer.addView(item, pos);
			views.add(pos, item);
			items.add(pos, comment);
		}
		// The container is re-measured after every insert so its size covers the new row at once.
		itemContainer.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		itemContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemContainer.layout(0, 0, itemContainer.getMeasuredWidth(),
				itemContainer.getMeasuredHeight());
	}
}
