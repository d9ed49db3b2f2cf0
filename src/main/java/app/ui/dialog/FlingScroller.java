/*
 * Wraps an OverScroller behind a small fling interface. A fling is started with a start position,
 * velocity, bounds and overscroll distance, then the caller polls computeScrollOffset and reads
 * the current X and Y each frame until it reports done. forceStop ends the fling early.
 */
package app.ui.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * OverScroller is available from API level 9, which this annotation targets.
 */
@TargetApi(value = 9)
public class FlingScroller
{
    protected final OverScroller _scroller;
    private boolean _wasFlinging = false;

    public FlingScroller(Context context)
    {
        _scroller = new OverScroller(context);
    }

    /**
     * Returns true while the fling is still running and updates the current position, so call it
     * before getCurrentX or getCurrentY on each frame.
     */
    public boolean computeScrollOffset()
    {
        return _scroller.computeScrollOffset();
    }

    /**
     * Positions stay within the min and max bounds, plus up to overX or overY of overscroll beyond
     * them.
     */
    public void startFling(int startX,
                           int startY,
                           int velocityX,
                           int velocityY,
                           int minX,
                           int maxX,
                           int minY,
                           int maxY,
                           int overX,
                           int overY)
    {
        _scroller.fling(startX,
                        startY,
                        velocityX,
                        velocityY,
                        minX,
                        maxX,
                        minY,
                        maxY,
                        overX,
                        overY);
    }

    /**
     * Passing true marks the scroller finished at its current position.
     */
    public void forceStop(boolean abortAnimation)
    {
        _scroller.forceFinished(abortAnimation);
    }

    public int getCurrentX()
    {
        return _scroller.getCurrX();
    }

    public int getCurrentY()
    {
        return _scroller.getCurrY();
    }

    public boolean isScrollFinished() {
        return _scroller.isFinished();
    }
}
