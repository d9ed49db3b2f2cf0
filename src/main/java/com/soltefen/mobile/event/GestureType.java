package com.soltefen.mobile.event;

/**
 * What a recorded user action or app happening was.
 */
public enum GestureType {
    Tap,
    LongPress,
    SetText,
    Back,
    Tilt,
    Activity,
    Alert,
    Background,
    PageUnload,
    NonNative,
    UnHandledException;

    /**
     * A touch on the screen.
     */
    public static boolean isGesture(GestureType type) {
        return type == Tap || type == LongPress;
    }

    /**
     * Something the user did (a touch, typing, the back key, turning the device), as opposed to what the app did.
     */
    public static boolean isUserGesture(GestureType type) {
        return isGesture(type) || type == SetText || type == Back || type == Tilt;
    }
}
