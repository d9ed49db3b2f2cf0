/*
 * Holds the views of a search button: a leading icon, a label text and an action icon. Creation
 * goes through inflate. Its three-argument form fetches DataBindingUtil's default component and
 * hands off to the deprecated overload, which inflates search_button_layout and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SearchButtonBinding extends ViewDataBinding {
  public final ImageView icon;

  public final DiscountFontTextView label;

  public final ImageView actionIcon;

  /**
   * icon and actionIcon are both ImageView, so they are matched only by argument position. Passing
   * them swapped compiles but binds each field to the other image.
   */
  protected SearchButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DiscountFontTextView label, ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.actionIcon = actionIcon;
  }

  public static SearchButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SearchButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_button_layout, root, attachToRoot, component);
  }
}
