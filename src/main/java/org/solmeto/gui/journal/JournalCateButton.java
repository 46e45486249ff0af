package org.solmeto.gui.journal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.solmeto.R;

/**
 * 杂志分类按钮
 * 
 */
public class JournalCateButton extends RelativeLayout {

	TextView titleView;
	TextView recommendView;
	ImageView imageView;
	ImageView newBadge;
	String cateKey;

	public JournalCateButton(Context paramContext) {
		super(paramContext);
	}

	public JournalCateButton(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		((LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.category_button, this);
		this.titleView = ((TextView) findViewById(R.id.category_title));
		this.recommendView = ((TextView) findViewById(R.id.category_last));
		this.imageView = ((ImageView) findViewById(R.id.category_image));
		this.newBadge = ((ImageView) findViewById(R.id.category_image_new));
		TypedArray localTypedArray = paramContext.obtainStyledAttributes(
				paramAttributeSet, R.styleable.JournalCateButton);
		if (!isInEditMode()) {
			setTitle(localTypedArray.getString(R.styleable.JournalCateButton_title));
			setRecommend(localTypedArray.getString(R.styleable.JournalCateButton_recommend));
			setImage(localTypedArray.getDrawable(R.styleable.JournalCateButton_image));
			setTitleSize(localTypedArray.getInt(R.styleable.JournalCateButton_title_size, 14));
			setVisibility(localTypedArray.getBoolean(R.styleable.JournalCateButton_visibility, false));
			setCate(localTypedArray.getString(R.styleable.JournalCateButton_cate));
			setNewVisibility(localTypedArray.getBoolean(R.styleable.JournalCateButton_read, false));
		}
		localTypedArray.recycle();
	}

	public void setVisibility(boolean paramBoolean) {
		if (paramBoolean) {
			this.recommendView.setVisibility(View.VISIBLE);
			this.imageView.setVisibility(View.GONE);
		} else {
			this.recommendView.setVisibility(View.GONE);
			this.imageView.setVisibility(View.VISIBLE);
		}
	}

	public void setTitleSize(int paramInt) {
		this.titleView.setTextSize(paramInt);
	}

	public void setImage(Drawable paramDrawable) {
		this.imageView.setImageDrawable(paramDrawable);
	}

	public void setRecommend(String paramString) {
		this.recommendView.setText(paramString);
	}

	public ImageView getIv_image() {
		return this.imageView;
	}

	public void setCate(String paramString) {
		this.cateKey = paramString;
	}

	public void setTitle(String paramString) {
		this.titleView.setText(paramString);
	}

	public void setNewVisibility(boolean paramBoolean) {
		if (paramBoolean) {
			this.newBadge.setVisibility(View.VISIBLE);
			return;
		}
		this.newBadge.setVisibility(View.GONE);
	}

}
