/*
 * Holds final references to seven views of the layout
 * R.layout.fragment_discount_date_picker_dialog: a CalendarView, text views, a close icon and two
 * dividers. inflate(inflater) adds the default binding component and delegates to the deprecated
 * overload. That overload inflates the layout with no parent view through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DiscountDatePickerDialogBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final DiscountFontTextView confirmText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final DiscountFontTextView cancelText;

  /**
   * The view arguments are positional and must match the declared field order. _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected DiscountDatePickerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendar, DiscountFontTextView titleText,
      ImageView closeIcon, DiscountFontTextView confirmText, View topDivider, View bottomDivider,
      DiscountFontTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.confirmText = confirmText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.cancelText = cancelText;
  }

  @NonNull
  public static DiscountDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root to a
    // container itself. Also, no parent layout params are applied to the root.
    return ViewDataBinding.<DiscountDatePickerDialogBinding>inflateInternal(inflater, R.layout.fragment_discount_date_picker_dialog, null, false, component);
  }
}
