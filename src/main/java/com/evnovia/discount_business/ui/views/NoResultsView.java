/*
 * Builds and lays out an empty-state panel from an inflated layout holding an image, a title, a
 * primary button and a secondary clickable text. The panel is filled either from XML attributes or
 * from a Builder. The Builder collects texts, listeners, an image resource and show/hide flags,
 * and setup copies them onto the inflated child views once, at construction. On each layout pass
 * where both the primary button and the title are visible, computeTopMargins compares the
 * children's combined height plus three default margins with the view's own height. It then picks
 * a smaller or larger top-margin dimension, and onLayout writes that dimension into the layout
 * params of the image, the title and the button.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.NoResultsViewBinding;
import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Represents a view of string and maybe an image and button to fill when no result found.
 */
public class NoResultsView extends ConstraintLayout {

    /**
     * Child views cached from the binding in setup, so every setter and computeTopMargins reach
     * them without going through the binding again.
     */
    private ImageView noResultImage;
    private DiscountFontTextView noResultText;
    private DiscountFontButton actionButton;
    /**
     * Kept for resource lookups: dimensions in computeTopMargins and onLayout, and strings in the
     * int-id setters.
     */
    private Context context;
    /**
     * Inflated once in setup; the secondary action button is reached only through it, as
     * binding.subtitle.
     */
    private NoResultsViewBinding binding;
    /**
     * Dimension resource chosen by computeTopMargins and read by onLayout; it is only meaningful
     * after computeTopMargins has returned true at least once.
     */
    int topMarginResId;

    /**
     * Uses the builder's context for both the view and its resources, then applies every value the
     * builder collected.
     */
    public NoResultsView(Builder builder) {
        super(builder.context);
        setup(builder.context, builder);
    }

