/*
 * Holds the views of a seven-row table as 21 public final fields. Each row is a LinearLayout plus
 * a label and a value text view, numbered 0 to 6. It has no inflate method, so instances come from
 * a subclass through the protected constructor. That constructor passes the root and local field
 * count to ViewDataBinding and then assigns all the fields in row order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TableRowsBinding extends ViewDataBinding {

    /**
     * The container of row 0. Each row's container, label and value fields share its number.
     */
    @NonNull
    public final LinearLayout row0;

    /**
     * The label and value of a row are separate views, so each can be set without touching the
     * other.
     */
    @NonNull
    public final DiscountFontTextView row0Label;

    @NonNull
    public final DiscountFontTextView row0Value;

    /**
     * Row 1 follows the same container, label, value pattern as row 0.
     */
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final DiscountFontTextView row1Label;

    @NonNull
    public final DiscountFontTextView row1Value;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final DiscountFontTextView row2Label;

    @NonNull
    public final DiscountFontTextView row2Value;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final DiscountFontTextView row3Label;

    @NonNull
    public final DiscountFontTextView row3Value;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final DiscountFontTextView row4Label;

    @NonNull
    public final DiscountFontTextView row4Value;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final DiscountFontTextView row5Label;

    @NonNull
    public final DiscountFontTextView row5Value;

    /**
     * Row 6 is the last; the row count is fixed by these fields, so adding a row means new fields
     * and new constructor parameters.
     */
    @NonNull
    public final LinearLayout row6;

    @NonNull
    public final DiscountFontTextView row6Label;

    @NonNull
    public final DiscountFontTextView row6Value;

    /**
     * The arguments come in triples of container, label and value for rows 0 to 6. All 14 text
     * views share one type, so a misplaced argument compiles and shows a value under the wrong
     * label.
     */
    protected TableRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout row0, DiscountFontTextView row0Label, DiscountFontTextView row0Value, LinearLayout row1,
            DiscountFontTextView row1Label, DiscountFontTextView row1Value, LinearLayout row2,
            DiscountFontTextView row2Label, DiscountFontTextView row2Value, LinearLayout row3,
            DiscountFontTextView row3Label, DiscountFontTextView row3Value, LinearLayout row4,
            DiscountFontTextView row4Label, DiscountFontTextView row4Value, LinearLayout row5,
            DiscountFontTextView row5Label, DiscountFontTextView row5Value, LinearLayout row6,
            DiscountFontTextView row6Label, DiscountFontTextView row6Value) {
        // Runs before the 21 assignments so the root is recorded first.
        super(_bindingComponent, _root, _localFieldCount);
        this.row0 = row0;
        this.row0Label = row0Label;
        this.row0Value = row0Value;
        this.row1 = row1;
        this.row1Label = row1Label;
        this.row1Value = row1Value;
        this.row2 = row2;
        this.row2Label = row2Label;
        this.row2Value = row2Value;
        this.row3 = row3;
        this.row3Label = row3Label;
        this.row3Value = row3Value;
        this.row4 = row4;
        this.row4Label = row4Label;
        this.row4Value = row4Value;
        this.row5 = row5;
        this.row5Label = row5Label;
        this.row5Value = row5Value;
        this.row6 = row6;
        this.row6Label = row6Label;
        // Row 6's value is the last field set, which ends the fixed 21-view layout.
        this.row6Value = row6Value;
    }

}
