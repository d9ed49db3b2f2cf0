/*
 * Gives typed access to the single title text view of the
 * fragment_credit_card_nabat_account_frameworks_title layout and builds instances by inflating
 * that layout. The one-argument inflate supplies the default binding component and delegates to
 * the two-argument form, which calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardNabatAccountFrameworksTitleBinding extends ViewDataBinding {
    public final DiscountFontTextView titleText;

    protected CreditCardNabatAccountFrameworksTitleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DiscountFontTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @Deprecated
    public static CreditCardNabatAccountFrameworksTitleBinding inflate(
        LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached.
        // Layout_ attributes on its root are not turned into layout params until a caller adds it
        // to a parent.
        return ViewDataBinding.<CreditCardNabatAccountFrameworksTitleBinding>inflateInternal(inflater, R.layout.fragment_credit_card_nabat_account_frameworks_title, null, false, component);
    }

    public static CreditCardNabatAccountFrameworksTitleBinding inflate(
        LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
