/*
 * Holds the single FrameLayout of the phone step layout for a cash withdrawal. The protected
 * constructor stores the container, and inflate uses the DataBindingUtil default component when it
 * calls inflateWithComponent, which inflates R.layout.cash_withdraw_insert_phone_step and casts
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class CashWithdrawPhoneStepBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;

    /**
     * The container is the only view kept; other views in the layout are reached through it.
     */
    protected CashWithdrawPhoneStepBinding(Object bindingComponent, View view, int varsLength, FrameLayout containerLayout2) {
        super(bindingComponent, view, varsLength);
        this.containerLayout = containerLayout2;
    }

    @Deprecated
    public static CashWithdrawPhoneStepBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Result is cast to this type, so the layout must produce a binding of this type.
        return (CashWithdrawPhoneStepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cash_withdraw_insert_phone_step, root, attachToRoot, component);
    }

    public static CashWithdrawPhoneStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
