package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for R.layout.statements_foreign_transfer: sixteen views covering images, text rows and a
 * details container.
 */
public abstract class StatementsForeignTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView dateText;

  @NonNull
  public final DiscountFontTextView amountText;

  @NonNull
  public final DiscountFontTextView referenceText;

  @NonNull
  public final DiscountFontTextView beneficiaryText;

  @NonNull
  public final DiscountFontTextView accountText;

  @NonNull
  public final DiscountFontTextView statusText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final DiscountFontTextView noteText;

  /**
   * Many arguments share a type: five ImageViews and eight DiscountFontTextViews. A call with
   * arguments out of order still compiles but binds the wrong view.
   */
  protected StatementsForeignTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ImageView flagImage, ImageView arrowImage, ImageView shareImage, ImageView closeImage,
      ConstraintLayout rootLayout, DiscountFontTextView titleText, DiscountFontTextView dateText,
      DiscountFontTextView amountText, DiscountFontTextView referenceText, DiscountFontTextView beneficiaryText,
      DiscountFontTextView accountText, DiscountFontTextView statusText, LinearLayout detailsLayout,
      ImageView infoImage, DiscountFontTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.flagImage = flagImage;
    this.arrowImage = arrowImage;
    this.shareImage = shareImage;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.referenceText = referenceText;
    this.beneficiaryText = beneficiaryText;
    this.accountText = accountText;
    this.statusText = statusText;
    this.detailsLayout = detailsLayout;
    this.infoImage = infoImage;
    this.noteText = noteText;
  }

  /**
   * Delegates to the component overload with the default component.
   */
  @NonNull
  public static StatementsForeignTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; passes the caller's component straight to inflateInternal. With attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static StatementsForeignTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type relies on R.layout.statements_foreign_transfer producing this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.statements_foreign_transfer, root, attachToRoot, component);
  }
}
