/*
 * Last step of the bottle animation chain: when the final animation ends, it opens the result grid
 * with the activity's selected ids, reaching the activity by walking back through each listener's
 * stored reference.
 */
package org.solmeto.gui.magic;

import android.view.animation.Animation;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.search.GridViewAct;

/**
 * End of the drop chain. It opens GridViewAct with the joined slot ids as data, source "magic" and
 * page 1.
 */
class BottleResultOpenListener implements Animation.AnimationListener {
    // reference to the instance
    final BottleSlideBackListener slideBackListener;

    BottleResultOpenListener(BottleSlideBackListener listener) {
        this.slideBackListener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The page goes in as the string "1", so the grid opens at its first page with "magic" as
        // the source.
        HashMap msgHashMap = new HashMap();
        // selectedIds is reached through the listener chain back to the activity; it was built in
        // BottleV2Handler case 10.
        msgHashMap.put("data", slideBackListener.wobbleReturn.wobbleListener.dropListener.handler.activity.selectedIds);
        msgHashMap.put("from", "magic");
        msgHashMap.put("page", "1");
        // The same activity both supplies the data and starts GridViewAct, so the chain must still
        // lead to a live activity when the animation ends.
        AppUtils.startActivity(slideBackListener.wobbleReturn.wobbleListener.dropListener.handler.activity, GridViewAct.class, msgHashMap);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
