/*
 * Holds the name, code and address text views of one branch row and inflates that row's layout, so
 * callers fill the three texts without looking up views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BranchHolderBinding extends ViewDataBinding {

    public final DiscountFontTextView addressText;
    public final DiscountFontTextView codeText;
    public final DiscountFontTextView nameText;

    /**
     * Arguments come in name, code, address order, which differs from the field order.
     */
    protected BranchHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, DiscountFontTextView nameText, DiscountFontTextView codeText, DiscountFontTextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.codeText = codeText;
        this.addressText = addressText;
    }

    @Deprecated
    public static BranchHolderBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach, so layout_ attributes on the layout's root are
        // ignored and the caller must supply parameters when adding the view.
        return inflateInternal
                (inflater, R.layout.branch_holder_new, null, false, component);
    }

    public static BranchHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
