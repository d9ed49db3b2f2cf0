/*
 * Holds typed references to the views of the cash_withdraw_update_step layout, so screen code
 * reaches each view through a final field instead of an id lookup. Creation starts at inflate,
 * which fetches the default binding component and passes it to inflateWithComponent. That method
 * hands the layout id to ViewDataBinding.inflateInternal, and the data binding library builds the
 * concrete subclass. Its protected constructor fills every field exactly once, and since the
 * fields are final they point at the same views for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract, so an instance always comes from a subclass; callers declare variables of this type
 * and read the fields below.
 */
public abstract class CashWithdrawUpdateStepBinding extends ViewDataBinding {

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final DiscountFontTextView labelText;

    @NonNull
    public final DiscountFontTextView valueText;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * The only field typed DiscountAmountTextView; every other text field here is a
     * DiscountFontTextView.
     */
    @NonNull
    public final DiscountAmountTextView amountText;

    @NonNull
    public final DiscountFontTextView currencyText;

    @NonNull
    public final DiscountFontTextView dateText;

    @NonNull
    public final DiscountFontTextView feeText;

    @NonNull
    public final DiscountFontTextView totalText;

    @NonNull
    public final DiscountFontTextView taxText;

    @NonNull
    public final DiscountFontTextView noteText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final DiscountFontTextView buttonText;

    @NonNull
    public final DiscountFontTextView cancelText;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View dividerView;

    /**
     * A subclass must pass the views in exactly this parameter order: most arguments share the
     * type DiscountFontTextView or ConstraintLayout, so a swapped pair still compiles but binds
     * the wrong view to a field.
     */
    protected CashWithdrawUpdateStepBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull DiscountFontTextView titleText,
        @NonNull DiscountFontTextView subtitleText, @NonNull ConstraintLayout firstLayout,
        @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
        @NonNull DiscountFontTextView labelText, @NonNull DiscountFontTextView valueText,
        @NonNull LinearLayout detailsLayout, @NonNull DiscountAmountTextView amountText,
        @NonNull DiscountFontTextView currencyText, @NonNull DiscountFontTextView dateText,
        @NonNull DiscountFontTextView feeText, @NonNull DiscountFontTextView totalText,
        @NonNull DiscountFontTextView taxText, @NonNull DiscountFontTextView noteText,
        @NonNull LinearLayout footerLayout, @NonNull DiscountFontTextView buttonText,
        @NonNull DiscountFontTextView cancelText, @NonNull CoordinatorLayout coordinatorLayout,
        @NonNull NestedScrollView scrollView, @NonNull View dividerView) {
        // Java requires the super call first; it stores the component and root and sizes listener
        // storage for _localFieldCount observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.currencyText = currencyText;
        this.dateText = dateText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.noteText = noteText;
        this.footerLayout = footerLayout;
        this.buttonText = buttonText;
        this.cancelText = cancelText;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
    }

    /**
     * Accepts a caller-chosen binding component, null included; it is deprecated, while inflate is
     * the undeprecated route.
     */
    @NonNull
    @Deprecated
    public static CashWithdrawUpdateStepBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only takes effect with a non-null root; when both apply, the layout is
        // added to root and the binding wraps the newly added view, so getRoot() returns that view
        // and not root.
        return ViewDataBinding.<CashWithdrawUpdateStepBinding>inflateInternal(inflater, R.layout.cash_withdraw_update_step, root, attachToRoot, component);
    }

    @NonNull
    public static CashWithdrawUpdateStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component last set through DataBindingUtil.setDefaultComponent, or null if
        // none was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
