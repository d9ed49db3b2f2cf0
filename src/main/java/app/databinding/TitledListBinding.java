/*
 * Holds a title, a LinearLayout container and a subtitle as final fields; with no inflate method
 * here, an instance comes only from a subclass calling the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TitledListBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleTextView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final DiscountFontTextView subtitleTextView;

  /**
   * Title and subtitle share a type, so passing them in swapped order compiles; all three must be
   * non-null.
   */
  protected TitledListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleTextView, LinearLayout containerLayout,
      DiscountFontTextView subtitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.containerLayout = containerLayout;
    this.subtitleTextView = subtitleTextView;
  }
}
