package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the main menu header: the chosen company and account with a change button, and the last entry time.
 */
public abstract class AccountSelectBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView companyNameText;

  @NonNull
  public final DiscountFontTextView accountNumberText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout accountButton;

  @NonNull
  public final DiscountFontTextView dateText;

  @NonNull
  public final DiscountFontTextView timeText;

  @NonNull
  public final DiscountFontTextView lastEntryText;

  @NonNull
  public final LinearLayout dateLayout;

  protected AccountSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView companyNameText, DiscountFontTextView accountNumberText, ImageView arrowImage, LinearLayout accountButton, DiscountFontTextView dateText, DiscountFontTextView timeText, DiscountFontTextView lastEntryText, LinearLayout dateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameText = companyNameText;
    this.accountNumberText = accountNumberText;
    this.arrowImage = arrowImage;
    this.accountButton = accountButton;
    this.dateText = dateText;
    this.timeText = timeText;
    this.lastEntryText = lastEntryText;
    this.dateLayout = dateLayout;
  }

  @NonNull
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountSelectBinding>inflateInternal(inflater, R.layout.main_menu_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
