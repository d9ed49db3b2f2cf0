/*
 * Holds fourteen view references for a form, among them a title, two icons, a divider and a
 * separator, an NGSEnabledScrollView, a RecyclerView, a message and an input field. The class is
 * abstract with a protected constructor and declares no inflate method. An instance therefore
 * comes only from a subclass, which receives these views and passes the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.nestedscrolling.NGSEnabledScrollView;

public abstract class ScrollableFormBinding extends ViewDataBinding {
  public final TextView titleText;

  public final View divider;

  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final ImageView secondIcon;

  public final View separator;

  public final FrameLayout frameContainer;

  public final LinearLayout buttonsLayout;

  public final ConstraintLayout rootLayout;

  public final NGSEnabledScrollView scrollView;

  public final DiscountFontTextView messageText;

  public final RecyclerView recyclerList;

  public final ConstraintLayout footerLayout;

  public final DiscountFontEditText inputField;

  /**
   * The argument order matches the field order here. Several pairs share a type and can be swapped
   * without a compile error: divider and separator (plain Views), iconImage and secondIcon
   * (ImageViews), contentLayout and buttonsLayout (LinearLayouts), and rootLayout and footerLayout
   * (ConstraintLayouts).
   */
  protected ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, ImageView iconImage, LinearLayout contentLayout,
      ImageView secondIcon, View separator, FrameLayout frameContainer,
      LinearLayout buttonsLayout, ConstraintLayout rootLayout, NGSEnabledScrollView scrollView,
      DiscountFontTextView messageText, RecyclerView recyclerList, ConstraintLayout footerLayout,
      DiscountFontEditText inputField) {
    // ViewDataBinding receives the root and component before any of the fourteen fields is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.secondIcon = secondIcon;
    this.separator = separator;
    this.frameContainer = frameContainer;
    this.buttonsLayout = buttonsLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.recyclerList = recyclerList;
    this.footerLayout = footerLayout;
    this.inputField = inputField;
  }
}
