/*
 * Binds a small item made of an icon and a text label. The shorter inflate fills in the default
 * binding component and defers to the deprecated overload, which inflates the layout resource with
 * the given parent and attach flag and returns it typed as this class.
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

public abstract class ContextualItemHolderBinding extends ViewDataBinding {
  public final ImageView icon;

  public final DiscountFontTextView label;

  protected ContextualItemHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DiscountFontTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public static ContextualItemHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContextualItemHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing attachToRoot true adds the item to root immediately, so callers that add the view
    // themselves must pass false.
    return inflateInternal(inflater, R.layout.contextual_item_holder, root, attachToRoot, component);
  }
}
