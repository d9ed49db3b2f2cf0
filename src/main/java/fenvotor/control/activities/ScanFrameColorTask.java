/*
 * Recolours the scan frame on the UI thread after a focus change. The frame uses the primary
 * colour while in focus and the activity's frame colour resource otherwise, and it is invalidated
 * in both cases so the new colour is drawn.
 */
package fenvotor.control.activities;

class ScanFrameColorTask implements Runnable {
    final ChequeScanActivityListener listener;
    final boolean inFocus;

    ScanFrameColorTask(ChequeScanActivityListener listener, boolean inFocus) {
        this.listener = listener;
        this.inFocus = inFocus;
    }

    @Override
    public void run() {
        if (inFocus) {
            listener.activity.scanFrame.setScanFrameColorRes(listener.activity.primaryColor);
            listener.activity.scanFrame.invalidate();
        } else {
            listener.activity.scanFrame.setScanFrameColorRes(listener.activity.frameColorRes);
            listener.activity.scanFrame.invalidate();
        }
    }
}
