/*
 * Binds six views of a deposit-period form, including a DatePicker and an amount text view, and
 * inflates the layout without a parent. inflate supplies the default binding component to
 * inflateWithComponent, which calls ViewDataBinding.inflateInternal and returns the binding after
 * a concrete subclass has filled these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Generated binding class for fragment_depose_to_deposit_first_period_deposit.xml.
 */
public abstract class DepositFirstPeriodBinding extends ViewDataBinding {

    public final DatePicker datePicker;

    public final DiscountFontTextView hintText;

    public final ImageView infoIcon;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout formLayout;

    public final DiscountAmountTextView periodAmountText;

    /**
     * Each view is stored as given, with no null check. A subclass must pass the views in this
     * parameter order.
     */
    protected DepositFirstPeriodBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        DatePicker datePicker,
        DiscountFontTextView hintText,
        ImageView infoIcon,
        ConstraintLayout headerLayout,
        ConstraintLayout formLayout,
        DiscountAmountTextView periodAmountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.hintText = hintText;
        this.infoIcon = infoIcon;
        this.headerLayout = headerLayout;
        this.formLayout = formLayout;
        this.periodAmountText = periodAmountText;
    }

    /**
     * No parent is taken, so the result is never attached. The caller must add binding.getRoot()
     * to a container itself.
     */
    public static DepositFirstPeriodBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DepositFirstPeriodBinding inflateWithComponent(LayoutInflater inflater,
            Object bindingComponent) {
        // With a null parent, LayoutInflater cannot build layout params from the root element's
        // layout_ attributes. The root gets its params only when it is later added to a container.
        return ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_depose_to_deposit_first_period_deposit, null, false, bindingComponent);
    }
}
