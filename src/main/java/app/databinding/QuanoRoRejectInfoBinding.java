/*
 * Exposes fourteen views of fragment_foreign_receipts_reject_info as final, non-null fields and
 * provides static inflate methods that create the binding from that layout. A concrete subclass
 * fills the fields through the protected constructor. The three-argument inflate adds the default
 * binding component and forwards to the deprecated overload, which calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.foreign_trade_receipts.QuanoRoInfoCustomView;
import com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuanoRoRejectInfoBinding extends ViewDataBinding {
  /**
   * The four dividers are plain View fields, so only base View calls apply to them without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View endDivider;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final DiscountFontTextView amountText;

  @NonNull
  public final DiscountFontTextView currencyText;

  @NonNull
  public final DiscountFontTextView dateText;

  @NonNull
  public final DiscountFontTextView reasonText;

  /**
   * receiptInfoView is typed as QuanoRoInfoCustomView, so that class's own methods can be called
   * on it directly.
   */
  @NonNull
  public final QuanoRoInfoCustomView receiptInfoView;

  /**
   * totalAmountText is a DiscountAmountTextView, unlike amountText, which is a
   * DiscountFontTextView; code that sets either must use that view's own type.
   */
  @NonNull
  public final DiscountAmountTextView totalAmountText;

  @NonNull
  public final View startDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DiscountFontTextView rejectText;

  @NonNull
  public final ConstraintLayoutWithShadows shadowLayout;

  /**
   * Stores each argument in order, with no checks; many parameters share the DiscountFontTextView
   * type, so only the argument order decides which view lands in which field.
   */
  protected QuanoRoRejectInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, View endDivider, LinearLayout infoLayout,
      DiscountFontTextView amountText, DiscountFontTextView currencyText,
      DiscountFontTextView dateText, DiscountFontTextView reasonText,
      QuanoRoInfoCustomView receiptInfoView, DiscountAmountTextView totalAmountText,
      View startDivider, View topDivider, NestedScrollView scrollView,
      DiscountFontTextView rejectText, ConstraintLayoutWithShadows shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.endDivider = endDivider;
    this.infoLayout = infoLayout;
    this.amountText = amountText;
    this.currencyText = currencyText;
    this.dateText = dateText;
    this.reasonText = reasonText;
    this.receiptInfoView = receiptInfoView;
    this.totalAmountText = totalAmountText;
    this.startDivider = startDivider;
    this.topDivider = topDivider;
    this.scrollView = scrollView;
    this.rejectText = rejectText;
    this.shadowLayout = shadowLayout;
  }

  @NonNull
  public static QuanoRoRejectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuanoRoRejectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding for the new root, which is added to root only when attachToRoot is true
    // and root is not null.
    return ViewDataBinding.<QuanoRoRejectInfoBinding>inflateInternal(inflater, R.layout.fragment_foreign_receipts_reject_info, root, attachToRoot, component);
  }
}
