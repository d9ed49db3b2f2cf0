/*
 * Binds a bottom message row made of an icon and a text view, and inflates that row's layout. The
 * three-argument inflate passes the default binding component to the four-argument one, which does
 * the inflation and casts the result. Both views are fixed when the object is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositChooseBottomMessageBinding extends ViewDataBinding {

    /**
     * The icon and message are set together in the constructor and cannot be swapped later.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final DiscountFontTextView message;

    protected DepositChooseBottomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, DiscountFontTextView message) {
        // The superclass constructor must run before the view fields are assigned; it records the
        // root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.message = message;
    }

    @NonNull
    public static DepositChooseBottomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Uses the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DepositChooseBottomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // A null root leaves the row detached, whatever attachToRoot says. The cast succeeds only
        // for a layout that maps to this type.
        return (DepositChooseBottomMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.deposit_withdrawl_choose_deposit_bottom_message_viewholder, root, attachToRoot, bindingComponent);
    }
}
