/*
 * Runs a landscape cheque-scanning screen: it builds a camera container, scan frame, title and
 * hint views styled from intent extras, drives an OCR manager through a front or back scan, and
 * reports results or cancellations through the callback held by the shared ChequeScanManager.
 * Lifecycle methods only do work while the configuration is landscape; one-time setup is guarded
 * by activityInitialized, a running scan by scanStarted and ocrStarted, and onStop clears the
 * per-start flags so the next start scans again. Tilt reports reach onAngleGood, onAngleBad and
 * moveImageToAngle, which swap indicator bitmaps, fade the preview layout, flash the hint and
 * slide the center image. cancelWithRationale and handleScanException both set scanCancelled and
 * reset the shared ChequeScanState before notifying onCancel, which keeps onStop from reporting a
 * second background cancellation.
 */
package fenvotor.control.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import cheque.scan.ChequeScanListener;

import frames.ScanFrameView;

import tracing.ClickTracer;

import receivers.ScreenOffListener;
import receivers.ScreenOffReceiver;

import resources.LayoutIds;
import resources.ViewIds;

import fenvotor.control.cheque.ChequeScanManager;
import fenvotor.control.cheque.SNCancellationRationale;
import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.control.fragments.SNChequeBackButtonViewFragment;
import fenvotor.control.models.uicustomization.SNChequePopupUICustomization;
import fenvotor.control.models.uicustomization.SNChequeUICustomization;
import fenvotor.control.views.scanframe.SNOCRScanFrameView;
import fenvotor.ocr.cheque.ChequeScanState;
import fenvotor.ocr.cheque.SNChequeOCRManager;
import fenvotor.ocr.common.DebugLogger;
import fenvotor.ocr.common.SNUtils;

@SuppressLint("SourceLockedOrientationActivity")
public class SNChequeScanActivity extends AppCompatActivity {
    /**
     * Fully qualified class name, passed as the tag to every DebugLogger call here.
     */
    static final String logTag = SNChequeScanActivity.class.getName();

    /**
     * True while a hint is on screen or waiting to be hidden; showMessage drops new hints while it
     * is set instead of queueing them, and prepareScanUi or the delayed hide clears it.
     */
    private boolean messageShowing;
    /**
     * Last reported tilt state; the angle handlers act on good/bad transitions and on how long a
     * state has lasted, and prepareScanUi starts it at true.
     */
    private boolean angleGood;
    /**
     * Milliseconds of the last good-to-bad flip, written by onAngleBad and prepareScanUi;
     * onAngleGood fades the preview out only when more than one second has passed since it.
     */
    private double lastAngleGoodTime;
    /**
     * Milliseconds of the last bad-to-good flip, written by onAngleGood and prepareScanUi;
     * onAngleBad repeats the hint during a bad streak only when more than one second has passed
     * since it.
     */
    private double lastAngleBadTime;
    /**
     * Makes onBackPressed ask for cancellation at most once per activity instance; nothing in this
     * class clears it.
     */
    private boolean backPressHandled;
    /**
     * Set by startScan once it has launched a scan and cleared in onStop; onResume starts a scan
     * only while it is false.
     */
    boolean scanStarted;
    /**
     * Whether a bad angle has already faded the preview layout in; onAngleGood clears it when it
     * fades the preview back out.
     */
    private boolean hintShown;
    /**
     * True while the 33 ms move of the center image runs, so moveImageToAngle drops new positions
     * instead of stacking animations.
     */
    private boolean imageAnimating;
    /**
     * Set when a scan callback registers the screen-off receiver and cleared in onStop; together
     * with scanResult it makes onConfigurationChanged delay the restart.
     */
    private boolean screenReceiverRegistered;
    /**
     * Set by startScan after the OCR scan starts; startScanIfReady does nothing while it is true,
     * and onStop clears it.
     */
    private boolean ocrStarted;
    /**
     * Guards initActivityOnce; startScan returns early until it is set, and onDestroy clears it.
     */
    private boolean activityInitialized;

