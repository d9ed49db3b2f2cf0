/*
 * Collects the views of a transfer summary screen: nine nested bindings for included layouts, plus
 * plain views such as the amount, the barrier, two scroll views, an icon and a card. Callers reach
 * into an included part through its binding field, for example summaryFooter's ItemListBinding,
 * and then through that binding's own fields. inflate supplies the default binding component and
 * returns the whole tree with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExtTransSummaryBinding extends ViewDataBinding {
  public final DiscountAmountTextView summaryAmount;

  public final DiscountFontTextView summaryTitle;

  /**
   * summaryBarrier is a ConstraintLayout Barrier, a helper that draws nothing and places views
   * against the furthest edge of a set of referenced views.
   */
  public final Barrier summaryBarrier;

  public final DiscountFontTextView summaryValue;

  /**
   * summaryFirstPanel and summarySecondPanel are two separate fields of the same included binding
   * type.
   */
  public final MultiTransferCommissionHolderBinding summaryFirstPanel;

  public final ItemRowBinding summaryFirstButton;

  public final ItemRowBinding summarySecondButton;

  /**
   * Despite their paired names, summaryFirstRow and summarySecondRow have different binding types,
   * so they expose different fields.
   */
  public final ItemGridBinding summaryFirstRow;

  public final MultiItemBinding summarySecondRow;

  public final View summaryDividerTop;

  public final View summaryDividerBottom;

  public final ScrollView summaryScroll;

  public final ImageView summaryIcon;

  public final MultiTransferCommissionHolderBinding summarySecondPanel;

  public final ItemListBinding summaryFooter;

  /**
   * summaryNoteCard is a SummaryTitleValueBinding, not a CardView; the CardView here is
   * summaryCard.
   */
  public final SummaryTitleValueBinding summaryNote;

  public final ScrollView summaryScrollBody;

  public final SummaryTitleValueBinding summaryNoteCard;

  public final CardView summaryCard;

  /**
   * Several argument pairs share a type: the two MultiTransferCommissionHolderBinding, the two
   * ItemRowBinding, the two SummaryTitleValueBinding, the two ScrollView and the two
   * divider Views. A swap among them compiles but binds the wrong include or view.
   */
  protected ExtTransSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView summaryAmount, DiscountFontTextView summaryTitle,
      Barrier summaryBarrier, DiscountFontTextView summaryValue,
      MultiTransferCommissionHolderBinding summaryFirstPanel,
      ItemRowBinding summaryFirstButton, ItemRowBinding summarySecondButton,
      ItemGridBinding summaryFirstRow, MultiItemBinding summarySecondRow,
      View summaryDividerTop, View summaryDividerBottom, ScrollView summaryScroll,
      ImageView summaryIcon, MultiTransferCommissionHolderBinding summarySecondPanel,
      ItemListBinding summaryFooter, SummaryTitleValueBinding summaryNote,
      ScrollView summaryScrollBody, SummaryTitleValueBinding summaryNoteCard, CardView summaryCard) {
    // Nested bindings arrive already built and are stored as given; this constructor neither
    // inflates nor rebinds them.
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryAmount = summaryAmount;
    this.summaryTitle = summaryTitle;
    this.summaryBarrier = summaryBarrier;
    this.summaryValue = summaryValue;
    this.summaryFirstPanel = summaryFirstPanel;
    this.summaryFirstButton = summaryFirstButton;
    this.summarySecondButton = summarySecondButton;
    this.summaryFirstRow = summaryFirstRow;
    this.summarySecondRow = summarySecondRow;
    this.summaryDividerTop = summaryDividerTop;
    this.summaryDividerBottom = summaryDividerBottom;
    this.summaryScroll = summaryScroll;
    this.summaryIcon = summaryIcon;
    this.summarySecondPanel = summarySecondPanel;
    this.summaryFooter = summaryFooter;
    this.summaryNote = summaryNote;
    this.summaryScrollBody = summaryScrollBody;
    this.summaryNoteCard = summaryNoteCard;
    this.summaryCard = summaryCard;
  }

  @Deprecated
  public static ExtTransSummaryBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // The null parent and false attach flag return the root unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ext_trans_summary, null, false, bindingComponent);
  }

  public static ExtTransSummaryBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
