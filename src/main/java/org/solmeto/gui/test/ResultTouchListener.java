/*
 * Lets the user drag the TestResult floating button. Every event stores the raw screen position on
 * the host. ACTION_DOWN records the start offset and clears the drag flag. ACTION_MOVE sets the
 * flag and asks the host to reposition the button. The returned flag decides whether the event is
 * consumed.
 */
package org.solmeto.gui.test;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class ResultTouchListener implements OnTouchListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResult host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ResultTouchListener(TestResult host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
        // Record the raw position of the motion event.
        host.rawX = event.getRawX();
        // Stored before the switch, so host.rawX and rawY already hold this event's position when
        // updateFloatPosition runs.
        host.rawY = event.getRawY();

        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // A new gesture begins as a tap until a move event arrives.
            host.moved = false;
            // Offset of the finger inside the view, taken from the view's own coordinates.
            host.touchStartX = (int)event.getX();
            host.touchStartY = (int)event.getY();
            break;
            
        case MotionEvent.ACTION_UP:
            // Reset the start position of touch events.
            host.touchStartY = host.touchStartX = 0;
            break;

        // Any move event, even a tiny one, counts as a drag.
        case MotionEvent.ACTION_MOVE:
            host.moved = true;
            host.updateFloatPosition();
            break;
        }
            
        // Consume the event when the view has been dragged.
        return (host.moved) ? true : false;
	}
}
