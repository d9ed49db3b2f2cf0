/*
 * Holds final, non-null references to the views of one bound layout: two image buttons, a frame
 * container, a start and an end guideline, a loading view, a message text and the root
 * ConstraintLayout. Callers reach these views without findViewById. There is no inflate method, so
 * a concrete subclass must pass every view to the constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ColorLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * Guidelines are invisible helper views in ConstraintLayout, and holding them lets code read or
   * move these constraint anchors at runtime.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final DiscountColorLoadingView loadingView;

  @NonNull
  public final DiscountFontTextView messageText;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ColorLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton closeButton, FrameLayout containerFrame,
      Guideline startGuideline, Guideline endGuideline, DiscountColorLoadingView loadingView,
      DiscountFontTextView messageText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.containerFrame = containerFrame;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.loadingView = loadingView;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }
}
