/*
 * Holds typed references to the views of a scrolling form: a back button, titles, three labelled
 * sections, extra rows, dividers, four guidelines, a submit button and a status text. A concrete
 * subclass supplies all the views through the constructor in one fixed order. The constructor
 * registers the root and observable-field count with the base class, then stores each view once in
 * a public final field. Callers read these fields to fill values and attach click handlers, since
 * no inflate method or binding logic is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ScrollFormBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final DiscountFontTextView titleText;

  public final LinearLayout topLayout;

  public final DiscountFontTextView subtitleText;

  /**
   * The three sections are not alike. Only section one has an icon, sections one and two have a
   * note view, and section three has only a label and a value, so code treating sections uniformly
   * must check which fields exist.
   */
  public final LinearLayout sectionOneLayout;

  public final DiscountFontTextView sectionOneLabel;

  public final ImageView sectionOneIcon;

  public final DiscountFontTextView sectionOneValue;

  public final DiscountFontTextView sectionOneNote;

  public final LinearLayout sectionTwoLayout;

  public final DiscountFontTextView sectionTwoLabel;

  public final DiscountFontTextView sectionTwoValue;

  public final DiscountFontTextView sectionTwoNote;

  public final LinearLayout sectionThreeLayout;

  public final DiscountFontTextView sectionThreeLabel;

  public final DiscountFontTextView sectionThreeValue;

  /**
   * The four dividers are plain View instances, so they carry no text or image and only take up
   * space and a background.
   */
  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final LinearLayout bottomLayout;

  /**
   * Guidelines are ConstraintLayout helpers that are never drawn. They only serve as anchors for
   * other views' constraints, so changing their position moves the views constrained to them.
   */
  public final androidx.constraintlayout.widget.Guideline guidelineStart;

  public final androidx.constraintlayout.widget.Guideline guidelineTop;

  public final androidx.constraintlayout.widget.Guideline guidelineEnd;

  public final androidx.constraintlayout.widget.Guideline guidelineBottom;

  public final LinearLayout actionLayout;

  public final DiscountFontTextView actionLabel;

  public final DiscountFontTextView actionValue;

  /**
   * The extra group is the only one with four text views: a label, a value, a note and a hint.
   */
  public final LinearLayout extraLayout;

  public final DiscountFontTextView extraLabel;

  public final DiscountFontTextView extraValue;

  public final DiscountFontTextView extraNote;

  public final DiscountFontTextView extraHint;

  /**
   * A ScrollView accepts one direct child, so any further scrolling content has to go inside that
   * child rather than into this view.
   */
  public final ScrollView contentScroll;

  public final DiscountFontButton submitButton;

  public final ConstraintLayout rootContainer;

  public final DiscountFontTextView statusText;

  /**
   * Most of the thirty-seven parameters share the font text view, LinearLayout, View or Guideline
   * types. Any change to their order must be mirrored in the subclass that calls this constructor,
   * or views would silently land in the wrong fields.
   */
  protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, DiscountFontTextView titleText, LinearLayout topLayout,
      DiscountFontTextView subtitleText, LinearLayout sectionOneLayout,
      DiscountFontTextView sectionOneLabel, ImageView sectionOneIcon,
      DiscountFontTextView sectionOneValue, DiscountFontTextView sectionOneNote,
      LinearLayout sectionTwoLayout, DiscountFontTextView sectionTwoLabel,
      DiscountFontTextView sectionTwoValue, DiscountFontTextView sectionTwoNote,
      LinearLayout sectionThreeLayout, DiscountFontTextView sectionThreeLabel,
      DiscountFontTextView sectionThreeValue, View divider1, View divider2, View divider3,
      View divider4, LinearLayout bottomLayout, Guideline guidelineStart, Guideline guidelineTop,
      Guideline guidelineEnd, Guideline guidelineBottom, LinearLayout actionLayout,
      DiscountFontTextView actionLabel, DiscountFontTextView actionValue,
      LinearLayout extraLayout, DiscountFontTextView extraLabel,
      DiscountFontTextView extraValue, DiscountFontTextView extraNote,
      DiscountFontTextView extraHint, ScrollView contentScroll, DiscountFontButton submitButton,
      ConstraintLayout rootContainer, DiscountFontTextView statusText) {
    // The root and local field count go to the base class before any field is assigned. After
    // that, the assignments only copy references and never touch the views themselves.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.subtitleText = subtitleText;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionOneLabel = sectionOneLabel;
    this.sectionOneIcon = sectionOneIcon;
    this.sectionOneValue = sectionOneValue;
    this.sectionOneNote = sectionOneNote;
    this.sectionTwoLayout = sectionTwoLayout;
    this.sectionTwoLabel = sectionTwoLabel;
    this.sectionTwoValue = sectionTwoValue;
    this.sectionTwoNote = sectionTwoNote;
    this.sectionThreeLayout = sectionThreeLayout;
    this.sectionThreeLabel = sectionThreeLabel;
    this.sectionThreeValue = sectionThreeValue;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.bottomLayout = bottomLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.actionLayout = actionLayout;
    this.actionLabel = actionLabel;
    this.actionValue = actionValue;
    this.extraLayout = extraLayout;
    this.extraLabel = extraLabel;
    this.extraValue = extraValue;
    this.extraNote = extraNote;
    this.extraHint = extraHint;
    this.contentScroll = contentScroll;
    this.submitButton = submitButton;
    this.rootContainer = rootContainer;
    this.statusText = statusText;
  }
}