    /**
     * Color resource for the scan frame border, taken from the customization and reapplied on
     * every scan start and bad-angle report.
     */
    int frameColorRes;
    boolean frontSideOnly;
    boolean backSideOnly;
    /**
     * Created once in initActivityOnce and refilled by onScanCompleted before it goes to the
     * callback.
     */
    private SNChequeFrontScanResult scanResult;
    /**
     * Retry limit from the intent; a missing or negative extra becomes Integer.MAX_VALUE.
     */
    int maxRetryScan;
    /**
     * Set by every cancellation made here and cleared when a scan starts, so onStop skips its own
     * background cancellation after one has been reported.
     */
    boolean scanCancelled;
    int primaryColor;
    int secondaryColor;
    /**
     * Never null once readIntentExtras has run, which falls back to a default customization.
     */
    SNChequeUICustomization uiCustomization;
    SNOCRScanFrameView scanFrame;
    /**
     * Shared ChequeScanManager instance whose callback receives the scan result and every
     * cancellation.
     */
    ChequeScanManager scanListener;
    /**
     * Indicator bitmaps decoded in loadScanBitmaps: the start and front images show while the
     * angle is good, the bad-angle pair while it is bad.
     */
    private Bitmap startBitmap;
    private Bitmap goodAngleBitmap;
    private Bitmap badAngleBitmap;
    private Bitmap frontBitmap;
    /**
     * SCREEN_OFF filter built in onCreate and reused whenever a scan callback registers the
     * receiver again.
     */
    private IntentFilter screenOffFilter;
    /**
     * Cleared at scan start and after each failure or completion; it picks the cancellation
     * rationale in onScanFailed and the result source in onScanCompleted.
     */
    boolean usingOcrResult = false;

    private FrameLayout cameraContainer;
    SNChequeOCRManager ocrManager;
    private ConstraintLayout previewLayout;
    private ImageView centerImageView;
    private ImageView frontImageView;
    private TextView hintView;
    private TextView titleView;
    /**
     * Sizes of the preview layout and center image, measured after layout in setupScanImages; they
     * stay 0 until then, so earlier moveImageToAngle calls work with zeros.
     */
    private int layoutHeight, layoutWidth, imageHeight, imageWidth;
    SNChequePopupUICustomization popupCustomization;
    /**
     * Whether onPause turns the screen back to portrait; see readChangeToPortraitFlag for how it
     * is derived.
     */
    private boolean changeToPortraitBeforeFinish;
    /**
     * When the screen turns off, the scan is cancelled as if the app went to the background.
     */
    private ScreenOffReceiver screenOffReceiver =
            new ScreenOffReceiver(new ScreenOffListener() {
                @Override
                public void onScreenOff() {
                    DebugLogger.getInstance().debug(logTag,
                            SNUtils.getCurrentMethodName()
                            , "Screen is off, going to background");
                    cancelWithRationale(SNCancellationRationale.APP_GOES_TO_BACKGROUND);
                }
            });

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * catching it lets onDestroy finish even when the receiver was already removed.
     */
    final void unregisterScreenOffReceiver() {
        try {
            unregisterReceiver(screenOffReceiver);
        } catch (IllegalArgumentException e) {
            DebugLogger.getInstance().debug(logTag
                    , SNUtils.getCurrentMethodName()
                    , "Screen off broadcast reciver unregister failed because it was unregistered, probably before " +
                            "starting manual entry activity");
        }
    }

