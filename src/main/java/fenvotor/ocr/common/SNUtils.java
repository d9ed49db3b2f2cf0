/*
 * Static helpers for the OCR screens: dp conversion, turning camera NV21 frames and
 * 4-byte-per-pixel buffers into bitmaps, copying a scan's result map into Intent extras, fonts and
 * drawables, delayed accessibility focus, keyboard visibility and a foreground check. The debug
 * and session directory paths are fixed at class initialisation from external storage and a
 * timestamp taken then, so every use in one process shares the same session folder.
 * putResultsIntoIntent is the main data path: it walks the result map, recursing into nested maps,
 * and turns each value into an extra chosen by its runtime type.
 */
package fenvotor.ocr.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.Keep;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import fenvotor.control.models.SNChequeFont;
import fenvotor.control.models.uicustomization.SNButtonUICustomization;

public class SNUtils {

    private static final String TAG = SNUtils.class.getName();

    /**
     * Ends with a separator, so textFilesDir can be appended directly.
     */
    private static final String debugDir = String.valueOf(Environment.getExternalStorageDirectory() + File.separator + "OCRDebug/");
    private static final String textFilesDir = debugDir + "Text_Files/";
    private static final File debugDirectory = new File(debugDir);
    private static final DateFormat timestampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    /**
     * Formatted once, when the class is initialised, not per call.
     */
    private static final String timestamp = timestampFormat.format(new Date());

    public static final String sessionDir = Environment.getExternalStorageDirectory() + File.separator + "OCRDebug/" + timestamp + "/";

    /**
     * Same folder as sessionDir, but without the trailing separator.
     */
    private static final File sessionDirectory = new File(debugDir + timestamp);

    /**
     * Checks the key for DATE_OF_BIRTH, DATE_OF_ISSUE and DATE_OF_EXPIRY by substring, so a key
     * such as "HOLDER_DATE_OF_BIRTH" also matches. On a match the nested map becomes one SNDate
     * extra, and true tells putResultsIntoIntent not to recurse into it.
     */
    private static boolean putDateExtra(String key, Map<String, Object> value, Intent intent) {
        if (key.contains("DATE_OF_BIRTH")) {
            intent.putExtra(key, parseDate(value));
            System.out.println("DATE_OF_BIRTH is inserted to intent as date");
            return true;
        }  else if (key.contains("DATE_OF_ISSUE")) {
            intent.putExtra(key, parseDate(value));
            System.out.println("DATE_OF_ISSUE is inserted to intent as date");
            return true;
        } else if (key.contains("DATE_OF_EXPIRY")) {
            intent.putExtra(key, parseDate(value));
            System.out.println("DATE_OF_EXPIRY is inserted to intent as date");
            return true;
        }

        return false;
    }

    /**
     * Scales by densityDpi / 160. For example, at 480 dpi the factor is 3.0, so 16 dp becomes 48
     * px.
     */
    public static float dpToPx(Context ctx, float dps) {
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        int DPI = displayMetrics.densityDpi;
        float deviceDps = (DPI / 160f);
        return dps * deviceDps;
    }

