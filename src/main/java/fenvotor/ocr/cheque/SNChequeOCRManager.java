/*
 * Runs a camera cheque scanner on Android. Preview frames are copied and handed one at a time to a
 * single worker thread, which skips them unless the accelerometer reports the phone lying flat.
 * Accepted frames go to ChequeOCREngine. Failures are counted per ChequeScanError against a
 * threshold for each process code, and success, failure and progress are posted to the listener on
 * the main looper. initComponent must run before startFrontScan or startBackScan, and cancelScan
 * or free end the work. The inherited flags frameReady, scanStarted and cameraOpened coordinate
 * the camera callback, the worker and the main thread.
 */
package fenvotor.ocr.cheque;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.ocr.common.OCRManager;
import fenvotor.ocr.common.SNByteArray;
import fenvotor.ocr.common.SNUtils;
import fenvotor.ocr.common.DebugLogger;

public class SNChequeOCRManager extends OCRManager implements SensorEventListener {

    private static final String LOG_TAG = SNChequeOCRManager.class.getName();
    /**
     * Equals 9, the ordinal of CHEQUE_SCAN_ERROR_NUM_OF_ERRORS, so errorCounts has one slot for
     * each scan error listed before it (ordinals 0 to 8).
     */
    private static final int ERROR_KIND_COUNT = ChequeScanError.CHEQUE_SCAN_ERROR_NUM_OF_ERRORS.ordinal();

    private ChequeScanListener listener;
    /**
     * Consecutive failure counts indexed by ChequeScanError ordinal; several process codes can
     * share one slot, because toScanError maps four of them to CHEQUE_SCAN_ERROR_OCR_FAIL.
     */
    private int[] errorCounts = new int[ERROR_KIND_COUNT];

    private boolean isInitialized;
    private boolean componentInitialized;
    /**
     * Chosen by startFrontScan or startBackScan before startScan2 runs. It decides which engine
     * call processFrame makes and what handleSuccess reports.
     */
    private boolean isFrontSide;
    /**
     * Written on the sensor callback and read by the worker thread in onPreviewFrame; startScan2
     * clears it, so frames are skipped until a reading shows the phone flat.
     */
    private boolean isAngleGood;

    private String licenseDirPath;
    private String modelsDirPath;

    /**
     * Replaced with a new instance at each startScan2, so data from an earlier scan is not carried
     * into buildFrontScanResult.
     */
    private ChequeOCRProcessResult processResult;
    private SensorManager sensorManager;

    //region OCR Result

    @Keep
    public class ChequeOCRProcessResult {

        /**
         * Set from the boolean returned by ChequeOCREngine.processFrame; processFrame branches on
         * it.
         */
        boolean success;
        /**
         * Always set by setEnum right after each engine call, so processFrame can read it on
         * failure.
         */
        ChequeProcessCode errorEnum;
        float minimumCorrelation;
        float averageCorrelation;
        /**
         * A value of zero or less makes buildFrontScanResult report the correlation as not above
         * threshold.
         */
        float requiredMinimumCorrelation;
        ArrayList<String> chequeNumberLine;
        List<SNCharacterList> chequeNumberLineCharacters;

        SNByteArray inputImageArray = new SNByteArray();
        SNByteArray chequeImageArray = new SNByteArray();
        SNByteArray chequeNumberLineImageArray = new SNByteArray();

        ChequeOCRProcessResult() {
        }

        void setChequeNumberLine(String[] chequeNumberLine) {
            this.chequeNumberLine = new ArrayList<>();
            Collections.addAll(this.chequeNumberLine, chequeNumberLine);
        }

        /**
         * Each call appends one group, and a fourth call starts a fresh list, so the list holds at
         * most three groups (the shape parseChequeNumberLine needs). probabilities must be at
         * least as long as characters, or indexing throws.
         */
        void setChequeNumberLineCharacters(char[] characters, float[] probabilities) {

            if (this.chequeNumberLineCharacters == null || this.chequeNumberLineCharacters.size() == 3) {
                this.chequeNumberLineCharacters = new ArrayList<>();
            }

            final SNCharacterList result = new SNCharacterList();
            for (int i = 0; i < characters.length; i++) {
                result.add(new SNCharacter(characters[i], probabilities[i]));
            }

            this.chequeNumberLineCharacters.add(result);
        }

