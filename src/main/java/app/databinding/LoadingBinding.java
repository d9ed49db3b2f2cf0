/*
 * Abstract binding exposing eight views as final fields: a title text view, an ImageView, a plain
 * View, a DiscountColorLoadingView, two ConstraintLayouts, a FrameLayout and a RecyclerView. A
 * subclass supplies them through the protected constructor, which sets up ViewDataBinding first
 * and then stores each reference once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoadingBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final ImageView iconView;

  public final View dividerView;

  public final DiscountColorLoadingView loadingView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameContainer;

  public final RecyclerView recyclerView;

  public final ConstraintLayout footerLayout;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ImageView iconView, View dividerView,
      DiscountColorLoadingView loadingView, ConstraintLayout contentLayout,
      FrameLayout frameContainer, RecyclerView recyclerView, ConstraintLayout footerLayout) {
    // Java requires the super call first, so ViewDataBinding is set up before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
  }
}
