package app;

/**
 * Told by the cheque scan frame (SNOCRScanFrameView) the frame's width each time it is drawn.
 */
public interface FrameWidthListener {

    void onFrameWidthChanged(float frameWidth);
}
