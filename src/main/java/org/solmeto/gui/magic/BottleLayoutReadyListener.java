/*
 * Waits for the ingredient flow view's layout, then sizes its canvas to the measured width and
 * height. It then shows a loading dialog and starts BottleLoadTask on a new thread to fetch the
 * wish list. The handler dismisses that dialog when the list arrives.
 */
package org.solmeto.gui.magic;

import org.solmeto.R;
import android.view.ViewTreeObserver;

import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;

class BottleLayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // reference to instance
    final MagicBottleActV2 activity;
    
    BottleLayoutReadyListener(MagicBottleActV2 activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
               
        // Removed first, so later layout passes neither resize the canvas again nor start another
        // load.
        activity.ingredientFlow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.ingredientFlow.setCanvasSize(activity.ingredientFlow.getWidth(), activity.ingredientFlow.getHeight());
                        
        AppUtils.log("size:"+activity.ingredientFlow.getWidth()+ " " + activity.ingredientFlow.getHeight());
                    
        activity.loader = LoadingDialog.showLoading(activity, "",
                activity.getResources().getString(R.string.collect_loading));
        // load the ingredient wish list in the background
        BottleLoadTask task = new BottleLoadTask(this);
        new Thread(task).start();
    }
    

    
}
