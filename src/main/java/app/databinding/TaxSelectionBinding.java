/*
 * Binds a selection row's icon, divider view and linear row layout. There are two public entry
 * points: inflateWithParent and inflate each fetch the default binding component and forward to a
 * deprecated component-taking method. Both inflate the same layout, the first against a given
 * parent and the second with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class TaxSelectionBinding extends ViewDataBinding {
  public final View dividerView;

  public final ImageView iconImage;

  public final LinearLayout rowLayout;

  protected TaxSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, View dividerView, LinearLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.rowLayout = rowLayout;
  }

  public static TaxSelectionBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Use this path when the row's declared width and height must be resolved against the parent
    // container.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxSelectionBinding inflateWithParentAndComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<TaxSelectionBinding>inflateInternal(inflater, R.layout.tax_selection, parent, attachToParent, component);
  }

  @Deprecated
  public static TaxSelectionBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Without a parent, the root's layout attributes are not applied, and the caller must attach
    // the view.
    return ViewDataBinding.<TaxSelectionBinding>inflateInternal(inflater, R.layout.tax_selection, null, false, component);
  }

  public static TaxSelectionBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
