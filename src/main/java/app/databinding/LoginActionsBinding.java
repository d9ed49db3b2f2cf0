/*
 * Exposes the single RecyclerView of login_actions_layout. Static inflate methods create that
 * layout and its binding in one call.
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

public abstract class LoginActionsBinding extends ViewDataBinding {
	@NonNull
public final RecyclerView recyclerView;
	protected LoginActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RecyclerView recyclerView
		) {
		super(_bindingComponent, _root, _localFieldCount);
	this.recyclerView = recyclerView;
	}

	


	@NonNull
	@Deprecated
	public static LoginActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
		// Inflates under root. Pass attachToRoot true only with a non-null root, which then
		// becomes the new view's parent.
		return ViewDataBinding.inflateInternal(inflater, R.layout.login_actions_layout, root, attachToRoot, component);
	}@NonNull
	public static LoginActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Same as the deprecated overload, but supplies DataBindingUtil's default component.
		return LoginActionsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	}
