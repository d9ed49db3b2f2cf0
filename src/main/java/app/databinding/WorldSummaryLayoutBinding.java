/*
 * Binds the world_summary_layout resource and keeps fourteen views in final, non-null fields.
 * These are two LinearLayouts, a ConstraintLayout, three images, two divider Views, two amount
 * views and four font text views. The three-argument inflate supplies the default binding
 * component and then runs inflateInternal with the layout id.
 */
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
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class WorldSummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView arrowImage;

  /**
   * amountText and totalText share the amount view type, while countText between them is a plain
   * font text view. Code must not treat all three as the same type.
   */
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView countText;

  @NonNull
  public final DiscountAmountTextView totalText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final DiscountFontTextView valueText;

  /**
   * Fourteen views come in by position and are stored unchanged. dividerTop and dividerBottom are
   * both plain View, so swapping their arguments compiles but leaves each field pointing at the
   * other view.
   */
  protected WorldSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, View dividerTop, View dividerBottom, ImageView iconImage,
      ConstraintLayout contentLayout, DiscountFontTextView titleText, ImageView flagImage,
      ImageView arrowImage, DiscountAmountTextView amountText, DiscountFontTextView countText,
      DiscountAmountTextView totalText, LinearLayout summaryLayout, DiscountFontTextView labelText,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.flagImage = flagImage;
    this.arrowImage = arrowImage;
    this.amountText = amountText;
    this.countText = countText;
    this.totalText = totalText;
    this.summaryLayout = summaryLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public static WorldSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach flag decides who adds the view. True adds the inflated root to root at once,
    // while false leaves adding it to the caller, as a list adapter does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.world_summary_layout, root, attachToRoot, component);
  }
}
