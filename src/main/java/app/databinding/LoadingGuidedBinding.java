/*
 * Holds final references to a title label, a frame container, an icon, a constraint root, a
 * loading view and two guidelines, each set once in the constructor. It declares no inflate
 * factory and only stores the views passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoadingGuidedBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final FrameLayout frameContainer;

  public final ImageView iconImage;

  public final ConstraintLayout rootLayout;

  /**
   * This is the only custom loading view type in these bindings; the binding has no methods for
   * it, so any control of its state goes through the view's own class.
   */
  public final DiscountColorLoadingView loadingView;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  protected LoadingGuidedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, FrameLayout frameContainer, ImageView iconImage,
      ConstraintLayout rootLayout, DiscountColorLoadingView loadingView, Guideline startGuideline,
      Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.loadingView = loadingView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }
}
