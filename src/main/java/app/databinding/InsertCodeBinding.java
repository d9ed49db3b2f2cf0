/*
 * Binds declares_actions_activity_insert_code_layout: a calculator view, a spinner, a submit
 * button, a guideline and several layouts inside a card. inflate inflates the layout with no
 * parent and the default binding component through inflateWithObject. The caller receives the
 * detached root along with typed references to these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.CalculatorView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class InsertCodeBinding extends ViewDataBinding {
  /**
   * CalculatorView is a custom view from the app's views package.
   */
  public final CalculatorView calculator;

  public final ConstraintLayout container;

  public final DiscountFontTextView titleText;

  /**
   * A standard Android Spinner; its adapter and selection are set by the code that uses this
   * binding.
   */
  public final Spinner spinner;

  public final ImageView icon;

  public final LinearLayout buttonsLayout;

  public final DiscountFontTextView labelText;

  /**
   * A ConstraintLayout Guideline only positions other views and is not drawn, yet it is exposed so
   * callers can move it at run time.
   */
  public final Guideline guideline;

  public final CardView cardView;

  public final ConstraintLayout bottomLayout;

  /**
   * DiscountFontButton is a separate button type from the DiscountFontTextView fields.
   */
  public final DiscountFontButton submitButton;

  /**
   * Eleven views are passed positionally in field order. Of these, the two ConstraintLayouts
   * (container and bottomLayout) and the two DiscountFontTextViews share types and must not be
   * swapped.
   */
  protected InsertCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalculatorView calculator, ConstraintLayout container, DiscountFontTextView titleText,
      Spinner spinner, ImageView icon, LinearLayout buttonsLayout, DiscountFontTextView labelText,
      Guideline guideline, CardView cardView, ConstraintLayout bottomLayout,
      DiscountFontButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculator = calculator;
    this.container = container;
    this.titleText = titleText;
    this.spinner = spinner;
    this.icon = icon;
    this.buttonsLayout = buttonsLayout;
    this.labelText = labelText;
    this.guideline = guideline;
    this.cardView = cardView;
    this.bottomLayout = bottomLayout;
    this.submitButton = submitButton;
  }

  /**
   * Inflates with a null root and attachToRoot false, so the parent's layout rules apply only once
   * the caller adds the view.
   */
  @Deprecated
  public static InsertCodeBinding inflateWithObject(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<InsertCodeBinding>inflateInternal(inflater, R.layout.declares_actions_activity_insert_code_layout, null, false, _bindingComponent);
  }

  /**
   * Uses the default component that DataBindingUtil returns.
   */
  public static InsertCodeBinding inflate(LayoutInflater inflater) {
    return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
  }
}
