/*
 * Holds references to a bank details layout with a NestedScrollView, a content layout, a list
 * layout, a divider and three NewBeneficiaryInfoView instances. The protected constructor only
 * stores the views a subclass supplies. inflate passes the DataBindingUtil default component to
 * inflateWithComponent, which inflates R.layout.bank_details and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;

public abstract class BankDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final NewBeneficiaryInfoView firstBeneficiaryView;
    public final LinearLayout listLayout;
    public final NestedScrollView scrollView;
    public final NewBeneficiaryInfoView secondBeneficiaryView;
    public final NewBeneficiaryInfoView thirdBeneficiaryView;

    /**
     * The three beneficiary views come first and the containers last; a subclass passing views by
     * position must keep this order.
     */
    protected BankDetailsBinding(Object component, View root, int localFieldCount, NewBeneficiaryInfoView firstBeneficiaryView2, NewBeneficiaryInfoView secondBeneficiaryView2, NewBeneficiaryInfoView thirdBeneficiaryView2, LinearLayout listLayout2, View dividerView2, ConstraintLayout contentLayout2, NestedScrollView scrollView2) {
        // localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // layout.
        super(component, root, localFieldCount);
        this.firstBeneficiaryView = firstBeneficiaryView2;
        this.secondBeneficiaryView = secondBeneficiaryView2;
        this.thirdBeneficiaryView = thirdBeneficiaryView2;
        this.listLayout = listLayout2;
        this.dividerView = dividerView2;
        this.contentLayout = contentLayout2;
        this.scrollView = scrollView2;
    }

    @Deprecated
    public static BankDetailsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false the view takes root's layout params but is not added to it, and
        // root may then be null.
        return (BankDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bank_details, root, attachToRoot, component);
    }

    public static BankDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same result as inflateWithComponent with the default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
