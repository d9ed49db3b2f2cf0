/*
 * Holds four strings as a DisplayItem, set once by the constructor. Each getter returns its
 * constructor argument unchanged, with no copying or null checks.
 */
package app.tuple;

public class QuadTuple extends DisplayItem {
    private String fourth;
    private String first;
    private String second;
    private String third;

    public QuadTuple(String first, String second, String third, String fourth) {
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public String getFourth() {
        return fourth;
    }

    public String getThird() {
        return third;
    }
}
