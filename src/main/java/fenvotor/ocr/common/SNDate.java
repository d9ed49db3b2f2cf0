package fenvotor.ocr.common;

import java.io.Serializable;

/**
 * A day, month and year read from a scan result; put into intents as an extra. The empty form
 * stands for a date the result did not hold.
 */
public class SNDate implements Serializable {

    private final int day;
    private final int month;
    private final int year;

    public SNDate() {
        this(0, 0, 0);
    }

    public SNDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
