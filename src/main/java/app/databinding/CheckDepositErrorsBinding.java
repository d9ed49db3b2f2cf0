/*
 * Binds the views of the check_deposit_errors_pop_up layout to final fields. The layout name does
 * not follow the class name, so the layout is found through the id used in inflateWithComponent.
 * inflate supplies the default binding component, and inflateWithComponent passes the layout id to
 * ViewDataBinding.inflateInternal. The protected constructor of the returned subclass instance
 * fills every field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckDepositErrorsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final LinearLayout errorsLayout;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView messageText;

    @NonNull
    public final DiscountFontTextView detailText;

    @NonNull
    public final DiscountFontTextView actionText;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * A platform ScrollView, unlike the NestedScrollView held by CashWithdrawUpdateStepBinding.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final DiscountFontTextView okText;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final View dividerView;

    /**
     * Three ImageView arguments (closeIcon, warningIcon, headerIcon) and five DiscountFontTextView
     * arguments are told apart only by position, so a subclass must keep this order.
     */
    protected CheckDepositErrorsBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ImageView closeIcon,
        @NonNull ImageView warningIcon, @NonNull LinearLayout errorsLayout,
        @NonNull DiscountFontTextView titleText, @NonNull DiscountFontTextView messageText,
        @NonNull DiscountFontTextView detailText, @NonNull DiscountFontTextView actionText,
        @NonNull LinearLayout buttonLayout, @NonNull ScrollView scrollView,
        @NonNull DiscountFontTextView okText, @NonNull ImageView headerIcon,
        @NonNull ConstraintLayout footerLayout, @NonNull View dividerView) {
        // Runs before any field assignment, as Java requires; the superclass keeps the root view
        // that getRoot() later returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.warningIcon = warningIcon;
        this.errorsLayout = errorsLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.buttonLayout = buttonLayout;
        this.scrollView = scrollView;
        this.okText = okText;
        this.headerIcon = headerIcon;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
    }

    @NonNull
    @Deprecated
    public static CheckDepositErrorsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true with a non-null root adds the layout to root at once. A caller
        // must then not add getRoot() to root again, because a view that already has a parent
        // makes addView throw IllegalStateException.
        return ViewDataBinding.<CheckDepositErrorsBinding>inflateInternal(inflater, R.layout.check_deposit_errors_pop_up, root, attachToRoot, component);
    }

    @NonNull
    public static CheckDepositErrorsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component variant; the component is null when none was installed through
        // DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
