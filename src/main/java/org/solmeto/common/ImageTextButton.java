/*
 * A clickable, centered horizontal LinearLayout holding an ImageView followed by a TextView. Both
 * are set up once in the constructor from the ImageTextButton styleable attributes given in the
 * layout. Code in the package can reach imageView and textView directly for later changes.
 */
package org.solmeto.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;

/**
 * A button of an image beside a text, both set from the layout (itb_* attributes).
 */
public class ImageTextButton extends LinearLayout {
    final ImageView imageView;
    final TextView textView;

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        imageView = new ImageView(context);
        textView = new TextView(context);
        addView(imageView);
        addView(textView);
        // Reads the itb_ attributes set on this view. The TypedArray must be recycled when done,
        // as happens at the end.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButton);
        textView.setText(a.getString(R.styleable.ImageTextButton_itb_text_content));
        // Text colour defaults to opaque black when not set.
        textView.setTextColor(a.getColor(R.styleable.ImageTextButton_itb_text_color, 0xFF000000));
        Drawable textBackground = a.getDrawable(R.styleable.ImageTextButton_itb_text_background);
        // Backgrounds are set only when given; otherwise the views keep their default background.
        if (textBackground != null)
            textView.setBackgroundDrawable(textBackground);
        imageView.setImageDrawable(a.getDrawable(R.styleable.ImageTextButton_itb_image_src));
        Drawable imageBackground = a.getDrawable(R.styleable.ImageTextButton_itb_image_background);
        if (imageBackground != null)
            imageView.setBackgroundDrawable(imageBackground);
        // The image shows unless itb_image_visible is false. GONE also frees the space it would
        // take.
        imageView.setVisibility(a.getBoolean(R.styleable.ImageTextButton_itb_image_visible, true) ? VISIBLE : GONE);
        a.recycle();
    }
}
