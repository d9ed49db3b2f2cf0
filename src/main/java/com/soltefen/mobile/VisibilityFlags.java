package com.soltefen.mobile;

/**
 * How a view is shown in what the SDK records: as it is, or masked.
 */
public class VisibilityFlags {

    public final boolean masked;
    /**
     * The encryption group of an encrypted view's text; null when it isn't encrypted.
     */
    public String group;

    public VisibilityFlags(boolean masked) {
        this.masked = masked;
    }

    /**
     * Whether the view's content is masked before it leaves the device.
     */
    public boolean shouldEncrypt() {
        return masked;
    }

    public String getGroup() {
        return group;
    }
}
