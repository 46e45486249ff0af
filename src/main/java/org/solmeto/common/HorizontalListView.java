/*
 * An AdapterView that lays adapter items side by side, scrolls them horizontally and keeps only
 * the children that overlap the screen. Every scroll step happens in onLayout. The distance
 * between currentX and the target nextX shifts the children; a Scroller moves nextX during flings.
 * Children that leave the screen go to the recycled queue, new ones are taken from the adapter on
 * either side, and all are placed again from displayOffset.
 */
package org.solmeto.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list that lays its adapter's views out in one row and scrolls sideways; views that leave the
 * screen are recycled. Gestures go through HorizontalGestureListener, data changes through
 * HorizontalDataObserver.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    /** Index of the view left of the first one shown (-1 at the start). */
    int leftViewIndex = -1;
    /**
     * Adapter position of the next item to add on the right: one past the last child shown.
     */
    int rightViewIndex = 0;
    /**
     * currentX is the scroll position the children are placed for; nextX is where the next
     * onLayout moves to.
     */
    int currentX;
    int nextX;
    /**
     * The right scroll limit. It stays Integer.MAX_VALUE until the last adapter item has been
     * added and measured.
     */
    int maxX = Integer.MAX_VALUE;
    /**
     * Left coordinate of the first child; it is zero or negative while that child is partly
     * scrolled out.
     */
    int displayOffset = 0;
    Scroller scroller;
    GestureDetector gestureDetector;
    /**
     * Views removed from either end, handed back to adapter.getView as convertView.
     */
    Queue<View> recycled = new LinkedList<View>();
    OnItemSelectedListener itemSelectedListener;
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;
    /**
     * When true, the next onLayout rebuilds all children while keeping the scroll position.
     */
    boolean dataChanged = false;
    private final HorizontalDataObserver dataObserver = new HorizontalDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Resets scroll state only. Removing the children is left to the caller, as reset and onLayout
     * do.
     */
    private synchronized void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), new HorizontalGestureListener(this));
    }

    /**
     * Used when the adapter changes: back to the start, with no children and a new layout pass
     * requested.
     */
    synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    /** True while a fling is still moving the row. */
    public boolean isScrolling() {
        return !scroller.isFinished();
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // The single observer moves from the old adapter to the new one, so the old adapter stops
        // reporting to this view.
        if (adapter != null) adapter.unregisterDataSetObserver(dataObserver);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        reset();
    }

    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        // Children without params get WRAP_CONTENT width and the full height.
        if (params == null) params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // preventRequestLayout is true, since this runs inside onLayout and a new request would
        // start another pass.
        addViewInLayout(child, viewPos, params, true);
        // AT_MOST lets a child be at most as wide and as tall as this view.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Synchronized on the same lock as onFling, so the scroller is not restarted while
        // positions are being computed.
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) return;
        // After a data change all children are dropped and rebuilt, but nextX is set to the old
        // currentX. With currentX now 0, dx becomes -oldX, so the rebuilt row is placed where it
        // was scrolled.
        if (dataChanged) {
            int oldX = currentX;
            initView();
            removeAllViewsInLayout();
            nextX = oldX;
            dataChanged = false;
        }
        // During a fling the scroller supplies the position; computeScrollOffset returns false
        // once the fling has finished.
        if (scroller.computeScrollOffset()) nextX = scroller.getCurrX();
        // Clamps to the range 0 to maxX and stops a fling that hits either end.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // Positive dx moves the children right, toward the start; negative dx moves them left. For
        // example, currentX 100 and nextX 160 give dx -60.
        int dx = currentX - nextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        // While the fling runs, a HorizontalLayoutRunnable is posted, and each later onLayout
        // takes the next scroller position.
        if (!scroller.isFinished()) post(new HorizontalLayoutRunnable(this));
    }

    /**
     * Fills the right side from the last child's right edge and the left side from the first
     * child's left edge, using 0 when there are no children.
     */
    private void fillList(int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) edge = child.getRight();
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) edge = child.getLeft();
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, recycled.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // maxX is known only once the last item is measured: it is the scroll position at
            // which that item's right edge meets the view's right edge. With currentX 0, ten
            // 100-pixel items and width 480, rightEdge is 1000, so maxX is 520. Content narrower
            // than the view gives a negative value, which is clamped to 0.
            if (rightViewIndex == adapter.getCount() - 1) maxX = currentX + rightEdge - getWidth();
            if (maxX < 0) maxX = 0;
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // Walks leftViewIndex down toward 0 while space is open on the left. displayOffset moves
        // left by each added width so positionItems places the new first child before the old one.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, recycled.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    /**
     * Children whose right edge would end at or left of 0 after the shift are recycled, and
     * displayOffset grows by their width so the rest keep their place. Children starting at or
     * past the right edge are recycled and rightViewIndex steps back.
     */
    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            recycled.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycled.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            // displayOffset is shifted by dx once; then each child is placed at the top with its
            // measured size, following the one before.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width + child.getPaddingRight();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first. The gesture detector sees every event as well, and the
        // view reports it handled if either did.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated because a swipe to the left has negative velocityX but must
            // increase the scroll position. The fling is bounded to the range 0 to maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean onDown(MotionEvent e) {
        // A touch stops any running fling. Returning true lets the down event count as handled by
        // the gesture detector.
        scroller.forceFinished(true);
        return true;
    }
}