        /**
         * Codes outside 0 to 10 become PROCESS_CHEQUE2_RESULT_AUTO_CROP_FAIL through fromValue.
         */
        void setEnum(int errorCode) {
            this.errorEnum = ChequeProcessCode.fromValue(errorCode);
        }
    }

    /**
     * Integer results from ChequeOCREngine.getLastProcessCode; getErrorThreshold gives each one
     * its own threshold and toScanError maps each one to a ChequeScanError.
     */
    enum ChequeProcessCode {
        PROCESS_CHEQUE2_RESULT_AUTO_CROP_FAIL(0),
        PROCESS_CHEQUE2_RESULT_IQE_NO_FOCUS(1),
        PROCESS_CHEQUE2_RESULT_IQE_CHEQUE_TOO_DARK(2),
        PROCESS_CHEQUE2_RESULT_OCR_FAIL(3),
        PROCESS_CHEQUE2_RESULT_BANK_NOT_SUPPORTED(4),
        PROCESS_CHEQUE2_RESULT_CHECK_SIZE_TOO_SMALL(5),
        PROCESS_CHEQUE2_RESULT_CHECK_ROTATION_TOO_LARGE(6),
        PROCESS_CHEQUE2_RESULT_BRIGHT_FRAME_BORDER_FAIL(7),
        PROCESS_CHEQUE2_RESULT_OCR_ACCURACY_LOW(8),
        PROCESS_CHEQUE2_RESULT_REGEX_LEFT_RIGHT_FAIL(9),
        PROCESS_CHEQUE2_RESULT_MISSING_SYMBOLS(10);

        private final int value;

        /**
         * Linear search over values(). An unmatched code falls back to AUTO_CROP_FAIL, so it is
         * counted and reported as CHEQUE_SCAN_ERROR_CHEQUE_NOT_FOUND.
         */
        public static ChequeProcessCode fromValue(int value) {
            for (ChequeProcessCode v : values()) {
                if (v.Compare(value))
                    return v;
            }

            return PROCESS_CHEQUE2_RESULT_AUTO_CROP_FAIL;
        }

        ChequeProcessCode(int value) {
            this.value = value;
        }

        public boolean Compare(int value) {
            return this.value == value;
        }

        public int getValue() {
            return this.value;
        }
    }


    //endregion

    //region OCR Calls

    static void processFrontChequeOCR(SNByteArray frameArray,
                                             ChequeOCRProcessResult processResult,
                                             int displayFrameHeight,
                                             SNChequeOCRManager manager) {
        // getLastProcessCode is read right after processFrame so that the code describes this
        // frame's result.
        processResult.success = ChequeOCREngine.processFrame(frameArray.data, displayFrameHeight);
        processResult.setEnum(ChequeOCREngine.getLastProcessCode());
    }

    static void processBackChequeOCR(SNByteArray frameArray,
                                            ChequeOCRProcessResult processResult,
                                            boolean isSamsungG900,
                                            int displayFrameHeight,
                                            SNChequeOCRManager manager) {
        // Same engine calls as the front side; the back side differs only in how handleSuccess
        // reports the outcome.
        processResult.success = ChequeOCREngine.processFrame(frameArray.data, displayFrameHeight);
        processResult.setEnum(ChequeOCREngine.getLastProcessCode());
    }

    static boolean initChequeOCR(String pathToModels, String pathToLicense,
                                        SNChequeOCRManager manager) {
        // Argument order is models path, then license path, on both this wrapper and the engine.
        return ChequeOCREngine.initChequeOCR(pathToModels, pathToLicense);
    }

    static void deallocChequeOCR() {
    }
    static void clearResult() {
    }


    /**
     * The engine call takes no frame, so the answer comes from the engine's own state after the
     * preceding processFrame call.
     */
    static boolean isPossibleChequeImageArray(ChequeOCRProcessResult chequeOCRProcessResult, SNChequeOCRManager manager) {
        return ChequeOCREngine.isPossibleChequeImage();
    }

    public static String isBankSupported(String pathToModels, String pathTOLicense, int bankID, SNChequeOCRManager manager) {
        return ChequeOCREngine.isBankSupported(pathToModels, pathTOLicense, bankID);
    }

    //endregion

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Dividing m/s² by 9.81 gives readings in units of gravity; a phone lying face up at rest
        // reads about 0, 0, 1.
        float xAcceleration = event.values[0] / 9.81f;
        float yAcceleration = event.values[1] / 9.81f;
        float zAcceleration = event.values[2] / 9.81f;

