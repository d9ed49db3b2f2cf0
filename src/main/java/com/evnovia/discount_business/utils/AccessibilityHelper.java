package com.evnovia.discount_business.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.ideomobile.DiscountBusiness.R;

/**
 * Screen-reader helpers: announcements, accessibility focus, reading order and the content
 * descriptions that mark a view as a button.
 */
public class AccessibilityHelper {
    private static AccessibilityManager lastManager;

    private AccessibilityHelper() {
    }

    private static AccessibilityManager getManager(Context context) {
        if (context != null) {
            lastManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        }
        return lastManager;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = getManager(context);
        return manager != null && manager.isEnabled();
    }

    public static boolean isEnabled(Context context) {
        return isAccessibilityEnabled(context);
    }

    /** Whether touch exploration is on, for the manager the last check looked at. */
    public static boolean isTouchExplorationEnabled() {
        return lastManager != null && lastManager.isTouchExplorationEnabled();
    }

    /** Speaks text through the screen reader, when one is on. */
    public static void announce(CharSequence text, Context context) {
        sendEvent(context, AccessibilityEvent.TYPE_ANNOUNCEMENT, null, text);
    }

    public static void announceForAccessibility(CharSequence text, Context context) {
        announce(text, context);
    }

    public static void announceDelayed(final CharSequence text, final Context context, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                announce(text, context);
            }
        }, delayMillis);
    }

    /** Tells the screen reader that a screen named className opened, reading text. */
    public static void reportScreen(Context context, String className, CharSequence text) {
        sendEvent(context, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, className, text);
    }

    public static void sendAccessibilityEvent(Context context, String className, CharSequence text) {
        reportScreen(context, className, text);
    }

    private static void sendEvent(Context context, int type, String className, CharSequence text) {
        AccessibilityManager manager = getManager(context);
        if (manager == null || !manager.isEnabled() || text == null) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(type);
        if (className != null) {
            event.setClassName(className);
        }
        if (context != null) {
            event.setPackageName(context.getPackageName());
        }
        event.getText().add(text);
        manager.sendAccessibilityEvent(event);
    }

    /** The text followed by the spoken word for a button. */
    public static String appendAccessibilityButtonText(Context context, CharSequence text) {
        String buttonText = context != null ? context.getString(R.string.accessibility_button) : "";
        return (text != null ? text : "") + ", " + buttonText;
    }

    public static String buildContentDescription(Context context, CharSequence text) {
        return appendAccessibilityButtonText(context, text);
    }

    public static String buttonDescription(Context context, CharSequence text) {
        return appendAccessibilityButtonText(context, text);
    }

    public static String formatContentDescription(Context context, CharSequence text) {
        return appendAccessibilityButtonText(context, text);
    }

    public static void setAccessibilityButtonDescription(Context context, TextView view) {
        view.setContentDescription(appendAccessibilityButtonText(context, view.getText()));
    }

    /** "12345" becomes "1 2 3 4 5", so a screen reader reads the digits one by one. */
    public static String insertSpaces(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder spaced = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                spaced.append(' ');
            }
            spaced.append(text.charAt(i));
        }
        return spaced.toString();
    }

    /** An amount whose currency symbol stands last, "1,200.00 ₪", is read as "₪ 1,200.00". */
    public static String moveCurrencySuffix(String amount) {
        if (amount == null) {
            return "";
        }
        String trimmed = amount.trim();
        int lastSpace = trimmed.lastIndexOf(' ');
        if (lastSpace <= 0) {
            return trimmed;
        }
        String suffix = trimmed.substring(lastSpace + 1);
        if (suffix.isEmpty() || Character.isDigit(suffix.charAt(suffix.length() - 1))) {
            return trimmed;
        }
        return suffix + " " + trimmed.substring(0, lastSpace);
    }

    /** Moves the screen reader's focus to view. */
    public static void requestAccessibilityFocus(final View view, Context context) {
        if (view == null || !isAccessibilityEnabled(context)) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                view.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        });
    }

    /** Moves the focus to the view with viewId inside root, trying up to attempts times. */
    public static void requestAccessibilityFocus(final View root, final int viewId, final int attempts) {
        if (root == null || attempts <= 0) {
            return;
        }
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                View target = root.findViewById(viewId);
                if (target != null) {
                    target.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                } else {
                    requestAccessibilityFocus(root, viewId, attempts - 1);
                }
            }
        }, 100);
    }

    public static void focusView(View view, Context context) {
        requestAccessibilityFocus(view, context);
    }

    public static void setAccessibilityFocus(View view, Activity activity) {
        requestAccessibilityFocus(view, activity);
    }

    public static void performAccessibilityClick(View view, Activity activity) {
        requestAccessibilityFocus(view, activity);
    }

    public static void setImportance(View view, int importance) {
        if (view != null) {
            view.setImportantForAccessibility(importance);
        }
    }

    /** afterMode 1 reads view after the view with id; any other value reads it before. */
    public static void setTraversalOrder(View view, int id, int afterMode) {
        if (view == null) {
            return;
        }
        if (afterMode == 1) {
            view.setAccessibilityTraversalAfter(id);
        } else {
            view.setAccessibilityTraversalBefore(id);
        }
    }

    public static void setAccessibilityOrder(View view, int id, int afterMode) {
        setTraversalOrder(view, id, afterMode);
    }

    /** Makes view important with the given mode and reads it before the view with id. */
    public static void setAccessibilityTraversal(View view, int id, int importance) {
        if (view != null) {
            view.setImportantForAccessibility(importance);
            view.setAccessibilityTraversalBefore(id);
        }
    }

    /** Reads view after the view with id, as a live region of the given mode. */
    public static void setAccessibilityAfter(View view, int id, int liveRegion) {
        if (view != null) {
            view.setAccessibilityTraversalAfter(id);
            view.setAccessibilityLiveRegion(liveRegion);
        }
    }
}
