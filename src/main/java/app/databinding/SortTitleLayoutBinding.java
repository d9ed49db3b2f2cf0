/*
 * Binds a title made of a label and an icon. The three-argument inflate adds the default binding
 * component and calls the four-argument form. That form inflates the layout resource into root
 * when attachToRoot is true, or only takes root's layout parameters when it is false.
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

public abstract class SortTitleLayoutBinding extends ViewDataBinding {
  public final ImageView icon;

  public final DiscountFontTextView label;

  protected SortTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DiscountFontTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public static SortTitleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortTitleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If root is null, attachToRoot has no effect and the view is returned unattached, without
    // layout parameters from a parent.
    return inflateInternal(inflater, R.layout.sort_title_layout, root, attachToRoot, component);
  }
}
