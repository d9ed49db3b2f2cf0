/*
 * Wraps an inflated item layout that holds one icon and one text label, and exposes both as final
 * fields set once in the constructor. The four-argument inflate does the work through
 * ViewDataBinding.inflateInternal. The three-argument inflate only fills in the default binding
 * component before delegating, so both paths yield the same view tree.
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

public abstract class ActionStatusSelectionItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView labelText;

  protected ActionStatusSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Deprecated
  public static ActionStatusSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.action_status_multi_selection_item, root, attachToRoot, component);
  }

  public static ActionStatusSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
