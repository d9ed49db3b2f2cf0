/*
 * Binds the declare_actions_search_branch_store_item layout and exposes its single text view,
 * itemText. The three-argument inflate adds the default binding component and forwards to the
 * four-argument version, which inflates through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeclareActionsSearchBranchStoreItemBinding extends ViewDataBinding {

	@NonNull
	public final DiscountFontTextView itemText;

	@SuppressWarnings("deprecation")
	protected DeclareActionsSearchBranchStoreItemBinding(Object _bindingComponent, View _root,
			int _localFieldCount, DiscountFontTextView itemText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.itemText = itemText;
	}

	/**
	 * Whether the result is attached depends on root and attachToRoot: with a non-null root and
	 * true, the view is added to root; otherwise it is returned unattached.
	 */
	@NonNull
	@Deprecated
	public static DeclareActionsSearchBranchStoreItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<DeclareActionsSearchBranchStoreItemBinding>inflateInternal(inflater, R.layout.declare_actions_search_branch_store_item, root, attachToRoot, component);
	}

	/**
	 * Uses DataBindingUtil.getDefaultComponent() as the component for the four-argument overload.
	 */
	@NonNull
	public static DeclareActionsSearchBranchStoreItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
