/*
 * Holds nine final, non-null views of a section card, covering header, footer, title, value and
 * icon parts with their containers, all assigned once by the protected constructor that a concrete
 * subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SectionCardBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView footerText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final DiscountFontTextView headerText;

  @NonNull
  public final FrameLayout iconFrame;

  /**
   * contentLayout is a LinearLayout, unlike the two ConstraintLayout fields, so code that adds
   * views to it works with LinearLayout parameters.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final DiscountFontTextView sectionTitle;

  @NonNull
  public final ConstraintLayout sectionView;

  @NonNull
  public final DiscountFontTextView valueText;

  /**
   * Stores each argument as given; four parameters share the DiscountFontTextView type, so only
   * their positions decide which field each fills, and _localFieldCount passes unchanged to
   * ViewDataBinding.
   */
  protected SectionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView footerText, ConstraintLayout footerLayout,
      DiscountFontTextView headerText, FrameLayout iconFrame, LinearLayout contentLayout,
      ImageView sectionIcon, DiscountFontTextView sectionTitle, ConstraintLayout sectionView,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.iconFrame = iconFrame;
    this.contentLayout = contentLayout;
    this.sectionIcon = sectionIcon;
    this.sectionTitle = sectionTitle;
    this.sectionView = sectionView;
    this.valueText = valueText;
  }
}
