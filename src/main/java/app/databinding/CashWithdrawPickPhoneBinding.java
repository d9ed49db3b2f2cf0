/*
 * Binds a screen layout made of an app bar with a collapsing toolbar, a scroll view, a
 * RecyclerView list and several layout containers, exposing each as a final field. The inflate
 * overloads send the layout resource through the data binding library, which instantiates the
 * subclass and passes the found views to the constructor. After construction the field set is
 * fixed. Callers still own tasks such as giving listView an adapter and layout manager.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ideomobile.DiscountBusiness.R;

public abstract class CashWithdrawPickPhoneBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout topLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout bottomLayout;

  public final ImageView imageView;

  public final ScrollView scrollView;

  public final ConstraintLayout contentLayout;

  public final RecyclerView listView;

  public final View dividerView;

  public final ConstraintLayout footerLayout;

  /**
   * Ten views arrive in a fixed order; several share a type (two LinearLayouts, two
   * ConstraintLayouts), so the compiler cannot catch a misordered argument.
   */
  protected CashWithdrawPickPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout topLayout,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout bottomLayout, ImageView imageView,
      ScrollView scrollView, ConstraintLayout contentLayout, RecyclerView listView,
      View dividerView, ConstraintLayout footerLayout) {
    // Registers the root and local field count with the base class before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.topLayout = topLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.bottomLayout = bottomLayout;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
  }

  public static CashWithdrawPickPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the default component, null when none was registered, to the full overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashWithdrawPickPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The inflated root joins parent only when attachToParent is true; otherwise it is returned
    // detached.
    return ViewDataBinding.<CashWithdrawPickPhoneBinding>inflateInternal(inflater, R.layout.cash_withdraw_pick_phone, parent, attachToParent, component);
  }
}
