/*
 * Keeps the flags, scores, recognised characters and bitmaps of the current cheque scan in one
 * process-wide instance, so every caller of getInstance reads and writes the same fields. reset
 * prepares it for a new scan: it drops the bitmaps, zeroes the numbers, installs an empty
 * character list and marks the state active and enabled. The stopped flag, the side being scanned
 * and the manual-entry flags are not touched by reset, so they carry over from one scan to the
 * next.
 */
package fenvotor.ocr.cheque;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ChequeScanState {
    // Modifiable
    private boolean enabled = true;
    private boolean processing = false;
    /**
     * Starts false and only becomes true through reset or setActive.
     */
    private boolean active;
    private float progress;
    private float confidence;
    private float angle;
    /**
     * Null until reset or setCharacterLists runs, so getCharacterLists can return null before the
     * first reset.
     */
    private List<SNCharacterList> characterLists;
    private Bitmap rawBitmap;
    private Bitmap processedBitmap;
    private boolean stopped;
    /**
     * Defaults to the front side, so isSecondaryScan reports false until setFrontSide(false) is
     * called.
     */
    private boolean frontSide = true;
    private boolean manualEntryDisabled;
    private boolean toManualEntry;

    private Bitmap debugBitmap;



    /**
     * Created when the class is initialised; the private constructor keeps it the only instance.
     */
    private static ChequeScanState instance = new ChequeScanState();

    private ChequeScanState(){}
    public static ChequeScanState getInstance(){
        return instance;
    }

    /**
     * A fresh list is assigned instead of clearing the old one, so a list handed out earlier by
     * getCharacterLists keeps its contents after the reset.
     */
    public void reset(){
        this.rawBitmap = null;
        this.processedBitmap = null;
        this.debugBitmap = null;
        this.characterLists = new ArrayList<>();
        this.enabled = true;
        this.processing = false;
        this.active = true;
        this.progress = 0f;
        this.confidence = 0f;
        this.angle = 0f;
    }



    public float getConfidence() {
        return confidence;
    }

    public List<SNCharacterList> getCharacterLists() {
        return characterLists;
    }

    public Bitmap getRawBitmap() {
        return rawBitmap;
    }

    public Bitmap getProcessedBitmap() {return processedBitmap;}

    public Bitmap getDebugBitmap() {return debugBitmap;}

    public float getProgress() {
        return progress;
    }

    public float getAngle() {
        return angle;
    }

    public boolean isProcessing() {
        return processing;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     */
    public void setCharacterLists(List<SNCharacterList> characterLists) {
        this.characterLists = characterLists;
    }

    public void setRawBitmap(Bitmap rawBitmap) {
        this.rawBitmap = rawBitmap;
    }

    public void setProcessedBitmap(Bitmap processedBitmap){ this.processedBitmap =  processedBitmap;}

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public void setDebugBitmap(Bitmap debugBitmap) {
        this.debugBitmap = debugBitmap;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }


    public void setActive(boolean active) {
        this.active = active;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The back side is the secondary scan.
     */
    public boolean isSecondaryScan() {
        // Derived by inverting frontSide; no separate flag is kept.
        return !frontSide;
    }

    public void setFrontSide(boolean frontSide) {
        this.frontSide = frontSide;
    }

    public void setManualEntryDisabled(boolean manualEntryDisabled) {
        this.manualEntryDisabled = manualEntryDisabled;
    }

    /**
     * True while the scan hands over to the manual entry screen.
     */
    public boolean getToManualEntry() {
        return toManualEntry;
    }
}
