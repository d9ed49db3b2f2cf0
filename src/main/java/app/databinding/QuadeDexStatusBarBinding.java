/*
 * Binds R.layout.deposit_statement_details_status_bar and holds fourteen views: seven text views,
 * four icons, two ConstraintLayouts and a divider View. inflate and inflateInternal take a parent
 * and an attach flag and pass them straight to ViewDataBinding's helper; inflate also adds
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuadeDexStatusBarBinding extends ViewDataBinding {
  public final ImageView arrowIcon;

  public final ConstraintLayout headerLayout;

  public final DiscountFontTextView titleText;

  public final View divider;

  public final ImageView badgeIcon;

  public final DiscountFontTextView detailText;

  public final DiscountFontTextView footerText;

  public final ConstraintLayout actionLayout;

  public final ImageView statusIcon;

  public final DiscountFontTextView noteText;

  public final DiscountFontTextView statusText;

  public final ImageView iconImage;

  public final DiscountFontTextView valueText;

  /**
   * amountText here is the plain font text view type, not the amount-specific view type, so
   * amount-specific methods are not available through this field.
   */
  public final DiscountFontTextView amountText;

  protected QuadeDexStatusBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, ConstraintLayout headerLayout,
      DiscountFontTextView titleText, View divider, ImageView badgeIcon,
      DiscountFontTextView detailText, DiscountFontTextView footerText,
      ConstraintLayout actionLayout, ImageView statusIcon, DiscountFontTextView noteText,
      DiscountFontTextView statusText, ImageView iconImage, DiscountFontTextView valueText,
      DiscountFontTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.badgeIcon = badgeIcon;
    this.detailText = detailText;
    this.footerText = footerText;
    this.actionLayout = actionLayout;
    this.statusIcon = statusIcon;
    this.noteText = noteText;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.amountText = amountText;
  }

  /**
   * With attachToRoot true, the inflated view is added to a non-null root. With false, root only
   * lends layout parameters and the caller adds the view.
   */
  @Deprecated
  public static QuadeDexStatusBarBinding inflateInternal(
      final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToRoot, final Object component) {
    return ViewDataBinding.<QuadeDexStatusBarBinding>inflateInternal(inflater, R.layout.deposit_statement_details_status_bar, root, attachToRoot, component);
  }

  /**
   * A null root makes attachToRoot have no effect, and the view comes back detached.
   */
  public static QuadeDexStatusBarBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
