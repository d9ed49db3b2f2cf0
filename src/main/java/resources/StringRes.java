/*
 * Holds one fixed string resource id, assigned in the static initializer; the class cannot be
 * instantiated.
 */
package resources;

public final class StringRes {
    public static final int resourceId;

    static {
        resourceId = 0x7f140236;
    }

    private StringRes() {
    }
}
