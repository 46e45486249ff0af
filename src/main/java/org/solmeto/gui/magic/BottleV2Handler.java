/*
 * Main-thread handler for MagicBottleActV2 that acts on three message codes. Code 0 delivers the
 * loaded wish list to the ingredient flow. Code 5 fades the hint out and back in with the current
 * tip. Code 10 collects the ids of the filled slots and, if there are any, lifts the bottle to
 * begin the shake. The shake is a chain in which each listener starts the next animation when its
 * own ends: BottleDropListener, BottleWobbleListener, BottleWobbleReturnListener, then
 * BottleSlideBackListener.
 */
package org.solmeto.gui.magic;

import org.solmeto.R;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;

class BottleV2Handler extends Handler {

    // reference to instance
    final MagicBottleActV2 activity;

    BottleV2Handler(MagicBottleActV2 act) {
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // loading ingredients is complete
            case 0: {
                // The loader is null if the list arrives before a dialog was shown.
                if (activity.loader != null)
                    activity.loader.dismiss();

                // A null list from the load task falls through to the toast below.
                activity.ingredientList = (ArrayList) msg.obj;
                if (activity.ingredientList == null || activity.ingredientList.size() == 0)
                    AppUtils.showToast(activity,
                            "暂时还没有收藏成分哦！收藏几个再回来看看吧~");
                else {
                    // Items are loaded, placed once, and then the flow is resumed.
                    activity.ingredientFlow.loadIngredients(activity.ingredientList);
                    activity.ingredientFlow.layoutItems();
                    activity.ingredientFlow.resume();
                }
                break;
            }

            case 5:

                final AnimatorSet set = new AnimatorSet();
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(activity.hintView, "alpha",
                        new float[] {
                                1.0f, 0.0f
                        });
                animator1.setDuration(500L);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(activity.hintView, "alpha",
                        new float[] {
                                0.0f, 1.0f
                        });
                animator2.setDuration(500L);
                // TextSwapAnimatorListener sets the new tip when this fade-in starts, so the text
                // changes while the hint is fully transparent.
                animator2.addListener(new TextSwapAnimatorListener(this));
                // fade the hint out, then back in
                set.play(animator1).before(animator2);
                set.start();
                break;
            case 10: {
                /*
                 * if selected, choose all in the slot and concat the ids together to pass to the
                 * grid-result view
                 */
                activity.selectedIds = "";
                // Appends each non-empty slot's id, looked up by the slot's text, followed by
                // "@@"; with ids 12 and 34 this gives "12@@34@@".
                StringBuilder idBuilder = new StringBuilder(activity.selectedIds);
                for (int i = 0; i < activity.slots.size(); i++) {
                    if (!((TextView) activity.slots.get(i)).getText().toString().equals("")) {
                        idBuilder.append(activity.findIdByName(((TextView) activity.slots.get(i)).getText()
                                .toString()));
                        idBuilder.append("@@");
                    }
                }
                activity.selectedIds = idBuilder.toString();

                // Strips the trailing separator, so "12@@34@@" becomes "12@@34"; with no filled
                // slot the string stays empty.
                if (activity.selectedIds.contains("@@"))
                    activity.selectedIds = activity.selectedIds.substring(0,
                            activity.selectedIds.lastIndexOf("@@"));

                // check if any ids were selected
                if (activity.selectedIds.equals("")) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.empty_bottle),
                            Toast.LENGTH_SHORT).show();

                    // Resets the flag because no shake animation will run.
                    activity.shaken = false;
                } else {
                    // Lifts the bottle by a fifth of its height. Fill after holds it there until
                    // BottleDropListener moves the layout to the same spot.
                    Animation tAnimation = new TranslateAnimation(0, 0, 0,
                            -MagicBottleActV2.bottleView.getHeight() / 5);
                    tAnimation.setDuration(300);
                    tAnimation.setFillEnabled(true);
                    tAnimation.setFillAfter(true);

                    tAnimation.setAnimationListener(new BottleDropListener(this));

                    MagicBottleActV2.bottleView.startAnimation(tAnimation);
                }
                break;
            }

            default:
                break;
        }

    }
}
