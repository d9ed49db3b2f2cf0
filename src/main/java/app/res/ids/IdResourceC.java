package app.res.ids;

public final class IdResourceC {
    /**
     * Fixed resource identifier that must keep its given value.
     */
    public static final int value = 2131165285;

    private IdResourceC() {
    }
}
