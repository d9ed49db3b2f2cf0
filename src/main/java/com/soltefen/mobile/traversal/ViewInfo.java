/*
 * Holds one view's captured properties, built through ViewInfoBuilder, which applies masking and
 * label rules before calling the constructor. build replaces identifying strings with a fixed mask
 * when the view is maskable and either clickable or focused. It also derives a label from hint or
 * text when none was given, maps an unset hash to -1 and turns CharSequences into Strings. After
 * construction only desc and text can change, through their setters, and describe and toString
 * render the snapshot as text.
 */
package com.soltefen.mobile.traversal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Snapshot of the properties of a single view.
 */

public class ViewInfo {

    public final Class<?> viewClass;
    public final String viewId;
    public final String selector;
    public final String simpleName;
    public final String resourceId;
    /**
     * Never 0 when built through the builder, since a hash of 0 becomes -1.
     */
    public final int viewHash;
    /**
     * Either the caller's label or, when that is empty, the hint for EditText subclasses or the
     * text for other views; null when masked or nothing is available.
     */
    public final String label;
    public final Rect visibleBounds;
    public final int layerType;
    public final boolean opaque;
    public final boolean focusable;
    public final boolean focused;
    public final boolean clickable;
    public final boolean visible;
    public final boolean longClickable;
    /**
     * 1.0 unless makeTransparent set it to 0.0 on the builder.
     */
    public final float alpha;
    public final boolean shown;
    public final Context context;
    public final Resources resources;
    /**
     * -1 when the builder never set an input type.
     */
    public final int inputType;
    public final String contentType;
    public final String tagName;
    public final int depth;
    /**
     * Not final, unlike most fields, so desc and text can be replaced after the snapshot is built.
     */
    public String desc;
    public String text;
    public final String hint;

    public static ViewInfoBuilder builder() { return new ViewInfoBuilder(); }

    /**
     * Copies each argument into its field without checks; the parameter order differs from the
     * field order, so callers must follow this list exactly.
     */
    public ViewInfo(Class<?> viewClass, String resourceId, int viewHash, String text, String desc, String hint, String label,
                    String simpleName, Rect visibleBounds, boolean focusable, boolean clickable, boolean focused,
                    boolean longClickable, boolean visible, boolean opaque, String selector, String viewId, float alpha,
                    boolean shown, Context context, Resources resources, int inputType, int layerType,
                    int depth, String tagName, String contentType) {
        this.viewClass = viewClass;
        this.resourceId = resourceId;
        this.viewHash = viewHash;
        this.text = text;
        this.desc = desc;
        this.hint = hint;
        this.label = label;
        this.focusable = focusable;
        this.clickable = clickable;
        this.focused = focused;
        this.longClickable = longClickable;
        this.simpleName = simpleName;
        this.visibleBounds = visibleBounds;
        this.visible = visible;
        this.opaque = opaque;
        this.selector = selector;
        this.viewId = viewId;
        this.alpha = alpha;
        this.shown = shown;
        this.context = context;
        this.resources = resources;
        this.inputType = inputType;
        this.layerType = layerType;
        this.depth = depth;
        this.tagName = tagName;
        this.contentType = contentType;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Always lists viewClass and adds id, text, desc, hint, visibleBounds and selector only when
     * non-null, e.g. ViewInfo{viewClass=class android.widget.Button, id=ok}.
     */
    public String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append("ViewInfo").append('{')
                .append("viewClass=").append(viewClass);

        if (resourceId != null) {
            builder.append(String.format(", id=%s", resourceId));
        }
        if (text != null) {
            builder.append(String.format(", text=%s", text));
        }
        if (desc != null) {
            builder.append(String.format(", desc=%s", desc));
        }
        if (hint != null) {
            builder.append(String.format(", hint=%s", hint));
        }
        if (visibleBounds != null ) {
            builder.append(String.format(", visibleBounds=%s", visibleBounds));
        }
        if (selector != null ) {
            builder.append(String.format(", selector=%s", selector));
        }
        builder.append('}');

        return builder.toString();
    }

    public float getAlpha() {
        return alpha;
    }

    public String getDesc() {
        return desc;
    }

    public Context getContext() {
        return context;
    }

    public int getDepth() {
        return depth;
    }

