package app.prefs;

public final class IdResourceG {
    /**
     * Fixed resource identifier that must keep its given value.
     */
    public static final int value = 2131955651;

    private IdResourceG() {
    }
}
