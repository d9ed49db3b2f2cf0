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
 * Base holding twenty-seven views of the wizard layout; every field is final and set once here.
 */
public abstract class WizardBinding extends ViewDataBinding {
	@NonNull
public final FrameLayout contentFrame;
	@NonNull
public final ImageButton backButton;
	@NonNull
public final ImageView logoImage;
	@NonNull
public final ImageButton closeButton;
	@NonNull
public final ImageButton helpButton;
	@NonNull
public final ImageView progressIcon;
	@NonNull
public final FrameLayout overlayFrame;
	@NonNull
public final Guideline topGuideline;
	@NonNull
public final Guideline bottomGuideline;
	@NonNull
public final ImageView stepIcon;
	@NonNull
public final KeyBoardTopView keyboardTopView;
	@NonNull
public final FrameLayout pagerFrame;
	@NonNull
public final ConstraintLayout headerLayout;
	@NonNull
public final ConstraintLayout bodyLayout;
	@NonNull
public final DiscountFontTextView titleText;
	@NonNull
public final DiscountFontTextView subtitleText;
	@NonNull
public final ConstraintLayout footerLayout;
	@NonNull
public final WizardsViewPager wizardPager;
	@NonNull
public final ImageButton nextButton;
	@NonNull
public final DiscountColorLoadingView loadingView;
	@NonNull
public final ConstraintLayout contentLayout;
	@NonNull
public final DiscountFontTextView firstLabel;
	@NonNull
public final DiscountFontTextView secondLabel;
	@NonNull
public final DiscountFontTextView thirdLabel;
	@NonNull
public final DiscountFontTextView fourthLabel;
	@NonNull
public final DiscountFontTextView fifthLabel;
	@NonNull
public final View divider;
	/**
	 * Many parameters share types (ImageButton, FrameLayout, ConstraintLayout,
	 * DiscountFontTextView, Guideline), so a subclass passing them out of order compiles and runs
	 * but assigns views to the wrong fields.
	 */
	protected WizardBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout contentFrame
		, ImageButton backButton
		, ImageView logoImage
		, ImageButton closeButton
		, ImageButton helpButton
		, ImageView progressIcon
		, FrameLayout overlayFrame
		, Guideline topGuideline
		, Guideline bottomGuideline
		, ImageView stepIcon
		, KeyBoardTopView keyboardTopView
		, FrameLayout pagerFrame
		, ConstraintLayout headerLayout
		, ConstraintLayout bodyLayout
		, DiscountFontTextView titleText
		, DiscountFontTextView subtitleText
		, ConstraintLayout footerLayout
		, WizardsViewPager wizardPager
		, ImageButton nextButton
		, DiscountColorLoadingView loadingView
		, ConstraintLayout contentLayout
		, DiscountFontTextView firstLabel
		, DiscountFontTextView secondLabel
		, DiscountFontTextView thirdLabel
		, DiscountFontTextView fourthLabel
		, DiscountFontTextView fifthLabel
		, View divider
		) {
		// The superclass takes the root and local field count; view fields are assigned only after
		// it returns.
		super(_bindingComponent, _root, _localFieldCount);
	this.contentFrame = contentFrame;
	this.backButton = backButton;
	this.logoImage = logoImage;
	this.closeButton = closeButton;
	this.helpButton = helpButton;
	this.progressIcon = progressIcon;
	this.overlayFrame = overlayFrame;
	this.topGuideline = topGuideline;
	this.bottomGuideline = bottomGuideline;
	this.stepIcon = stepIcon;
	this.keyboardTopView = keyboardTopView;
	this.pagerFrame = pagerFrame;
	this.headerLayout = headerLayout;
	this.bodyLayout = bodyLayout;
	this.titleText = titleText;
	this.subtitleText = subtitleText;
	this.footerLayout = footerLayout;
	this.wizardPager = wizardPager;
	this.nextButton = nextButton;
	this.loadingView = loadingView;
	this.contentLayout = contentLayout;
	this.firstLabel = firstLabel;
	this.secondLabel = secondLabel;
	this.thirdLabel = thirdLabel;
	this.fourthLabel = fourthLabel;
	this.fifthLabel = fifthLabel;
	this.divider = divider;
	}

	
}
