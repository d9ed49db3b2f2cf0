/*
 * Holds one integer resource id as a constant in a class that cannot be instantiated.
 */
package app.resources;

public final class AppResources {

    public static final int resourceId;

    static {
        resourceId = 2130968620;
    }

    private AppResources() {
    }
}
