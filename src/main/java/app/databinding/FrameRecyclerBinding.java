/*
 * Keeps final references to a layout's icon, three text views, a RecyclerView, a FrameLayout, a
 * LinearLayout, a ConstraintLayout and a divider View. There is no inflate method, so an instance
 * exists only through a subclass constructor that supplies these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView titleText;

  public final FrameLayout frameContainer;

  public final DiscountFontTextView subtitleText;

  public final RecyclerView itemList;

  public final DiscountFontTextView footerText;

  public final LinearLayout linearContainer;

  public final ConstraintLayout bottomLayout;

  public final View divider;

  /**
   * The super call registers the root and local field count with ViewDataBinding before the nine
   * views are stored. Each field keeps the exact view object passed in, and the three text views
   * are matched to fields only by their position.
   */
  protected FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView titleText, FrameLayout frameContainer,
      DiscountFontTextView subtitleText, RecyclerView itemList, DiscountFontTextView footerText,
      LinearLayout linearContainer, ConstraintLayout bottomLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.footerText = footerText;
    this.linearContainer = linearContainer;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
  }
}
