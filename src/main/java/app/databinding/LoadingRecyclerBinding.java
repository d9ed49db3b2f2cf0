/*
 * Keeps references to eleven views: a recycler view and a loading view, along with three
 * constraint layouts, two labels, two images, a frame and a shadow layout. The class is abstract
 * and has no inflate method, so a subclass must build it through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoadingRecyclerBinding extends ViewDataBinding {
  public final ConstraintLayout layout1;

  public final ConstraintLayout layout2;

  public final ConstraintLayout layout3;

  public final DiscountFontTextView labelText1;

  public final DiscountFontTextView labelText2;

  public final FrameLayout frameLayout;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final DiscountColorLoadingView loadingView;

  public final RecyclerView recyclerView;

  public final ShadowWithRadiusLayout shadowLayout;

  /**
   * loadingView is the fourth view argument, followed by layout1–3, three adjacent
   * ConstraintLayout arguments. Passing those out of order still compiles, so subclasses must keep
   * this sequence.
   */
  protected LoadingRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView1, ImageView imageView2,
      DiscountColorLoadingView loadingView, ConstraintLayout layout1, ConstraintLayout layout2,
      ConstraintLayout layout3, RecyclerView recyclerView,
      DiscountFontTextView labelText1, DiscountFontTextView labelText2,
      ShadowWithRadiusLayout shadowLayout) {
    // Runs before any assignment, as Java requires. The base keeps _root, which getRoot() later
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
  }
}
