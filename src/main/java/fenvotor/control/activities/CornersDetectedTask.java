/*
 * Applies an angle report on the UI thread. It first moves the on-screen image to the given corner
 * angles, then puts the activity into its good-angle or bad-angle state according to the flag.
 */
package fenvotor.control.activities;

class CornersDetectedTask implements Runnable {
    final ChequeScanActivityListener listener;
    final float[] angles;
    final boolean goodAngle;

    CornersDetectedTask(ChequeScanActivityListener listener, float[] angles, boolean goodAngle) {
        this.listener = listener;
        this.angles = angles;
        this.goodAngle = goodAngle;
    }

    @Override
    public void run() {
        listener.activity.moveImageToAngle(angles);
        if (goodAngle) {
            listener.activity.onAngleGood();
        } else {
            listener.activity.onAngleBad();
        }
    }
}
