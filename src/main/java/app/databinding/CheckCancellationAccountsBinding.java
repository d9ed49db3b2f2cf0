/*
 * Exposes the RecyclerView of an account-selection layout and builds a binding of this type by
 * inflating that layout. The three-argument inflate supplies the default binding component and
 * delegates to the four-argument form, which inflates the layout resource and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class CheckCancellationAccountsBinding extends ViewDataBinding {

    /**
     * Final and non-null, so the reference stays fixed for the binding's life.
     */
    @NonNull
    public final RecyclerView accountsList;

    protected CheckCancellationAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView accountsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountsList = accountsList;
    }

    @NonNull
    public static CheckCancellationAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // The default component may be null when none has been set; the four-argument form accepts
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckCancellationAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // If root is null, attachToRoot has no effect and the returned root view has no parent.
        // The cast fails unless the layout maps to a subclass of this type.
        return (CheckCancellationAccountsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_check_cancellation_select_account, root, attachToRoot, bindingComponent);
    }
}
