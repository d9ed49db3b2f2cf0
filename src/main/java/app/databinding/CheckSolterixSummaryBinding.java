/*
 * Holds typed references to the seventeen views of one summary screen layout and provides static
 * factories that inflate that layout and return the binding. inflate passes the library's default
 * binding component to inflateWithComponent, which hands the layout resource to
 * ViewDataBinding.inflateInternal. This class is abstract, so the object returned is always a
 * concrete subclass whose constructor has filled every field through the protected constructor
 * below. After inflation, callers reach each view through its public final field instead of
 * looking it up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Generated binding class for fragment_check_solterix_summary.xml.
 */
public abstract class CheckSolterixSummaryBinding extends ViewDataBinding {

    public final DiscountAmountTextView amountText;

    public final DiscountFontTextView descriptionText;

    public final ImageView headerIcon;

    public final ImageView statusIcon;

    public final DiscountFontTextView labelText;

    public final LinearLayout detailsLayout;

    public final DiscountFontTextView valueText;

    public final DiscountFontTextView dateText;

    public final LinearLayout summaryLayout;

    public final DiscountFontTextView totalText;

    public final ImageView checkIcon;

    public final DiscountFontTextView noteText;

    public final NestedScrollView scrollContainer;

    public final View topDivider;

    public final View middleDivider;

    public final View bottomDivider;

    public final DiscountFontTextView confirmText;

    /**
     * Only subclasses can call this. Each view argument is stored once in a final field, so the
     * references never change for the life of the binding. _localFieldCount goes to the base class
     * unchanged.
     */
    protected CheckSolterixSummaryBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        DiscountAmountTextView amountText,
        DiscountFontTextView descriptionText,
        ImageView headerIcon,
        ImageView statusIcon,
        DiscountFontTextView labelText,
        LinearLayout detailsLayout,
        DiscountFontTextView valueText,
        DiscountFontTextView dateText,
        LinearLayout summaryLayout,
        DiscountFontTextView totalText,
        ImageView checkIcon,
        DiscountFontTextView noteText,
        NestedScrollView scrollContainer,
        View topDivider,
        View middleDivider,
        View bottomDivider,
        DiscountFontTextView confirmText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.headerIcon = headerIcon;
        this.statusIcon = statusIcon;
        this.labelText = labelText;
        this.detailsLayout = detailsLayout;
        this.valueText = valueText;
        this.dateText = dateText;
        this.summaryLayout = summaryLayout;
        this.totalText = totalText;
        this.checkIcon = checkIcon;
        this.noteText = noteText;
        this.scrollContainer = scrollContainer;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.confirmText = confirmText;
    }

    /**
     * When attachToParent is true and parent is non-null, the root is added to parent. Otherwise
     * parent, if given, only supplies layout params for the root, as with LayoutInflater. The
     * component used is whatever the library holds as its default, and that may be null.
     */
    public static CheckSolterixSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works like inflate but takes an explicit binding component, which the library gives to any
     * binding adapters the layout uses.
     */
    @Deprecated
    public static CheckSolterixSummaryBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The layout id decides which generated binding comes back. The result is then cast to
        // this type, so the id and the class have to belong together.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_check_solterix_summary,
            parent, attachToParent, bindingComponent);
    }
}
