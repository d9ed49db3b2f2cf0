/*
 * Gives typed field access to the views of R.layout.checks_coupons_calculator: sixteen
 * ConstraintLayout rows, one ImageView and one DiscountAmountTextView. inflate forwards the
 * caller's parent and attach flag, plus the default binding component, to inflateWithComponent,
 * which inflates through the base class and casts the result, and the constructor stores every
 * view in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

/**
 * Abstract with a protected constructor, so it is created only as a subclass, normally obtained
 * from inflate.
 */
public abstract class CheckCouponsCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstRowLayout;

  @NonNull
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final ConstraintLayout thirdRowLayout;

  @NonNull
  public final ConstraintLayout fourthRowLayout;

  @NonNull
  public final ConstraintLayout fifthRowLayout;

  @NonNull
  public final ConstraintLayout sixthRowLayout;

  @NonNull
  public final ConstraintLayout seventhRowLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountAmountTextView amountTextView;

  @NonNull
  public final ConstraintLayout eighthRowLayout;

  @NonNull
  public final ConstraintLayout ninthRowLayout;

  @NonNull
  public final ConstraintLayout tenthRowLayout;

  @NonNull
  public final ConstraintLayout eleventhRowLayout;

  @NonNull
  public final ConstraintLayout twelfthRowLayout;

  @NonNull
  public final ConstraintLayout thirteenthRowLayout;

  @NonNull
  public final ConstraintLayout fourteenthRowLayout;

  @NonNull
  public final ConstraintLayout fifteenthRowLayout;

  @NonNull
  public final ConstraintLayout sixteenthRowLayout;

  protected CheckCouponsCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout firstRowLayout, ConstraintLayout secondRowLayout,
      ConstraintLayout thirdRowLayout, ConstraintLayout fourthRowLayout,
      ConstraintLayout fifthRowLayout, ConstraintLayout sixthRowLayout,
      ConstraintLayout seventhRowLayout, ImageView iconImage,
      DiscountAmountTextView amountTextView, ConstraintLayout eighthRowLayout,
      ConstraintLayout ninthRowLayout, ConstraintLayout tenthRowLayout,
      ConstraintLayout eleventhRowLayout, ConstraintLayout twelfthRowLayout,
      ConstraintLayout thirteenthRowLayout, ConstraintLayout fourteenthRowLayout,
      ConstraintLayout fifteenthRowLayout, ConstraintLayout sixteenthRowLayout) {
    // Base setup runs before any field is assigned; the local field count sizes its listeners for
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.fourthRowLayout = fourthRowLayout;
    this.fifthRowLayout = fifthRowLayout;
    this.sixthRowLayout = sixthRowLayout;
    this.seventhRowLayout = seventhRowLayout;
    this.iconImage = iconImage;
    this.amountTextView = amountTextView;
    this.eighthRowLayout = eighthRowLayout;
    this.ninthRowLayout = ninthRowLayout;
    this.tenthRowLayout = tenthRowLayout;
    this.eleventhRowLayout = eleventhRowLayout;
    this.twelfthRowLayout = twelfthRowLayout;
    this.thirteenthRowLayout = thirteenthRowLayout;
    this.fourteenthRowLayout = fourteenthRowLayout;
    this.fifteenthRowLayout = fifteenthRowLayout;
    this.sixteenthRowLayout = sixteenthRowLayout;
  }

  @NonNull
  @Deprecated
  public static CheckCouponsCalculatorBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies LayoutParams and the caller
    // adds the view later; with true, the view is added to root during inflation; with a null
    // root, no LayoutParams are built and the flag has no effect. A layout bound to another type
    // fails the cast with ClassCastException.
    return (CheckCouponsCalculatorBinding)inflateInternal(inflater, R.layout.checks_coupons_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static CheckCouponsCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent except that it uses DataBindingUtil's default component, which
    // may be null as the @Nullable parameter allows.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
