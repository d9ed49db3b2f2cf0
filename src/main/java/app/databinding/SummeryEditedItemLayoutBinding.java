/*
 * Holds nine views of R.layout.declares_actions_activity_summery_edited_item_layout, including a
 * DotLineView divider and four DiscountFontTextView fields for title, subtitle, date and status
 * text. inflate forwards the caller's parent and attach flag with the default binding component to
 * inflateWithComponent, which inflates and casts through the base class.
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
import com.evnovia.discount_business.ui.views.dots.DotLineView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SummeryEditedItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DotLineView dividerView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountFontTextView titleTextView;

  @NonNull
  public final DiscountAmountTextView amountTextView;

  @NonNull
  public final DiscountFontTextView subtitleTextView;

  @NonNull
  public final DiscountFontTextView dateTextView;

  @NonNull
  public final DiscountFontTextView statusTextView;

  /**
   * Four arguments are DiscountFontTextView, passed as title, subtitle, date and status, with the
   * amount view between title and subtitle; swapping two compiles but shows text in the wrong
   * view. Every view must be non-null.
   */
  protected SummeryEditedItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, DotLineView dividerView,
      LinearLayout containerLayout, ImageView iconImage, DiscountFontTextView titleTextView,
      DiscountAmountTextView amountTextView, DiscountFontTextView subtitleTextView,
      DiscountFontTextView dateTextView, DiscountFontTextView statusTextView) {
    // Base setup precedes field assignment; the local field count sizes its listeners for
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.titleTextView = titleTextView;
    this.amountTextView = amountTextView;
    this.subtitleTextView = subtitleTextView;
    this.dateTextView = dateTextView;
    this.statusTextView = statusTextView;
  }

  @NonNull
  @Deprecated
  public static SummeryEditedItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root at once; with false and a non-null root, root
    // only supplies LayoutParams; with a null root, neither happens.
    return (SummeryEditedItemLayoutBinding)inflateInternal(inflater, R.layout.declares_actions_activity_summery_edited_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SummeryEditedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
