/*
 * Exposes a standing order transfers section: an icon, a RecyclerView list, a title text, a
 * LinearLayout container and a ConstraintLayout root. The constructor assigns all references once.
 * Callers create it with inflate, which fills in DataBindingUtil's default component before the
 * deprecated overload inflates standing_order_transfers and casts the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class StandingOrderTransfersBinding extends ViewDataBinding {
  public final ImageView icon;

  public final RecyclerView list;

  public final DiscountFontTextView titleText;

  public final LinearLayout container;

  public final ConstraintLayout rootLayout;

  protected StandingOrderTransfersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RecyclerView list, DiscountFontTextView titleText,
      LinearLayout container, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.titleText = titleText;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  /**
   * root lends its layout params. The view is attached to root only when attachToRoot is true;
   * otherwise the caller adds getRoot itself.
   */
  public static StandingOrderTransfersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandingOrderTransfersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (StandingOrderTransfersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.standing_order_transfers, root, attachToRoot, component);
  }
}
