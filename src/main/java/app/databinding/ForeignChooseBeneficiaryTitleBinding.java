/*
 * Gives typed access to four views of the foreign_choose_beneficiary_title layout (two
 * ConstraintLayouts, a divider View and a title text) and inflates that layout. The short inflate
 * supplies the default component and forwards to the deprecated overload, which asks
 * inflateInternal to inflate the layout under root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignChooseBeneficiaryTitleBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final ConstraintLayout contentLayout;
    public final DiscountFontTextView titleText;

    /**
     * rootLayout and contentLayout are both ConstraintLayout, so only their position in the
     * argument list tells them apart.
     */
    protected ForeignChooseBeneficiaryTitleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootLayout, View dividerView,
        ConstraintLayout contentLayout, DiscountFontTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Deprecated
    public static ForeignChooseBeneficiaryTitleBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false the returned view is not yet inside root, and the caller has
        // to add it.
        return ViewDataBinding.<ForeignChooseBeneficiaryTitleBinding>inflateInternal(inflater, R.layout.foreign_choose_beneficiary_title, root, attachToRoot, component);
    }

    public static ForeignChooseBeneficiaryTitleBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
