/*
 * Provides typed references to the views of definition_acc_group_holder: a title, an icon, a
 * subtitle, a count and an action text. An instance is obtained through inflate. The
 * three-argument overload fills in the default binding component and calls the four-argument
 * overload, which inflates the layout with ViewDataBinding.inflateInternal and returns the typed
 * binding.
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

public abstract class DefinitionAccGroupHolderBinding extends ViewDataBinding {

	@NonNull
	public final DiscountFontTextView groupTitle;

	@NonNull
	public final ImageView groupIcon;

	@NonNull
	public final DiscountFontTextView groupSubtitle;

	@NonNull
	public final DiscountFontTextView groupCount;

	@NonNull
	public final DiscountFontTextView groupAction;

	/**
	 * The view arguments are assigned to the final fields in the order given, once the base
	 * constructor has recorded the component, the root and the local field count.
	 */
	@SuppressWarnings("deprecation")
	protected DefinitionAccGroupHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountFontTextView groupTitle, ImageView groupIcon, DiscountFontTextView groupSubtitle,
			DiscountFontTextView groupCount, DiscountFontTextView groupAction) {
		super(_bindingComponent, _root, _localFieldCount);
		this.groupTitle = groupTitle;
		this.groupIcon = groupIcon;
		this.groupSubtitle = groupSubtitle;
		this.groupCount = groupCount;
		this.groupAction = groupAction;
	}

	/**
	 * The component may be null. The root and attachToRoot values go unchanged to the inflater, so
	 * passing true with a non-null root adds the new hierarchy to that root.
	 */
	@NonNull
	@Deprecated
	public static DefinitionAccGroupHolderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<DefinitionAccGroupHolderBinding>inflateInternal(inflater, R.layout.definition_acc_group_holder, root, attachToRoot, component);
	}

	/**
	 * Delegates using DataBindingUtil.getDefaultComponent().
	 */
	@NonNull
	public static DefinitionAccGroupHolderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
