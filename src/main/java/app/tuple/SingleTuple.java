/*
 * A DisplayItem wrapping one string, set at construction and returned unchanged.
 */
package app.tuple;

public class SingleTuple extends DisplayItem {
    private String value;

    public SingleTuple(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
