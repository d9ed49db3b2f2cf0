/*
 * Declares typed fields for a view hierarchy made of a FrameLayout root, a header
 * ConstraintLayout, eight ordinally named row containers with their texts, several icons, a
 * RecyclerView and a loading view. Unlike the other bindings here, it has no static inflate method
 * and names no layout resource. An instance therefore exists only as a concrete subclass that
 * calls the protected constructor, and its fields then stay fixed for the object's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExtendedListBinding extends ViewDataBinding {
  public final ImageView bottomIcon;

  /**
   * The row containers change type partway through: first through fifth are ConstraintLayouts,
   * while sixth through eighth are LinearLayouts. Code that handles them by ordinal must allow for
   * both types.
   */
  public final ConstraintLayout fifthLayout;

  public final DiscountFontTextView fifthText;

  /**
   * Icons are not numbered in step with rows: there are four numbered icons plus topIcon and
   * bottomIcon for eight rows.
   */
  public final ImageView firstIcon;

  public final ConstraintLayout firstLayout;

  public final DiscountFontTextView firstText;

  public final ImageView fourthIcon;

  public final ConstraintLayout fourthLayout;

  public final DiscountFontTextView fourthText;

  public final LinearLayout seventhLayout;

  public final DiscountFontTextView seventhText;

  public final RecyclerView recyclerList;

  public final ConstraintLayout secondLayout;

  public final DiscountFontTextView secondText;

  public final ImageView thirdIcon;

  public final LinearLayout eighthLayout;

  public final DiscountFontTextView eighthText;

  public final FrameLayout rootFrame;

  public final ImageView topIcon;

  public final ImageView secondIcon;

  public final LinearLayout sixthLayout;

  public final DiscountFontTextView thirdText;

  public final DiscountFontTextView sixthText;

  public final ConstraintLayout thirdLayout;

  public final ConstraintLayout headerLayout;

  public final DiscountColorLoadingView loadingView;

  /**
   * The parameters interleave layouts, icons and texts in an order unrelated to their numbering;
   * for example, thirdLayout comes right after firstIcon. With so many same-typed neighbours, a
   * transposed argument compiles and quietly wires the wrong view.
   */
  protected ExtendedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ImageView topIcon, ImageView bottomIcon,
      ConstraintLayout headerLayout, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
      ImageView firstIcon, ConstraintLayout thirdLayout, DiscountFontTextView firstText,
      ImageView secondIcon, ConstraintLayout fourthLayout, DiscountFontTextView secondText,
      ImageView thirdIcon, ConstraintLayout fifthLayout, DiscountFontTextView thirdText,
      LinearLayout sixthLayout, LinearLayout seventhLayout, ImageView fourthIcon,
      DiscountFontTextView fourthText, LinearLayout eighthLayout, DiscountFontTextView fifthText,
      RecyclerView recyclerList, DiscountFontTextView sixthText, DiscountFontTextView seventhText,
      DiscountFontTextView eighthText, DiscountColorLoadingView loadingView) {
    // The superclass receives the component, root view and observable field count before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.headerLayout = headerLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstIcon = firstIcon;
    this.thirdLayout = thirdLayout;
    this.firstText = firstText;
    this.secondIcon = secondIcon;
    this.fourthLayout = fourthLayout;
    this.secondText = secondText;
    this.thirdIcon = thirdIcon;
    this.fifthLayout = fifthLayout;
    this.thirdText = thirdText;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.fourthIcon = fourthIcon;
    this.fourthText = fourthText;
    this.eighthLayout = eighthLayout;
    this.fifthText = fifthText;
    this.recyclerList = recyclerList;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.loadingView = loadingView;
  }
}
