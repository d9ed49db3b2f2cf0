/*
 * Holds typed references to eleven views of one layout: seven DiscountFontTextViews, two
 * DiscountFontButtons, a Guideline and an ImageView. A concrete subclass finds the views and
 * passes them to the protected constructor, which stores each one in a public final field. No
 * variables or binding logic live here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ContentFormBinding extends ViewDataBinding {
	@NonNull
public final DiscountFontTextView titleText;
	@NonNull
public final DiscountFontButton primaryButton;
	@NonNull
public final DiscountFontTextView subtitleText;
	@NonNull
public final DiscountFontTextView detailText;
	@NonNull
public final DiscountFontTextView footerText;
	@NonNull
public final Guideline guideline;
	@NonNull
public final DiscountFontTextView labelText;
	@NonNull
public final DiscountFontTextView valueText;
	@NonNull
public final DiscountFontButton secondaryButton;
	@NonNull
public final DiscountFontTextView noteText;
	@NonNull
public final ImageView iconImage;
	/**
	 * Views arrive by position only. Swapping two text-view or two button arguments in a subclass
	 * compiles, but it wires a field to the wrong view.
	 */
	protected ContentFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, DiscountFontTextView titleText
		, DiscountFontButton primaryButton
		, DiscountFontTextView subtitleText
		, DiscountFontTextView detailText
		, DiscountFontTextView footerText
		, Guideline guideline
		, DiscountFontTextView labelText
		, DiscountFontTextView valueText
		, DiscountFontButton secondaryButton
		, DiscountFontTextView noteText
		, ImageView iconImage
		) {
		// The base setup with the component, root and local field count has to run before any
		// field is assigned.
		super(_bindingComponent, _root, _localFieldCount);
	this.titleText = titleText;
	this.primaryButton = primaryButton;
	this.subtitleText = subtitleText;
	this.detailText = detailText;
	this.footerText = footerText;
	this.guideline = guideline;
	this.labelText = labelText;
	this.valueText = valueText;
	this.secondaryButton = secondaryButton;
	this.noteText = noteText;
	this.iconImage = iconImage;
	}

	
}
