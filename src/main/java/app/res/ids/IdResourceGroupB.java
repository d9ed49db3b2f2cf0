package app.res.ids;

public final class IdResourceGroupB {
    /**
     * Four consecutive resource identifiers that must keep their given values.
     */
    public static final int first = 2131099698;
    public static final int second = 2131099699;
    public static final int third = 2131099700;
    public static final int fourth = 2131099701;

    private IdResourceGroupB() {
    }
}
