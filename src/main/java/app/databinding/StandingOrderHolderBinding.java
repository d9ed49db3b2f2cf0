/*
 * Inflates the standing_order_holder layout and exposes its amount text, icon, title,
 * ConstraintLayout container and three detail text views as final fields. The three-argument
 * inflate adds the default DataBindingComponent and forwards to the four-argument form, which
 * calls ViewDataBinding.inflateInternal with the given parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class StandingOrderHolderBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final ImageView icon;

  public final DiscountFontTextView title;

  public final ConstraintLayout container;

  /**
   * firstDetailText, secondDetailText and thirdDetailText share one type, so the constructor
   * argument order alone decides which view each field names.
   */
  public final DiscountFontTextView firstDetailText;

  public final DiscountFontTextView secondDetailText;

  public final DiscountFontTextView thirdDetailText;

  protected StandingOrderHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, ImageView icon, DiscountFontTextView title,
      ConstraintLayout container, DiscountFontTextView firstDetailText,
      DiscountFontTextView secondDetailText, DiscountFontTextView thirdDetailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.firstDetailText = firstDetailText;
    this.secondDetailText = secondDetailText;
    this.thirdDetailText = thirdDetailText;
  }

  public static StandingOrderHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandingOrderHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a parent with attachToRoot false applies the parent's layout parameters to the root
    // without adding it, the usual form when a RecyclerView adapter attaches the view later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.standing_order_holder, root, attachToRoot, component);
  }
}
