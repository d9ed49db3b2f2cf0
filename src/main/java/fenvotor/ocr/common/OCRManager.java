/*
 * Base class for camera-driven OCR managers. It loads the imaging engine once at class
 * initialisation, holds the shared timing, frame-buffer and preview state, and offers static
 * device checks for camera access, GL version and preview resolution. Subclasses attach a
 * CameraPreviewView into a FrameLayout with attachToView and copy bundled assets to private
 * storage with getResourcePath. startScan stamps the start and last-scan times, and isTimedOut
 * then measures idle time against maxIdleSeconds. The class is abstract and implements
 * Camera.PreviewCallback, so a subclass supplies the frame handling.
 */
package fenvotor.ocr.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import fenvotor.ocr.cheque.ChequeOCREngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;

public abstract class OCRManager implements Camera.PreviewCallback {
    @Keep
    public static final String SN_KEY_TIMEOUT = "SN_KEY_TIMEOUT";

    /**
     * Distinct negative codes for the ways a scan can end: success, session timeout, abort and
     * exception.
     */
    @Keep
    public static final int SN_RESULT_SCAN_SUCCEEDED = -1001;
    @Keep
    public static final int SN_RESULT_SESSION_TIMEOUT = -2002;
    @Keep
    public static final int SN_RESULT_SCAN_ABORTED = -3003;
    @Keep
    public static final int SN_RESULT_SCAN_EXCEPTION = -4004;
    @Keep
    public static final String SCAN_RESULT_ABORT_REASON = "SCAN_RESULT_ABORT_REASON";
    @Keep
    public static final String SCAN_RESULT_SCAN_EXCEPTION = "SCAN_RESULT_SCAN_EXCEPTION";

    static {
        // The engine loads once, when the class is first used; the native library is replaced by
        // the Java stand-in ChequeOCREngine.
        ChequeOCREngine.loadLibrary("ScanovateImagingCheque2");
    }

    /**
     * Static, so the count is shared by every manager instance; startScan adds one per scan.
     */
    protected static int frameCount;
    private static final String TAG = OCRManager.class.getName();
    public long lastScanTime;

    protected boolean autoCapture = true;
    /**
     * Set to 15 by the constructor through setTimeoutInSeconds and otherwise only stored.
     */
    protected double timeoutSeconds = 0;
    protected int targetHeight = 720;
    protected int targetWidth = 1280;
    protected long startTime = 0;
    protected boolean scanStarted;
    protected boolean aborted = false;
    protected boolean finished = false;
    protected boolean resultPending = true;
    public double elapsedSeconds;
    protected boolean frameReady;
    public boolean saveDebugImages = false;
    public boolean saveDebugText = false;
    public SNByteArray frameBuffer;
    protected Date deadline;
    protected String focusMode;
    /**
     * Idle limit used by isTimedOut; the constructor sets it to 3 seconds.
     */
    protected double maxIdleSeconds;
    public  SNByteArray resultBuffer;
    protected CameraPreviewView cameraPreview;
    public Camera.Size previewSize;
    protected boolean cameraOpened;
    protected View containerView;
    protected ExecutorService executor;
    protected WeakReference<Activity> activityRef;

    /**
     * Sets the defaults: a far-future deadline, auto focus, a 15 second timeout, a 3 second idle
     * limit and two empty buffers whose data is null. If the date string fails to parse, deadline
     * stays null.
     */
    public OCRManager() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            deadline = simpleDateFormat.parse("01/01/2999");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        focusMode = Camera.Parameters.FOCUS_MODE_AUTO;

        setTimeoutInSeconds(15);

