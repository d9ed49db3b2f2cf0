/*
 * Holds eight views, among them a RecyclerView, a BottomContinueButtonView and text and image
 * views, as final fields; with no inflate method here, an instance comes only from a subclass
 * calling the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;

public abstract class ListWithContinueButtonBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleTextView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final BottomContinueButtonView continueButton;

  @NonNull
  public final DiscountFontTextView secondaryTextView;

  @NonNull
  public final DiscountFontTextView tertiaryTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView arrowImage;

  protected ListWithContinueButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleTextView, ImageView iconImage, RecyclerView itemsList,
      BottomContinueButtonView continueButton, DiscountFontTextView secondaryTextView,
      DiscountFontTextView tertiaryTextView, ConstraintLayout rootLayout, ImageView arrowImage) {
    // Base setup precedes every field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.iconImage = iconImage;
    this.itemsList = itemsList;
    this.continueButton = continueButton;
    this.secondaryTextView = secondaryTextView;
    this.tertiaryTextView = tertiaryTextView;
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
  }
}
