/*
 * Holds one literal int. Callers compile it in, so changing it means recompiling them.
 */
package app.res.ids;

public final class IdResourceA {
    public static final int value = 2130968702;

    private IdResourceA() {
    }
}
