package com.soltefen.mobile.analytics;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Keeps the trail of the nodes from the root down to the current one, each node described by the
 * first of the settings' anchors it has. The trail reads as a selector, root first.
 */
public class ScopedValueTracker<Node> {

    public static final String SEPARATOR = " > ";

    public final SelectorBuilderSettings settings;
    public final Deque<String> trail = new ArrayDeque<>();

    public ScopedValueTracker(SelectorBuilderSettings settings) {
        this.settings = settings;
    }

    /**
     * A tracker without settings: it keeps nothing.
     */
    public static <Node> ScopedValueTracker<Node> empty() {
        return new ScopedValueTracker<>(null);
    }

    public static <Node> ScopedValueTracker<Node> withSettings(SelectorBuilderSettings settings) {
        return new ScopedValueTracker<>(settings);
    }

    /**
     * The selector of a whole screen.
     */
    public static String selectorFor(String screenName) {
        return screenName == null ? "" : screenName;
    }

    public void push(Node node) {
        if (settings != null) {
            trail.addLast(describe(node));
        }
    }

    public void pop() {
        if (!trail.isEmpty()) {
            trail.removeLast();
        }
    }

    public void reset() {
        trail.clear();
    }

    public String getTrail() {
        return TextUtils.join(SEPARATOR, trail);
    }

    public final String describe(Node node) {
        if (!(node instanceof View)) {
            return String.valueOf(node);
        }
        View view = (View) node;
        List<String> anchors = settings.anchors == null ? new ArrayList<String>() : settings.anchors;
        for (String anchor : anchors) {
            String value = anchorValue(view, anchor);
            if (!TextUtils.isEmpty(value)) {
                return anchor + "=" + value;
            }
        }
        return "class_name=" + view.getClass().getSimpleName();
    }

    public static String anchorValue(View view, String anchor) {
        switch (anchor) {
            case "id":
                if (view.getId() == View.NO_ID) {
                    return null;
                }
                try {
                    return view.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException e) {
                    return String.valueOf(view.getId());
                }
            case "hint":
                if (view instanceof TextView && ((TextView) view).getHint() != null) {
                    return ((TextView) view).getHint().toString();
                }
                return null;
            case "content_description":
                return view.getContentDescription() == null ? null : view.getContentDescription().toString();
            case "class_name":
                return view.getClass().getSimpleName();
            default:
                return null;
        }
    }
}
