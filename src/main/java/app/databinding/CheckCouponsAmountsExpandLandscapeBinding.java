/*
 * Binds the landscape expanded layout, which shows an icon and a recycler view inside a shadowed,
 * rounded container. The three-argument inflate supplies the default binding component and
 * delegates to the four-argument form, which inflates the layout resource through inflateInternal
 * and returns the binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;

public abstract class CheckCouponsAmountsExpandLandscapeBinding extends ViewDataBinding {
  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final ShadowWithRadiusLayout shadowLayout;

  protected CheckCouponsAmountsExpandLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RecyclerView recyclerView,
      ShadowWithRadiusLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
  }

  public static CheckCouponsAmountsExpandLandscapeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckCouponsAmountsExpandLandscapeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated views are added to root. With false, root only supplies
    // layout parameters, and the caller must add getRoot() itself.
    return inflateInternal(inflater, R.layout.checks_coupons_amounts_expand_landscape, root, attachToRoot, component);
  }
}