    /**
     * Quality is passed to Bitmap.compress and ranges over 0 to 100.
     */
    public static byte[] bitmapToJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }

    /**
     * Packs each group of 4 bytes into one pixel, with bytes 0, 1 and 2 as red, green and blue and
     * byte 3 as alpha. For example, {10, 20, 30, 255} becomes 0xFF0A141E. Returns null for a null
     * frame or null or empty data. Trailing bytes beyond a multiple of 4 are ignored, and
     * width*height must not exceed length/4, or createBitmap throws.
     */
    public static Bitmap byteArrayToBitmap(SNByteArray frameBuffer) {
        Bitmap bitmap = null;

        if (frameBuffer == null) {
            return null;
        }

        byte[] bufferFromGL = frameBuffer.data;
        if (bufferFromGL == null || bufferFromGL.length == 0) {
            return null;
        }

        int[] colors = new int[bufferFromGL.length / 4];
        int counter = 0;
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ((bufferFromGL[counter + 0] & 0xFF) << 16) |
                    ((bufferFromGL[counter + 1] & 0xFF) << 8) |
                    ((bufferFromGL[counter + 2] & 0xFF) << 0) |
                    ((bufferFromGL[counter + 3] & 0xFF) << 24);
            counter += 4;
        }
        bitmap = Bitmap.createBitmap(colors,
                frameBuffer.width,
                frameBuffer.height,
                Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    /**
     * Encodes the NV21 frame to a full-quality JPEG and decodes it back into a Bitmap. For a
     * non-zero orientation it rotates by |360 - orientation|, so 90 turns the image by 270 degrees
     * and 270 turns it by 90.
     */
    public static Bitmap yuvToBitmap(SNByteArray frameBuffer, int orientation) {
        int width = frameBuffer.width;
        int height = frameBuffer.height;
        byte[] bytesFromCamera = frameBuffer.data;
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        Rect rect = new Rect(0, 0, width, height);
        YuvImage yuvimage = new YuvImage(bytesFromCamera, ImageFormat.NV21, width, height, null);
        yuvimage.compressToJpeg(rect, 100, outstr);
        byte[] encodedBitmap = outstr.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(encodedBitmap, 0, encodedBitmap.length);

        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(Math.abs(360 - orientation));
            Bitmap b = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        }
        return bitmap;
    }

    @Keep
    public static Bitmap getBitmapFromDrawable(Context context, int resourceID){
        return BitmapFactory.decodeResource(context.getResources(),resourceID);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. The focus event is sent after 1000 ms, and a null view only logs an error.
     */
    public static void requestAccessibilityFocus(final View v) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (v != null) {
                    v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } else {
                    Log.e(TAG, "Can't focus on view for accessibility because it's null");
                }
            }
        }, 1000);
    }

    /**
     * If id cannot be resolved as a color resource, the value itself is returned, so callers may
     * pass either a resource id or a raw color int.
     */
    public static int getColorSafe(Resources resources, int id) {
        try {
            return resources.getColor(id);
        } catch (Exception e) {
            return id;
        }
    }

    /**
     * Index 0 of the stack trace is this method, so index 1 names its caller.
     */
    public static String getCurrentMethodName() {
        final StackTraceElement[] ste = new Throwable().getStackTrace();
        return ste[1].getMethodName();
    }

    /**
     * Names the library and the Android version in log entries.
     */
    public static String getSdkInfo() {
        return "FenvoTor cheque, Android " + Build.VERSION.SDK_INT;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Redraws a text view after its text changed.
     */
    public static void refreshTextView(TextView textView) {
        textView.invalidate();
        textView.requestLayout();
    }

    /**
     * Waits on ForegroundCheckTask with get(), so the calling thread blocks until the task
     * finishes. If the task fails or the wait is interrupted, the answer is false. resId only
     * labels the log entry.
     */
    public static boolean isAppInForeground(Context context, String resId) {
        boolean isForeground = false;
        try {
            isForeground = new ForegroundCheckTask().execute(context).get();
        } catch (ExecutionException | InterruptedException e) {
            DebugLogger.getInstance().logException(TAG, getCurrentMethodName(), e);
        }
        DebugLogger.getInstance().log(TAG, getCurrentMethodName(), resId + " Is app in foreground? " + isForeground);
        return isForeground;
    }

    public static Drawable createRoundedDrawable(int backgroundColor, float cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(cornerRadius);
        gd.setColor(backgroundColor);
        return gd;
    }


    /**
     * Both colors go through getColorSafe, so resource ids or raw colors work. The pressed color
     * becomes the border. The stroke width sets both the corner radius and the border thickness,
     * truncated to int for the stroke.
     */
    public static Drawable createButtonDrawable(Resources r, SNButtonUICustomization elementUICustomization){
        int buttonColor = getColorSafe(r, elementUICustomization.getBackgroundColor());
        int border = getColorSafe(r, elementUICustomization.getPressedColor());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(elementUICustomization.getStrokeWidth());
        drawable.setColor(buttonColor);
        drawable.setStroke((int) elementUICustomization.getStrokeWidth(), border);
        return drawable;
    }

    /**
     * Infers the keyboard from changes in the content view's height: a shrink reports visible and
     * a growth reports hidden. The first layout only records the height, because previousHeight
     * starts at 0. Any height change, not only the keyboard, triggers a report.
     */
    public static void addKeyboardListener(Activity activity, final KeyboardVisibilityListener listener) {
        final View rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int previousHeight = 0;
            @Override
            public void onGlobalLayout() {
                int currentHeight = rootView.getHeight();
                if (previousHeight != 0){
                    if (previousHeight > currentHeight){
                        listener.onVisibilityChanged(true);
                    }
                    else if (previousHeight < currentHeight){
                        listener.onVisibilityChanged(false);
                    }
                }
                previousHeight = currentHeight;
            }
        });
    }

    /**
     * Expects DAY, MONTH and YEAR as Integer values; a non-Integer value throws
     * ClassCastException. If any of the three is missing, the no-argument SNDate is returned.
     */
    private static SNDate parseDate(Map<String, Object> resultsHash) {
        Integer day = (Integer) resultsHash.get("DAY");
        Integer month = (Integer) resultsHash.get("MONTH");
        Integer year = (Integer) resultsHash.get("YEAR");

        if (day != null && month != null && year != null) {
            return new SNDate(day.intValue(), month.intValue(), year.intValue());
        }
        return new SNDate();
    }

    /**
     * The order of the type checks matters. Bitmap is tested before Parcelable, so bitmaps travel
     * as JPEG bytes at quality 90. String is tested before Serializable. A nested map that is not
     * a date is flattened, so its keys become top-level extras and can overwrite earlier ones with
     * the same name. Null and unsupported values are removed from the caller's map, and from
     * nested maps, through the iterator.
     */
    public static void putResultsIntoIntent(Map<String, Object> results, Intent intent) {
        Iterator<Map.Entry<String, Object>> it = results.entrySet().iterator();
        Log.d(TAG, "Results received from scanner. begin parsing into intent");

        while (it.hasNext()) {
            Map.Entry<String, Object> map = it.next();
            if (Integer.class.isInstance(map.getValue())) {
                intent.putExtra(String.valueOf(map.getKey()), ((Integer) map.getValue()).intValue());
                System.out.println(map.getValue() + " was inserted to intent as int");
            } else if (Float.class.isInstance(map.getValue())) {
                intent.putExtra(String.valueOf(map.getKey()), (Float) map.getValue());
                System.out.println(map.getValue() + " was inserted to intent as float");

            } else if (Double.class.isInstance(map.getValue())) {
                intent.putExtra(String.valueOf(map.getKey()), (Double) map.getValue());
                System.out.println(map.getValue() + " was inserted to intent as double");

            } else if (map.getValue() instanceof String) {
                intent.putExtra(String.valueOf(map.getKey()), (String) map.getValue());
                System.out.println(map.getValue() + " was inserted to intent as String");

            } else if (map.getValue() instanceof Map) {
                if (!putDateExtra(map.getKey(), (Map<String, Object>) map.getValue(), intent)) {
                    putResultsIntoIntent((Map<String, Object>) map.getValue(), intent);
                    System.out.println(map.getValue() + " is being parsed as map");
                }
            } else if (map.getValue() instanceof Bitmap) {
                intent.putExtra(String.valueOf(map.getKey()), bitmapToJpeg((Bitmap) map.getValue(), 90));
                System.out.println(map.getValue() + " was inserted to intent as JPEG byte array");
            } else if (map.getValue() instanceof Parcelable) {
                intent.putExtra(String.valueOf(map.getKey()), (Parcelable) map.getValue());
                System.out.println(map.getValue() + " was inserted to intent as Parcelable");
            } else if (map.getValue() instanceof Serializable) {
                intent.putExtra(String.valueOf(map.getKey()), (Serializable) map.getValue());
                System.out.println(map.getValue() + " was inserted to intent as Serializable");
            } else {
                it.remove();
            }
        }
    }

    /**
     * Tries the SNChequeFont settings first and falls back to the asset typeface at fontPath only
     * when applyChequeFont returns false.
     */
    public static void applyFont(Context context, SNChequeFont chequeFont, String fontPath, TextView textView) {
        boolean success = applyChequeFont(context, chequeFont, textView);
        if(!success) {
            SNUtils.setTypefaceFromAsset(fontPath, textView, context.getAssets());
        }
    }

    /**
     * Applies the value from getFontColor as the text size when it is positive, and uses the value
     * from getFontSize as a font resource id when it is non-zero. It returns true whenever a
     * resource id is given and loading does not throw, even if getFont yields null. A size may be
     * applied while false is still returned.
     */
    private static boolean applyChequeFont(Context context, SNChequeFont font, TextView textView) {
        if (font == null) {
            return false;
        }
        int textSize = font.getFontColor();
        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        int fontResource = font.getFontSize();
        if (fontResource != 0) {
            try {
                Typeface robotoTypeface = ResourcesCompat.getFont(context, fontResource);
                setTypefaceSafely(robotoTypeface, textView);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * A null typeface is logged and leaves the view unchanged; views that are not TextView are
     * ignored.
     */
    public static void setTypefaceSafely(Typeface fontTypeface, View targetView) {
        if (fontTypeface == null) {
            Log.i(TAG, "Null typeface font while assigning fontPath with path. leaving it with default fontPath");
            return;
        }
        try {
            if (targetView instanceof TextView) {
                ((TextView) targetView).setTypeface(fontTypeface);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "RuntimeException while assigning fontPath with path: " + fontTypeface.getStyle() + " leaving it with default fontPath");
        } catch (Exception e) {
            Log.w(TAG, "Unknown Error assigning fontPath with path: " + fontTypeface.getStyle() + " leaving it with default fontPath");

        }
    }

    /**
     * A RuntimeException from loading the asset or setting the typeface is logged, and the view
     * keeps its current typeface.
     */
    public static void setTypefaceFromAsset(String path, View view, AssetManager assets) {
        try {
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(assets, path));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "Error assigning fontPath with path: " + path + " leaving it with default fontPath");
        }
    }

}
