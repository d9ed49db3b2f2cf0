package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a scrolling summary. header, footer, toolbar and item1 to item10 are nested bindings
 * of included layouts, not plain views.
 */
public abstract class ShadowScrollBinding2 extends ViewDataBinding {
  public final LabelsBinding header;

  public final AmountSummaryBinding4 item1;

  public final AmountSummaryBinding4 item2;

  public final AmountSummaryBinding4 item3;

  public final AmountSummaryBinding4 item4;

  public final DiscountFontTextView subtitleText;

  public final AmountSummaryBinding4 item5;

  public final AmountSummaryBinding4 item6;

  public final AmountSummaryBinding4 item7;

  public final AmountSummaryBinding4 item8;

  public final AmountSummaryBinding4 item9;

  public final AmountSummaryBinding4 item10;

  public final DiscountFontTextView footerText;

  public final LabelsBinding footer;

  public final ImageView logoImage;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final ScrollView scrollView;

  public final ShadowWithRadiusLayout shadowLayout;

  /**
   * Only this nested binding is an AmountPairBinding; the other nested ones are
   * LabelsBinding or AmountSummaryBinding4.
   */
  public final AmountPairBinding toolbar;

  /**
   * The parameter order interleaves views and nested bindings. subtitleText sits between item4 and
   * item5, so a careless reorder would pass the wrong object.
   */
  protected ShadowScrollBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsBinding header, AmountSummaryBinding4 item1, AmountSummaryBinding4 item2,
      AmountSummaryBinding4 item3, AmountSummaryBinding4 item4, DiscountFontTextView subtitleText,
      AmountSummaryBinding4 item5, AmountSummaryBinding4 item6, AmountSummaryBinding4 item7,
      AmountSummaryBinding4 item8, AmountSummaryBinding4 item9, AmountSummaryBinding4 item10,
      DiscountFontTextView footerText, LabelsBinding footer, ImageView logoImage,
      View divider1, View divider2, View divider3, ScrollView scrollView,
      ShadowWithRadiusLayout shadowLayout, AmountPairBinding toolbar) {
    // The super call must run before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.subtitleText = subtitleText;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.item10 = item10;
    this.footerText = footerText;
    this.footer = footer;
    this.logoImage = logoImage;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.scrollView = scrollView;
    this.shadowLayout = shadowLayout;
    this.toolbar = toolbar;
  }
}
