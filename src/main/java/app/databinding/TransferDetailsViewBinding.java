package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Typed holder for the views of the transfer_details_view layout. It is a header, thirteen
 * numbered rows, a footer and a button area, each exposed as a final field.
 */
public abstract class TransferDetailsViewBinding extends ViewDataBinding {
  public final DiscountFontTextView headerTitle;

  public final DiscountFontTextView headerSubtitle;

  public final ConstraintLayout headerContainer;

  public final DiscountFontTextView headerValue;

  public final ConstraintLayout row1Container;

  public final DiscountFontTextView row1Label;

  public final DiscountFontTextView row1Value;

  public final DiscountFontTextView row1Extra;

  public final ConstraintLayout row2Container;

  public final DiscountFontTextView row2Label;

  public final ConstraintLayout row3Container;

  public final DiscountFontTextView row3Label;

  public final DiscountFontTextView row3Value;

  public final ConstraintLayout row4Container;

  public final DiscountFontTextView row4Label;

  public final DiscountFontTextView row4Value;

  public final DiscountFontTextView row4Extra;

  public final ConstraintLayout row5Container;

  public final DiscountFontTextView row5Label;

  public final DiscountFontTextView row5Value;

  public final ConstraintLayout row6Container;

  public final DiscountFontTextView row6Label;

  public final DiscountFontTextView row6Value;

  public final ConstraintLayout row7Container;

  public final DiscountFontTextView row7Label;

  public final DiscountFontTextView row7Value;

  public final ConstraintLayout row8Container;

  public final DiscountFontTextView row8Label;

  public final DiscountFontTextView row8Value;

  public final ConstraintLayout row9Container;

  public final DiscountFontTextView row9Label;

  public final ConstraintLayout row10Container;

  public final DiscountFontTextView row10Label;

  public final LinearLayout row10Layout;

  public final DiscountFontTextView row10Value;

  public final DiscountFontTextView row10Extra;

  public final DiscountFontTextView row10Note;

  public final LinearLayout row11Layout;

  public final DiscountFontTextView row11Label;

  public final ConstraintLayout row11Container;

  public final DiscountFontTextView row11Value;

  public final DiscountFontTextView row11Extra;

  public final ConstraintLayout row12Container;

  public final DiscountFontTextView row12Label;

  public final DiscountFontTextView row12Value;

  public final DiscountFontTextView row12Extra;

  public final ConstraintLayout row13Container;

  public final DiscountFontTextView row13Label;

  public final DiscountAmountTextView row13Amount;

  public final ConstraintLayout footerContainer;

  public final ConstraintLayout buttonContainer;

  public final DiscountFontTextView footerLabel;

  public final DiscountFontTextView footerValue;

  public final DiscountFontTextView footerNote;

  public final ConstraintLayout footerBar;

