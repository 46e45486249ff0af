/*
 * A Toast whose view is inflated from custom_toast, with a message text and an icon image. create
 * builds it centered vertically with the given text and duration. setIcon and setText find their
 * child views in that layout and throw a RuntimeException if the toast has no view or the layout
 * lacks the child, as with a toast made by the plain constructor and no setView.
 */
package org.solmeto.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.solmeto.R;

public class ImageToast extends Toast {

	public ImageToast(Context context) {
		super(context);
	}

	public static ImageToast create(Context context, CharSequence text,
			int duration) {
		ImageToast t = new ImageToast(context);
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(R.layout.custom_toast, null);
		TextView tv = (TextView) v.findViewById(R.id.message);
		tv.setText(text);

		t.setView(v);
		t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		t.setDuration(duration);
		return t;
	}

	/**
	 * Must follow create, since the icon view exists only in the custom_toast layout.
	 */
	public void setIcon(int resId) {
		if (getView() == null) {
			throw new RuntimeException(
					"This Toast was not created with Toast.makeText()");
		}
		ImageView icon = (ImageView) getView().findViewById(R.id.icon);
		if (icon == null) {
			throw new RuntimeException(
					"This Toast was not created with Toast.makeText()");
		}
		icon.setImageResource(resId);
	}

	/**
	 * Overrides Toast.setText so the text goes to this layout's message view rather than the
	 * framework's own toast view.
	 */
	@Override
	public void setText(CharSequence s) {
		if (getView() == null) {
			throw new RuntimeException(
					"This Toast was not created with Toast.makeText()");
		}
		TextView tv = (TextView) getView().findViewById(R.id.message);
		if (tv == null) {
			throw new RuntimeException(
					"This Toast was not created with Toast.makeText()");
		}
		tv.setText(s);
	}
	

}
