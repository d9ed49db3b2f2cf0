/*
 * Holds typed references to the eleven views of a details layout, including two frame containers
 * and a RecyclerView. Each reference is set once by the constructor after ViewDataBinding is
 * initialised. The class has no inflate methods, so it is never created here, and because it is
 * abstract, instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DetailsFrameBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView subtitleText;

  public final ImageView iconImage;

  /**
   * frameLayout and secondFrameLayout are distinct containers; content placed in one is not
   * reflected in the other.
   */
  public final FrameLayout frameLayout;

  public final View dividerView;

  public final DiscountFontTextView labelText;

  public final FrameLayout secondFrameLayout;

  /**
   * This binding only holds the list view. An adapter and layout manager must be set on it
   * separately before it shows items.
   */
  public final RecyclerView recyclerView;

  public final LinearLayout containerLayout;

  public final ConstraintLayout rootLayout;

  protected DetailsFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountAmountTextView amountText,
      DiscountFontTextView subtitleText, ImageView iconImage, FrameLayout frameLayout,
      View dividerView, DiscountFontTextView labelText, FrameLayout secondFrameLayout,
      RecyclerView recyclerView, LinearLayout containerLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
    this.dividerView = dividerView;
    this.labelText = labelText;
    this.secondFrameLayout = secondFrameLayout;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
  }
}
