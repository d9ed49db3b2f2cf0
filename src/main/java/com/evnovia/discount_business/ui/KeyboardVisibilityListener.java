package com.evnovia.discount_business.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * A keyboard visibility listener that shifts the given views up when the keyboard is shown
 * so they stay visible, and returns them to their original location after the keyboard
 * is dismissed.
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Largest offset seen across all instances; it is only ever raised and never reset here.
     */
    public static int maxKeyboardOffset = 0;

    private KeyboardVisibilityCallback listener;

    private ArrayList<View> views;
    private ArrayList<Integer> originalPositions;
    private boolean keyboardVisible;
    private int keyboardOffset;
    private int previousOffset;
    private View rootView;
    private Rect visibleFrame;

    /**
     * Pixel threshold: a height change smaller than this does not count as the keyboard opening or
     * closing.
     */
    private static final int CONTEXT_MENU_SHIFT = 200;

    /**
     * A simple constructor that requires a root View that holds the target views
     * @param rootView The parent view
     * @param views The child view that you want to translate
     */
    public KeyboardVisibilityListener(View rootView, ArrayList<View> views) {
        this.rootView = rootView;
        this.views = views;
        this.keyboardVisible = false;
    }

    /**
     * Captures the original on-screen Y positions of the views
     */
    private void captureOriginalPositions() {
        // Taken on the first layout pass, before any translation, so later passes can cancel any
        // layout shift of each view.
        originalPositions = new ArrayList<>();
        for (View view : views) {
            int[] p = new int[2];
            view.getLocationOnScreen(p);
            originalPositions.add(p[1]);
        }
    }

    public void initVisibleFrame(){
        this.visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
    }

    /**
     * Resets the translation of the views to the origin
     */
    protected void resetTranslations() {
        for (View view : views) {
            view.setTranslationY(0);
        }
        if (listener != null) {
            listener.onKeyboardHidden(keyboardOffset, visibleFrame);
        }
    }

    /**
     * Translates the views up by the keyboard offset, relative to their original positions
     */
    protected void applyTranslations() {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            int[] p = new int[2];
            view.getLocationOnScreen(p);
            // Example: original y 800, current y 780, offset 300 gives -300 + 20 = -280, so the
            // view ends 300 px above its original spot.
            view.setTranslationY(
                    -keyboardOffset + (originalPositions.get(i) - p[1]));
        }
        if (listener != null) {
            listener.onKeyboardShown(keyboardOffset, visibleFrame);
        }
    }

    /**
     * Shifts the views by the current keyboard offset
     */
    protected void shiftViews() {
        for (View view : views) {
            view.setTranslationY(-keyboardOffset);
        }
        if (listener != null) {
            listener.onKeyboardShift(keyboardOffset, visibleFrame, previousOffset);
        }
    }

    public void setListener(KeyboardVisibilityCallback callback){
        this.listener = callback;
    }

    @Override
    public void onGlobalLayout() {

        if (visibleFrame == null){
            this.visibleFrame = new Rect();
            rootView.getWindowVisibleDisplayFrame(visibleFrame);
        }

        if (originalPositions == null) {
            captureOriginalPositions();
        }

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        // Grew by more than the threshold, so the keyboard closed; the reference frame is
        // re-captured before resetting.
        if (r.height() > visibleFrame.height() + CONTEXT_MENU_SHIFT) {

            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            keyboardVisible = false;
            resetTranslations();

        } else if (r.height() + CONTEXT_MENU_SHIFT < visibleFrame.height()) {

            // Example: frame 1800 tall, now 1100 gives offset 700. The reference frame is then
            // updated so later passes compare against the keyboard-open height.
            keyboardOffset = visibleFrame.height() - r.height();
            maxKeyboardOffset = Math.max(keyboardOffset, maxKeyboardOffset);
            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            keyboardVisible = true;
            applyTranslations();

        } else if ((r.height() != visibleFrame.height()) && keyboardVisible) {

            previousOffset = keyboardOffset;
            keyboardOffset = previousOffset + visibleFrame.height() - r.height();
            maxKeyboardOffset = Math.max(keyboardOffset, maxKeyboardOffset);
            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            shiftViews();
        }
    }


    /**
     * A listener for when the keyboard becomes shown, hidden or shifted.
     */
    public interface KeyboardVisibilityCallback{

        void onKeyboardHidden(int keyboardOffset, Rect visibleFrame);

        void onKeyboardShown(int keyboardOffset, Rect visibleFrame);

        void onKeyboardShift(int keyboardOffset, Rect visibleFrame, int previousKeyboardOffset);

    }

}
