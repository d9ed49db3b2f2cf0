/*
 * Binds the foreign-transfer summary layout to final fields for its own views and for nine nested
 * sections. The sections are typed as other binding classes rather than views, so code reaches
 * their inner views through those objects' own fields. The three-argument inflate supplies
 * DataBindingUtil's default component. The deprecated overload inflates the fixed layout with the
 * caller's root and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignTransSummaryBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView labelText;

  /**
   * A ConstraintLayout barrier takes its position from the views it references and shows no
   * content, so this field serves only to read or reconfigure it.
   */
  public final Barrier barrier;

  public final DiscountFontTextView totalLabel;

  /**
   * sectionOne and sectionSix are both MultiTransferCommissionHolderBinding, and sectionTwo and
   * sectionThree are both ItemRowBinding. The same section type therefore appears twice, and each
   * field holds its own separate instance.
   */
  public final MultiTransferCommissionHolderBinding sectionOne;

  public final ItemRowBinding sectionTwo;

  public final ItemRowBinding sectionThree;

  public final GridCellsBinding sectionFour;

  public final MultiItemBinding sectionFive;

  public final View dividerOne;

  public final View dividerTwo;

  public final ScrollView scrollView;

  public final ImageView imageView;

  public final MultiTransferCommissionHolderBinding sectionSix;

  public final ItemListBinding sectionSeven;

  public final SummaryTitleValueBinding sectionEight;

  public final ScrollView secondScrollView;

  public final SummaryTitleValueBinding sectionNine;

  public final CardView cardView;

  /**
   * Nineteen view and section arguments are assigned in order. Swapping the two ScrollViews, the
   * two plain View dividers or same-typed sections still compiles but crosses the fields.
   */
  protected ForeignTransSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView labelText, Barrier barrier,
      DiscountFontTextView totalLabel, MultiTransferCommissionHolderBinding sectionOne,
      ItemRowBinding sectionTwo, ItemRowBinding sectionThree,
      GridCellsBinding sectionFour, MultiItemBinding sectionFive, View dividerOne, View dividerTwo,
      ScrollView scrollView, ImageView imageView, MultiTransferCommissionHolderBinding sectionSix,
      ItemListBinding sectionSeven, SummaryTitleValueBinding sectionEight,
      ScrollView secondScrollView, SummaryTitleValueBinding sectionNine, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.labelText = labelText;
    this.barrier = barrier;
    this.totalLabel = totalLabel;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
    this.sectionEight = sectionEight;
    this.secondScrollView = secondScrollView;
    this.sectionNine = sectionNine;
    this.cardView = cardView;
  }

  @Deprecated
  public static ForeignTransSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ForeignTransSummaryBinding>inflateInternal(inflater, R.layout.foreign_trans_summary, root, attachToRoot, component);
  }

  public static ForeignTransSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
