/*
 * Holds final references to fifteen views of the layout R.layout.foreign_trade_receipt_item:
 * buttons, an amount view, a key-value view, text views, an icon, a separator and three
 * LinearLayoutCompat groups. The three-argument inflate supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated four-argument form. That
 * form inflates under the given parent through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView;

public abstract class ValreRoReceiptItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final DiscountFontButton actionButton;

  @NonNull
  public final DiscountAmountTextView amount;

  @NonNull
  public final LinearLayoutCompat detailsLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final DiscountKeyValueTextView keyValue;

  @NonNull
  public final DiscountFontTextView dateText;

  @NonNull
  public final DiscountFontTextView typeText;

  @NonNull
  public final DiscountFontTextView referenceText;

  @NonNull
  public final DiscountFontTextView statusText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final DiscountFontButton secondaryButton;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final DiscountFontTextView noteText;

  @NonNull
  public final DiscountFontTextView bottomLabel;

  /**
   * Fifteen view arguments follow the three ViewDataBinding arguments; a subclass must pass them
   * in exactly this order, since several share a type and a swap would not be caught.
   */
  protected ValreRoReceiptItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontButton actionButton, DiscountAmountTextView amount,
      LinearLayoutCompat detailsLayout, View separator, DiscountKeyValueTextView keyValue,
      DiscountFontTextView dateText, DiscountFontTextView typeText,
      DiscountFontTextView referenceText, DiscountFontTextView statusText, ImageView icon,
      LinearLayoutCompat footerLayout, DiscountFontButton secondaryButton,
      LinearLayoutCompat bottomLayout, DiscountFontTextView noteText,
      DiscountFontTextView bottomLabel) {
    // ViewDataBinding is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.amount = amount;
    this.detailsLayout = detailsLayout;
    this.separator = separator;
    this.keyValue = keyValue;
    this.dateText = dateText;
    this.typeText = typeText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.icon = icon;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
    this.bottomLayout = bottomLayout;
    this.noteText = noteText;
    this.bottomLabel = bottomLabel;
  }

  @NonNull
  @Deprecated
  public static ValreRoReceiptItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ValreRoReceiptItemBinding>inflateInternal(inflater, R.layout.foreign_trade_receipt_item, root, attachToRoot, component);
  }

  @NonNull
  public static ValreRoReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
