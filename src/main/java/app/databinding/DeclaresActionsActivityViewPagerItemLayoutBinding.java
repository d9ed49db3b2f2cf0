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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for one page of the declaration wizard: a number title with leading, trailing and status icons, and an amount in the footer.
 */
public abstract class DeclaresActionsActivityViewPagerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final DiscountFontTextView amountText;

  protected DeclaresActionsActivityViewPagerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView leadingIcon, DiscountFontTextView titleText, ImageView trailingIcon, ImageView statusIcon, LinearLayout footerLayout, DiscountFontTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.statusIcon = statusIcon;
    this.footerLayout = footerLayout;
    this.amountText = amountText;
  }

  @NonNull
  public static DeclaresActionsActivityViewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeclaresActionsActivityViewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeclaresActionsActivityViewPagerItemLayoutBinding>inflateInternal(inflater, R.layout.declares_actions_activity_view_pager_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeclaresActionsActivityViewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
