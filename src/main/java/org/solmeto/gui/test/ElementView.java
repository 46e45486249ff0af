/*
 * Tag view inflated from mask_element that shows a Suggestion's text and a status icon. Callers
 * set the origin, target, size and baseScale fields; animateIn builds a 500 ms slide-and-stretch
 * set from them, playAnimation starts it, and onAnimationEnd pins the view at the target. Clicks
 * reach the owner given to setOwner.
 */
package org.solmeto.gui.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;
import org.solmeto.model.Suggestion;

public class ElementView extends LinearLayout {

    ElementsLayout owner;
    TextView titleView;
    ImageView statusIcon;
    Suggestion problem;
    boolean selected = false;
    boolean done = false;

    public int width;
    public int height;
    public int originX;
    public int originY;
    public int targetX;
    public int targetY;
    public int baseScale;

    String content;

    AnimationSet animationSet;

    public ElementView(Context context) {
        super(context);
        init(context);
    }

    public String getContent() {
        return content;
    }

    void init(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mask_element, this);
        titleView = (TextView)findViewById(R.id.item_name);
        statusIcon = (ImageView)findViewById(R.id.status);
        this.setOnClickListener(new ElementClickListener(this));
    }

    public void setOwner(ElementsLayout owner) {
        this.owner = owner;
    }

    /**
     * INVISIBLE rather than GONE, so the icon keeps its space in the layout whether shown or not.
     */
    public void setStatus(boolean selected) {
        statusIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public void setProblem(Suggestion problem) {
        this.problem = problem;
        titleView.setText(this.problem.content);
    }

    public void setBG(int res) {
        this.setBackgroundResource(res);
    }

    public void animateIn() {

        animationSet = new AnimationSet(true);

        // Deltas are pixels from the current position: origin (10, 40) and target (110, 40) move
        // the view 100 right and 0 down.
        Animation translate = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, targetX - originX,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, targetY - originY);
        translate.setDuration(500);
        translate.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(translate);

        // Only x is scaled, from 1 to width / baseScale, with the pivot at the top-left corner;
        // width 300 and baseScale 200 give 1.5, so the view ends half again as wide.
        Animation scale = new ScaleAnimation(1.0f, (float)(width * 1.0 / baseScale),
                1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        scale.setDuration(500);
        scale.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(scale);
    }

    @Override
    protected void onAnimationEnd() {
        // A view animation moves only the drawing, so without these params the view would jump
        // back to its old slot when the animation ends.
        this.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, targetX, targetY));
        super.onAnimationEnd();
    }

    public void playAnimation() {
        // Does nothing until animateIn has built the set.
        if(null != animationSet) {
            this.startAnimation(animationSet);
        }
    }
}
