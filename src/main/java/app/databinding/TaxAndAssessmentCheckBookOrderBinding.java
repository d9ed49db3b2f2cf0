/*
 * Exposes ten views of R.layout.tax_and_assesment_check_book_order as final fields, two of them
 * DiscountFontEditText inputs, along with a CardView. inflate passes the default binding component
 * to inflateWithComponent, which inflates the layout with no parent and casts the base-class
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TaxAndAssessmentCheckBookOrderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontEditText firstEditText;

  @NonNull
  public final DiscountFontTextView firstLabelTextView;

  @NonNull
  public final ImageView firstIconImage;

  @NonNull
  public final DiscountFontTextView secondLabelTextView;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final ImageView thirdIconImage;

  @NonNull
  public final DiscountFontEditText secondEditText;

  @NonNull
  public final DiscountFontTextView thirdLabelTextView;

  @NonNull
  public final DiscountFontTextView fourthLabelTextView;

  @NonNull
  public final CardView cardView;

  /**
   * Arguments interleave by type: edit, label, icon, label, icon, icon, edit, label, label, card.
   * With two edit texts, four labels and three icons sharing types, only order ties each to its
   * field; for example secondEditText is the seventh view argument, after all three icons. Each
   * must be non-null.
   */
  protected TaxAndAssessmentCheckBookOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontEditText firstEditText,
      DiscountFontTextView firstLabelTextView, ImageView firstIconImage,
      DiscountFontTextView secondLabelTextView, ImageView secondIconImage,
      ImageView thirdIconImage, DiscountFontEditText secondEditText,
      DiscountFontTextView thirdLabelTextView, DiscountFontTextView fourthLabelTextView,
      CardView cardView) {
    // Base setup runs before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.firstLabelTextView = firstLabelTextView;
    this.firstIconImage = firstIconImage;
    this.secondLabelTextView = secondLabelTextView;
    this.secondIconImage = secondIconImage;
    this.thirdIconImage = thirdIconImage;
    this.secondEditText = secondEditText;
    this.thirdLabelTextView = thirdLabelTextView;
    this.fourthLabelTextView = fourthLabelTextView;
    this.cardView = cardView;
  }

  @NonNull
  @Deprecated
  public static TaxAndAssessmentCheckBookOrderBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation leaves the root with no parent and no parent LayoutParams, so the caller
    // must attach binding.getRoot().
    return (TaxAndAssessmentCheckBookOrderBinding)inflateInternal(inflater, R.layout.tax_and_assesment_check_book_order, null, false, component);
  }

  @NonNull
  public static TaxAndAssessmentCheckBookOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