    public String getHint() {
        return hint;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getContentType() {
        return contentType;
    }

    public Resources getResources() {
        return resources;
    }

    public int getInputType() {
        return inputType;
    }

    public String getSelector() {
        return selector;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getText() {
        return text;
    }

    public String getTagName() {
        return tagName;
    }

    public Class<?> getViewClass() {
        return viewClass;
    }

    public int getViewHash() { return viewHash; }

    public String getViewId() {
        return viewId;
    }

    public Rect getVisibleBounds() {
        return visibleBounds;
    }

    public String getLabel() {
        return label;
    }

    public int getLayerType() {
        return layerType;
    }

    public boolean isOpaque() {
        return opaque;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public boolean isLongClickable() {
        return longClickable;
    }

    public boolean isFocused() {
        return focused;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    @Override
    public String toString() {
        String result = "ViewInfo{viewClass=" + viewClass +
                ", id='" + resourceId + '\'' +
                ", viewHash=" + viewHash +
                ", text=" + text +
                ", isShown=" + shown +
                ", desc=" + desc +
                ", hint=" + hint +
                ", selector=" + selector +
                ", viewId=" + viewId +
                '}' ;
        // Every '%' in the result, including ones inside text or desc, becomes '-', so the string
        // holds no format specifiers; unlike describe, null fields print as null.
        return result.replace('%', '-');
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Fields are public and unset ones keep Java defaults, except alpha 1.0, shown true and
     * inputType -1.
     */
    public static class ViewInfoBuilder {

        public String selector;
        public String viewId;
        public String label;
        public boolean visible;
        public boolean focusable;
        public boolean longClickable;
        public boolean clickable;
        public Class<?> viewClass;
        public String resourceId;
        public String simpleName;
        public int viewHash;
        public CharSequence desc;
        public CharSequence text;
        public CharSequence hint;
        public Rect visibleBounds;
        public int layerType;
        public boolean opaque;
        public float alpha = 1.0f;
        public boolean focused;
        public boolean shown = true;
        public Resources resources;
        public int inputType = -1;
        public Context context;
        public String tagName;
        public String contentType;
        /**
         * Only build reads this; it is not copied into ViewInfo.
         */
        public boolean maskable;
        public int depth;

        public ViewInfoBuilder() {
        }

        public ViewInfoBuilder setViewClass(Class<?> viewClass) {
            this.viewClass = viewClass;
            return this;
        }


        public ViewInfoBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * shown starts true and this is the only way to change it, so it can only be turned off.
         */
        public ViewInfoBuilder hide() {
            shown = false;
            return this;
        }

        public ViewInfoBuilder setLayerType(int layerType) {
            this.layerType = layerType;
            return this;
        }

        public ViewInfoBuilder setSimpleName(String simpleName) {
            this.simpleName = simpleName;
            return this;
        }

        public ViewInfoBuilder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public ViewInfoBuilder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public ViewInfoBuilder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public ViewInfoBuilder setDesc(CharSequence desc) {
            this.desc = desc;
            return this;
        }

        public ViewInfoBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ViewInfoBuilder setVisibleBounds(Rect visibleBounds) {
            this.visibleBounds = visibleBounds;
            return this;
        }

        public ViewInfoBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * Unlike setFocusable, this can only turn the flag on; markFocused and setFocused likewise
         * both exist, and only setFocused can clear it.
         */
        public ViewInfoBuilder markClickable() {
            clickable = true;
            return this;
        }

        public ViewInfoBuilder markFocused() {
            focused = true;
            return this;
        }

        public ViewInfoBuilder setLongClickable(boolean longClickable) {
            this.longClickable = longClickable;
            return this;
        }

        public ViewInfoBuilder setOpaque(boolean opaque) {
            this.opaque = opaque;
            return this;
        }

        public ViewInfoBuilder setViewHash(int viewHash) {
            this.viewHash = viewHash;
            return this;
        }

        /**
         * Sets alpha to 0.0; the builder has no setter for any other alpha value.
         */
        public ViewInfoBuilder makeTransparent() {
            this.alpha = 0.0f;
            return this;
        }

        public ViewInfoBuilder setSelector(String selector) {
            this.selector = selector;
            return this;
        }

        public ViewInfoBuilder setViewId(String viewId) {
            this.viewId = viewId;
            return this;
        }

        public ViewInfoBuilder setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public ViewInfoBuilder setResources(Resources resources) {
            this.resources = resources;
            return this;
        }

        public ViewInfoBuilder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public ViewInfoBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public ViewInfoBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ViewInfoBuilder setFocused(boolean focused) {
            this.focused = focused;
            return this;
        }

        public ViewInfoBuilder setMaskable(boolean maskable) {
            this.maskable = maskable;
            return this;
        }

        public ViewInfoBuilder setDepth(int depth) {
            this.depth = depth;
            return this;
        }

        /**
         * Masking rewrites the builder's own fields, so a second build on the same builder sees
         * the masked values.
         */
        public ViewInfo build() {
            // Masking needs maskable plus clickable or focused; for example a maskable, clickable
            // button gets '*****' for selector, viewId, hint, resourceId and desc.
            if (maskable && (clickable || focused)){ // mask
                selector = "*****";
                viewId = "*****";
                hint = "*****";
                resourceId = "*****";
                desc = "*****";
            }
            // Only a null or empty label is derived; the masking condition is passed on so that a
            // masked view gets a null label.
            if (TextUtils.isEmpty(label)) {
                label = resolveText(viewClass, hint, text, maskable && (clickable || focused));
            }
            // A hash of 0 is stored as -1, and text, desc and hint are converted with toString
            // while null stays null.
            return new ViewInfo(viewClass, resourceId, viewHash == 0? -1: viewHash, text != null ? text.toString() : null, desc != null? desc.toString(): null, hint != null ? hint.toString() : null, label, simpleName,
                    visibleBounds, focusable, clickable, focused, longClickable, visible, opaque, selector, viewId, alpha, shown,context, resources, inputType, layerType, depth, tagName, contentType);
        }

        /**
         * Returns null when hidden or the class is null; for EditText or a subclass it uses the
         * hint, otherwise the text, and an empty value also gives null. Example: an EditText with
         * hint "Email" and text "abc" yields "Email", while a TextView with text "OK" yields "OK".
         */
        public static String resolveText(Class<?> className, CharSequence hint, CharSequence text, boolean isHidden) {
            if (isHidden || className == null) {
                return null;
            }
            if (EditText.class.isAssignableFrom(className)){
                return TextUtils.isEmpty(hint) ? null : hint.toString();
            }
            return TextUtils.isEmpty(text) ? null : text.toString();
        }
    }

}
