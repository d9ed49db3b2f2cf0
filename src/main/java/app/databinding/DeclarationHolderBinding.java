/*
 * Exposes eight views of R.layout.declaration_holder, including a ConstraintLayout Guideline, as
 * final fields. inflate passes the default binding component to inflateWithComponent, which
 * inflates the layout with no parent and casts the base-class result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeclarationHolderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleTextView;

  @NonNull
  public final DiscountAmountTextView amountTextView;

  @NonNull
  public final DiscountFontTextView labelTextView;

  @NonNull
  public final ImageView firstIconImage;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final DiscountFontTextView footerTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DiscountFontTextView noteTextView;

  /**
   * Five arguments are DiscountFontTextView and two are ImageView, so order alone ties each to its
   * field: title, amount, label, first icon, second icon, footer, guideline, note. Each must be
   * non-null.
   */
  protected DeclarationHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleTextView, DiscountAmountTextView amountTextView,
      DiscountFontTextView labelTextView, ImageView firstIconImage, ImageView secondIconImage,
      DiscountFontTextView footerTextView, Guideline guideline,
      DiscountFontTextView noteTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.amountTextView = amountTextView;
    this.labelTextView = labelTextView;
    this.firstIconImage = firstIconImage;
    this.secondIconImage = secondIconImage;
    this.footerTextView = footerTextView;
    this.guideline = guideline;
    this.noteTextView = noteTextView;
  }

  @NonNull
  @Deprecated
  public static DeclarationHolderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation gives no parent and so no parent LayoutParams; the caller attaches
    // binding.getRoot(). A ClassCastException here means the layout is bound to another type.
    return (DeclarationHolderBinding)inflateInternal(inflater, R.layout.declaration_holder, null, false, component);
  }

  @NonNull
  public static DeclarationHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
