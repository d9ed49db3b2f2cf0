/*
 * Wraps a view in a FrameLayout subclass that takes the view's place in its parent. The wrapper
 * draws its children normally on any canvas but a MaskingCanvas, so wrapped content never reaches
 * that canvas. The checks run on the calling thread, while the swap is posted to the main thread.
 */
package com.soltefen.mobile.view.hybrid;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.analytics.MaskingCanvas;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class SensitiveViewWrapper extends FrameLayout {

    public static final Logger logger;

    static {
        logger = LogFactory.getLogger(Glassbox.class);
    }

    public SensitiveViewWrapper(Context context) {
        super(context);
    }

    public SensitiveViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SensitiveViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SensitiveViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static Logger getLogger() {
        return logger;
    }



    public static void wrapView(final View view) {

        try {
            // Does nothing for a null view, a view that is itself a wrapper, a detached view, or a
            // view already wrapped, so repeated calls never nest wrappers.
            if (view == null || view instanceof SensitiveViewWrapper || view.getParent() == null || view.getParent() instanceof SensitiveViewWrapper) {
                return;
            }

            // Posting defers the swap to the UI thread; by the time it runs the parent may have
            // changed, so run() checks it again.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewParent p = view.getParent();
                        if (!(p instanceof ViewGroup) || p instanceof SensitiveViewWrapper) {
                            return;
                        }
                        ViewGroup parent = (ViewGroup) p;

                        // The index is read before removal so the wrapper goes back at the view's
                        // old position and sibling order is kept.
                        int index = parent.indexOfChild(view);
                        parent.removeView(view);

                        SensitiveViewWrapper s = new SensitiveViewWrapper(view.getContext());
                        // The wrapper reuses the view's layout params, so it fills the same slot
                        // in the parent that the view held.
                        s.setLayoutParams(view.getLayoutParams());
                        s.addView(view);
                        parent.addView(s, index);
                    } catch (Exception e) {
                        // Failures inside the posted task are only logged, so a failed swap may
                        // leave the view removed from its parent without a wrapper.
                        getLogger().log('e', "Failed wrapView view doesn't have parent", e, new Object[0]);

                    }
                }
            });
        } catch (Exception e) {
            logger.log('e', "Failed wrapView view doesn't have parent or SDK not initialized", e, new Object[0]);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (canvas instanceof MaskingCanvas) { // wrapped content is not drawn on the masking canvas
            return true;
        }
        return super.drawChild(canvas, child, drawingTime);
    }
}
