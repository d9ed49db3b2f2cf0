package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding with no inflate helpers, so it has to be created through a concrete subclass or
 * DataBindingUtil.
 */
public abstract class CompanyChooserDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final DiscountFontTextView priceText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView arrowImage;

  /**
   * The nine view arguments map to fields by position; reordering them here without the callers
   * swaps same-typed views such as titleText and subtitleText.
   */
  protected CompanyChooserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ImageView iconImage, ConstraintLayout contentLayout,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText, ConstraintLayout footerLayout,
      DiscountFontTextView priceText, RecyclerView itemList, ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.itemList = itemList;
    this.arrowImage = arrowImage;
  }
}
