/*
 * Runs the term-deposit placement wizard on top of WizardActivity and hosts every step fragment's
 * callbacks. showLoadingState creates the presenter, restores it from the launch intent and
 * requests info texts; either outcome of that request hands the intent to the presenter, which
 * supplies the step fragments by index. A product is chosen in one of two child activities started
 * for result, and onActivityResult feeds the choice back to the presenter before either submitting
 * approval or moving through the steps. setHeader parses the placement result and shows the final
 * step, after which the info button saves a screenshot of the screen to the gallery, asking for
 * storage permission first where needed.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.network.requests.information.InformationRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.TextInfoFragment;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment.RecommendedDepositFragment;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositDetailsActivity;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import com.evnovia.discount_business.utils.InfoTextHelper;
import app.deposit.DepositDateFragment;
import app.welvito.WelviToFragment;
import ui.deposit.DepositErrorMapper;
import app.content.DropalData;
import app.ui.input.DeposeToWelviToStepFragment;
import app.marketing.MarketingEvent;
import app.wizards.period.PeriodFragment;
import app.wizards.period.PeriodStepFragment;
import app.deposit.renewal.RenewalSelectionFragment;
import welvito.DeposeToDepositSummaryFragment;
import wizard.BitmapUtils;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Acts as the host for each listed step-fragment interface; most callbacks either forward to the
 * presenter or drive WizardActivity's step navigation through currentStep.
 */
