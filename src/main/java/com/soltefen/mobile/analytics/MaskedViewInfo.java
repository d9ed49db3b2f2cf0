/*
 * Captures a snapshot of one view for masking: its bounds, text, visibility flags, an optional
 * text mask and the view's hash code. The static factory reads these values from a live view and
 * builds the mask only for visible views with text whose flags ask for encryption. Equality and
 * hashing use bounds and text alone.
 */
package com.soltefen.mobile.analytics;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.events.TextInfo;
import com.soltefen.mobile.util.InternalApi;
import com.soltefen.mobile.view.ViewUtils;

public class MaskedViewInfo {

    public final Rect bounds;
    public final String text;
    public final VisibilityFlags flags;
    public final TextInfo mask;
    public final int viewHash;

    public MaskedViewInfo(Rect bounds, String text, VisibilityFlags maskingSettings, TextInfo mask, int viewHash) {
        this.bounds = bounds;
        this.text = text;
        flags = maskingSettings;
        this.mask = mask;
        this.viewHash = viewHash;
    }

    /**
     * Bounds and text are read once here, so later changes to the view are not reflected. The mask
     * stays null when the text is empty or shouldMask is false; otherwise the view is cast to
     * TextView and its TextInfo is transformed by the flags' group.
     */
    public static MaskedViewInfo of(View v, VisibilityFlags visibilityFlags, boolean globalBounds, boolean fixStatusBarOffset) {
        String text = ViewUtils.getTextField(v);
        Rect bounds = globalBounds ? ViewUtils.getVisibleBounds(v) : ViewUtils.getGlobalBounds(v, fixStatusBarOffset);
        TextInfo mask = TextUtils.isEmpty(text) ? null : !shouldMask(visibilityFlags, v) ? null :
                TextInfo.create((TextView) v, text, bounds).withTransformation(visibilityFlags.getGroup());

        return new MaskedViewInfo(bounds, text, visibilityFlags, mask, v.hashCode());
    }

    public Rect getBounds() {
        return bounds;
    }

    public String getText() {
        return text;
    }

    public TextInfo getMask() {
        return mask;
    }

    public int getViewHash() {
        return viewHash;
    }

    /**
     * Flags, mask and view hash are ignored, so two views with the same bounds and text count as
     * one entry in a HashSet.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MaskedViewInfo)) {
            return false;
        }
        MaskedViewInfo other = (MaskedViewInfo) o;
        return bounds.equals(other.bounds) && TextUtils.equals(text, other.text);
    }

    /**
     * Built from the concatenated string forms of bounds and text, which keeps it consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return (bounds + text).hashCode();
    }

    public VisibilityFlags getFlags() {
        return flags;
    }

    /**
     * True only for non-null flags that ask for encryption on a view that is currently visible.
     */
    @InternalApi
    public static boolean shouldMask(VisibilityFlags visibilityFlags, View v) {
        return visibilityFlags != null && visibilityFlags.shouldEncrypt() && ViewUtils.isViewVisible(v);
    }
}
