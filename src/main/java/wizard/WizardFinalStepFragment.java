/*
 * Shows the last wizard step: a summary whose views are filled from the argument bundle built by
 * newInstance, plus a details frame that can be opened in place of the summary. onCreateView
 * inflates the layout, registers a one-shot layout listener that measures sizes, installs layout
 * transitions and binds the arguments; onViewCreated adds the host-supplied details fragment and
 * wires the click listeners. Tapping the amount label or header image calls showAdditionalDetails
 * or hideAdditionalDetails, and a swipe down closes the frame; both paths flip
 * additionalFrameVisible, so they must alternate. An optional nearest-branch row is driven by
 * LocationHelper and a permission request, and user actions are forwarded to the host activity
 * through WizardFinalStepListener.
 */
package wizard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.WizardFinalStepSummaryBinding;
import app.format.FormatUtils;
import app.location.LocationHelper;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.locate_branches.BranchList;
import com.evnovia.discount_business.ui.locate_branches.LocateBranchActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.SwipeTouchListener;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import tracing.ClickTracer;

/**
 * Wizard final step summary page.
 * This page is responsible for the additional actions the final step should have, and the additional details this step could carry
 *
 */
public class WizardFinalStepFragment extends Fragment implements LocationHelper.LocationCallback {
    /**
     * True while the details frame is open. It is flipped rather than assigned by
     * showAdditionalDetails and restoreFinalStepLayout, read by the toggle listener and by
     * setupLayoutTransitions, and saved in onSaveInstanceState.
     */
    private boolean additionalFrameVisible;
    /**
     * Set when the details frame was open before recreation; it is reopened at the end of the first
     * layout pass, once the sizes showAdditionalDetails uses are measured.
     */
    private boolean restoreDetailsPending;
    /**
     * Pixel sizes and a visibility. contentHeight, hiddenBottomHeight, paddingDelta, slideDistance
     * and optionalLinkVisibility come from the first layout pass; savedTopMargin and topPadding
     * are captured when details open. All of them stay 0 until then.
     */
    private int contentHeight, hiddenBottomHeight, optionalLinkVisibility, paddingDelta, savedTopMargin, slideDistance, topPadding;
    /**
     * Created in onCreateView before bindArguments, which needs it for the GPS and permission
     * checks.
     */
    private LocationHelper branchLocator;
    /**
     * The activity cast in onAttach, cleared in onDetach. Several listeners therefore check it for
     * null.
     */
    private WizardFinalStepListener host;
    /**
     * Copy of the showNearestBranch argument. restoreFinalStepLayout and onResume read it to
     * re-show the row and refresh the location.
     */
    private boolean showNearestBranch = false;
    /**
     * The title argument, handed to the details fragment under FinalStepReferenceTitle. It stays
     * null when no title was given.
     */
    private String stepTitle;
    private WizardFinalStepSummaryBinding binding;

