/*
 * A DisplayItem carrying five strings set once by the constructor, with a getter for each and no
 * setters, validation or null checks. Each getter returns the argument passed in that position.
 */
package app.tuple;

public class QuintTuple extends DisplayItem
{
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;

    public QuintTuple(String first, String second, String third,
                      String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public String getThird() {
        return third;
    }

    public String getSecond() {
        return second;
    }

    public String getFifth() {
        return fifth;
    }

    public String getFirst() {
        return first;
    }

    public String getFourth() {
        return fourth;
    }
}
