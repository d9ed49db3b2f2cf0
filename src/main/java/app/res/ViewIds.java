package app.res;

/**
 * Fixed view ID constants; values must match the generated resource IDs they mirror.
 */
public final class ViewIds {
    public static final int firstViewId = 2131429057;
    public static final int secondViewId = 2131430973;

    private ViewIds() {
    }
}
