/*
 * Stores in the flow's screenTop the top edge of its window's visible display frame, read at the
 * time the task runs.
 */
package org.solmeto.gui.magic;

import android.graphics.Rect;

class FlowTopOffsetTask implements Runnable {
    
    final IngredientFlow flow;
    
    FlowTopOffsetTask(IngredientFlow flow){
        this.flow = flow;
    }
    
    @Override
    public void run() {
        Rect r = new Rect();
        flow.getWindowVisibleDisplayFrame(r);
        flow.screenTop = r.top;
        
    }
}
