/*
 * Wraps the single button of the layout
 * R.layout.declares_actions_activity_summery_link_view_layout. inflate supplies the default
 * binding component to inflateInternal, which inflates that layout into a new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class DeclaresActionsLinkViewBinding extends ViewDataBinding {
  public final DiscountFontButton linkButton;

  protected DeclaresActionsLinkViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontButton linkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkButton = linkButton;
  }

  /**
   * Takes the component as a plain Object and forwards it unchanged. When attachToRoot is true and
   * root is non-null, the inflated view is added to root. When it is false, a non-null root only
   * supplies layout parameters.
   */
  @Deprecated
  public static DeclaresActionsLinkViewBinding inflateInternal(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, final Object component) {
    return ViewDataBinding.<DeclaresActionsLinkViewBinding>inflateInternal(inflater, R.layout.declares_actions_activity_summery_link_view_layout, root, attachToRoot, component);
  }

  public static DeclaresActionsLinkViewBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
