/*
 * Holds typed references to the views of one inflated layout: three amount text views, two label
 * text views and the linear root layout. The static inflate overloads pass the layout resource to
 * the data binding library. The library builds the concrete subclass and hands each view to the
 * protected constructor. The fields are final, so they point at the same views for as long as the
 * binding lives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ActionStatusCheckBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountOne;

  public final DiscountAmountTextView amountTwo;

  public final DiscountFontTextView labelOne;

  public final DiscountFontTextView labelTwo;

  public final DiscountAmountTextView amountThree;

  public final LinearLayout rootLayout;

  /**
   * The class is abstract, so this runs only through a subclass constructor; each view argument is
   * stored as given, with no null check.
   */
  protected ActionStatusCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountOne, DiscountAmountTextView amountTwo,
      DiscountFontTextView labelOne, DiscountFontTextView labelTwo,
      DiscountAmountTextView amountThree, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountOne = amountOne;
    this.amountTwo = amountTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.amountThree = amountThree;
    this.rootLayout = rootLayout;
  }

  public static ActionStatusCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Takes the process-wide default binding component, which stays null unless one was set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionStatusCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the root is added to parent, yet the binding is still what comes
    // back; with it false, parent only supplies layout parameters for the root.
    return ViewDataBinding.<ActionStatusCheckBinding>inflateInternal(inflater, R.layout.action_status_check_holder, parent, attachToParent, component);
  }
}
