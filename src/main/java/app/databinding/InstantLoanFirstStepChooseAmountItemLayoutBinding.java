package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding with a root container, title, content area, amount text and icon.
 */
public abstract class InstantLoanFirstStepChooseAmountItemLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final DiscountFontTextView title;

  public final ConstraintLayout content;

  public final DiscountAmountTextView amountText;

  public final ImageView icon;

  /**
   * The root argument is a field of its own, apart from the root view given to the superclass.
   */
  protected InstantLoanFirstStepChooseAmountItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, DiscountFontTextView title, ConstraintLayout content,
      DiscountAmountTextView amountText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
    this.content = content;
    this.amountText = amountText;
    this.icon = icon;
  }
}
