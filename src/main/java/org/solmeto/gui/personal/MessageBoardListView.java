/*
 * Custom RelativeLayout that inflates a message-board layout containing a LinearLayout container
 * and a footer, then adds one inflated item_message row per Message2. The rows and messages are
 * kept in two parallel lists, in the same order in which they are inserted into the container, so
 * getSize counts the messages added. Each row's avatar and detail button get listeners built from
 * this view and that row's message. contextType, contextID and ownerHandler are set through
 * setters and kept on the view.
 */
package org.solmeto.gui.personal;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.model.Message2;

public class MessageBoardListView extends RelativeLayout { 

	Context context;
	FinalBitmap imageLoader;
	public RelativeLayout footerView;
	public LinearLayout container;
	
	ArrayList items;
	ArrayList views;

	String contextType;
	String contextID;
	
	Handler ownerHandler;

	public MessageBoardListView(Context context) {
		super(context);
		init(context);
	}

	public MessageBoardListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Called by both constructors. Inflating with this view as the root attaches the layout's
	 * children directly to it, which is why footerView and container can be found on this view
	 * afterwards.
	 */
	public void init(Context context) {

		this.context = context;
		// In the layout editor the loader and both lists stay null, so getSize and addMessage work
		// only at runtime.
		if(!isInEditMode()) {
			imageLoader = FinalBitmap.create(context);
			items = new ArrayList();
			views = new ArrayList();
		}
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.inc_lv_board, this);
		
		footerView = (RelativeLayout) findViewById(R.id.loadmore);
		container = (LinearLayout) findViewById(R.id.lv_container);
	}

	/**
	 * Sets the footer's click listener, replacing any earlier one; passing null leaves the footer
	 * with no listener.
	 */
	public void setOnMoreClickListener(OnClickListener listener) {

		footerView.setOnClickListener(null);
		footerView.setOnClickListener(listener);
	}

	public int getSize() {
		return items.size();
	}

	
	public void setContextID(String id) {
		this.contextID = id;
	}
	
	public void setContextType(String type) {
		this.contextType = type;
	}
	
	public void setOwnerHandler(Handler ownerHandler) {
		this.ownerHandler = ownerHandler;
	}

	/**
	 * Appends the message at the end; addMessage(item, index) reads -1 as "append".
	 */
	public void addMessage(Message2 item) {

		addMessage(item, -1);
	}

	/**
	 * With index -1 the row, its view and its message are added at the end of the container and
	 * both lists. Any other index inserts them at that position in all three, so the index must
	 * lie between 0 and the list size, or ArrayList.add throws IndexOutOfBoundsException.
	 */
	public void addMessage(Message2 item, int index) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.item_message, null);

		ImageView avatarImg = (ImageView) view.findViewById(R.id.profile_image);
		TextView nicknameText = (TextView) view.findViewById(R.id.nickname);
		TextView msgText = (TextView) view.findViewById(R.id.content);
		TextView commitText = (TextView) view.findViewById(R.id.commit_date);
		RelativeLayout detailButton = (RelativeLayout) view.findViewById(R.id.detail_button);
		AppUtils.loadImage(avatarImg, item.getAvatar(), imageLoader);
		avatarImg.setOnClickListener(new BoardUserClickListener(this, item));
		nicknameText.setText(item.getNickname());
		msgText.setText(item.getContent());
		commitText.setText(item.getCommitDate());
		detailButton.setOnClickListener(new BoardItemClickListener(this, item));

		LayoutParams lv_lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		view.setLayoutParams(lv_lp);
		// The row is measured with unspecified width and height and laid out at its natural size
		// straight away, so its dimensions are known before the next layout pass.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		if (index == -1) {
			container.addView(view);
			views.add(view);
			items.add(item);
		} else {
			container.addView(view, index);
			views.add(index, view);
			items.add(index, item);
		}

		// After each insert the container gets match-parent width and wrap-content height, and is
		// measured and laid out again with unspecified specs. Its size then covers every row right
		// away, including the one just added.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		container.setLayoutParams(lp);
		container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());
	}
	
}
