/*
 * Holds the error icon and error text of multi_signature_errors_group_view. inflate builds the
 * tree, optionally attaching it to a parent, and the constructor stores both views once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class MultiSignatureErrorsGroupViewBinding extends ViewDataBinding {

    public final android.widget.ImageView errorIcon;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView errorText;

    /**
     * The two parameters have distinct types, so swapping them does not compile.
     */
    protected MultiSignatureErrorsGroupViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView errorIcon, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorIcon = errorIcon;
        this.errorText = errorText;
    }

    /**
     * Uses the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static MultiSignatureErrorsGroupViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves R.layout.multi_signature_errors_group_view. attachToRoot true adds the tree to
     * root, while false only takes layout parameters from root.
     */
    @Deprecated
    public static MultiSignatureErrorsGroupViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return ViewDataBinding.<MultiSignatureErrorsGroupViewBinding>inflateInternal(inflater, R.layout.multi_signature_errors_group_view, root, attachToRoot, component);
    }

}