        final float[] angles = new float[]{xAcceleration, yAcceleration, zAcceleration};

        final float angleX = xAcceleration;
        final float angleY = yAcceleration;

        // Flat means both tilt components are under 0.2 g and the z component is over 0.85 g. For
        // example, readings 0.98, -1.2 and 9.6 m/s² become 0.10, -0.12 and 0.98 g, which passes;
        // tilting until x reads 2.5 m/s² (0.25 g) fails.
        isAngleGood = ((Math.abs(angleX) < 0.2) && (Math.abs(angleY) < 0.2)) && zAcceleration > 0.85;

        // The listener is called on the main looper because this runs on the sensor callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAngleDetected(isAngleGood, angles);
            }
        });

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Runs on the worker thread for one accepted frame. It calls the engine for the current side,
     * then reports success at once, or counts the failure and reports only when that error's count
     * reaches its threshold.
     */
    private void processFrame(SNByteArray resultBuffer) {
        DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "inside process frame");

        if (isFrontSide) {
            DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "cheque is front");
            processFrontChequeOCR(resultBuffer, processResult, cameraPreview.targetHeight, this);
            DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "front result processed: " + processResult.toString());
        } else {
            String deviceName = getDeviceName();

            // The device name is compared against a fixed list of model strings, and the result is
            // passed on to processBackChequeOCR.
            final boolean isSamsungG900 =
                    deviceName.equals("Samsung SM-G900F") ||
                            deviceName.equals("Samsung SM-G900A") ||
                            deviceName.equals("Samsung SM-G900H") ||
                            deviceName.equals("Samsung SM-G900I") ||
                            deviceName.equals("Samsung SM-G900R4") ||
                            deviceName.equals("Samsung SM-G900T") ||
                            deviceName.equals("Samsung SM-G900V") ||
                            deviceName.equals("Samsung SM-G900RZWAUSC") ||
                            deviceName.equals("Samsung SM-G900P") ||
                            deviceName.equals("Samsung SM-G900W8") ||
                            deviceName.equals("Samsung SM-G900FD");

            processBackChequeOCR(resultBuffer, processResult, isSamsungG900, cameraPreview.targetHeight, this);
        }

        if (processResult.success) {
            DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "Successful front scan");
            // Setting scanStarted makes the worker drop any later frames of this scan.
            scanStarted = true;
            handleSuccess(processResult);
            DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "Returned scan result");
        } else {
            recordError(processResult);
            DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "Failed front scan");
            // Thresholds are per process code but counts are per scan error. Two
            // PROCESS_CHEQUE2_RESULT_OCR_ACCURACY_LOW results followed by one MISSING_SYMBOLS make
            // the shared OCR_FAIL count 3, which meets MISSING_SYMBOLS' threshold of 3 and
            // triggers a report.
            if (getErrorCount(processResult.errorEnum) >= getErrorThreshold(processResult.errorEnum)) {
                final ChequeScanError error = toScanError(processResult.errorEnum);

                DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "Front scan error: " + error);

                // An OCR failure on a frame the engine still judges to be a cheque ends the scan
                // and hands the images to onFrontScanFailed. Other errors only report progress.
                if (error == ChequeScanError.CHEQUE_SCAN_ERROR_OCR_FAIL && isPossibleChequeImageArray(processResult, this)) {
                    try {
                        stopScanning();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    final Bitmap chequeNumberLine = SNUtils.byteArrayToBitmap(processResult.chequeNumberLineImageArray);
                    final Bitmap chequeImage = SNUtils.byteArrayToBitmap(processResult.chequeImageArray);
                    // The input image comes from the raw preview bytes in resultBuffer, which
                    // onPreviewFrame fills just before this frame is processed, and not from the
                    // engine's output buffer.
                    final Bitmap inputImage = SNUtils.yuvToBitmap(this.resultBuffer, cameraPreview.targetHeight);

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            SNChequeFrontScanResult result = buildFrontScanResult(inputImage, chequeNumberLine, chequeImage);
                            listener.onFrontScanFailed(result);
                        }
                    });
                } else {
                    // Counters restart after each progress report, so the next report needs
                    // another full run of failures.
                    if (error != ChequeScanError.CHEQUE_SCAN_ERROR_NUM_OF_ERRORS)
                        resetErrorCounts();

                    // An unsupported bank cannot succeed on later frames, so scanning stops here
                    // as well as being reported.
                    if (error == ChequeScanError.CHEQUE_SCAN_ERROR_OCR_BANK_NOT_SUPPORTED) {
                        try {
                            stopScanning();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null)
                                listener.onScanProgress(error);
                        }
                    });
                }
            }
        }
    }

    //region Scanning

    private void startScan2() throws Exception {

        // Null paths are turned into empty strings before the engine is initialised for this scan.
        if (licenseDirPath == null) {
            DebugLogger.getInstance().debug(LOG_TAG, SNUtils.getCurrentMethodName(), "No raw file path");
            licenseDirPath = "";
        }

        if (modelsDirPath == null) {
            DebugLogger.getInstance().debug(LOG_TAG, SNUtils.getCurrentMethodName(), "No models file path");
            modelsDirPath = "";
        }

        try
        {
            DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "initChequeOCR: ");
            initChequeOCR(modelsDirPath, licenseDirPath, this);
        }
        catch (Exception ex)
        {
            throw new Exception(ex);
        }

        // These resets must happen before the preview starts. With frameReady false the next frame
        // is accepted, scanStarted and cameraOpened false let results be delivered again,
        // isAngleGood false waits for a fresh sensor reading, and resultPending true makes the
        // first frame refocus.
        frameReady = false;
        scanStarted = false;
        cameraOpened = false;
        isAngleGood = false;
        resultPending = true;

        startScan();
        resetErrorCounts();
        clearResult();

        processResult = new ChequeOCRProcessResult();

        try
        {
            DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "before startPreview ");
            cameraPreview.startPreview();
        }
        catch (Exception ex)
        {
            throw new Exception(ex);
        }

        // free shuts the executor down, so a scan started after free needs a new single-thread
        // pool.
        if (executor.isShutdown())
            executor = Executors.newFixedThreadPool(1);

        // The accelerometer starts last; until its first reading sets isAngleGood, every frame is
        // skipped.
        startAccelerometer();
    }

    private void resetErrorCounts() {
        for (int i = 0; i < ERROR_KIND_COUNT; ++i) {
            errorCounts[i] = 0;
        }
    }

    /**
     * Stops the camera and sensor, decodes the engine's images, then posts one callback.
     * cameraOpened acts as a once-per-scan guard. On the front side it is set only when a listener
     * exists; on the back side it is set regardless, and the listener is checked when the callback
     * runs.
     */
    private void handleSuccess(ChequeOCRProcessResult chequeOCRProcessResult) {
        try {
            stopScanning();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Bitmap chequeImage = SNUtils.byteArrayToBitmap(chequeOCRProcessResult.chequeImageArray);
        final Bitmap chequeNumberLine = SNUtils.byteArrayToBitmap(chequeOCRProcessResult.chequeNumberLineImageArray);
        final Bitmap inputImage = SNUtils.byteArrayToBitmap(chequeOCRProcessResult.inputImageArray);

        if (isFrontSide) {
            if (listener != null && !cameraOpened) {
                cameraOpened = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        SNChequeFrontScanResult result = buildFrontScanResult(inputImage, chequeNumberLine, chequeImage);
                        listener.onFrontScanResult(result);
                    }
                });
            }
        } else {
            if (!cameraOpened) {
                cameraOpened = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onImagesCaptured(chequeImage, inputImage);
                    }
                });
            }
        }
    }

    /**
     * Copies the current processResult into a result object and then splits the number line. It
     * reads the processResult field, not a parameter, so it must run while that scan's result is
     * still current.
     */
    private SNChequeFrontScanResult buildFrontScanResult(Bitmap inputImage, Bitmap chequeNumberLine, Bitmap chequeImage) {
        SNChequeFrontScanResult snChequeFrontScanResult = new SNChequeFrontScanResult();
        snChequeFrontScanResult.setInputImage(inputImage);

        snChequeFrontScanResult.setAverageCorrelation(processResult.averageCorrelation);
        snChequeFrontScanResult.setMinimumCorrelation(processResult.minimumCorrelation);
        snChequeFrontScanResult.setRequiredMinimumCorrelation(processResult.requiredMinimumCorrelation);

        snChequeFrontScanResult.setChequeNumberLineArray(processResult.chequeNumberLine);
        snChequeFrontScanResult.setChequeNumberLineCharactersArray(processResult.chequeNumberLineCharacters);
        // True only when a positive requirement is met. For example, required 0.7 with minimum
        // 0.75 gives true; required 0 gives false whatever the minimum.
        snChequeFrontScanResult.setCorrelationAboveThreshold(processResult.minimumCorrelation >= processResult.requiredMinimumCorrelation && processResult.requiredMinimumCorrelation > 0);
        snChequeFrontScanResult.setChequeImage(chequeImage);
        snChequeFrontScanResult.setChequeNumberLineImage(chequeNumberLine);

        parseChequeNumberLine(snChequeFrontScanResult);

        return snChequeFrontScanResult;
    }

    /**
     * Null entries and the separator characters '|', '^' and '/' are dropped. For example, the
     * characters 1, 2, /, 3 give "123".
     */
    private String charListToString(SNCharacterList charList) {
        StringBuilder str = new StringBuilder();
        for (SNCharacter character : charList) {
            if (character == null) continue;
            char chr = character.getCharacter();
            if (chr != '|' && chr != '^' && chr != '/')
                str.append(chr);
        }
        return str.toString();
    }

    /*
     * 0 - cheque number
     * 1 - bank and branch numbers, separated by '/'
     * 2 - account number
     */
    private void parseChequeNumberLine( SNChequeFrontScanResult result ) {
        // Parsing needs exactly three groups; otherwise the number fields are left unset.
        if (result.getChequeNumberLineCharactersArray() == null
                || result.getChequeNumberLineCharactersArray().size() != 3)
            return;

        result.setChequeNumber(charListToString(result.getChequeNumberLineCharactersArray().get(0)));
        result.setAccountNumber(charListToString(result.getChequeNumberLineCharactersArray().get(2)));

        SNCharacterList bankAndBranchNumberList = result.getChequeNumberLineCharactersArray().get(1);

        // If no '/' is found divisorIndex stays -1, so the bank number is empty and the branch
        // number is the whole group.
        int divisorIndex = -1;

        for (int i = 0;  i < bankAndBranchNumberList.size(); ++i)
            if (bankAndBranchNumberList.get(i).getCharacter() == '/') {
                divisorIndex = i;
                break;
            }

        // Math.max turns a divisor index of -1 into an empty prefix. For a group 12/345 the
        // divisor index is 2, so the bank is characters 0 to 1 ("12") and the branch is characters
        // 3 to 5 ("345").
        result.setBankNumber(charListToString(new SNCharacterList(bankAndBranchNumberList.subList(0, Math.max(divisorIndex, 0)))));
        result.setBranchNumber(charListToString(new SNCharacterList(bankAndBranchNumberList.subList(divisorIndex + 1, bankAndBranchNumberList.size()))));
    }


    private void startAccelerometer() {
        // Registers this object for the default accelerometer at normal rate; readings arrive in
        // onSensorChanged.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void stopAccelerometer2() throws Exception {
        try {
            sensorManager.unregisterListener(this);
        } catch (Exception ex) {
            // Any failure from unregistering is rethrown as a plain Exception with a fixed
            // message, without the cause.
            throw new Exception("Error in stopAccelerometer() sensorManager.unregisterListener(this);");
        }
    }

    /**
     * Sets scanStarted first, so the worker drops frames even if shutdown fails. The three
     * shutdown steps share one try, so a failure in an earlier step skips the later ones.
     */
    private void stopScanning() {
        scanStarted = true;
        try {
            stopAccelerometer2();
            cameraPreview.stopPreview();
            cameraPreview.release();
        } catch (Exception genEx) {
            genEx.printStackTrace();
        }
    }
    //endregion

    //region Error Handling

    private void recordError(ChequeOCRProcessResult result) {
        // Increments the counter of the mapped scan error. Only a failed result counts, and
        // CHEQUE_SCAN_ERROR_NUM_OF_ERRORS has no slot.
        if (!result.success) {
            final ChequeScanError error = toScanError(result.errorEnum);

            // should not record for ERROR_NUM_OF_ERROR
            if (error != ChequeScanError.CHEQUE_SCAN_ERROR_NUM_OF_ERRORS)
                ++errorCounts[error.ordinal()];
        }
    }

    private int getErrorCount(ChequeProcessCode errorCode) {
        ChequeScanError error = toScanError(errorCode);
        // Returns 0 for an error with no slot, which stays below every threshold.
        return error != ChequeScanError.CHEQUE_SCAN_ERROR_NUM_OF_ERRORS
                ? errorCounts[error.ordinal()]
                : 0;
    }

    /**
     * Frames in a row, per process code, before an error is reported; focus failures wait for 10,
     * and the OCR-related codes for 3.
     */
    private int getErrorThreshold(ChequeProcessCode errorCode) {
        switch (errorCode) {
            case PROCESS_CHEQUE2_RESULT_AUTO_CROP_FAIL:
                return 5;
            case PROCESS_CHEQUE2_RESULT_IQE_NO_FOCUS:
                return 10;
            case PROCESS_CHEQUE2_RESULT_IQE_CHEQUE_TOO_DARK:
                return 5;
            case PROCESS_CHEQUE2_RESULT_OCR_FAIL:
                return 3;
            case PROCESS_CHEQUE2_RESULT_BANK_NOT_SUPPORTED:
                return 4;
            case PROCESS_CHEQUE2_RESULT_CHECK_SIZE_TOO_SMALL:
                return 5;
            case PROCESS_CHEQUE2_RESULT_CHECK_ROTATION_TOO_LARGE:
                return 5;
            case PROCESS_CHEQUE2_RESULT_BRIGHT_FRAME_BORDER_FAIL:
                return 5;
            case PROCESS_CHEQUE2_RESULT_MISSING_SYMBOLS:
                return 3;
            case PROCESS_CHEQUE2_RESULT_OCR_ACCURACY_LOW:
                return 3;
            case PROCESS_CHEQUE2_RESULT_REGEX_LEFT_RIGHT_FAIL:
                return 3;
            default:
                return Integer.MAX_VALUE;
        }
    }

    /**
     * Four process codes (OCR fail, missing symbols, low accuracy and regex fail) all become
     * CHEQUE_SCAN_ERROR_OCR_FAIL and so share one counter. Any other input, such as null, gives
     * NUM_OF_ERRORS.
     */
    private ChequeScanError toScanError(ChequeProcessCode errorEnum) {

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_AUTO_CROP_FAIL)
            return ChequeScanError.CHEQUE_SCAN_ERROR_CHEQUE_NOT_FOUND;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_IQE_NO_FOCUS)
            return ChequeScanError.CHEQUE_SCAN_ERROR_NO_FOCUS;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_IQE_CHEQUE_TOO_DARK)
            return ChequeScanError.CHEQUE_SCAN_ERROR_NO_CONTRAST;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_OCR_FAIL)
            return ChequeScanError.CHEQUE_SCAN_ERROR_OCR_FAIL;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_BANK_NOT_SUPPORTED)
            return ChequeScanError.CHEQUE_SCAN_ERROR_OCR_BANK_NOT_SUPPORTED;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_CHECK_SIZE_TOO_SMALL)
            return ChequeScanError.CHEQUE_SCAN_ERROR_CHEQUE_SIZE_TOO_SMALL;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_CHECK_ROTATION_TOO_LARGE)
            return ChequeScanError.CHEQUE_SCAN_ERROR_CHEQUE_ROTATION_TOO_LARGE;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_BRIGHT_FRAME_BORDER_FAIL)
            return ChequeScanError.CHEQUE_SCAN_ERROR_BRIGHT_FRAME_BORDER_FAIL;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_MISSING_SYMBOLS)
            return ChequeScanError.CHEQUE_SCAN_ERROR_OCR_FAIL;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_OCR_ACCURACY_LOW)
            return ChequeScanError.CHEQUE_SCAN_ERROR_OCR_FAIL;

        if (errorEnum == ChequeProcessCode.PROCESS_CHEQUE2_RESULT_REGEX_LEFT_RIGHT_FAIL)
            return ChequeScanError.CHEQUE_SCAN_ERROR_OCR_FAIL;

        return ChequeScanError.CHEQUE_SCAN_ERROR_NUM_OF_ERRORS;
    }

    /**
     * Errors reported to the listener. toScanError never produces CHEQUE_SCAN_ERROR_ANGLE, and
     * CHEQUE_SCAN_ERROR_NUM_OF_ERRORS serves both as the count of kinds and as the "no mapping"
     * result.
     */
    public enum ChequeScanError {

        CHEQUE_SCAN_ERROR_ANGLE(0),
        CHEQUE_SCAN_ERROR_NO_FOCUS(1),
        CHEQUE_SCAN_ERROR_NO_CONTRAST(2),
        CHEQUE_SCAN_ERROR_CHEQUE_NOT_FOUND(3),
        CHEQUE_SCAN_ERROR_OCR_FAIL(4),
        CHEQUE_SCAN_ERROR_OCR_BANK_NOT_SUPPORTED(5),
        CHEQUE_SCAN_ERROR_CHEQUE_SIZE_TOO_SMALL(6),
        CHEQUE_SCAN_ERROR_CHEQUE_ROTATION_TOO_LARGE(7),
        CHEQUE_SCAN_ERROR_BRIGHT_FRAME_BORDER_FAIL(8),

        CHEQUE_SCAN_ERROR_NUM_OF_ERRORS(9);

        private final int value;

        /**
         * Unmatched values fall back to CHEQUE_SCAN_ERROR_ANGLE.
         */
        public static ChequeScanError fromValue(int value) {

            for (ChequeScanError v : values()) {

                if (v.Compare(value))
                    return v;
            }

            return CHEQUE_SCAN_ERROR_ANGLE;
        }

        ChequeScanError(int value) {
            this.value = value;
        }

        public boolean Compare(int value) {
            return this.value == value;
        }

        public int getValue() {
            return this.value;
        }
    }

    //endregion

    //region Headers

    public boolean initComponent(FrameLayout cameraLayout, Activity activity) throws Exception {
        DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "Initializing cheque component");

        // Only a weak reference to the activity is kept, so the manager does not keep it alive.
        activityRef = new WeakReference<>(activity);

        componentInitialized = false;
        saveDebugImages = false;

        try {

            // The license and model files are looked up by name in the app's private directories,
            // and their canonical paths are kept for later engine calls.
            licenseDirPath = activity.getDir(ChequeAssetDir.ASSETS_LICENSE.getName(), Context.MODE_PRIVATE).getCanonicalPath();
            getResourcePath(activity, ChequeAssetDir.ASSETS_LICENSE.getName(), "scanovate_cheque.license");

            modelsDirPath = activity.getDir(ChequeAssetDir.CHEQUE_MODELS.getName(), Context.MODE_PRIVATE).getCanonicalPath();

            getResourcePath(activity, ChequeAssetDir.CHEQUE_MODELS.getName(), "cmc7_classifier_v4.dat");
            getResourcePath(activity, ChequeAssetDir.CHEQUE_MODELS.getName(), "cmc7_classifier_v4.json");
            getResourcePath(activity, ChequeAssetDir.CHEQUE_MODELS.getName(), "cmc7_detector_v4.dat");
            getResourcePath(activity, ChequeAssetDir.CHEQUE_MODELS.getName(), "cmc7_detector_v4.json");
            getResourcePath(activity, ChequeAssetDir.CHEQUE_MODELS.getName(), "cheque_quality_detector_v_1_0_fp32.onnx");
            getResourcePath(activity, ChequeAssetDir.CHEQUE_MODELS.getName(), "cheque_quality_detector_v_1_0_fp32_model_config.json");
            getResourcePath(activity, ChequeAssetDir.CHEQUE_MODELS.getName(), "cheque_quality_detector_v_1_0_fp32_quality_config.json");

            // The engine's boolean result is also what this method returns.
            isInitialized = initChequeOCR(modelsDirPath, licenseDirPath, this);
        }
        catch (Exception ex)
        {
            throw new Exception(ex);
        }

        try
        {
            attachToView(cameraLayout);
        }
        catch (Exception ex)
        {
            throw new Exception(ex);
        }

        // The sensor manager and executor are set only here, so this method must run before
        // startFrontScan or startBackScan, which use both.
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);

        executor = Executors.newFixedThreadPool(1);
        return isInitialized;
    }

    /**
     * Returns a message string when the directories cannot be resolved, and otherwise the engine's
     * string for the bank. It also overwrites the stored model and license paths.
     */
    public String checkBankValidity(Context context, int bankID) {
        DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "Checking bank validity for bank id " + bankID);

        String licenseDirectoryPath;
        try {

            modelsDirPath = context.getDir(ChequeAssetDir.CHEQUE_MODELS.getName(), Context.MODE_PRIVATE).getCanonicalPath();
            getResourcePath(context, ChequeAssetDir.ASSETS_LICENSE.getName(), "scanovate_cheque.license");
            licenseDirPath = context.getDir(ChequeAssetDir.ASSETS_LICENSE.getName(), Context.MODE_PRIVATE).getCanonicalPath();
            licenseDirectoryPath = licenseDirPath;

        } catch (IOException ex) {
            ex.printStackTrace();

            return "Could not obtain directory where cheque license or cheque models are located";
        }

        return isBankSupported(modelsDirPath, licenseDirectoryPath, bankID, this);
    }

    public void setListener(ChequeScanListener listener) {
        this.listener = listener;
    }

    public void startBackScan() throws Exception {
        isFrontSide = false;
        try {
            startScan2();
            DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "Starting cheque scan back side");
        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    public void startFrontScan() throws Exception {
        isFrontSide = true;

        try {
            startScan2();
            DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "Starting cheque scan front side");
        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    /**
     * Stops the camera and sensor. If no result was delivered yet, it marks the scan as delivered
     * so no later success is posted, waits for any frame in flight, then posts onScanStarted.
     */
    public void cancelScan() {
        try {
            stopScanning();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null && !cameraOpened) {
            cameraOpened = true;

            // wait for the frame being processed to finish
            while (frameReady) {
                try {
                    Log.d(LOG_TAG, "Sleeping thread isProcessing");

                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    frameReady = false;
                }
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onScanStarted();
                }
            });
        }
    }

    /**
     * The executor is shut down immediately; startScan2 creates a new one if scanning starts
     * again.
     */
    public void free() {
        deallocChequeOCR();

        if (executor != null)
            executor.shutdownNow();
    }

    @Keep
    public void onCheckBorderDetection(boolean shouldFocusCamera) {

        if (frameReady) {

            Boolean focused = shouldFocusCamera;

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFocusChanged(focused);
                }
            });
        }
    }

    /**
     * Runs for every preview frame. frameReady admits one frame at a time, and frames that arrive
     * while one is being processed are dropped. The byte buffer is handed back to the camera in
     * every case.
     */
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        DebugLogger.getInstance().info(LOG_TAG, SNUtils.getCurrentMethodName(), "");

        if (!frameReady) {
            frameReady = true;

            frameBuffer.width = previewSize.width;
            frameBuffer.height = previewSize.height;
            // The bytes are cloned because the same array is returned to the camera at the end of
            // this method and may be overwritten before the worker reads it.
            frameBuffer.data = bytes.clone();

            Thread t = new Thread() {
                @Override
                public void run() {
                    // The first frame of a scan always triggers a refocus; after that, refocus
                    // happens only when isTimedOut reports true.
                    if (resultPending) {
                        DebugLogger.getInstance().verbose(LOG_TAG, SNUtils.getCurrentMethodName(), "firstScan");
                        resultPending = false;
                        cameraPreview.refocus();
                    }
                    if (isTimedOut()) {
                        DebugLogger.getInstance().verbose(LOG_TAG, SNUtils.getCurrentMethodName(), "shouldFocus");
                        cameraPreview.refocus();
                    }
                    // Each early return clears frameReady, so the next preview frame is accepted.
                    if (!isAngleGood) {
                        DebugLogger.getInstance().verbose(LOG_TAG, SNUtils.getCurrentMethodName(), "!isAngleGood");
                        frameReady = false;
                        return;
                    }
                    if (scanStarted) {
                        DebugLogger.getInstance().verbose(LOG_TAG, SNUtils.getCurrentMethodName(), "finishedScanning");
                        frameReady = false;
                        return;
                    }
                    if (cameraOpened) {
                        DebugLogger.getInstance().verbose(LOG_TAG, SNUtils.getCurrentMethodName(), "listenerCalled");
                        frameReady = false;
                        return;
                    }

                    DebugLogger.getInstance().verbose(LOG_TAG, SNUtils.getCurrentMethodName(), "entering process frame");
                    // resultBuffer takes the same data array as frameBuffer; processFrame later
                    // builds the input image from it.
                    resultBuffer.data = frameBuffer.data;
                    resultBuffer.height = frameBuffer.height;
                    resultBuffer.width = frameBuffer.width;

                    processFrame(frameBuffer);

                    frameReady = false;
                }
            };

            // If the task cannot be submitted, for example after free has shut the executor down,
            // frameReady is cleared so later frames are not blocked.
            try {
                t.setPriority(Thread.MIN_PRIORITY);
                executor.execute(t);
            } catch (Exception e) {
                DebugLogger.getInstance().error(LOG_TAG, SNUtils.getCurrentMethodName(), e);
                frameReady = false;
            }
        }

        camera.addCallbackBuffer(bytes);
    }

    //endregion
}
