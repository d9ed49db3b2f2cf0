/*
 * Wraps a layout whose only bound view is an expandable list. It inflates that layout through
 * inflateInternal with either a given or the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class MultiSignatureErrorsBinding extends ViewDataBinding {

    public final ExpandableListView errorList;

    protected MultiSignatureErrorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExpandableListView errorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorList = errorList;
    }

    /**
     * root and attachToRoot go straight to inflation. True adds the new view to root, false only
     * borrows root's layout parameters, and a null root gives none.
     */
    @Deprecated
    public static MultiSignatureErrorsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<MultiSignatureErrorsBinding>inflateInternal(inflater, R.layout.fragment_multi_signature_errors, root, attachToRoot, component);
    }

    public static MultiSignatureErrorsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
