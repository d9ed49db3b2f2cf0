/*
 * Posted with a one-second delay after the back side is captured. It makes mutable copies of both
 * bitmaps and creates the success dialog. It then hands all of them to BackSideCallbackTask on the
 * UI thread.
 */
package fenvotor.control.activities;

import android.graphics.Bitmap;

import cheque.popup.ChequeSuccessDialog;

class BackSideProcessTask implements Runnable {
    final ChequeScanActivityListener listener;
    final Bitmap image;
    final Bitmap secondImage;

    BackSideProcessTask(ChequeScanActivityListener listener, Bitmap image, Bitmap secondImage) {
        this.listener = listener;
        this.image = image;
        this.secondImage = secondImage;
    }

    @Override
    public void run() {
        // Work on mutable copies of the captured bitmaps.
        final Bitmap copy = image.copy(image.getConfig(), true);
        final Bitmap secondCopy = secondImage.copy(secondImage.getConfig(), true);
        final ChequeSuccessDialog d = new ChequeSuccessDialog(listener.activity);
        // Exceptions raised here go to the activity's handleScanException instead of leaving the
        // posted runnable.
        try {
            listener.activity.runOnUiThread(new BackSideCallbackTask(this, copy, secondCopy, d));
        } catch (Exception e) {
            listener.activity.handleScanException(e);
        }
    }
}
