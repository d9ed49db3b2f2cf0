/*
 * Gives typed handles to the views of a multi-step wizard screen: back, close, help and info
 * buttons, several title texts, a WizardsViewPager, a saved-image overlay card, a keyboard-top
 * view, a loading view and an error frame. A concrete subclass finds each view and passes it to
 * the protected constructor. The constructor first runs the base ViewDataBinding setup, then
 * stores every view in a public final field. The class keeps no other state and holds no binding
 * logic, so all behaviour comes from the subclass and the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.WizardsViewPager;

/**
 * Base holding twenty-nine views of the wizard layout; every field is final and set once here.
 */
public abstract class WizardBinding extends ViewDataBinding {
	@NonNull
public final FrameLayout bottomButtonContainer;
	@NonNull
public final ImageButton backButton;
	@NonNull
public final ImageView logoImage;
	@NonNull
public final ImageButton closeButton;
	@NonNull
public final ImageButton helpButton;
	/**
	 * Typed ImageView, unlike the ImageButton type of the back, close, help and info buttons.
	 */
	@NonNull
public final ImageView savedImageCloseButton;
	@NonNull
public final FrameLayout overlayFrame;
	/**
	 * Guidelines are invisible ConstraintLayout anchors. Moving one shifts every view constrained
	 * to it.
	 */
	@NonNull
public final Guideline topGuideline;
	@NonNull
public final Guideline bottomGuideline;
	@NonNull
public final ImageView stepIcon;
	@NonNull
public final KeyBoardTopView keyboardTopView;
	@NonNull
public final FrameLayout pagerContainer;
	@NonNull
public final ConstraintLayout savedImageOverlay;
	@NonNull
public final ConstraintLayout savedImageCard;
	@NonNull
public final DiscountFontTextView savedImageSubtitle;
	@NonNull
public final DiscountFontTextView savedImageTitle;
	@NonNull
public final ConstraintLayout titlesContainer;
	@NonNull
public final WizardsViewPager stepsPager;
	@NonNull
public final ImageButton infoButton;
	@NonNull
public final DiscountColorLoadingView loadingView;
	@NonNull
public final ConstraintLayout mainLayout;
	@NonNull
public final DiscountFontTextView nextStepTitle;
	@NonNull
public final DiscountFontTextView previousStepTitle;
	@NonNull
public final DiscountFontTextView stepTitle;
	@NonNull
public final DiscountFontTextView wizardTitle;
	@NonNull
public final DiscountFontTextView accountNumberText;
	/**
	 * Declared as a plain View, so callers must cast it before using any layout-specific method.
	 */
	@NonNull
public final View headerContainer;
	@NonNull
public final ConstraintLayout stepTitlesLayout;
	@NonNull
public final FrameLayout errorView;
	/**
	 * Arguments are positional and many share a type: seven DiscountFontTextViews, five
	 * ConstraintLayouts, four FrameLayouts, four ImageButtons, three ImageViews and two
	 * Guidelines. A subclass passing two of the same type in swapped order compiles, but it wires
	 * each field to the other's view.
	 */
	protected WizardBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout bottomButtonContainer
		, ImageButton backButton
		, ImageView logoImage
		, ImageButton closeButton
		, ImageButton helpButton
		, ImageView savedImageCloseButton
		, FrameLayout overlayFrame
		, Guideline topGuideline
		, Guideline bottomGuideline
		, ImageView stepIcon
		, KeyBoardTopView keyboardTopView
		, FrameLayout pagerContainer
		, ConstraintLayout savedImageOverlay
		, ConstraintLayout savedImageCard
		, DiscountFontTextView savedImageSubtitle
		, DiscountFontTextView savedImageTitle
		, ConstraintLayout titlesContainer
		, WizardsViewPager stepsPager
		, ImageButton infoButton
		, DiscountColorLoadingView loadingView
		, ConstraintLayout mainLayout
		, DiscountFontTextView nextStepTitle
		, DiscountFontTextView previousStepTitle
		, DiscountFontTextView stepTitle
		, DiscountFontTextView wizardTitle
		, DiscountFontTextView accountNumberText
		, View headerContainer
		, ConstraintLayout stepTitlesLayout
		, FrameLayout errorView
		) {
		// The base setup must come first. _localFieldCount tells the base class how many
		// observable fields it will watch.
		super(_bindingComponent, _root, _localFieldCount);
	this.bottomButtonContainer = bottomButtonContainer;
	this.backButton = backButton;
	this.logoImage = logoImage;
	this.closeButton = closeButton;
	this.helpButton = helpButton;
	this.savedImageCloseButton = savedImageCloseButton;
	this.overlayFrame = overlayFrame;
	this.topGuideline = topGuideline;
	this.bottomGuideline = bottomGuideline;
	this.stepIcon = stepIcon;
	this.keyboardTopView = keyboardTopView;
	this.pagerContainer = pagerContainer;
	this.savedImageOverlay = savedImageOverlay;
	this.savedImageCard = savedImageCard;
	this.savedImageSubtitle = savedImageSubtitle;
	this.savedImageTitle = savedImageTitle;
	this.titlesContainer = titlesContainer;
	this.stepsPager = stepsPager;
	this.infoButton = infoButton;
	this.loadingView = loadingView;
	this.mainLayout = mainLayout;
	this.nextStepTitle = nextStepTitle;
	this.previousStepTitle = previousStepTitle;
	this.stepTitle = stepTitle;
	this.wizardTitle = wizardTitle;
	this.accountNumberText = accountNumberText;
	this.headerContainer = headerContainer;
	this.stepTitlesLayout = stepTitlesLayout;
	this.errorView = errorView;
	}

	
}
