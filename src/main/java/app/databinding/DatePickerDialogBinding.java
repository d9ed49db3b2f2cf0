/*
 * Holds final, non-null references to a DatePicker, a calendar icon, its ConstraintLayout, a date
 * text view and a LinearLayout of buttons, all assigned once by the protected constructor that a
 * concrete subclass calls; no inflate method is offered here.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DatePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ConstraintLayout calendarLayout;

  @NonNull
  public final DiscountFontTextView dateText;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Each argument is stored as given, and _localFieldCount passes unchanged to ViewDataBinding.
   */
  protected DatePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, ImageView calendarIcon, ConstraintLayout calendarLayout,
      DiscountFontTextView dateText, LinearLayout buttonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.calendarIcon = calendarIcon;
    this.calendarLayout = calendarLayout;
    this.dateText = dateText;
    this.buttonsLayout = buttonsLayout;
  }
}
