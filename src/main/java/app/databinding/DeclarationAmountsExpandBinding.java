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
public abstract class DeclarationAmountsExpandBinding extends ViewDataBinding {
  public final LabelsBinding header;

  public final DeclarationAmountsExpandHolderBinding item1;

  public final DeclarationAmountsExpandHolderBinding item2;

  public final DeclarationAmountsExpandHolderBinding item3;

  public final DeclarationAmountsExpandHolderBinding item4;

  public final DiscountFontTextView subtitleText;

  public final DeclarationAmountsExpandHolderBinding item5;

  public final DeclarationAmountsExpandHolderBinding item6;

  public final DeclarationAmountsExpandHolderBinding item7;

  public final DeclarationAmountsExpandHolderBinding item8;

  public final DeclarationAmountsExpandHolderBinding item9;

  public final DeclarationAmountsExpandHolderBinding item10;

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
   * LabelsBinding or DeclarationAmountsExpandHolderBinding.
   */
  public final AmountPairBinding toolbar;

  /**
   * The parameter order interleaves views and nested bindings. subtitleText sits between item4 and
   * item5, so a careless reorder would pass the wrong object.
   */
  protected DeclarationAmountsExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsBinding header, DeclarationAmountsExpandHolderBinding item1, DeclarationAmountsExpandHolderBinding item2,
      DeclarationAmountsExpandHolderBinding item3, DeclarationAmountsExpandHolderBinding item4, DiscountFontTextView subtitleText,
      DeclarationAmountsExpandHolderBinding item5, DeclarationAmountsExpandHolderBinding item6, DeclarationAmountsExpandHolderBinding item7,
      DeclarationAmountsExpandHolderBinding item8, DeclarationAmountsExpandHolderBinding item9, DeclarationAmountsExpandHolderBinding item10,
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
