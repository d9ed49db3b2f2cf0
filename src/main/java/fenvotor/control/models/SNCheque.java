/*
 * Builds intents that start the cheque screens for a result and wires the caller's listener to
 * receive the outcome. Each builder stores extras in a map and keeps only a weak reference to the
 * host activity or fragment. Its start method launches the target screen and then registers the
 * caller's listener or callback with a manager singleton. ManualEntry hands the screen a copy of a
 * front-scan result with both images removed, keeps the images itself, and puts them back on the
 * result before the caller's onScanCompleted runs. ScanBuilder turns a ScanMode into flag extras,
 * and the SNCheque returned by start keeps no state.
 */
package fenvotor.control.models;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import cheque.scan.ChequeScanListener;
import cheque.scan.ChequeScanManager;
import fenvotor.control.activities.SNChequeScanActivity;
import fenvotor.control.activities.SNManuallyEntryActivity;
import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.control.cheque.SNChequeScanCallback;
import fenvotor.control.models.uicustomization.SNChequePopupUICustomization;
import fenvotor.control.models.uicustomization.SNChequeUICustomization;
import fenvotor.control.models.uicustomization.SNManualEntryUICustomization;
import fenvotor.ocr.common.DebugLogger;
import fenvotor.ocr.common.SNUtils;

@Keep
public final class SNCheque {

  /**
   * Request code used by both builders, so the host's onActivityResult receives results from
   * either screen under this value.
   */
  public final static int DEFAULT_REQUEST_CODE =
      4948;

  private static final String TAG = SNCheque.class.getName();

  @Keep
  public static final class ManualEntry
      extends LaunchBuilder<ManualEntry> {
    @Override
    protected ManualEntry self() {
      return this;
    }

    /**
     * Full copy that still holds the cheque and input images, kept in memory rather than in the
     * Intent.
     */
    SNChequeFrontScanResult copiedImagesResult;
    ChequeScanListener innerCallback;

    /**
     * A null result becomes an empty one. Two copies are made: the one kept here retains the
     * images, while the one put into the extras has them set to null so image data does not travel
     * through the Intent.
     */
    public ManualEntry(Activity activity, SNChequeFrontScanResult resultWithCroppedImages) {
      super(activity);
      if (resultWithCroppedImages == null) {
        resultWithCroppedImages = new SNChequeFrontScanResult();
      }
      copiedImagesResult = new SNChequeFrontScanResult(
          resultWithCroppedImages);
      SNChequeFrontScanResult copy = new SNChequeFrontScanResult(
          resultWithCroppedImages);
      copy.setChequeImage(null);
      copy.setInputImage(null);
      extraValues.put(SN_KEY_CHEQUE_FRONT_RESULT, copy
      );
      this.targetActivity = SNManuallyEntryActivity.class;
      this.requestCode = DEFAULT_REQUEST_CODE;
    }

    public ManualEntry(
        Fragment fragment,
        SNChequeFrontScanResult croppedImages
    ) {
      super(fragment);
      if (croppedImages == null) {
        croppedImages = new SNChequeFrontScanResult();
      }
      this.copiedImagesResult = new SNChequeFrontScanResult(croppedImages);
      SNChequeFrontScanResult copy = new SNChequeFrontScanResult(croppedImages);
      copy.setChequeImage(null);
      copy.setInputImage(null);
      extraValues.put(SN_KEY_CHEQUE_FRONT_RESULT, copy);
      this.targetActivity = SNManuallyEntryActivity.class;
      this.requestCode = DEFAULT_REQUEST_CODE;
    }

    public ManualEntry manualEntryUICustomization(
        SNManualEntryUICustomization
            manualEntryUICustomization
    ) {
      this.extraValues.put("KEY_MANUAL_ENTRY_UI_CUSTOMIZATION", manualEntryUICustomization);
      return self();
    }

    public ManualEntry popupUICustomization(SNChequePopupUICustomization chequePopupUICustomization) {
      this.extraValues.put("KEY_MANUAL_ENTRY_FAILURE_DIALOG_UI_CUSTOMIZATION",
          chequePopupUICustomization);
      return self();
    }

    /**
     * The screen is launched before the wrapped listener is registered, and the listener is
     * registered even when the launch is skipped because the app is in the background.
     */
    public SNCheque start(ChequeScanListener onCompletedHandler) {
      defaultActivityLaunch();
      this.innerCallback = generateInnerCallback(onCompletedHandler);
      ChequeScanManager.getInstance().setListener(innerCallback);
      return new SNCheque(this);
    }

    // Restores the original images on the result before handing it to the caller.
    private ChequeScanListener generateInnerCallback(final ChequeScanListener completedHandler) {
      return new ChequeScanListener() {
        @Override
        public void onScanStarted() {
          completedHandler.onScanStarted();
        }
        @Override
        public void onScanFailed() {
          completedHandler.onScanFailed();
        }
        @Override
        public void onScanCancelled() {
          completedHandler.onScanCancelled();
        }

        @Override
        public void onScanCompleted(SNChequeFrontScanResult result) {
          // Whatever images the returned result carries are overwritten by those taken at
          // construction, which may be null if the caller's result had none.
          result.setChequeImage(copiedImagesResult.getChequeImage());
          result.setInputImage(copiedImagesResult.getInputImage());
          completedHandler.onScanCompleted(result);
        }
      };
    }
  }

