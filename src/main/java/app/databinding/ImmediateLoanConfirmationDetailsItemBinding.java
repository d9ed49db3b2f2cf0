/*
 * Declares the view-holding base for a loan confirmation details item layout. It has public final
 * fields for its text views, a details container and a separator, and nine key-value rows. A
 * concrete subclass fills them through the protected constructor. Callers get an instance through
 * inflate(), which inflates the layout by its id and lets the data binding library choose and
 * build the binding class for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView;

public abstract class ImmediateLoanConfirmationDetailsItemBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and holds whatever view the subclass passed; no
     * argument is checked for null.
     */
    public final DiscountFontTextView headerText;
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView dateText;
    public final DiscountFontTextView amountText;
    public final LinearLayout detailsLayout;
    public final View separator;
    public final DiscountFontTextView noteText;
    public final DiscountKeyValueTextView firstItem;
    public final DiscountKeyValueTextView secondItem;
    public final DiscountKeyValueTextView thirdItem;
    public final DiscountKeyValueTextView fourthItem;
    public final DiscountKeyValueTextView fifthItem;
    public final DiscountKeyValueTextView sixthItem;
    public final DiscountKeyValueTextView seventhItem;
    public final DiscountKeyValueTextView eighthItem;
    public final DiscountKeyValueTextView ninthItem;


    /**
     * Arguments are stored in the order given, with first through ninth going to firstItem through
     * ninthItem, and _localFieldCount is passed on to ViewDataBinding unchanged.
     */
    protected ImmediateLoanConfirmationDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DiscountFontTextView headerText,
                                                          DiscountFontTextView titleText, DiscountFontTextView subtitleText,
                                                          DiscountFontTextView dateText, DiscountFontTextView amountText,
                                                          LinearLayout detailsLayout, View separator, DiscountFontTextView noteText,
                                                          DiscountKeyValueTextView first, DiscountKeyValueTextView second,
                                                          DiscountKeyValueTextView third, DiscountKeyValueTextView fourth,
                                                          DiscountKeyValueTextView fifth, DiscountKeyValueTextView sixth,
                                                          DiscountKeyValueTextView seventh, DiscountKeyValueTextView eighth,
                                                          DiscountKeyValueTextView ninth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.detailsLayout = detailsLayout;
        this.separator = separator;
        this.noteText = noteText;
        this.firstItem = first;
        this.secondItem = second;
        this.thirdItem = third;
        this.fourthItem = fourth;
        this.fifthItem = fifth;
        this.sixthItem = sixth;
        this.seventhItem = seventh;
        this.eighthItem = eighth;
        this.ninthItem = ninth;
    }

    @Deprecated
    public static ImmediateLoanConfirmationDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding created for this layout being this type or a subclass of
        // it; any other binding type throws ClassCastException here. When attachToRoot is true,
        // the inflated view is added to root.
        return (ImmediateLoanConfirmationDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.immediate_loan_confirmation_details_item, root, attachToRoot, component);
    }

    public static ImmediateLoanConfirmationDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
