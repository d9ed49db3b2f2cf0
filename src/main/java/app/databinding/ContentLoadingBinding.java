/*
 * Declares the typed view references of a loading screen for a subclass to supply: back and close
 * buttons, title and subtitle texts, two guidelines, a loading container and a loading view. There
 * is no inflate factory, so instances come only from a subclass constructor.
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

public abstract class ContentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final Guideline endGuideline;
  @NonNull
  public final FrameLayout loadingContainer;
  @NonNull
  public final DiscountColorLoadingView loadingView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Guideline startGuideline;
  @NonNull
  public final DiscountFontTextView subtitleText;
  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * Parameters arrive in a different order from the field declarations, so a subclass must pass
   * views in this parameter order rather than field order. Each view is stored once in a final
   * field and never reassigned.
   */
  protected ContentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, ImageButton backButton, FrameLayout loadingContainer,
      ConstraintLayout rootLayout, ImageButton closeButton, DiscountColorLoadingView loadingView,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.loadingContainer = loadingContainer;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
