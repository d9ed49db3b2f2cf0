package app.prefs;

public final class IdResourceE {
    /**
     * Fixed resource identifier that must keep its given value.
     */
    public static final int value = 2131430573;

    private IdResourceE() {
    }
}