    /**
     * Animates from the view's current measured height to targetHeight by writing
     * layoutParams.height each frame and requesting a layout, e.g. a 40 dp hint shrinks to 0 over
     * 100 ms, decelerating.
     */
    public static void animateViewHeight(final View view, int duration, int targetHeight) {
        ValueAnimator anim = ValueAnimator.ofInt(view.getHeight(), targetHeight);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = val;
                view.requestLayout();
            }
        });
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * Same height animation, but the view is made VISIBLE first so the growth from its current
     * height (0 after a collapse) can be seen.
     */
    public static void showViewAnimated(final View view, int duration, int targetHeight) {
        final int initialHeight = view.getHeight();
        view.setVisibility(View.VISIBLE);
        ValueAnimator anim = ValueAnimator.ofInt(initialHeight, targetHeight);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = val;
                view.requestLayout();
            }
        });
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * Both steps are posted so they run after a layout pass, when getHeight and getWidth return
     * real sizes. The image is centered: a 1000x600 layout and a 200x100 image give x = 400 and y
     * = 250. The posted code runs after initContent returns, so the bitmaps and frameColorRes set
     * later by applyUiCustomization are already loaded when it uses them.
     */
    private void setupScanImages() {
        previewLayout = findViewById(ViewIds.previewLayout);
        previewLayout.post(new Runnable() {
            @Override
            public void run() {
                layoutHeight
                        = previewLayout.getHeight();
                layoutWidth = previewLayout.getWidth();
                centerImageView
                        = findViewById(ViewIds.centerImage);
                centerImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageHeight
                                = centerImageView.getHeight();
                        imageWidth = centerImageView.getWidth();
                        centerImageView.setX(layoutWidth / 2f - imageWidth / 2f);
                        centerImageView.setY(layoutHeight / 2f - imageHeight / 2f);
                        centerImageView.invalidate();
                        centerImageView.setImageBitmap(startBitmap);
                        frontImageView.setImageBitmap(frontBitmap);
                        scanFrame.setScanFrameColorRes(frameColorRes);
                        scanFrame.invalidate();
                    }
                });
            }
        });
    }

    /**
     * createFromAsset throws a RuntimeException when the asset cannot be loaded; it is caught so
     * the screen still builds with the default font, and readIntentExtras applies the fonts again
     * afterwards.
     */
    private void setupTitleFont() {
        titleView = findViewById(ViewIds.title);
        try {
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Assistant-Bold.ttf"));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing permission ends the scan through cancelWithRationale with the
     * APP_GOES_TO_BACKGROUND rationale.
     */
    private void checkPermissionOrCancel(String permission) {
        if (!SNUtils.hasPermission(this, permission)) {
            cancelWithRationale(SNCancellationRationale.APP_GOES_TO_BACKGROUND);
        }
    }

    /**
     * scanCancelled is set first so that onStop won't report again; unlike handleScanException it
     * calls the callback without a null check, so it expects scanListener set by initActivityOnce.
     */
    final void cancelWithRationale(SNCancellationRationale rationale) {
        scanCancelled = true;
        ChequeScanState.getInstance().reset();
        scanListener.getCallback().onCancel(SNChequeScanActivity.this, rationale);
    }

    /**
     * Forces left-to-right layout (0 is LAYOUT_DIRECTION_LTR) on the root. It must run before
     * readIntentExtras, which applies fonts to titleView and hintView found here.
     */
    private void initViews() {
        ViewCompat.setLayoutDirection(findViewById(ViewIds.rootLayout), 0);
        cameraContainer = findViewById(ViewIds.cameraContainer);
        scanFrame = findViewById(ViewIds.scanFrame);
        frontImageView = findViewById(ViewIds.frontImage);
        setupTitleFont();
        setupScanImages();
        hintView = findViewById(ViewIds.message);
        try {
            hintView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Assistant-Regular.ttf"));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the scan options; for example KEY_MAX_RETRY_SCAN of -1 becomes Integer.MAX_VALUE. The
     * manual-entry flag goes into the shared ChequeScanState, and with no customization extra a
     * default one is created and the bundled fonts are applied.
     */
    private void readIntentExtras() {
        frontSideOnly = getIntent().getBooleanExtra("KEY_FRONT_SIDE_ONLY", false);
        backSideOnly = getIntent().getBooleanExtra("KEY_BACK_SIDE_ONLY", false);
        boolean disableManualEntryActivity =
                getIntent().getBooleanExtra("KEY_DISABLE_MANUAL_ENTRY_ACTIVITY", false);
        ChequeScanState.getInstance().setManualEntryDisabled(disableManualEntryActivity);
        popupCustomization = getIntent().getParcelableExtra("KEY_CHEQUE_OCR_SUCCESS_POPUP_UI_CUSTOMIZATION");
        maxRetryScan = getIntent().getIntExtra("KEY_MAX_RETRY_SCAN", Integer.MAX_VALUE);
        if (maxRetryScan < 0) maxRetryScan = Integer.MAX_VALUE;
        uiCustomization = getIntent().getParcelableExtra("KEY_CHEQUE_OCR_UI_CUSTOMIZATION");
        if (uiCustomization != null) {
            SNUtils.applyFont(this, uiCustomization.getTitleFont(), "fonts/Assistant-Bold.ttf", titleView);
            SNUtils.applyFont(this, uiCustomization.getBodyFont(), "fonts/Assistant-Regular.ttf", hintView);
        } else {
            uiCustomization = new SNChequeUICustomization();
            SNUtils.applyFont(this, null, "fonts/Assistant-Bold.ttf", titleView);
            SNUtils.applyFont(this, null, "fonts/Assistant-Regular.ttf", hintView);
        }
    }

    /**
     * A failed initComponent is reported as INVALID_LICENSE; any exception goes through
     * handleScanException.
     */
    private void startOcrManager() {
        try {
            ocrManager = new SNChequeOCRManager();
            boolean initSuccess = ocrManager.initComponent
                    (cameraContainer, this);
            if (!initSuccess)
                cancelWithRationale(SNCancellationRationale.INVALID_LICENSE);
        } catch (Exception e) {
            handleScanException(e);
        }
    }

    /**
     * Probes the camera by opening it; a RuntimeException on open means unavailable. The finally
     * block releases the probe so the OCR manager can open the camera next.
     */
    private boolean isCameraUnavailable() {
        Camera testCamera = null;
        try {
            testCamera = Camera.open();
        } catch (RuntimeException e) {
            return true;
        } finally {
            if (testCamera != null) testCamera.release();
        }
        return false;
    }

    /**
     * Reports SCAN_EXCEPTION after resetting shared state and logging the exception; it accepts a
     * null scanListener, in which case nothing is reported.
     */
    final void handleScanException(Exception e) {
        scanCancelled = true;
        ChequeScanState.getInstance().reset();
        DebugLogger.getInstance().error(logTag
                , SNUtils.getCurrentMethodName()
                , e);
        if (scanListener != null) {
            scanListener.getCallback().onCancel(this, SNCancellationRationale.SCAN_EXCEPTION);
        }
    }

    /**
     * Runs on the UI thread. On a good-to-bad flip it records the time, swaps to the bad-angle
     * bitmaps, fades the preview in once per streak and shows the front hint; during a longer bad
     * streak it repeats the hint only after more than a second and with the preview fully visible.
     */
    final void onAngleBad() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DebugLogger.getInstance().debug(logTag
                        , "preformBadAngele"
                        , "");
                scanFrame.setScanFrameColorRes(frameColorRes);
                scanFrame.invalidate();
                if (angleGood) {
                    angleGood = false;
                    lastAngleGoodTime = System.currentTimeMillis();
                    if (centerImageView != null && frontImageView != null) {
                        // A Handler created on the UI thread posts to the main looper, so the
                        // bitmap swap runs in a later message.
                        Handler mainHandler = new Handler();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                centerImageView.setImageBitmap(badAngleBitmap);
                                frontImageView.setImageBitmap(goodAngleBitmap);
                            }
                        });
                    }
                    if (!hintShown) {
                        if (previewLayout != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    previewLayout.animate().alpha(1).setDuration(100).start();
                                }
                            });
                        }
                        hintShown = true;
                    }
                    showMessage(uiCustomization.getFrontHint());
                } else {
                    // For example lastAngleBadTime 10000 and now 11200 give 1.2 s, which is over
                    // 1, so the hint shows again unless one is still on screen.
                    if (((System.currentTimeMillis() - lastAngleBadTime) / 1000.0) > 1
                            && previewLayout.getAlpha() == 1) {
                        showMessage(uiCustomization.getFrontHint());
                    }
                }
            }
        });
    }

    /**
     * Unlike onAngleBad, the state fields are changed on the calling thread and only view work is
     * posted. While the angle stays good for more than a second after the last bad flip, a shown
     * preview fades out over 500 ms; on a bad-to-good flip the start and front bitmaps are
     * restored.
     */
    final void onAngleGood() {
        DebugLogger.getInstance().debug(logTag
                , SNUtils.getCurrentMethodName()
                , "preformGoodAngele");
        if (angleGood) {
            DebugLogger.getInstance().debug(logTag
                    , SNUtils.getCurrentMethodName()
                    , "isAngleGood activity? "
                            + angleGood);
            if (((System.currentTimeMillis() - lastAngleGoodTime) / 1000.0) > 1
                    && hintShown
                    && previewLayout != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        previewLayout.animate().alpha(0).setDuration(500).start();
                    }
                });
                hintShown = false;
            }
        } else {
            lastAngleBadTime = System.currentTimeMillis();
            if (centerImageView != null && frontImageView != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DebugLogger.getInstance().debug(logTag
                                , "preformGoodAngele"
                                , "Setting images for good angle. isAngleGood activity? "
                                        + angleGood);
                        centerImageView.setImageBitmap(startBitmap);
                        frontImageView.setImageBitmap(frontBitmap);
                    }
                });
            }
            angleGood = true;
        }
    }

    /**
     * The text is set and announced only when it differs, so repeated hints are not read out
     * again. The hint grows to 40 dp in pixels (density 2.75 gives 110 px), and a background
     * thread waits 2.5 s before collapsing it and clearing messageShowing.
     */
    final void showMessage(final String text) {
        if (messageShowing) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageShowing = true;
                hintView.setVisibility(View.VISIBLE);
                if (!text.equals(hintView.getText().toString())) {
                    hintView.setText(text);
                    SNUtils.refreshTextView(hintView);
                    hintView.announceForAccessibility(text);
                }
                float scale = getResources().getDisplayMetrics().density;
                showViewAnimated(hintView, 100, (int) (40 * scale));
                // Hides the message again after a short delay
                Thread hidMessageThread = new Thread() {
                    public void run() {
                        try {
                            sleep(2500);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new RuntimeException(e);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                animateViewHeight(hintView, 100, 0);
                                messageShowing = false;
                            }
                        });
                    }
                };
                hidMessageThread.start();
            }
        });
    }

    /**
     * Picks the back or front title from the shared state, hides the camera and preview, collapses
     * the hint and resets tilt tracking to good with both times set to now, so the first bad
     * report counts as a flip.
     */
    final void prepareScanUi() {
        if (ChequeScanState.getInstance().isSecondaryScan()) {
            titleView.setText(uiCustomization.getBackTitle());
        } else {
            titleView.setText(uiCustomization.getFrontTitle());
        }
        cameraContainer.setAlpha(0);
        animateViewHeight(hintView, 100, 0);
        previewLayout.setAlpha(0);
        hintShown = false;
        angleGood = true;
        lastAngleGoodTime = System.currentTimeMillis();
        lastAngleBadTime = System.currentTimeMillis();
        messageShowing = false;
    }

    /**
     * The fragment comes from the layout; uiCustomization must already be set, so this runs after
     * applyUiCustomization.
     */
    private void setupBackButton() {
        SNChequeBackButtonViewFragment backButtonFragment =
                (SNChequeBackButtonViewFragment)
                        getSupportFragmentManager().findFragmentById
                                (ViewIds.backButtonFragment);
        backButtonFragment.applyCustomization(uiCustomization.getBackButtonCustomization());
        backButtonFragment.setBackButtonListener(backClickListener);
    }

    /**
     * The finally block makes the tracer exit even when onBackPressed throws.
     */
    private View.OnClickListener backClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracer.onClickEnter(view);
                    try {
                        onBackPressed();
                    } finally {
                        ClickTracer.onClickExit();
                    }
                }
            };

    // Clamps the tilt values and moves the center image in the tilt direction, within the layout
    final void moveImageToAngle(final float[] angles) {
        float xAngle = angles[0];
        float yAngle = angles[1];
        float xAxis = xAngle;
        if (xAngle > 0.5) {
            xAxis = 0.5f;
        } else if (xAngle < -0.5) {
            xAxis = -0.5f;
        } else {
            // Values inside ±0.05 snap to 0.001, a dead zone that keeps small jitter from moving
            // the image.
            xAxis = Math.abs(xAngle) > 0.05 ? xAxis : 0.001f;
        }
        float yAxis = yAngle;
        if (yAngle > 0.5) {
            yAxis = 0.5f;
        } else if (yAngle < -0.5) {
            yAxis = -0.5f;
        } else {
            yAxis = Math.abs(yAngle) > 0.05 ? yAxis : 0.001f;
        }
        // The x tilt scales by height and the y tilt by width. With layout 1000x600, image height
        // 100 and angles (0.2, 0.3): xAxis 120, yAxis 300, radius about 323 and angle atan2(120,
        // 300) about 0.381 rad; the radius is then capped at 300 - 50 = 250 to keep the image
        // inside.
        xAxis *= layoutHeight;
        yAxis *= layoutWidth;
        double radius = Math.sqrt(xAxis * xAxis + yAxis * yAxis);
        final double angle = Math.atan2(xAxis, yAxis);
        radius = radius > (layoutHeight / 2.0) - (imageHeight / 2.0) ? (layoutHeight / 2.0) -
                (imageHeight / 2.0) : radius;
        final double finalRadius = radius;
        if (centerImageView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both coordinates use the same base, (600 / 2) - (100 / 2) = 250 with integer
                    // division; continuing the example, x is about 250 + 232 = 482 and y about 250
                    // + 93 = 343.
                    float x =
                            (float) (((layoutHeight / 2)
                                            - (imageHeight / 2))
                                    + finalRadius * Math.cos(angle));
                    float y =
                            (float) (((layoutHeight / 2)
                                            - (imageHeight / 2))
                                    + finalRadius * Math.sin(angle));
                    if (centerImageView != null && !imageAnimating) {
                        imageAnimating = true;
                        centerImageView.animate().y(y).x(x).setDuration(33).withEndAction(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        imageAnimating = false;
                                    }
                                }).start();
                    }
                }
            });
        }
    }

    /**
     * Decodes the four indicator images from the resource ids held in uiCustomization.
     */
    private void loadScanBitmaps() {
        startBitmap = BitmapFactory.decodeResource(getResources(), uiCustomization.getIndicatorImage());
        badAngleBitmap = BitmapFactory.decodeResource(getResources(), uiCustomization.getBadAngleIndicatorImage());
        goodAngleBitmap = BitmapFactory.decodeResource(getResources(), uiCustomization.getBadAngleFrontImage());
        frontBitmap = BitmapFactory.decodeResource(getResources(), uiCustomization.getFrontImage());
    }

    /**
     * readIntentExtras runs first because every later step reads uiCustomization.
     */
    private void applyUiCustomization() {
        readIntentExtras();
        ScanFrameView scanView = scanFrame;
        hintView.setBackgroundColor(SNUtils.getColorSafe(getResources()
                , uiCustomization.getOverlayColor()));
        primaryColor = uiCustomization.getPrimaryColor();
        secondaryColor = uiCustomization.getSecondaryColor();
        frameColorRes = uiCustomization.getBorderColor();
        loadScanBitmaps();
        scanView.setFrameShapeType(uiCustomization.getFrameShape());
        scanView.setLineLength(uiCustomization.getFrameWidth());
        scanView.setStrokeWidth(uiCustomization.getStrokeWidth());
        scanView.setCornerRadius(uiCustomization.getCornerRadius());
        scanView.setFrameStrokeJoin(uiCustomization.getStrokeJoin());
        scanView.setFrameStrokeCap(uiCustomization.getStrokeCap());
        scanView.invalidate();
    }

    /**
     * The listener is set before the permission check, which may cancel the scan.
     */
    private void setOcrListenerAndCheckPermission() {
        ocrManager.setListener(new ChequeScanActivityListener(this));
        checkPermissionOrCancel(Manifest.permission.CAMERA);
    }

    /**
     * The fullscreen flag is set before setContentView; views are found, customized and the back
     * button wired in that order, then the system bars are dimmed and any action bar hidden.
     */
    private void initContent() {
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.activityChequeScan);
        initViews();
        applyUiCustomization();
        setupBackButton();
        View decorView = window.getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        decorView.setSystemUiVisibility(uiOptions);
        if (getActionBar() != null) getActionBar().hide();
    }

    /**
     * One-time setup: builds the content, takes the shared manager, creates the result holder,
     * marks the shared state active with the side from KEY_IS_FRONT (default front) and, on API 27
     * and later, locks landscape.
     */
    private void initActivityOnce() {
        if (!activityInitialized) {
            activityInitialized = true;
            initContent();
            scanListener = ChequeScanManager.getInstance();
            scanResult = new SNChequeFrontScanResult();
            ChequeScanState.getInstance().setFrontSide(getIntent().getBooleanExtra("KEY_IS_FRONT", true));
            ChequeScanState.getInstance().setActive(true);
            changeToPortraitBeforeFinish = readChangeToPortraitFlag();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * With no extras bundle this returns true; with extras, a missing key gives false.
     */
    private boolean readChangeToPortraitFlag() {
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getBoolean("CHANGE_TO_PORTRAIT_BEFORE_FINISH", false);
        } else return true;
    }

    /**
     * Repeats onCreate's landscape setup and then starts the scan, unless OCR is already running.
     */
    private void startScanIfReady() {
        if (!ocrStarted) {
            initActivityOnce();
            if (isCameraUnavailable()) {
                cancelWithRationale(SNCancellationRationale.CANNOT_OPEN_CAMERA);
                return;
            }
            startOcrManager();
            setOcrListenerAndCheckPermission();
            startScan();
        }
    }

    /**
     * super is not called, so back does not finish the activity directly; it asks the OCR manager
     * to cancel once, and any exception is reported as a scan exception.
     */
    @Override
    public void onBackPressed() {
        if (!backPressHandled) {
            backPressHandled = true;
            try {
                ocrManager.cancelScan();
            } catch (Exception e) {
                handleScanException(e);
            }
        }
    }

    /**
     * When a scan has already registered the screen-off receiver, the restart is posted 100 ms
     * later instead of running at once.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentOrientation = newConfig.orientation;
        DebugLogger.getInstance().debug(logTag
                , SNUtils.getCurrentMethodName()
                , "orientation: " + currentOrientation);
        if (scanResult != null && screenReceiverRegistered) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startScanIfReady();
                }
            }, 100);
        } else {
            startScanIfReady();
        }
    }

    /**
     * The receiver is registered first. Setup runs here only in landscape; a portrait start leaves
     * it to onResume, which asks for landscape, and then to startScanIfReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.screenOffFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
        registerReceiver(screenOffReceiver, screenOffFilter);
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            initActivityOnce();
            if (isCameraUnavailable()) {
                cancelWithRationale(SNCancellationRationale.CANNOT_OPEN_CAMERA);
                return;
            }
            startOcrManager();
            setOcrListenerAndCheckPermission();
        }
    }

    /**
     * ocrManager is null when setup never ran; the catch absorbs that and any error from free, so
     * the receiver is still removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ocrManager.free();
        } catch (Exception e) {
            e.printStackTrace();
        }
        unregisterScreenOffReceiver();
        activityInitialized = false;
    }

    /**
     * On API 27 and later, turns back to portrait before leaving, except when going to manual
     * entry or when the portrait flag is false.
     */
    @Override
    protected void onPause() {
        super.onPause();
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                && !ChequeScanState.getInstance().getToManualEntry()
                && changeToPortraitBeforeFinish) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * In landscape, starts a scan unless one already runs; otherwise requests landscape so setup
     * can continue once the configuration changes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!scanStarted) {
                startScan();
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Resets the scan UI for each start, but only in landscape with the shared state enabled.
     */
    @Override
    protected void onStart() {
        super.onStart();
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                && ChequeScanState.getInstance().isEnabled()) {
            prepareScanUi();
        }
    }

    /**
     * Clearing the flags makes the next start run a fresh scan. In landscape, unless going to
     * manual entry or already cancelled, the shared state is reset and a background cancellation
     * is reported.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ocrStarted = false;
        screenReceiverRegistered = false;
        scanStarted = false;
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                && !ChequeScanState.getInstance().getToManualEntry()
                && !scanCancelled) {
            ChequeScanState.getInstance().reset();
            if (scanListener != null && scanListener.getCallback() != null) {
                scanListener.getCallback().onCancel(
                        SNChequeScanActivity.this, SNCancellationRationale.APP_GOES_TO_BACKGROUND);
            }
        }
    }

    /**
     * Returns early before setup, when going to manual entry, or while the shared state is
     * disabled. Otherwise it clears processing and scanCancelled, then starts the back or front
     * scan once, with the camera hidden and faded in over 300 ms; any exception becomes a scan
     * exception.
     */
    final void startScan() {
        if (!activityInitialized) {
            return;
        }
        if (ChequeScanState.getInstance().getToManualEntry()) {
            DebugLogger.getInstance().debug(logTag
                    , SNUtils.getCurrentMethodName()
                    , "Cheque data getToManualEntry is true");
            return;
        }
        if (!ChequeScanState.getInstance().isEnabled()) {
            DebugLogger.getInstance().debug(logTag
                    , SNUtils.getCurrentMethodName()
                    , "Cheque data isStartRequired is false");
            return;
        }
        ChequeScanState.getInstance().setProcessing(false);
        scanCancelled = false;
        if (!scanStarted) {
            scanStarted = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (scanFrame != null) {
                        scanFrame.setScanFrameColorRes(frameColorRes);
                        scanFrame.invalidate();
                    }
                }
            });
            try {
                cameraContainer.setAlpha(0);
                prepareScanUi();
                if (ChequeScanState.getInstance().isSecondaryScan()) {
                    ocrManager.startBackScan();
                } else {
                    ocrManager.startFrontScan();
                }
                cameraContainer.animate().alpha(1).setDuration(300).start();
                previewLayout.animate().alpha(1).setDuration(300).start();
                ocrStarted = true;
            } catch (Exception e) {
                handleScanException(e);
            }
        }
    }

    /**
     * Parcelled by ordinal, so MANUAL_ENTRY is written as 0 and OCR as 1; reordering the constants
     * changes how existing parcels read back.
     */
    public enum SNChequeResultsSource implements Parcelable {
        MANUAL_ENTRY, OCR;

        public static SNChequeResultsSource getDefaultValue() {
            return OCR;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(ordinal());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SNChequeResultsSource> CREATOR
                = new Creator<SNChequeResultsSource>() {
            public SNChequeResultsSource
            createFromParcel(Parcel in) {
                // Looks up the ordinal; an int outside the constants throws
                // ArrayIndexOutOfBoundsException.
                return values()[in.readInt()];
            }

            public SNChequeResultsSource[] newArray(int size) {
                return new SNChequeResultsSource[size];
            }
        };
    }

    /**
     * OCR manager callbacks that re-register the screen-off receiver, turn failures into
     * cancellations and copy a completed scan into scanResult.
     */
    ChequeScanListener ocrCallback =
            new ChequeScanListener() {
                @Override
                public void onScanStarted() {
                    // Marks the receiver as registered so onConfigurationChanged delays its
                    // restart.
                    usingOcrResult = false;
                    screenReceiverRegistered = true;
                    registerReceiver(screenOffReceiver, screenOffFilter);
                    DebugLogger.getInstance().info(logTag
                            , SNUtils.getCurrentMethodName()
                            , "");
                }

                // Clears processing and cancels on the UI thread, choosing the rationale from
                // usingOcrResult.
                @Override
                public void onScanFailed() {
                    DebugLogger.getInstance().info(logTag
                            , SNUtils.getCurrentMethodName()
                            , "");
                    ChequeScanState.getInstance().setProcessing(false);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (usingOcrResult) {
                                cancelWithRationale(
                                        SNCancellationRationale.USER_CANCELED_DURING_SCAN);
                            } else {
                                cancelWithRationale(
                                        SNCancellationRationale.USER_CANCELED_AFTER_FAILURE);
                            }
                            usingOcrResult = false;
                        }
                    });
                }

                // A cancelled scan is reported with the INVALID_LICENSE rationale.
                @Override
                public void onScanCancelled() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancelWithRationale(SNCancellationRationale.INVALID_LICENSE);
                        }
                    });
                }

                // Fills the activity-owned scanResult from the analyzer's result; the three
                // bitmaps are copied into new mutable bitmaps, so the result holds its own pixels.
                @Override
                public void onScanCompleted(SNChequeFrontScanResult scanResultAnalyzer) {
                    screenReceiverRegistered = true;
                    registerReceiver(screenOffReceiver, screenOffFilter);
                    DebugLogger.getInstance().info(logTag,
                            SNUtils.getCurrentMethodName(),
                            "");
                    scanResult.setChequeNumberLineArray
                            (scanResultAnalyzer.getChequeNumberLineArray());
                    scanResult.setChequeNumberLineCharactersArray
                            (scanResultAnalyzer.getChequeNumberLineCharactersArray());
                    if (usingOcrResult) {
                        scanResult.setChequeResultsSource
                                (SNChequeResultsSource.OCR);
                    } else {
                        scanResult.setChequeResultsSource
                                (SNChequeResultsSource.MANUAL_ENTRY);
                    }
                    usingOcrResult = false;
                    scanResult.setChequeNumber(scanResultAnalyzer.getChequeNumber());
                    scanResult.setBankNumber(scanResultAnalyzer.getBankNumber());
                    scanResult.setBranchNumber(scanResultAnalyzer.getBranchNumber());
                    scanResult.setAccountNumber(scanResultAnalyzer.getAccountNumber());
                    scanResult.setMinimumCorrelation(scanResultAnalyzer.getMinimumCorrelation());
                    scanResult.setAverageCorrelation(scanResultAnalyzer.getAverageCorrelation());
                    scanResult.setRequiredMinimumCorrelation
                            (scanResultAnalyzer.getRequiredMinimumCorrelation());
                    // For example a minimum of 0.82 against a required 0.80 gives true; a required
                    // value of 0 or less always gives false.
                    scanResult.setCorrelationAboveThreshold(
                            scanResultAnalyzer.getMinimumCorrelation() >=
                                    scanResultAnalyzer.getRequiredMinimumCorrelation() &&
                                    scanResultAnalyzer.getRequiredMinimumCorrelation() > 0
                    );
                    scanResult.setChequeImage(scanResultAnalyzer.
                            getChequeImage().copy(scanResultAnalyzer.
                                    getChequeImage().getConfig(), true));
                    scanResult.setChequeNumberLineImage(scanResultAnalyzer.
                            getChequeNumberLineImage().copy(scanResultAnalyzer.
                                    getChequeNumberLineImage().getConfig(), true));
                    scanResult.setInputImage(scanResultAnalyzer.
                            getInputImage().copy(scanResultAnalyzer.getInputImage().getConfig(), true));
                    // Processing is cleared only after the callback has returned.
                    scanListener.getCallback().onSuccessFrontSide(SNChequeScanActivity.this, scanResult, false);
                    ChequeScanState.getInstance().setProcessing(false);
                }
            };
}