  public static final class ScanBuilder
      extends ActivityBuilder<ScanBuilder> {
    @Override
    protected ScanBuilder self() {
      return this;
    }

    public ScanBuilder(Activity activity, ScanMode scanMode) {
      super(activity);
      applyMode(scanMode);
      targetActivity = SNChequeScanActivity.class;
      requestCode = DEFAULT_REQUEST_CODE;
    }

    /**
     * FRONT_AND_BACK adds no extra, leaving the screen's defaults, while BACK adds two:
     * KEY_IS_FRONT false and KEY_BACK_SIDE_ONLY true. A null mode throws NullPointerException at
     * the switch.
     */
    private void applyMode(ScanMode scanMode) {
      switch (scanMode) {
        case FRONT_AND_BACK_WITHOUT_MANUAL_ENTRY:
          this.extraValues
              .put("KEY_DISABLE_MANUAL_ENTRY_ACTIVITY", true);
          break;
        case FRONT:
          this.extraValues.put("KEY_FRONT_SIDE_ONLY", true);
          break;
        case BACK:
          this.extraValues.put("KEY_IS_FRONT", false);
          this.extraValues.put("KEY_BACK_SIDE_ONLY", true);
          break;
      }
    }

    public ScanBuilder setUiCustomization(SNChequeUICustomization uiCustomization) {
      extraValues.put("KEY_CHEQUE_OCR_UI_CUSTOMIZATION", uiCustomization);
      return self();
    }

    public SNCheque start(SNChequeScanCallback callback) {
      defaultActivityLaunch();
      // This callback goes to fenvotor.control.cheque.ChequeScanManager, a different class from
      // the cheque.scan.ChequeScanManager that ManualEntry uses.
      fenvotor.control.cheque.ChequeScanManager.getInstance().setCallback(callback);
      return new SNCheque(this);
    }
  }

  /**
   * The self-typed parameter lets chained setters in subclasses return the subclass type. Each
   * constructor sets only one of activity and fragment, which decides the launch path.
   */
  private static abstract class LaunchBuilder<T extends LaunchBuilder<T>> {
    abstract T self();

    Class targetActivity;
    Map<String, Object> extraValues = new LinkedHashMap<>();
    WeakReference<Activity> activity;
    WeakReference<Fragment> fragment;
    int requestCode;

    /**
     * Starts targetActivity with FLAG_ACTIVITY_NEW_TASK, an empty API key extra, and the map's
     * extras copied in insertion order. The activity branch is checked first. If the app is not in
     * the foreground, the launch is skipped with only a log entry.
     */
    void defaultActivityLaunch() {
      if (activity != null) {
        Log.i(TAG, "FenvoTor component launched from activity: " + activity.get());
        Intent startIntent = new Intent(activity.get(), targetActivity);
        startIntent.putExtra("SN_KEY_API_KEY", ""
        );
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SNUtils.putResultsIntoIntent(extraValues, startIntent);
        if (SNUtils.isAppInForeground(activity.get(),
            SNUtils.getSdkInfo())) {
          activity
              .get()
              .startActivityForResult(startIntent, requestCode);
        } else {
          DebugLogger.getInstance().log(TAG, SNUtils.getSdkInfo(),
              "App is in background. Component won't start");
        }
      } else if (fragment != null) {
        Log.i(TAG, "FenvoTor component launched from fragment: " + fragment.get());
        Intent startIntent = new Intent(fragment.get().getActivity(), targetActivity);
        startIntent.putExtra("SN_KEY_API_KEY",
            ""
        );
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SNUtils.putResultsIntoIntent(extraValues, startIntent);
        if (SNUtils.isAppInForeground(fragment.get().getContext(), SNUtils.getSdkInfo())) {
          fragment.get().startActivityForResult(startIntent, requestCode);
        } else {
          DebugLogger.getInstance()
              .log(TAG, SNUtils.getSdkInfo(), "App is in background. Cheque activity won't start");
        }
      }
    }

    LaunchBuilder(Activity activity) {
      this.activity = new WeakReference<Activity>(activity);
    }

    LaunchBuilder(Fragment fragment) {
      this.fragment = new WeakReference<Fragment>(fragment);
    }
  }

  /**
   * Offers only an Activity constructor, so ScanBuilder cannot be started from a fragment.
   */
  private static abstract class ActivityBuilder<T extends LaunchBuilder<T>> extends
      LaunchBuilder<T> {

    protected ActivityBuilder(Activity activity) {
      super(activity);
    }
  }

  public static
  final String SN_KEY_CHEQUE_FRONT_RESULT
      = "SN_KEY_CHEQUE_FRONT_RESULT";

  private SNCheque() {
  }

  /**
   * The builder argument is ignored; the instance carries nothing from it.
   */
  public SNCheque(LaunchBuilder<?> context) {
  }
}
