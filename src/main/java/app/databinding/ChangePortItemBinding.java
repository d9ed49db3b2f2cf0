/*
 * Wraps the single CheckBox of change_port_item. inflate creates the view tree, optionally
 * attached to a parent, and the constructor keeps the check box reference.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ChangePortItemBinding extends ViewDataBinding {

    public final android.widget.CheckBox portCheckBox;

    protected ChangePortItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.CheckBox portCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.portCheckBox = portCheckBox;
    }

    /**
     * Uses the default binding component, which is null unless DataBindingUtil.setDefaultComponent
     * was called.
     */
    public static ChangePortItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the result to root; false uses root only for layout parameters.
     */
    @Deprecated
    public static ChangePortItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return ViewDataBinding.<ChangePortItemBinding>inflateInternal(inflater, com.ideomobile.DiscountBusiness.R.layout.change_port_item, root, attachToRoot, component);
    }

}
