package app.res.ids;

public final class IdResourceD {
    /**
     * Fixed resource identifier that must keep its given value.
     */
    public static final int value = 2132017354;

    private IdResourceD() {
    }
}
