/*
 * Holds one row of a details table: a LinearLayout root, three amount text views and a description
 * text. It inflates that row into an optional parent. Inflation runs through the deprecated
 * overload, which the short form calls with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuadeDexDetailsTableItemBinding extends ViewDataBinding {

    public final DiscountAmountTextView amountOne;

    public final DiscountAmountTextView amountThree;

    public final DiscountAmountTextView amountTwo;

    public final DiscountFontTextView descriptionText;

    public final LinearLayout rootLayout;

    /**
     * The three amounts share a type and arrive as one, two, three. Swapping them compiles but
     * shows each amount under the wrong field.
     */
    protected QuadeDexDetailsTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, DiscountAmountTextView amountOne, DiscountAmountTextView amountTwo,
        DiscountAmountTextView amountThree, DiscountFontTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.amountOne = amountOne;
        this.amountTwo = amountTwo;
        this.amountThree = amountThree;
        this.descriptionText = descriptionText;
    }

    /**
     * Passing a parent with attachToRoot false gives the row that parent's layout parameters while
     * leaving the adding to the caller. Passing true adds the row to the parent at once.
     */
    @Deprecated
    public static QuadeDexDetailsTableItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<QuadeDexDetailsTableItemBinding>inflateInternal(inflater, R.layout.deposit_statement_details_table_item, root, attachToRoot, component);
    }

    public static QuadeDexDetailsTableItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
