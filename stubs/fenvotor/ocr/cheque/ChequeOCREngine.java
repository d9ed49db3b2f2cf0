package fenvotor.ocr.cheque;

/**
 * Stand-in for the native cheque-OCR engine (the "ScanovateImagingCheque2" library behind
 * SNChequeOCRManager's engine calls). That engine can't be had here; this plain Java stand-in lets
 * the library's Java code run. It holds no licence, so its licence check always refuses:
 * initialisation fails, no bank is supported and no frame is ever read.
 */
public final class ChequeOCREngine {

    static final String NO_LICENSE = "Invalid license";

    /**
     * The engine's "cheque not found" process code, the answer for every frame without a licence.
     */
    static final int AUTO_CROP_FAIL = 0;

    private ChequeOCREngine() {
    }

    /**
     * Nothing to load: the engine is this class.
     */
    public static void loadLibrary(String libraryName) {
    }

    /**
     * The licence is refused: there is no key.
     */
    static boolean initChequeOCR(String pathToModels, String pathToLicense) {
        return false;
    }

    static String isBankSupported(String pathToModels, String pathToLicense, int bankID) {
        return NO_LICENSE;
    }

    /**
     * Without a licence no frame is read: never a success.
     */
    static boolean processFrame(byte[] frame, int displayFrameHeight) {
        return false;
    }

    static int getLastProcessCode() {
        return AUTO_CROP_FAIL;
    }

    static boolean isPossibleChequeImage() {
        return false;
    }
}
