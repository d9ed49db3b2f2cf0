/*
 * Gives typed access to the views of a checks and coupons summary layout: header and footer shadow
 * cards, a RecyclerView, top and bottom constraint layouts, an arrow icon, a details container, a
 * total text, a CardView, two frames and a summary card view. Every reference is final and
 * assigned once in the constructor, so code holding the binding always sees the same view objects.
 * Creation goes through inflate: the three-argument form supplies the default component and defers
 * to the deprecated overload, which inflates checks_coupons_summary and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DeclaresActionsSummeryCardView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ChecksCouponsSummaryBinding extends ViewDataBinding {
  public final ShadowWithRadiusLayout headerCard;

  public final RecyclerView recyclerView;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final ImageView arrowIcon;

  public final LinearLayout detailsContainer;

  public final DiscountFontTextView totalText;

  public final ShadowWithRadiusLayout footerCard;

  public final CardView cardView;

  public final FrameLayout frameTop;

  public final DeclaresActionsSummeryCardView summaryCard;

  public final FrameLayout frameBottom;

  /**
   * Parameters of the same type, such as the ShadowWithRadiusLayout, ConstraintLayout and
   * FrameLayout pairs, are told apart only by position. They must be passed in this order, or the
   * fields point at the wrong views even though the code compiles.
   */
  protected ChecksCouponsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowWithRadiusLayout headerCard, RecyclerView recyclerView, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, ImageView arrowIcon, LinearLayout detailsContainer,
      DiscountFontTextView totalText, ShadowWithRadiusLayout footerCard, CardView cardView,
      FrameLayout frameTop, DeclaresActionsSummeryCardView summaryCard, FrameLayout frameBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.arrowIcon = arrowIcon;
    this.detailsContainer = detailsContainer;
    this.totalText = totalText;
    this.footerCard = footerCard;
    this.cardView = cardView;
    this.frameTop = frameTop;
    this.summaryCard = summaryCard;
    this.frameBottom = frameBottom;
  }

  public static ChecksCouponsSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChecksCouponsSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ChecksCouponsSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.checks_coupons_summary, root, attachToRoot, component);
  }
}