  /**
   * Subclasses must pass the arguments in exactly the field order below. Many arguments share the
   * same type, so a shifted argument compiles silently and binds every later view to the wrong
   * field.
   */
  protected TransferDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView headerTitle, DiscountFontTextView headerSubtitle,
      ConstraintLayout headerContainer, DiscountFontTextView headerValue,
      ConstraintLayout row1Container, DiscountFontTextView row1Label,
      DiscountFontTextView row1Value, DiscountFontTextView row1Extra,
      ConstraintLayout row2Container, DiscountFontTextView row2Label,
      ConstraintLayout row3Container, DiscountFontTextView row3Label,
      DiscountFontTextView row3Value, ConstraintLayout row4Container,
      DiscountFontTextView row4Label, DiscountFontTextView row4Value,
      DiscountFontTextView row4Extra, ConstraintLayout row5Container,
      DiscountFontTextView row5Label, DiscountFontTextView row5Value,
      ConstraintLayout row6Container, DiscountFontTextView row6Label,
      DiscountFontTextView row6Value, ConstraintLayout row7Container,
      DiscountFontTextView row7Label, DiscountFontTextView row7Value,
      ConstraintLayout row8Container, DiscountFontTextView row8Label,
      DiscountFontTextView row8Value, ConstraintLayout row9Container,
      DiscountFontTextView row9Label, ConstraintLayout row10Container,
      DiscountFontTextView row10Label, LinearLayout row10Layout, DiscountFontTextView row10Value,
      DiscountFontTextView row10Extra, DiscountFontTextView row10Note, LinearLayout row11Layout,
      DiscountFontTextView row11Label, ConstraintLayout row11Container,
      DiscountFontTextView row11Value, DiscountFontTextView row11Extra,
      ConstraintLayout row12Container, DiscountFontTextView row12Label,
      DiscountFontTextView row12Value, DiscountFontTextView row12Extra,
      ConstraintLayout row13Container, DiscountFontTextView row13Label,
      DiscountAmountTextView row13Amount, ConstraintLayout footerContainer,
      ConstraintLayout buttonContainer, DiscountFontTextView footerLabel,
      DiscountFontTextView footerValue, DiscountFontTextView footerNote,
      ConstraintLayout footerBar) {
    // The binding base class has to be set up first. The assignments after it only copy references
    // and run no view logic.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerContainer = headerContainer;
    this.headerValue = headerValue;
    // Row fields are not uniform: rows 2 and 9 have only a label, and row 13 holds an amount view
    // instead of a value text. Code that loops over rows cannot assume every row has value or
    // extra views.
    this.row1Container = row1Container;
    this.row1Label = row1Label;
    this.row1Value = row1Value;
    this.row1Extra = row1Extra;
    this.row2Container = row2Container;
    this.row2Label = row2Label;
    this.row3Container = row3Container;
    this.row3Label = row3Label;
    this.row3Value = row3Value;
    this.row4Container = row4Container;
    this.row4Label = row4Label;
    this.row4Value = row4Value;
    this.row4Extra = row4Extra;
    this.row5Container = row5Container;
    this.row5Label = row5Label;
    this.row5Value = row5Value;
    this.row6Container = row6Container;
    this.row6Label = row6Label;
    this.row6Value = row6Value;
    this.row7Container = row7Container;
    this.row7Label = row7Label;
    this.row7Value = row7Value;
    this.row8Container = row8Container;
    this.row8Label = row8Label;
    this.row8Value = row8Value;
    this.row9Container = row9Container;
    this.row9Label = row9Label;
    this.row10Container = row10Container;
    this.row10Label = row10Label;
    // Row 10 has a LinearLayout beside its container. In row 11 that layout comes before the label
    // and container, which is why the argument order differs between these two rows.
    this.row10Layout = row10Layout;
    this.row10Value = row10Value;
    this.row10Extra = row10Extra;
    this.row10Note = row10Note;
    this.row11Layout = row11Layout;
    this.row11Label = row11Label;
    this.row11Container = row11Container;
    this.row11Value = row11Value;
    this.row11Extra = row11Extra;
    this.row12Container = row12Container;
    this.row12Label = row12Label;
    this.row12Value = row12Value;
    this.row12Extra = row12Extra;
    this.row13Container = row13Container;
    this.row13Label = row13Label;
    this.row13Amount = row13Amount;
    // The footer, button and bar containers are separate views. Hiding one of them does not hide
    // the others.
    this.footerContainer = footerContainer;
    this.buttonContainer = buttonContainer;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.footerNote = footerNote;
    this.footerBar = footerBar;
  }

  /**
   * Deprecated form that takes an explicit binding component. Prefer the one-argument inflate.
   */
  @Deprecated
  public static TransferDetailsViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching. Layout params are not resolved against a
    // container, and the caller must attach the root view.
    return ViewDataBinding.<TransferDetailsViewBinding>inflateInternal(inflater, R.layout.transfer_details_view, null, false, component);
  }

  /**
   * Forwards to the deprecated overload using the global default binding component.
   */
  public static TransferDetailsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
