/*
 * Binds a roller picker layout from R.layout.roller_pick_layout: a NumberPicker, an icon, a
 * LinearLayout holding the picker and a RelativeLayout root. It offers two inflate paths, one
 * without a parent that inflates detached and one with a parent and an attach flag. Each public
 * overload adds the default binding component before its deprecated counterpart calls
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class RollerPickBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final LinearLayout pickerContainer;

  public final NumberPicker roller;

  public final RelativeLayout rootLayout;

  protected RollerPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView iconImage, LinearLayout pickerContainer,
      NumberPicker roller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.pickerContainer = pickerContainer;
    this.roller = roller;
  }

  public static RollerPickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RollerPickBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the root without parent-derived layout params,
    // so the caller must size it and attach it.
    return inflateInternal(inflater, R.layout.roller_pick_layout, null, false, component);
  }

  public static RollerPickBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RollerPickBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Same layout as the parentless path, but here the parent's layout params apply, and the view
    // is attached when attachToRoot is true.
    return inflateInternal(inflater, R.layout.roller_pick_layout, root, attachToRoot, component);
  }
}
