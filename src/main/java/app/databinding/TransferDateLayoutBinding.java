/*
 * Binds a date layout and inflates it into an optional parent. The layout holds label and value
 * texts, a DatePicker, a separator, start and end icons with their labels, and a shadow card.
 * inflate passes the default binding component to inflateWithParent, which inflates the layout
 * resource through the data binding base and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TransferDateLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ShadowWithRadiusLayout cardShadow;

  @NonNull
  public final DiscountFontTextView endLabel;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final View separator;

  @NonNull
  public final DiscountFontTextView startLabel;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final DiscountFontTextView valueText;

  /**
   * Same-typed arguments come in pairs: labelText with valueText, startIcon with endIcon, and
   * startLabel with endLabel. Start must come before end, since an exchange compiles and flips the
   * two sides.
   */
  protected TransferDateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView labelText, DiscountFontTextView valueText, DatePicker datePicker,
      View separator, ImageView startIcon, ImageView endIcon, DiscountFontTextView startLabel,
      DiscountFontTextView endLabel, ShadowWithRadiusLayout cardShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.datePicker = datePicker;
    this.separator = separator;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.cardShadow = cardShadow;
  }

  @NonNull
  @Deprecated
  public static TransferDateLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent, Object component) {
    // parent may be null. In that case attachParent has no effect and the root gets no layout
    // params from the file.
    return ViewDataBinding.inflateInternal(inflater, R.layout.transfer_date_layout, parent, attachParent, component);
  }

  @NonNull
  public static TransferDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }
}
