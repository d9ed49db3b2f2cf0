package app.prefs;

public final class IdResourceF {
    /**
     * Fixed resource identifier that must keep its given value.
     */
    public static final int value = 2131624625;

    private IdResourceF() {
    }
}