public class DeposeToWelviToActivity extends WizardActivity implements DeposeToWelviToPresenter.DeposeToWelviToView,
        PeriodStepFragment.StepNavigator, PeriodFragment.PeriodFragmentListener, DepositDateFragment.StepListener, RenewalSelectionFragment.StepHost,
        RecommendedDepositFragment.RecommendedDepositHost, WelviToFragment.WizardListener, DeposeToDepositSummaryFragment.Host, TextInfoFragment.DetachCallback {

    /**
     * Null until showLoadingState runs, so every method here that touches the presenter relies on
     * that call having happened first.
     */
    private DeposeToWelviToPresenter presenter;
    /**
     * Read only when the presenter is built in showLoadingState, so a value set after that does
     * not reach the presenter already created.
     */
    private boolean refreshFlag;

    @Override
    public int getRecommendedCount() {
        return currentStep;
    }


    /**
     * Ignores every popup event; it is attached to the plain-text info popup, where no button
     * needs an action.
     */
    private class EmptyDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }

        @Override
        public void onPopupCancelled() {

        }
    }


    /**
     * Shown from onRequestPermissionsResult when the storage write permission is refused; it has a
     * single confirm button and no listener.
     */
    private void showPermissionDeniedPopup() {
        new GenericPopupFragment.PopupBuilder(this)
                .setMessageRes(R.string.gold_transfer_permission_denied)
                .setRightButtonRes(R.string.confirm)
                .build().showDialog(this.getSupportFragmentManager());
    }

    /**
     * Chooses between two forms by presenter.isMainInfoType: a full-screen TextInfoFragment with a
     * tappable website link, or a plain popup with the presenter's info text. ApproveClickListener
     * and both outcomes of CommentsRequestListener lead here.
     */
    private void showWizardInfoPopup() {
        if (presenter.isMainInfoType()) {
            StringBuilder body = new StringBuilder();
            body.append(presenter.buildInfoSpannable());

            TextInfoFragment fragment = TextInfoFragment.newInstance(getString(R.string.depose_to_deposit_wizard_title), body);
            // The link is coloured, underlined and clickable through createLinkText, and a tap
            // opens openInfoWebsite.
            SpannableString link = createLinkText(getString(R.string.depose_to_deposit_wizard_info_popup_link));
            fragment.setSpannableText(link, getString(R.string.accessibility_move_to_website));
            showOverlayFragment(fragment);
            clearErrors();
        } else {
            GenericPopupFragment popupFragment = new GenericPopupFragment.PopupBuilder(this)
                    .setMessage(presenter.buildInfoText().toString())
                    .build();

            // The popup needs a listener even though none of its buttons act, so the empty one is
            // set.
            popupFragment.setListener(new EmptyDialogListener());
            popupFragment.showDialog(this.getSupportFragmentManager());
        }
    }

    /**
     * Reached from checkStoragePermission or after permission is granted; it captures the whole
     * activity as a bitmap and inserts it into the device image store with a fixed title and
     * description.
     */
    private void saveBitmapToGallery() {
        Bitmap bitmap = BitmapUtils.getInstance().captureActivity(this);
        MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "Discount", "Buisnsess");
        // View changes must run on the UI thread; runOnUiThread runs the block at once when
        // already on it and posts it otherwise.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.savedImageOverlay.setVisibility(View.VISIBLE);
                binding.savedImageOverlay.setOnClickListener(new OverlayClickListener());
                // The card loses its click listener while the overlay is shown.
                binding.savedImageCard.setOnClickListener(null);
                // The close button hides the overlay again through HideShareButtonListener.
                binding.savedImageCloseButton.setOnClickListener(new HideShareButtonListener());
            }
        });
    }

    private void hideLoadingView() {
        binding.loadingView.setVisibility(View.INVISIBLE);
    }


    @Override
    public int getStepCount() {
        return currentStep;
    }

    /**
     * Also passed as the exit text when setHeader builds the final step.
     */
    @Override
    protected String getExitMessage() {
        return presenter.getReferenceText();
    }

    /**
     * Sends the same Exit event as the confirmed exit in ExitDialogListener before closing.
     */
    @Override
    protected void onExitRequested() {
        BannerManager.sendRtmEvent(this, "Exit", "Deposit_Open", null, false);
        finish();
    }

    @Override
    public void closeWizard() {
        this.finish();
    }

    @Override
    public void onStepNext() {
        onStepCompleted();
    }

    /**
     * Used as the success text of the final step in setHeader.
     */
    @Override
    protected String getDraftMessage() {
        return presenter.getSuccessText();
    }

    /**
     * The info button's behaviour depends on the wizard state; see ApproveClickListener.
     */
    @Override
    protected View.OnClickListener getInfoClickListener() {
        return new ApproveClickListener();
    }

    @Override
    protected String getDescriptionText() {
        return getResources().getString(R.string.depose_to_deposit_wizard_title);
    }

    @Override
    public void setRefreshFlag(boolean b) {
        this.refreshFlag = b;
    }

    /**
     * Step text comes from the signing data only when signing. Otherwise the cached default
     * text is used. Title and subtitle use the same source.
     */
    @Override
    protected String getStepTitle() {
        if (signing) {
            return signingData.getAccountNumber();
        } else {
            return DiscountApplication.cacheManager.defaultValue();
        }
    }

    @Override
    protected String getStepSubtitle() {
        if (signing) {
            return signingData.getAccountNumber();
        } else {
            return DiscountApplication.cacheManager.defaultValue();
        }
    }

    /**
     * The subtitle becomes the popup message, with a single approval button whose events go to
     * popupCallback.
     */
    @Override
    public void showAlert(String message, String subtitle, GenericPopupFragment.PopupCallback popupCallback) {
        GenericPopupFragment popupFragment = new GenericPopupFragment.PopupBuilder(this)
                .setMessage(subtitle)
                .setTitleColor(R.color.grey_blue)
                .setRightButtonRes(R.string.general_approval)
                .build();
        popupFragment.setListener(popupCallback);
        popupFragment.showDialog(this.getSupportFragmentManager());

    }

    /**
     * Called when the info overlay fragment detaches; the wizard closes only when the keyboard top
     * view reports a forced keyboard, otherwise nothing happens.
     */
    @Override
    public void onFragmentDetached() {
        if (binding.keyboardTopView.isKeyboardForced()) {
            closeWizard();
        }
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return presenter.getSimulations();
    }

    /**
     * Shows the presenter's balance as plain text, for example a BigDecimal 1500.00 gives
     * "1500.00"; a null balance gives an empty title.
     */
    @Override
    protected String getTitleText() {
        if (presenter.getBalance() == null) {
            return "";
        } else {
            return presenter.getBalance().toString();
        }
    }

    /**
     * Adds the fragment over the main overlay frame and onto the back stack, so Back removes it.
     * commit throws IllegalStateException once state is saved, so commitAllowingStateLoss is used
     * then, accepting that the transaction may be lost if the activity is recreated.
     */
    public void showOverlayFragment(Fragment fragment) {
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction()
                .addToBackStack("")
                .add(R.id.mainOverlayFrame, fragment);
        if (!this.getSupportFragmentManager().isStateSaved()) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected String getSubtitleText() {
        return getString(R.string.ILS);
    }

    /**
     * Step submissions go to the presenter, which decides what happens next.
     */
    @Override
    public void onSubmit() {
        presenter.onContinueClicked();
    }

    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        return StampsRoundStepLogic.TransactionType.TERM_DEPOSIT_PLACEMENT;
    }

    @Override
    public void onBackPressedCompat() {
        super.enableBackNavigation();
    }

    /**
     * Calls WizardActivity's showAlert directly, so the override in this class, which shows only
     * the subtitle, is bypassed.
     */
    @Override
    public void showApprovalPopupOverride(String message, String subtitle, GenericPopupFragment.PopupCallback popupCallback) {
        super.showAlert(message, subtitle, popupCallback);
    }


    @Override
    public void navigateToStep(int index) {
        binding.overlayFrame.setVisibility(index);
    }

    /**
     * Starts the personal customization screen with the default sum, the approval-popup flag and
     * three texts. Each text is looked up by key in the info response the presenter holds, with a
     * string resource passed as the fallback argument. The result comes back to onActivityResult
     * under request code 12444.
     */
    @Override
    public void openPersonalCustomization(BigDecimal amount) {
        Intent intent = new Intent(this, PersonalCustomizationDepositDetailsActivity.class);
        intent.putExtra("default_deposit_sum", amount);
        intent.putExtra("shouldShowPopupOnCustomizationDetailsApproval", presenter.shouldShowApprovalPopup());
        intent.putExtra("topSortingNoticeText", InfoTextHelper.InfoTextLookup.getTextOrDefault(presenter.getInfoResponseFromVm(), DeposeToWelviToPresenter.SORT_TEXT_KEY, getString(R.string.depose_to_deposit_wizard_sorting_notice)));
        intent.putExtra("bottomInterestLinkText", InfoTextHelper.InfoTextLookup.getLinkAnchorText(presenter.getInfoResponseFromVm(), DeposeToWelviToPresenter.INTEREST_RATES_BUTTON_KEY, getString(R.string.depose_to_deposit_wizard_interest_rates_link_text)));
        intent.putExtra("bottomInterestLinkUrl", InfoTextHelper.InfoTextLookup.getLinkHref(presenter.getInfoResponseFromVm(), DeposeToWelviToPresenter.INTEREST_RATES_BUTTON_KEY, getString(R.string.depose_to_deposit_wizard_interest_rates_link_url)));
        startActivityForResult(intent, 12444);
    }

    /**
     * Sends the Finish event after the base class has built the final step.
     */
    @Override
    public void showFinalStep(String successText, String exitText, String finishText, boolean showExitButton) {
        super.showFinalStep(successText, exitText, finishText, showExitButton);
        BannerManager.sendRtmEvent(this, "Finish", "Deposit_Open", null, false);
    }

    /**
     * Covers the whole text with three spans: colour, underline and the click span. For "Read
     * more" (length 9) each span runs from 0 to 9. With INCLUSIVE_EXCLUSIVE, text inserted at the
     * start would take the colour and underline, but text inserted at the end would not.
     */
    public SpannableString createLinkText(String link) {
        SpannableString spanString = new SpannableString(link);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_sea_green)), 0, link.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new UnderlineSpan(), 0, link.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        LinkClickSpan clickableSpan = new LinkClickSpan();
        spanString.setSpan(clickableSpan, 0, link.length(), 0);
        return spanString;
    }

    @Override
    public int getStepId() {
        return currentStep;
    }

    @Override
    public void resetToFirstStep() {
        retryWithCode(0);
    }

    private class LinkClickSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            openInfoWebsite();
        }
    }

    /**
     * Opens the info URL from a string resource in whatever app handles ACTION_VIEW for it.
     */
    public void openInfoWebsite() {
        String url = getString(R.string.depose_to_deposit_wizard_info_popup_link_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Clears errors and then starts the details screen with the chosen product and its context;
     * onActivityResult reads the product back as a Parcelable under request code 15627.
     */
    @Override
    public void openDepositDetails(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity product, DeposeToWelviToDepositDetailsActivity.DepositType depositType,
                                   String maturityPeriod, String exitPoints) {
        clearErrors();
        Intent intent = new Intent(this, DeposeToWelviToDepositDetailsActivity.class);
        intent.putExtra("ChosenDepositProduct", product);
        intent.putExtra("ChosenDepositType", depositType);
        intent.putExtra("MaturityPeriod", maturityPeriod);
        intent.putExtra("ExitPoints", exitPoints);

        startActivityForResult(intent, 15627);
    }

    /**
     * The order matters: the keyboard error listener is set first, then the presenter is built
     * from the ViewModel and the current wizard state, restored from the launch intent, and only
     * then asked for the recommendation info texts. ViewModelProviders returns the same ViewModel
     * across configuration changes.
     */
    @Override
    protected void showLoadingState() {
        binding.keyboardTopView.setKeyBoardTopViewForErrorListener(new KeyBoardErrorListener());
        DeposeToWelviToViewModel viewModel = ViewModelProviders.of(this).get(DeposeToWelviToViewModel.class);
        this.presenter = new DeposeToWelviToPresenter(viewModel, this, signing, editing, stepData, this.signingData, refreshFlag);
        this.presenter.restoreFromIntent(getIntent());
        this.presenter.requestInformation(new InitRequestListener(), InfoTextHelper.ModuleName.NEW_DEPOSIT_RECOMMENDATION.getModule());
    }

    @Override
    public void showLoadingView() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Both outcomes pass the launch intent to the presenter, so the wizard starts even when the
     * info texts fail to load; only a success stores the response first.
     */
    private class InitRequestListener implements InformationRequest.InformationRequestListener {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountResponseError) {
            Intent intent = getIntent();
            presenter.onIntentReceived(intent);
        }

        @Override
        public void onSuccess(DropalData informationResponse) {
            presenter.setInfoResponse(informationResponse);
            Intent intent = getIntent();
            presenter.onIntentReceived(intent);
        }
    }

    /**
     * Runs the same path as onStepNext, which ends in WizardActivity's onStepCompleted.
     */
    public void proceedToNextStep() {
        onStepNext();
    }

    /**
     * Only dismisses the progress indicator; the activity stays open.
     */
    @Override
    public void finishWizard() {
        dismissProgress();
    }

    /**
     * Covers three cases. After the wizard has finished, the tap saves a screenshot (permission
     * first). Before that, loaded info is shown at once. Otherwise the comments module is
     * requested and the popup is shown when the request returns.
     */
    private class ApproveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (finished) {
                checkStoragePermission();
            } else if (presenter.getInfoResponse() != null) {
                showWizardInfoPopup();
            } else {
                presenter.requestInformation(new CommentsRequestListener(), InfoTextHelper.ModuleName.NEW_DEPOSIT_COMMENTS_MOB_SME.getModule());
            }
        }
    }

    /**
     * The popup is shown whether or not the request succeeds; only a success stores the details in
     * the presenter first.
     */
    private class CommentsRequestListener implements InformationRequest.InformationRequestListener {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountResponseError) {
            showWizardInfoPopup();
        }

        @Override
        public void onSuccess(DropalData informationResponse) {
            presenter.setInfoDetails(informationResponse);
            showWizardInfoPopup();
        }
    }


    /**
     * Maps each field of the error dialog model onto the popup, including its icon level, both
     * button texts and its own callback.
     */
    @Override
    public void showDialogFromModel(DepositErrorMapper.ErrorDialog errorDialog) {
        GenericPopupFragment popupFragment = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(errorDialog.getLevel())
                .setTitle(errorDialog.getTitle())
                .setMessage(errorDialog.getMessage())
                .setLeftButton(errorDialog.getNegativeText())
                .setRightButton(errorDialog.getPositiveText())
                .build();
        popupFragment.setListener(errorDialog.getCallback());
        popupFragment.showDialog(this.getSupportFragmentManager());
    }

    @Override
    protected MarketingEvent getMarketingEvent() {
        return new MarketingEvent("EV_031");
    }

    /**
     * Asks for the write permission only when it is missing and the device runs below API 33. For
     * example, API 30 without the permission prompts the user, and the answer arrives in
     * onRequestPermissionsResult under request code 1313. On API 33 or later the image is saved
     * straight away.
     */
    @Override
    public void checkStoragePermission() {
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1313);
        } else {
            saveBitmapToGallery();
        }
    }

    @Override
    public Drawable getIconDrawable() {
        return getBaseContext().getResources().getDrawable(R.drawable.wizard_deposit_icon);
    }

    public void onResume2() {

    }

    /**
     * Sets currentStep to code and refreshes the progress views on the UI thread. A negative code
     * hides the step titles, and zero or more shows them and goes to the step with that index.
     * resetToFirstStep and resetStep both pass 0.
     */
    @Override
    public void retryWithCode(int code) {
        // The keyboard top view is hidden before the step changes, whatever the code.
        binding.keyboardTopView.setVisibility(View.INVISIBLE);
        this.currentStep = code;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (currentStep >= 0) {
                    binding.stepTitlesLayout.setVisibility(View.VISIBLE);
                    // The step is the raw index, for example code 2 goes to step 2.
                    goToStep(code);
                } else {
                    binding.stepTitlesLayout.setVisibility(View.INVISIBLE);
                }
                updateTitle();
            }
        });
    }

    @Override
    protected Drawable getDefaultIcon() {
        return getDrawable(R.drawable.wizard_default_icon);
    }

    @Override
    protected void onStepAction() {

    }

    @Override
    public void onStepLeft() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the customization screen started with request code 12444 in openPersonalCustomization. Only
        // result code 92815 counts as a choice; any other result code leaves the presenter
        // unchanged. The data extras are read without a null check, so a 92815 result must carry
        // an Intent.
        if (requestCode == 12444 && resultCode == 92815) {
            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity product = data.getParcelableExtra("ChosenDepositProduct");
            DeposeToWelviToDepositDetailsActivity.DepositType depositType = (DeposeToWelviToDepositDetailsActivity.DepositType) data.getSerializableExtra("ChosenDepositType");
            int pricingPeriod = data.getIntExtra("ChosenDepositPricingInfoPeriod", 0);
            presenter.selectProduct(product, pricingPeriod);
            presenter.setDetailsState(depositType);
            // The customization screen may also return an updated sum; when it is absent the
            // presenter's balance is left as it was.
            BigDecimal balance = (BigDecimal) data.getSerializableExtra("SumHasBeenUpdated");
            if (balance != null) {
                presenter.setBalanceAmount(balance);
            }
            // A skipped period step means the selection is complete, so approval is submitted
            // directly; otherwise the wizard moves on to the next step.
            if (presenter.isPeriodStepSkipped()) {
                hideLoadingView();
                presenter.submitApproval();
            } else {
                onStepNext();
            }
        } else if (requestCode == 15627) {
            if (resultCode == DeposeToWelviToDepositDetailsActivity.resultCode) {
                DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity product = data.getParcelableExtra("ChosenDepositProduct");
                DeposeToWelviToDepositDetailsActivity.DepositType depositType = (DeposeToWelviToDepositDetailsActivity.DepositType) data.getSerializableExtra("ChosenDepositType");
                int pricingPeriod = data.getIntExtra("ChosenDepositPricingInfoPeriod", 0);
                presenter.selectProduct(product, pricingPeriod);
                presenter.setDetailsState(depositType);
                if (presenter.isPeriodStepSkipped()) {
                    hideLoadingView();
                    presenter.submitApproval();
                } else {
                    resetStep();
                }
            }
        }
    }

    /**
     * Handles only request code 1313. An empty grantResults, which happens when the request is
     * interrupted, counts as a denial and shows the denied popup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode != 1313) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveBitmapToGallery();
        } else {
            showPermissionDeniedPopup();
        }
    }

    @Override
    public void clearFocus() {

    }

    @Override
    public void resetStep() {
        retryWithCode(0);
    }

    /**
     * Skipping a step closes the whole wizard.
     */
    @Override
    public void skipStep() {
        finish();
    }

    /**
     * No index is ever rejected here.
     */
    @Override
    protected boolean isStepValid(int index) {
        return true;
    }

    /**
     * Both the current and the next step are resolved by the same presenter lookup, so the same
     * index yields the same step in both.
     */
    @Override
    protected WizardStepFragment getStepAt(int index) {
        return this.presenter.getStepForMode(index);
    }

    @Override
    protected WizardStepFragment getNextStepAt(int index) {
        return this.presenter.getStepForMode(index);
    }

    /**
     * The recommendation result is a JSON string parsed by Gson; malformed JSON throws
     * JsonSyntaxException. The placement is stored in the presenter before the final-step texts
     * are read from it, and the final step is built with the exit button shown.
     */
    @Override
    public void setHeader(String recommendationResult) {
        TermDepositPlacementData data = new Gson().fromJson(recommendationResult, TermDepositPlacementData.class);
        this.presenter.setPlacementResult(data);
        showFinalStep(getDraftMessage(), getExitMessage(), getActionLabel(), true);
    }

    @Override
    protected View.OnClickListener createExitListener() {
        return new ExitClickListener();
    }

    @Override
    protected String getFinishLabel() {
        return getString(R.string.deposit_withdrawl_wizard_final_step_action_details);
    }

    @Override
    protected String getHeaderText() {
        return getResources().getString(R.string.wizard_finish_button_label);
    }

    /**
     * Asks for confirmation before leaving: the left button (approval) exits, and the right button
     * (disapprove) keeps the wizard open. It uses show with an empty tag rather than showDialog.
     */
    private class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clearErrors();
            GenericPopupFragment popupFragment =
                    new GenericPopupFragment.PopupBuilder(DeposeToWelviToActivity.this)
                            .setIcon(-1)
                            .setMessageRes(R.string.depose_to_deposit_wizard_exit_popup_text)
                            .setLeftButtonRes(R.string.approval)
                            .setRightButtonRes(R.string.disapprove).build();
            popupFragment.setListener(new ExitDialogListener());
            popupFragment.show(DeposeToWelviToActivity.this.getSupportFragmentManager(), "");
        }
    }

    /**
     * Only the left button acts; it sends the Exit event and finishes the activity.
     */
    private class ExitDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {

        }

        @Override
        public void onLeftClick() {
            BannerManager.sendRtmEvent(DeposeToWelviToActivity.this, "Exit", "Deposit_Open", null, false);
            finish();
        }

        @Override
        public void onPopupCancelled() {

        }
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        return presenter.getDefaultStep();
    }

    /**
     * Returns true only when the period step is skipped, and submits approval in that same case;
     * false leaves navigation to the wizard.
     */
    @Override
    public boolean validateSelection() {
        boolean selectionComplete = presenter.isPeriodStepSkipped();
        if (selectionComplete) {
            presenter.submitApproval();
        }
        return selectionComplete;
    }

    /**
     * Also passed as the finish text of the final step in setHeader.
     */
    @Override
    protected String getActionLabel() {
        return presenter.getTimeText();
    }

    @Override
    protected String getSuccessTitle() {
        return null;
    }

    @Override
    protected String getAccountLabel() {
        return null;
    }

    @Override
    protected String getFinalDetailsText() {
        return getAccountNumber();
    }

    @Override
    protected boolean isMarketingEnabled() {
        return true;
    }

    /**
     * Error checking follows the current fragment's optional flag. currentFragment must be a
     * DeposeToWelviToStepFragment whenever this is called, otherwise the cast throws ClassCastException.
     */
    private class KeyBoardErrorListener implements KeyBoardTopView.ErrorCheckListener {

        @Override
        public boolean isInputValid() {
            return ((DeposeToWelviToStepFragment) currentFragment).isOptional();
        }
    }

    /**
     * Hides the saved-image overlay again, on the UI thread.
     */
    private class HideShareButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.savedImageOverlay.setVisibility(View.GONE);
                }
            });
        }
    }

}
