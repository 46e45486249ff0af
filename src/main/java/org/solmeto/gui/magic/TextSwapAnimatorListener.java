package org.solmeto.gui.magic;

import org.solmeto.common.AppUtils;

class TextSwapAnimatorListener implements com.b.a.b {
    // reference to instance
    final BottleV2Handler handler;
    
    TextSwapAnimatorListener(BottleV2Handler handler){
        this.handler = handler;
    }
    
    @Override
    public void a(com.b.a.a_2 arg0) {
        // swap to the current tip
        handler.activity.hintView.setText(handler.activity.tips[handler.activity.tipIndex]);
        AppUtils.log("start");
    }

    @Override
    public void d(com.b.a.a_2 arg0) {
        
    }

    @Override
    public void b(com.b.a.a_2 arg0) {
        
    }

    @Override
    public void c(com.b.a.a_2 arg0) {
        
    }

}
