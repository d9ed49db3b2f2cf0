/*
 * Holds final references to a section's title and subtitle text views, an icon, a RecyclerView and
 * a ConstraintLayout container. It has no inflate method, so instances come only from a subclass
 * calling the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class RecyclerSectionBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Passes the first three arguments to ViewDataBinding, then stores the five views in order; the
   * caller must supply them in this sequence.
   */
  protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText, ImageView icon,
      RecyclerView recyclerView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.container = container;
  }
}