        maxIdleSeconds = 3f;
        this.frameBuffer = new SNByteArray();
        this.resultBuffer = new SNByteArray();
    }

    /**
     * Uppercases the first letter at the start and after each whitespace and leaves every other
     * character as it is, so "acme phone" becomes "Acme Phone". A leading non-letter keeps the
     * capital pending, so "3x" becomes "3X". Null or empty input is returned unchanged.
     */
    private static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * True only when the default camera can be opened and released, and the device's
     * reqGlEsVersion is at least 0x20000.
     */
    @Keep
    public static boolean canScan(Activity activity) {
        boolean canScan = true;
        activity.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);

        boolean canOpenCamera = false;
        try {
            // noinspection deprecation
            Camera.open().release();
            canOpenCamera = true;
        } catch (Exception e) {
            canOpenCamera = false;
        }

        boolean hasGLES31 = false;
        try {
            Object service = activity.getSystemService(Context.ACTIVITY_SERVICE);
            if (service != null) {
                ActivityManager am = (ActivityManager) service;
                hasGLES31 = am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
            }
        } catch (Exception e) {
            hasGLES31 = false;
        }
        canScan = canOpenCamera & hasGLES31;
        return canScan;
    }

    /**
     * Asks for the preview size closest to 1280x720 and accepts it when each side is either larger
     * or short by no more than 320 px in width and 240 px in height. For example, 960x540 gives
     * dw=-320 and dh=-180 and passes, while 800x480 gives dw=-480 and fails. Any exception
     * releases the camera if still held and returns false.
     */
    @SuppressWarnings("deprecation")
    @Keep
    public static boolean canScanIn200DPI(Activity activity) {
        boolean canScan = true;
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Size size = CameraPreviewView.getOptimalPreviewSize(camera.getParameters(), 1280, 720);

            camera.release();
            camera = null;
            int dw = size.width - 1280;
            int dh = size.height - 720;

            canScan &= dw > 0 || Math.abs(dw) <= 320;
            canScan &= dh > 0 || Math.abs(dh) <= 240;
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            e.printStackTrace();
            canScan = false;
        }
        return canScan;
    }

    /**
     * The startsWith check is case-sensitive. With manufacturer "acme", model "acme x1" gives
     * "Acme X1", while model "Z2" gives "Acme Z2", where only the manufacturer part is
     * capitalised.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Copies assets/type/name into the app-private directory named type and overwrites any file
     * already there.
     */
    private void copyAssetToFile(String type, String name, Context context) throws IOException {
        File dir = context.getDir(type, Context.MODE_PRIVATE);
        File file = new File(dir, name);
        InputStream ims = context.getAssets().open(type + "/" + name);
        // Reads the asset in chunks until the end of the stream, writing each chunk as read.
        int size = ims.available();
        // available() is only a size hint, so the buffer is at least 4096 bytes and the loop still
        // reads until end of stream.
        byte[] buffer = new byte[Math.max(size, 4096)];
        FileOutputStream fos = new FileOutputStream(file);
        int read;
        while ((read = ims.read(buffer)) != -1) {
            fos.write(buffer, 0, read);
        }
        ims.close();
        DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(), "file path: " + file.getAbsolutePath());
        fos.close();
    }

    /**
     * Precondition: view must be a FrameLayout, or an Exception is thrown after the preview has
     * been created. The black background is set only once the preview has been added.
     */
    protected void attachToView(View view) throws Exception {
        containerView = view;
        try {
            // The preview gets this manager and the container view; its setup errors are
            // rethrown wrapped.
            cameraPreview = new CameraPreviewView(this);
        } catch (Exception e) {
            throw new Exception(e);
        }
        cameraPreview.parentView = containerView;
        // Only a FrameLayout can host the preview; it is inserted at index 0 so it sits behind
        // the other children.
        if(view instanceof FrameLayout) {
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            p.gravity = Gravity.CENTER;
            cameraPreview.setLayoutParams(p);
            ((FrameLayout) containerView).addView(cameraPreview, 0);
        } else throw new Exception("View type not Supported");

        containerView.setBackgroundColor(Color.BLACK);
    }

    /**
     * Returns the absolute path of the copied asset, built the same way copyAssetToFile chooses
     * its target. On IOException it returns an error message instead of a path, so callers must
     * tell the two apart.
     */
    protected String getResourcePath(Context context, String dirname, String resourceName) {
        try {
            copyAssetToFile(dirname, resourceName, context);
        } catch (IOException e) {
            e.printStackTrace();
            return "Error: could not create resource file";
        }
        return context.getDir(dirname, Context.MODE_PRIVATE) + "/" + resourceName;
    }

    /**
     * elapsedSeconds is computed right after startTime is set, so it is 0 here; the long division
     * by 1000 also truncates to whole seconds. Resetting lastScanTime makes isTimedOut count idle
     * time from the scan start.
     */
    protected void startScan() {
        frameCount += 1;
        startTime = System.currentTimeMillis();
        elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
        lastScanTime = System.currentTimeMillis();
    }

    /**
     * Example: with the default limit of 3 seconds, 3500 ms since lastScanTime gives 3.5 and times
     * out, while exactly 3000 ms gives 3.0 and does not.
     */
    protected boolean isTimedOut() {
        float idleTime = (float) (System.currentTimeMillis() - lastScanTime) / 1000;
        return idleTime > maxIdleSeconds;
    }

    @Keep
    public void setTimeoutInSeconds(double timeOut) {
        this.timeoutSeconds = timeOut;
    }

    @Keep
    public void saveDebug(byte[] yuvBytes, int height, int width, String name) {
    }

    @Keep
    public void saveTextFile(String tag, String textFile) {
    }

}
