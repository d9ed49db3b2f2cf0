/*
 * Holds one fixed layout resource id, assigned in the static initializer; the class cannot be
 * instantiated.
 */
package resources;

public final class LayoutRes {
    public static final int resourceId;

    static {
        resourceId = 0x7f0400d3;
    }

    private LayoutRes() {
    }
}
