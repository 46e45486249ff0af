/*
 * Background loop that drives the ingredient flow until it is paused. In each frame it damps the
 * shared angular velocity, updates every unselected label and asks FlowHandler to lay out. It then
 * sleeps for one frame and waits until the flow reports settled before the next frame.
 */
package org.solmeto.gui.magic;

import java.util.ArrayList;

class FlowMotionTask implements Runnable {
    final IngredientFlow flow;
    
    FlowMotionTask(IngredientFlow flow){
        this.flow = flow;
    }
    
    @Override
    public void run() {
        // reduce angular velocity by factor 
        while (!flow.paused) {
            // Above 0.1 degree (in radians) the speed is divided by 1.2 per frame, so 1.0 falls
            // below that bound after about 35 frames and is then set to 0.
            if (Math.abs(IngredientFlow.angularVelocity) > 0.1 * Math.PI / 180)
                IngredientFlow.angularVelocity = IngredientFlow.angularVelocity / 1.2;
            else if (Math.abs(IngredientFlow.angularVelocity) < 0.1 * Math.PI / 180&&Math.abs(IngredientFlow.angularVelocity)>0)
                IngredientFlow.angularVelocity = 0.0;
            
            // Selected labels are skipped and keep their position.
            for (FlowIngredientView label:(ArrayList<FlowIngredientView>) flow.ingredients) 
                if(!label.selected)
                    label.update();
            // send an update request to self
            flow.handler.sendEmptyMessage(0);
            try {
                Thread.sleep(IngredientFlow.frameDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // wait until the flow is settled again
            while (!flow.settled) {
                try {
                    Thread.sleep(IngredientFlow.frameDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                
            }
        }
    }
}
