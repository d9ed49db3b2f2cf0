/*
 * Abstract binding for link_reason_layout with references to a title and a description text. Its
 * two inflate overloads take a parent and an attach flag, and the default-component one delegates
 * to the deprecated one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LinkReasonBinding extends ViewDataBinding {

    public final DiscountFontTextView titleText;
    public final DiscountFontTextView descriptionText;

    /**
     * Stores the two views passed by a subclass after handing the first three arguments to
     * ViewDataBinding.
     */
    protected LinkReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DiscountFontTextView titleText, DiscountFontTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static LinkReasonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the generic binding from inflateInternal cast to this type. With attachToRoot true,
     * the view is also added to root.
     */
    @Deprecated
    public static LinkReasonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (LinkReasonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.link_reason_layout, root,
            attachToRoot, component);
    }

}
