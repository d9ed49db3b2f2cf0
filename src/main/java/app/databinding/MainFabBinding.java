/*
 * Declares typed references for a screen with banner, content and overlay frames, a tab banner and
 * a floating action button, all passed in by a subclass through the constructor. There is no
 * inflate factory here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnovia.discount_business.ui.banners.TabBanner;

public abstract class MainFabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final TabBanner tabBanner;

  /**
   * Parameters follow a different order from the fields, with floatingButton second, so a subclass
   * must match this signature.
   */
  protected MainFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerFrame, FloatingActionButton floatingButton, FrameLayout contentFrame,
      FrameLayout overlayFrame, TabBanner tabBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerFrame = bannerFrame;
    this.contentFrame = contentFrame;
    this.floatingButton = floatingButton;
    this.overlayFrame = overlayFrame;
    this.tabBanner = tabBanner;
  }
}