    /**
     * Hands the given view to the accessibility helper when accessibility is enabled.
     * @param view the view to focus.
     */
    private void announceView(final View view) {
        // Without this guard getActivity would be null on a detached fragment; the focus request
        // is then posted to the UI thread.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The accessibility state is checked inside the runnable, so it is read when
                    // the task runs rather than when it is posted.
                    if (AccessibilityHelper.isAccessibilityEnabled(WizardFinalStepFragment.this.getContext())) {
                        AccessibilityHelper.focusView(view, WizardFinalStepFragment.this.getActivity());
                    }
                }
            });
        }
    }

    /**
     * Acts only while summaryFrame is visible, so a swipe down with details closed does nothing.
     * It restores the layout, announces the close, and resets the label description to the prompt
     * for opening.
     */
    private void hideAdditionalDetails() {
        if (binding.summaryFrame.getVisibility() == View.VISIBLE) {
            restoreFinalStepLayout();
            AccessibilityHelper.announce(getString(R.string.wizard_final_step_additional_details_closed), getContext());
            binding.amountLabel.setContentDescription(getString(R.string.wizard_final_step_show_additional_details));
        }
    }

    /**
     * Get the full height for the bottom fragment used in the final wizard step
     */
    private int computeBottomFragmentHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Footer height minus the title text height, for example 900 - 60 = 840. Before the first
        // layout both heights are 0, so the result is 0.
        return binding.footerLayout.getHeight() - binding.lastText.getHeight();
    }

    /**
     * Maps each bundle key onto its view. Most keys show their view when present and hide it when
     * null; a missing title leaves lastText at its layout text.
     */
    private void bindArguments(Bundle arguments) {
        String accessibilityContentText = "";
        String titleString = arguments.getString("title");
        if (titleString != null) {
            stepTitle = arguments.getString("title");
            binding.lastText.setText(titleString);
            accessibilityContentText = binding.lastText.getText() + ".\n ";
        }
        String subtitle = arguments.getString("subtitle");
        // The subtitle is shown only when FormatUtils.hasText accepts it. Otherwise noteText keeps
        // its layout visibility, unlike time and reference, which are hidden explicitly.
        if (FormatUtils.hasText(subtitle)) {
            binding.noteText.setVisibility(View.VISIBLE);
            binding.noteText.setText(subtitle);
            accessibilityContentText = accessibilityContentText + binding.noteText.getText() + ".\n ";
        }
        String timeString = arguments.getString("time");
        if (timeString != null) {
            binding.extraText.setVisibility(View.VISIBLE);
            binding.extraText.setText(arguments.getString("time"));
            accessibilityContentText = accessibilityContentText + binding.extraText.getText() + ".\n ";
        } else {
            binding.extraText.setVisibility(View.GONE);
        }
        String referenceString = arguments.getString("reference");
        if (referenceString != null) {
            binding.submitText.setVisibility(View.VISIBLE);
            referenceString = arguments.getString("reference");
            binding.submitText.setText(referenceString);
            accessibilityContentText = accessibilityContentText + binding.submitText.getText() + ".\n ";
        } else {
            binding.submitText.setVisibility(View.GONE);
        }
        // titleText labels rootLayout, which acts as the main button: it gets ButtonClickListener
        // and a button description built from this text.
        if (arguments.getString("buttonText") != null) {
            binding.titleText.setText(arguments.getString("buttonText"));
        }
        String additionalText = arguments.getString("additionalActionText");
        // confirmLayout and checkIcon are shown or hidden together.
        if (additionalText != null) {
            binding.confirmLayout.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(arguments.getString("additionalActionText"));
            binding.additionalActionText.setText(spannableString);
            binding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            binding.checkIcon.setVisibility(View.GONE);
            binding.confirmLayout.setVisibility(View.GONE);
        }
        String additionalDetails = arguments.getString("additionalDetailsText");
        // amountLabel is the control that toggles details, so its description is set to the prompt
        // for opening.
        if (additionalDetails != null) {
            binding.amountLabel.setText(arguments.getString("additionalDetailsText"));
            binding.amountLabel.setContentDescription(getString(R.string.wizard_final_step_show_additional_details));
        }
        String linkText = arguments.getString("optionalLink");
        // When present, the link is underlined across its full length.
        if (linkText != null) {
            binding.cancelText.setVisibility(View.VISIBLE);
            SpannableString underlinedLink = new SpannableString(arguments.getString("optionalLink"));
            underlinedLink.setSpan(new UnderlineSpan(), 0, underlinedLink.length(), 0);
            binding.cancelText.setText(underlinedLink);
        } else {
            binding.cancelText.setVisibility(View.GONE);
        }
        String descString = arguments.getString("desc");
        // desc reuses cancelText and is checked after the link, so if both are given desc replaces
        // the link text in medium font. The view is hidden only when neither is present.
        if (arguments.getString("desc") != null) {
            binding.cancelText.setFont(R.string.rubik_medium);
            binding.cancelText.setVisibility(View.VISIBLE);
            binding.cancelText.setText(descString);
        } else if (linkText == null) {
            binding.cancelText.setVisibility(View.GONE);
        }
        // There are three states. With GPS off, only rowOne is shown. With GPS on and permission
        // granted, rowTwo is INVISIBLE, keeping its space until onLocationFound fills it. Without
        // permission, rowThree is shown and rowTwoText requests permission.
        if (arguments.getBoolean("showNearestBranch")) {
            showNearestBranch = true;
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.feeValue.setOnClickListener(new OpenLocateBranchClickListener());
            if (!branchLocator.isGpsEnabled()) {
                binding.rowOne.setVisibility(View.VISIBLE);
                binding.rowTwo.setVisibility(View.GONE);
                binding.rowThree.setVisibility(View.GONE);
            } else if (branchLocator.hasLocationPermission()) {
                binding.rowOne.setVisibility(View.VISIBLE);
                binding.rowTwo.setVisibility(View.INVISIBLE);
                binding.rowThree.setVisibility(View.GONE);
                branchLocator.requestCurrentLocation(this);
            } else {
                binding.rowOne.setVisibility(View.VISIBLE);
                binding.rowTwo.setVisibility(View.GONE);
                binding.rowThree.setVisibility(View.VISIBLE);
                binding.rowTwoText.setOnClickListener(new RequestLocationPermissionClickListener());
            }
        } else {
            showNearestBranch = false;
            binding.rowOne.setVisibility(View.GONE);
        }
        // Share-and-save takes precedence over save-only when both flags are set; each variant
        // gets its own text and listener.
        if (arguments.getBoolean("canYouSaveAndShareThis")) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bottomText.setText(R.string.share_and_save_final_wizard_step_link_text);
            binding.bottomLayout.setOnClickListener(new ShareSaveClickListener());
        } else if (arguments.getBoolean("canYouSaveThis")) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bottomText.setText(R.string.share_and_save_final_wizard_step_link_text_only_save);
            binding.bottomLayout.setOnClickListener(new SaveOnlyClickListener());
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }
        // Built after the text is chosen, so the description matches the label; it is set even
        // when bottomLayout is hidden.
        binding.bottomLayout.setContentDescription(AccessibilityHelper.buttonDescription(requireContext(), binding.bottomText.getText()));
    }


    /**
     * Restore the final step summary layout visibility, showing all the summary details on the screen.
     */
    private void restoreFinalStepLayout() {
        // Reverses showAdditionalDetails: the arrow rotates back to 0 and the icon and title slide
        // from -slideDistance down to 0.
        binding.headerImage.animate().rotation(0).start();
        animateTranslationY(binding.bottomIcon, -slideDistance, 0);
        animateTranslationY(binding.lastText, -slideDistance, 0);
        binding.noteText.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
        // Restores the cancelText visibility recorded at the first layout pass, whether that came
        // from the link or from desc.
        binding.cancelText.setVisibility(optionalLinkVisibility);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Visibility of the views that depend on arguments is derived again from the bundle
            // rather than remembered, using the same keys as bindArguments.
            if (bundle.getBoolean("canYouSaveAndShareThis") || bundle.getBoolean("canYouSaveThis")) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }
            if (bundle.getString("additionalActionText") != null) {
                binding.confirmLayout.setVisibility(View.VISIBLE);
            }
            if (bundle.getString("reference") != null) {
                binding.submitText.setVisibility(View.VISIBLE);
            }
            if (bundle.getString("time") != null) {
                binding.extraText.setVisibility(View.VISIBLE);
            }
        }

        // rowOne comes back only if the nearest-branch option was requested.
        if (showNearestBranch) {
            binding.rowOne.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        // Puts back the margin saved by showAdditionalDetails. If that method has not run yet,
        // savedTopMargin is still 0.
        layoutParams.setMargins(0, savedTopMargin, 0, 0);
        binding.headerLayout.setLayoutParams(layoutParams);
        int topPaddingDelta = (int) getResources().getDimension(R.dimen.wizard_final_step_top_padding_delta);
        // Slides the buttons block from its raised offset back to its rest position over 600 ms.
        animateTranslationY(binding.buttonsLayout, -topPaddingDelta, 0);
        binding.amountLabel.setVisibility(View.VISIBLE);
        binding.headerImage.setContentDescription(binding.amountLabel.getText().toString());
        // Header height and divider height are reapplied from the current footer measurement and
        // from contentHeight.
        binding.headerLayout.getLayoutParams().height = computeBottomFragmentHeight();
        ViewGroup.LayoutParams dividerLayoutParams = binding.divider.getLayoutParams();
        dividerLayoutParams.height = contentHeight;
        binding.divider.setLayoutParams(dividerLayoutParams);
        binding.divider.requestLayout();
        // Flips the flag back, so the next toggle opens the frame again.
        additionalFrameVisible = !additionalFrameVisible;
        // Scrolling of summaryFrame is re-enabled here after being disabled while details are
        // open; contentFrame then replaces summaryFrame.
        binding.summaryFrame.setScrollable(true);
        binding.summaryFrame.setVisibility(View.GONE);
        binding.contentFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Display the additional details frame and hide the summary details.
     */
    private void showAdditionalDetails() {
        // The host is told first, before any view changes.
        host.onDetailsOpened();
        binding.headerImage.animate().rotation(180).start();
        binding.extraText.setVisibility(View.GONE);
        binding.submitText.setVisibility(View.GONE);
        binding.noteText.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.GONE);
        binding.confirmLayout.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.cancelText.setVisibility(View.GONE);
        binding.rowOne.setVisibility(View.GONE);
        // The raise adds paddingDelta from the first layout pass. For example, a 40 px dimension
        // with paddingDelta 0 slides the buttons from 0 to -40.
        int topPaddingDelta = (int) getResources().getDimension(R.dimen.wizard_final_step_top_padding_delta) + paddingDelta;
        animateTranslationY(binding.buttonsLayout, 0, -topPaddingDelta);

        topPadding = (int) getResources().getDimension(R.dimen.wizard_final_step_top_padding);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        // The current margin is saved before it is replaced with -topPadding, so
        // restoreFinalStepLayout can put it back. Because the flag alternates, it is never
        // overwritten while already open.
        savedTopMargin = layoutParams.topMargin;
        layoutParams.setMargins(0, -topPadding, 0, 0);
        binding.headerLayout.setLayoutParams(layoutParams);

        // Both views slide up by slideDistance, which is the bottomIcon height measured at first
        // layout.
        animateTranslationY(binding.bottomIcon, 0, -slideDistance);
        animateTranslationY(binding.lastText, 0, -slideDistance);

        // Flipped, not set: onViewCreated resets it to false before a pending reopen so this
        // leaves it true.
        additionalFrameVisible = !additionalFrameVisible;

        // While open, the arrow reads as a close action followed by the label text.
        binding.headerImage.setContentDescription(getString(R.string.accessibility_close) + " " + binding.amountLabel.getText().toString());

        // The frame is locked from scrolling while it shows details, and the summary content is
        // hidden.
        binding.summaryFrame.setScrollable(false);
        binding.summaryFrame.setVisibility(View.VISIBLE);
        binding.contentFrame.setVisibility(View.GONE);
    }

    /**
     * Creates a new instance with the given arguments.
     */
    public static WizardFinalStepFragment newInstance(String title, String time, String reference, String buttonText, String additionalActionText, String additionalDetailsText, String subtitle, String optionalLink, boolean canYouSaveAndShareThis, boolean canYouSaveThis, String desc, boolean showNearestBranch) {
        // The keys must match those read in bindArguments and restoreFinalStepLayout. A null
        // string is stored as an absent value, which hides the matching view.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("time", time);
        bundle.putString("reference", reference);
        bundle.putString("desc", desc);
        bundle.putString("buttonText", buttonText);
        bundle.putString("additionalActionText", additionalActionText);
        bundle.putString("additionalDetailsText", additionalDetailsText);
        bundle.putString("subtitle", subtitle);
        bundle.putString("optionalLink", optionalLink);
        bundle.putBoolean("canYouSaveAndShareThis", canYouSaveAndShareThis);
        bundle.putBoolean("canYouSaveThis", canYouSaveThis);
        bundle.putBoolean("showNearestBranch", showNearestBranch);
        WizardFinalStepFragment wizardFinalStepFragment = new WizardFinalStepFragment();
        wizardFinalStepFragment.setArguments(bundle);
        return wizardFinalStepFragment;
    }

    /**
     * Measures the layout heights once after the initial rendering and applies them.
     */
    private void setupLayoutMeasurement() {
        // Registered before the arguments are bound but fired only after layout, so it measures
        // the bound content.
        binding.buttonsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the measurement and the reopen below run only once per view.
                binding.buttonsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int footerLayoutHeight = binding.footerLayout.getHeight();
                int buttonsLayoutHeight = binding.buttonsLayout.getHeight();
                int headerImageHeight = binding.headerImage.getHeight();
                int amountLabelHeight = binding.amountLabel.getHeight();
                hiddenBottomHeight = (int) getResources().getDimension(R.dimen.wizard_final_step_bottom_fragment_height_when_hidden);
                // Space left for the divider. For example, footer 1200 - buttons 300 - image 48 -
                // label 40 - hidden 100 = 712.
                contentHeight = footerLayoutHeight - buttonsLayoutHeight - headerImageHeight - amountLabelHeight - hiddenBottomHeight;
                int[] location = new int[2];
                binding.amountLabel.getLocationInWindow(location);
                int sp2px = (int) binding.amountLabel.getTextSize();
                // Used when amountLabel measures 0 in height. The buttons' top padding grows by
                // footer height - label window y - text size + 110; for example 1200 - 900 - 40 +
                // 110 = 370. The same value is kept in paddingDelta for the slide.
                if (amountLabelHeight == 0) {
                    int buttonsLayoutPaddingTop = binding.buttonsLayout.getPaddingTop();
                    int n = footerLayoutHeight - location[1] - sp2px + 110;
                    paddingDelta = n;
                    binding.buttonsLayout.setPadding(0, buttonsLayoutPaddingTop + n, 0, 0);
                }
                binding.headerLayout.getLayoutParams().height = computeBottomFragmentHeight();
                binding.divider.getLayoutParams().height = contentHeight;
                binding.divider.requestLayout();
                // Once summaryFrame is GONE its isShown is false, so contentFrame is made visible
                // only when amountLabel is shown.
                binding.summaryFrame.setVisibility(View.GONE);
                if (binding.amountLabel.isShown() || binding.summaryFrame.isShown()) {
                    binding.contentFrame.setVisibility(View.VISIBLE);
                }
                // The slide distance for the icon and title equals the icon's measured height.
                slideDistance = binding.bottomIcon.getHeight();
                // Read here, after bindArguments has run, so it captures the final link or desc
                // visibility.
                optionalLinkVisibility = binding.cancelText.getVisibility();
                // Reopened only now: earlier, this callback would hide the frame again and
                // showAdditionalDetails would use unmeasured sizes.
                if (restoreDetailsPending) {
                    // Cleared before the call so the reopen happens once.
                    restoreDetailsPending = false;
                    showAdditionalDetails();
                }
            }
        });
        // Asks the header to redraw so a layout pass follows.
        binding.headerLayout.invalidate();
    }

    /**
     * The flag is read once here. On a fresh instance it is false, so appearing children fade in
     * from 0 to 1; the direction stays fixed until setup runs again.
     */
    private void setupLayoutTransitions() {
        // Add transitions to the buttons layout so it animates when items appear in it.
        LinearLayout buttonsLayout = binding.buttonsLayout;
        LinearLayout linearLayout = binding.headerLayout;
        LayoutTransition layoutTransition = new LayoutTransition();
        ObjectAnimator appearingAnimator;
        if (additionalFrameVisible) {
            appearingAnimator = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);
        } else {
            appearingAnimator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
        }
        // After each appearing animation, translationY is reset to 0 on the target view so that a
        // slide in progress cannot leave an offset behind.
        appearingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((View) ((ObjectAnimator) animation).getTarget()).setTranslationY(0);
            }
        });
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearingAnimator);
        // 600 ms, the same duration used by animateTranslationY, so fades and slides stay in step.
        layoutTransition.setDuration(LayoutTransition.APPEARING, 600);
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        buttonsLayout.setLayoutTransition(layoutTransition);

        // Add transitions to the header layout so it animates when its children change.
        LayoutTransition linearLayoutTransition = new LayoutTransition();
        // A 0 to 0 translation: change transitions keep their 600 ms timing without moving views,
        // and the end listener clears any leftover offset.
        ObjectAnimator changeAnimator = ObjectAnimator.ofFloat(null, "translationY", 0f, 0f);
        changeAnimator.setDuration(600);
        changeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((View) ((ObjectAnimator) animation).getTarget()).setTranslationY(0);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // Makes the label visible whenever header children shift because a sibling
                // disappears.
                binding.amountLabel.setVisibility(View.VISIBLE);
            }
        });
        linearLayoutTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeAnimator);
        linearLayoutTransition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 600);
        linearLayoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);

        // Same zero-move animator, used for shifts caused by a child appearing.
        ObjectAnimator changeAppearingAnimator = ObjectAnimator.ofFloat(null, "translationY", 0f, 0f);
        changeAppearingAnimator.setDuration(600);
        changeAppearingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((View) ((ObjectAnimator) animation).getTarget()).setTranslationY(0);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                binding.amountLabel.setVisibility(View.VISIBLE);
            }
        });
        linearLayoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, changeAppearingAnimator);
        linearLayoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, 600);
        linearLayoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);

        // Covers other layout changes inside the header, with the same reset at the end.
        ObjectAnimator changingAnimator = ObjectAnimator.ofFloat(null, "translationY", 0f, 0f);
        changingAnimator.setDuration(600);
        changingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((View) ((ObjectAnimator) animation).getTarget()).setTranslationY(0);

            }
        });
        linearLayoutTransition.setAnimator(LayoutTransition.CHANGING, changingAnimator);
        linearLayoutTransition.setDuration(LayoutTransition.CHANGING, 600);
        linearLayoutTransition.setStartDelay(LayoutTransition.CHANGING, 0);
        linearLayout.setLayoutTransition(linearLayoutTransition);
    }

    /**
     * Shows a popup with the given message.
     */
    private void showLocationPermissionDialog(String message) {
        // An error popup with a single approval button, shown through the activity's fragment
        // manager.
        new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(message)
                .setLeftButtonRes(R.string.general_approval)
                .build()
                .showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Starts a new 600 ms animator on each call, using absolute start and end offsets.
     */
    private void animateTranslationY(View view, int initialY, int finalY) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationY", initialY, finalY);
        animation.setDuration(600);
        animation.start();
    }

    @Override
    public void onLocationFound(BranchList.Branch closestBranch) {
        // A found branch fills rowTwo with the name and address and makes rowOneText start
        // navigation. A null branch makes rowOne INVISIBLE, which keeps its space.
        if (closestBranch != null) {
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.rowTwo.setVisibility(View.VISIBLE);
            binding.rowThree.setVisibility(View.GONE);
            binding.rowOneText.setOnClickListener(new NearestBranchClickListener());
            binding.feeLabel.setText(branchLocator.getBranchName());
            binding.amountValue.setText(closestBranch.getFormattedAddress());
        } else {
            binding.rowOne.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns a bitmap from the final step additional details step.
     */
    public Bitmap getAdditionalDetailsBitmap() {
        // Looks up the fragment by the tag used in showAdditionalDetailsFragment. The result is
        // null before that transaction commits or when the host supplied no fragment.
        Fragment additionalDetailsFragment = getFragmentManager().findFragmentByTag("additionalDetailsFragmentTag");
        if (additionalDetailsFragment != null) {
            return ((WizardStepFragment) additionalDetailsFragment).getStepImage();
        }
        return null;
    }

    /**
     * Create the additional details fragment for the additional details layer.
     */
    public void showAdditionalDetailsFragment() {
        // Nothing is added or wired until the host is attached.
        if (host != null) {
            binding.summaryFrame.setRotationY(180f);
            Fragment additionalDetailsFragment = host.getAdditionalDetailsFragment();
            if (additionalDetailsFragment != null) {
                // The title is added only if the fragment already has an arguments bundle. With
                // null arguments, FinalStepReferenceTitle is not passed.
                Bundle args = additionalDetailsFragment.getArguments();
                if (args != null) {
                    args.putString("FinalStepReferenceTitle", stepTitle);
                    additionalDetailsFragment.setArguments(args);
                }
                getActivity().getSupportFragmentManager().beginTransaction().add(binding.summaryFrame.getId(),
                        additionalDetailsFragment, "additionalDetailsFragmentTag").runOnCommit(new Runnable() {
                    @Override
                    public void run() {
                        binding.amountLabel.setOnClickListener(new ToggleDetailsClickListener());
                        binding.headerImage.setOnClickListener(new ToggleDetailsClickListener());
                    }
                }).commit();
            } else {
                // Without a details fragment the toggle controls are hidden but keep their space,
                // and they get no listeners.
                binding.amountLabel.setVisibility(View.INVISIBLE);
                binding.headerImage.setVisibility(View.INVISIBLE);
            }
            // The main action and additional action listeners are wired whether or not details
            // exist.
            binding.rootLayout.setOnClickListener(new ButtonClickListener());
            // adding content description for accessibility
            binding.rootLayout.setContentDescription(AccessibilityHelper.buttonDescription(requireContext(), binding.titleText.getText()));
            binding.confirmLayout.setContentDescription(AccessibilityHelper.buttonDescription(requireContext(), binding.additionalActionText.getText()));
            binding.confirmLayout.setOnClickListener(new AdditionalActionClickListener());
            binding.additionalActionText.setOnClickListener(new AdditionalActionClickListener());
            // Attached whether cancelText shows the optional link or desc.
            binding.cancelText.setOnClickListener(new OptionalLinkClickListener());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement WizardFinalStepListener, or this cast throws
        // ClassCastException.
        host = (WizardFinalStepListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without a parent, and not attached.
        binding = DataBindingUtil.inflate(inflater, R.layout.wizard_final_step_layout, null,false);
        // This listener stays registered, so it runs on every layout pass of the root.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new BottomButtonResetListener());
        // Both setup steps run before bindArguments. The layout listener fires later, after the
        // views hold their content.
        setupLayoutMeasurement();
        setupLayoutTransitions();
        // The host hears created and shown before the arguments are bound, and ready after.
        host.onStepCreated();
        host.onStepShown();
        // Must exist before bindArguments, which queries GPS and permission state.
        branchLocator = new LocationHelper(getContext());
        Bundle arguments = getArguments();
        if (arguments != null) {
            bindArguments(arguments);
        }
        host.onStepReady();
        // Reset before the first layout pass, so a value the measurement callback sets later
        // survives.
        paddingDelta = 0;
        // A swipe down anywhere on the footer closes the details frame.
        binding.footerLayout.setOnTouchListener(new SwipeCollapseHandler(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The click listeners that check host for null skip their callback after this.
        host = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Matches the request code passed in RequestLocationPermissionClickListener. Only the
        // first result, the fine-location grant, is checked.
        if (requestCode == 12345) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                branchLocator.requestCurrentLocation(this);
            } else {
                showLocationPermissionDialog(getString(R.string.open_location_permission));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, location is requested again when GPS and permission are both available,
        // so changes made while paused take effect.
        if (showNearestBranch) {
            if (branchLocator.isGpsEnabled() && branchLocator.hasLocationPermission()) {
                branchLocator.requestCurrentLocation(this);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Also saves true while a reopen is still pending, so a second recreation before the first
        // layout keeps the frame open.
        outState.putBoolean("isAdditionalFrameVisible", additionalFrameVisible || restoreDetailsPending);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation and adds the details fragment under its tag.
        showAdditionalDetailsFragment();
        if (savedInstanceState != null) {
            // showAdditionalDetails toggles the flag rather than setting it, so the flag starts
            // false; a restored open state is reopened by the first layout pass, which sets the
            // flag back to true.
            additionalFrameVisible = false;
            // showAdditionalDetails is not called here; the first layout pass in
            // setupLayoutMeasurement reads this flag.
            restoreDetailsPending = savedInstanceState.getBoolean("isAdditionalFrameVisible");
        }
        // The activity must be a WizardActivity. Focus goes to its wizard title once accessibility
        // is on.
        announceView(((WizardActivity) requireActivity()).binding.wizardTitle);
    }

    /**
     * Click event listener for the user choice to save the wizard confirmation.
     */
    private class SaveOnlyClickListener implements View.OnClickListener {
        /**
         * Wired in bindArguments only when canYouSaveThis is set without canYouSaveAndShareThis.
         */
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                WizardFinalStepFragment.this.host.onSaveOnlyClicked();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Touch handler that hides the additional details on swipe down.
     */
    private class SwipeCollapseHandler extends SwipeTouchListener {
        /**
         * Only a swipe down has an effect; the other directions are empty overrides.
         */
        public SwipeCollapseHandler(Context ctx) {
            super(ctx);
        }

        @Override
        public void onSwipeDown() {
            // hideAdditionalDetails does nothing when the frame is already closed.
            hideAdditionalDetails();
        }

        @Override
        public void onSwipeLeft() {
        }

        @Override
        public void onSwipeRight() {
        }

        @Override
        public void onSwipeUp() {
        }
    }

    /**
     * Click event listener for the user choice to share and save the wizard confirmation.
     */
    private class ShareSaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Wired in bindArguments only for the share-and-save variant of bottomLayout.
                WizardFinalStepFragment.this.host.onShareClicked();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Click event listener for the user choice to click the optional link.
     */
    private class OptionalLinkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Also fires when cancelText holds desc rather than the link.
                WizardFinalStepFragment.this.host.onOptionalLinkClicked();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Click event listener for the user choice to clicking on the main button.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Skipped after onDetach has cleared the host.
                if (WizardFinalStepFragment.this.host != null) {
                    WizardFinalStepFragment.this.host.onButtonClicked();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Resets the host's bottom button view on layout.
     */
    private class BottomButtonResetListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            if (WizardFinalStepFragment.this.host != null) {
                // On every layout pass the host's bottom button view is cleared.
                WizardFinalStepFragment.this.host.setBottomButtonView(null);
            }
        }
    }

    /**
     * Click event listener for the user choice to click on the additional action.
     */
    private class AdditionalActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (WizardFinalStepFragment.this.host != null) {
                    WizardFinalStepFragment.this.host.onAdditionalActionClicked();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Click event listener for the user choice to show the nearest branch location.
     */
    private class NearestBranchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Navigation is delegated to branchLocator, passing this fragment. The listener is
                // wired only after a branch is found.
                branchLocator.navigateWithWaze(WizardFinalStepFragment.this);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Click event listener for the user choice to open the branch locator screen.
     */
    private class OpenLocateBranchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Attached to feeValue whenever the nearest-branch row is requested.
                Intent intent = new Intent(WizardFinalStepFragment.this.getActivity(), LocateBranchActivity.class);
                WizardFinalStepFragment.this.startActivity(intent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Click event listener for the user choice to request for location permission.
     */
    private class RequestLocationPermissionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Asks for fine and coarse location. The result arrives in
                // onRequestPermissionsResult with this same code.
                WizardFinalStepFragment.this.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"}, 12345);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Click event listener to show or hide the additional details fragment.
     */
    private class ToggleDetailsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Closing goes through hideAdditionalDetails, which announces and resets the
                // description. Opening announces here, after the frame is shown.
                if (additionalFrameVisible) {
                    hideAdditionalDetails();
                } else {
                    showAdditionalDetails();
                    AccessibilityHelper.announce(getString(R.string.wizard_final_step_additional_details_opened), WizardFinalStepFragment.this.getContext());
                    binding.amountLabel.setContentDescription(getString(R.string.wizard_final_step_hide_additional_details));
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Callbacks from this fragment to its host activity.
     */
    public interface WizardFinalStepListener {
        /**
         * May return null; then the toggle controls are hidden and details never open.
         */
        WizardStepFragment getAdditionalDetailsFragment();
        void onAdditionalActionClicked();
        void onButtonClicked();
        void onDetailsOpened();
        void onOptionalLinkClicked();
        void onSaveOnlyClicked();
        void onShareClicked();
        void onStepCreated();
        void onStepReady();
        void onStepShown();
        /**
         * Called with null on every layout pass of this fragment's root.
         */
        void setBottomButtonView(View button);
    }
}