    /**
     * XML inflation path: the null builder makes setup only inflate and cache the children, so
     * they keep whatever the layout file declares.
     */
    public NoResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, null);
    }

    // Picks a top margin size that fits the given height; returns whether the margins should be applied.
    private boolean computeTopMargins(int newTotalHeight) {
        // Runs after super.onLayout, so the heights read below are the ones the children were just
        // given; one default margin is counted above each of the three children.
        int defaultTopMargin = context.getResources().getDimensionPixelSize(R.dimen.no_results_marginTop);
        int imageHeight = noResultImage.getHeight();
        int textHeight = noResultText.getHeight();
        int buttonHeight = actionButton.getHeight();
        int combinedheight = imageHeight + textHeight + buttonHeight;
        int totalWithMargins = combinedheight + 3 * defaultTopMargin;

        // Content is too tall. With a default margin of 20 and children of 400 (460 with margins),
        // a height of 430 overdraws by 30, which is below 40, so the third-size margin is used; a
        // height of 420 overdraws by 40, which is at least two margins, so the quarter-size margin
        // is used.
        if (totalWithMargins > newTotalHeight) {
            int overdrawHeight = totalWithMargins - newTotalHeight;
            if (overdrawHeight < 3 * defaultTopMargin && overdrawHeight >= defaultTopMargin * 2) {
                topMarginResId = R.dimen.no_results_marginTop_quarter;
            } else if (overdrawHeight >= 3 * defaultTopMargin) {
                topMarginResId = R.dimen.no_results_marginTop_quarter;
            } else if (overdrawHeight < 2 * defaultTopMargin) {
                topMarginResId = R.dimen.no_results_marginTop_third;
            } else {
                topMarginResId = R.dimen.no_results_marginTop_half;
            }

            // True tells onLayout to overwrite the children's top margins with the chosen
            // dimension.
            return true;
        } else if (totalWithMargins < newTotalHeight) {
            int usedHeightLeft = newTotalHeight - totalWithMargins;
            if (usedHeightLeft >= defaultTopMargin * 6) {
                topMarginResId = R.dimen.no_results_marginTop_double;
            } else if (usedHeightLeft < defaultTopMargin * 6 && usedHeightLeft >= 3 * defaultTopMargin) {
                topMarginResId = R.dimen.no_results_marginTop;
            } else if (usedHeightLeft < 3 * defaultTopMargin && usedHeightLeft >= (int) ((double) defaultTopMargin * 0.5)) {
                topMarginResId = R.dimen.no_results_marginTop_half;
            } else if (usedHeightLeft < (int) ((double) defaultTopMargin * 0.5)) {
                topMarginResId = R.dimen.no_results_marginTop_quarter;
            }
            return true;
        }
        // An exact fit keeps the previous topMarginResId and leaves the margins untouched.
        return false;
    }

    private void setup(Context context, Builder builder) {
        this.context = context;

        // Adds the inflated layout as this view's children; the null check keeps a repeated setup
        // from inflating a second copy.
        if (this.binding == null) {
            this.binding = NoResultsViewBinding.inflate(LayoutInflater.from(context), this, true);
        }

        noResultImage = binding.image;
        noResultText = binding.title;
        actionButton = binding.button;

        // Without a builder, visibility, texts and image all stay as the inflated layout set them.
        if (builder != null) {
            // The builder's image id is applied whenever a builder is given, including the int
            // default of 0 when setImageResId was never called.
            noResultImage.setImageResource(builder.imageResId);
            if (builder.hasActionButton) {
                setActionButtonVisibility(true);
                setActionButtonClickListener(builder.actionButtonListener);
                setTextToActionButton(builder.actionButtonText);
                setContentDescriptionToActionButton(builder.actionButtonDescription);
                // Unless replaced, this is the default drawable the Builder loaded in its
                // constructor.
                setBackgroundActionButton(builder.actionButtonBackground);
            } else {
                setActionButtonVisibility(false);
            }
            // The second action button is the layout's subtitle view, so its visibility, listener
            // and text all go to binding.subtitle.
            if (builder.hasSecondActionButton) {
                setSecondActionButtonVisibility(true);
                setSecondActionButtonClickListener(builder.secondActionButtonListener);
                setTextToSecondActionButton(builder.secondActionButtonText);
            } else {
                setSecondActionButtonVisibility(false);
            }
            if (builder.hasNoResultText) {
                setNoResultTextVisibility(true);
                setTextToNoResultText(builder.noResultText);
            } else {
                setNoResultTextVisibility(false);
            }
            // Applies the content description only when it has text.
            if (!FormatUtils.isNullOrEmpty(builder.contentDescription)) {
                setContentDescription(builder.contentDescription);
            }
        }
    }

    private void setBackgroundActionButton(Drawable actionButtonBackground) {
        actionButton.setBackground(actionButtonBackground);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The parent lays the children out first; the margins chosen below are set directly on the
        // existing params objects and take effect on a later measure and layout.
        super.onLayout(changed, left, top, right, bottom);

        // With the button or the title gone, the layout's own margins are left as they are.
        if (isActionButtonVisible() && isNoResultTextVisible()) {
            // bottom - top is this view's own height, the space the three children and their
            // margins must fit into.
            if (computeTopMargins(bottom - top)) {
                ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) noResultImage.getLayoutParams();
                imageParams.topMargin = context.getResources().getDimensionPixelSize(topMarginResId);
                ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) noResultText.getLayoutParams();
                textParams.topMargin = context.getResources().getDimensionPixelSize(topMarginResId);

                ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) actionButton.getLayoutParams();
                buttonParams.topMargin = context.getResources().getDimensionPixelSize(topMarginResId);

            }
        }
    }

    public void setActionButtonClickListener(OnClickListener clickListener) {
        actionButton.setOnClickListener(clickListener);
    }

    /**
     * GONE removes the button from layout and also turns off the margin adjustment in onLayout,
     * which needs it to be VISIBLE.
     */
    public void setActionButtonVisibility(boolean visible) {
        if (visible) {
            actionButton.setVisibility(VISIBLE);
        } else {
            actionButton.setVisibility(GONE);
        }
    }

    public void setContentDescriptionToActionButton(String contentDescription) {
        actionButton.setContentDescription(contentDescription);
    }

    public void setImageToNoResultImage(int resourceId) {
        noResultImage.setImageResource(resourceId);
    }

    public void setNoResultImageVisibility(boolean visible) {
        if (visible) {
            noResultImage.setVisibility(VISIBLE);
        } else {
            noResultImage.setVisibility(GONE);
        }
    }

    /**
     * Hiding the title also turns off the margin adjustment in onLayout.
     */
    public void setNoResultTextVisibility(boolean visible) {
        if (visible) {
            noResultText.setVisibility(VISIBLE);
        } else {
            noResultText.setVisibility(GONE);
        }
    }

    public void setSecondActionButtonClickListener(OnClickListener clickListener) {
        binding.subtitle.setOnClickListener(clickListener);
    }

    public void setSecondActionButtonVisibility(boolean visible) {
        if (visible) {
            binding.subtitle.setVisibility(VISIBLE);
        } else {
            binding.subtitle.setVisibility(GONE);
        }
    }

    /**
     * Sets the text of the action button to the String the given id resolves to.
     *
     * @param stringId the id of the string
     */
    public void setTextToActionButton(@StringRes int stringId) {
        setTextToActionButton(context.getString(stringId));
    }

    /**
     * Sets the text of the no result textview to the String the given id resolves to.
     *
     * @param stringId the id of the string
     */
    public void setTextToNoResultText(@StringRes int stringId) {
        setTextToNoResultText(context.getString(stringId));
    }

    public void setTextToSecondActionButton(String text) {
        binding.subtitle.setText(text);
    }

    /**
     * One of the two conditions onLayout checks before recomputing margins; INVISIBLE and GONE
     * both count as not visible.
     */
    public boolean isActionButtonVisible() {
        return actionButton.getVisibility() == VISIBLE;
    }

    public boolean isNoResultTextVisible() {
        return noResultText.getVisibility() == VISIBLE;
    }

    /**
     * binding.title is the same view cached as noResultText.
     */
    public void requestNoResultTextFocus() {
        binding.title.requestFocus();
    }

    public void setTextToActionButton(String text) {
        actionButton.setText(text);
    }

    public void setTextToNoResultText(String text) {
        noResultText.setText(text);
    }

    /**
     * Builds a NoResultsView.
     */
    public static class Builder {
        private Context context;
        private String actionButtonText;
        private String actionButtonDescription;
        private int imageResId;
        private String noResultText;
        private String secondActionButtonText;
        private OnClickListener actionButtonListener;
        private OnClickListener secondActionButtonListener;
        /**
         * These flags decide in setup whether each element is shown or hidden. hasActionButton
         * reflects whichever of setActionButtonText and setActionButtonVisible was called last.
         */
        private boolean hasActionButton;
        private boolean hasSecondActionButton;
        private boolean hasNoResultText;
        private String contentDescription;
        /**
         * Public, so callers may replace the default background directly; setup applies it only
         * when the action button is shown.
         */
        public Drawable actionButtonBackground;

        public Builder(Context context) {
            this.context = context;
            actionButtonBackground = context.getResources().getDrawable(R.drawable.no_results_button_background);
        }

        /**
         * The view reads the builder's fields once, inside its constructor, so later changes to
         * this builder do not affect an already-built view.
         */
        public NoResultsView build() {
            return new NoResultsView(this);
        }

        public Builder setActionButtonListener(OnClickListener actionButtonListener) {
            this.actionButtonListener = actionButtonListener;
            return this;
        }

        /**
         * Resolves both strings and joins them as "<description>, <accessibility_button text>"
         * before storing the result.
         */
        public Builder setActionButtonDescription(@StringRes int actionButtonDescriptionStringId) {
            return setActionButtonDescription(context.getString(actionButtonDescriptionStringId) + ", " + context.getString(R.string.accessibility_button));
        }

        /**
         * A value that FormatUtils.isNullOrEmpty rejects is ignored, so the previously stored
         * description stays.
         */
        public Builder setActionButtonDescription(String actionButtonDescription) {
            if (!FormatUtils.isNullOrEmpty(actionButtonDescription)) {
                this.actionButtonDescription = actionButtonDescription;
            }
            return this;
        }

        public Builder setActionButtonText(@StringRes int actionButtonTextTextStringId) {
            return setActionButtonText(context.getString(actionButtonTextTextStringId));
        }

        /**
         * Rejected text hides the button but keeps the old text; any other text is stored and
         * turns the button on.
         */
        public Builder setActionButtonText(String actionButtonText) {
            if (FormatUtils.isNullOrEmpty(actionButtonText)) {
                this.hasActionButton = false;
            } else {
                this.actionButtonText = actionButtonText;
                hasActionButton = true;
            }
            return this;
        }

        /**
         * Overrides the flag set by setActionButtonText; passing true without ever setting a text
         * shows the button with a null text.
         */
        public Builder setActionButtonVisible(boolean isVisible) {
            hasActionButton = isVisible;
            return this;
        }

        /**
         * Unlike the other setters, this returns nothing and so ends a call chain. setup applies
         * the value only when it is non-empty.
         */
        public void setContentDescription(String contentDescription) {
            this.contentDescription = contentDescription;
        }

        public Builder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public Builder setNoResultText(@StringRes int noResulTextStringId) {
            return setNoResultText(context.getString(noResulTextStringId));
        }

        /**
         * Same rule as the action button text: rejected text hides the title, and any other text
         * is stored and shows it.
         */
        public Builder setNoResultText(String noResultText) {
            if (FormatUtils.isNullOrEmpty(noResultText)) {
                this.hasNoResultText = false;
            } else {
                this.noResultText = noResultText;
                hasNoResultText = true;
            }
            return this;
        }
    }
}
