package fenvotor.ocr.common;

/**
 * Told by SNUtils.addKeyboardListener when the soft keyboard shows or hides.
 */
public interface KeyboardVisibilityListener {

    void onVisibilityChanged(boolean visible);
}
