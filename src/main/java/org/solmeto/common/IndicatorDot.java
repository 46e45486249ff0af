/*
 * A small view drawn as a circle whose colour reflects a highlighted flag. setHighlighted stores
 * the flag and invalidates, so onDraw repaints in the new colour.
 */
package org.solmeto.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One dot of a FlipperIndicator: filled white when its page is shown, grey otherwise.
 */
class IndicatorDot extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean highlighted;

    IndicatorDot(Context context, boolean highlighted) {
        super(context);
        this.highlighted = highlighted;
        // 10 dp converted to pixels by dpToPx: at density 1.5 this is 15, giving a 15 by 15
        // square.
        int size = AppUtils.dpToPx(10);
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(size, size));
    }

    void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    boolean isHighlighted() {
        return highlighted;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(highlighted ? 0xFFFFFFFF : 0xFF888888);
        // The radius is a third of the smaller side, so the dot spans two thirds of the square: 15
        // pixels wide gives a radius of 5.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
