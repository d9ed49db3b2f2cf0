/*
 * Wizard activity for depositing a check: it supplies the WizardActivity base class with texts,
 * labels and steps (steps come from presenter.getStep) and receives results from the amount,
 * picture, phone and summary steps. The view model and presenter are created before the base
 * class's onCreate. Each of the three error popup methods first dismisses progress and reports to
 * the presenter through onError, and their button listeners only record analytics. Camera
 * permission uses request code 8888, and that result goes to the presenter together with the
 * current fragment.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import com.evnovia.discount_business.ui.ActionBannerTab;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.ui.animation.FadeOutAnimation;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositFinalizationData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositInitializeData;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.BaseActivity;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import app.marketing.MarketingEvent;
import tracing.ClickTracer;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import java.util.ArrayList;

/**
 * Hosts the check deposit wizard and forwards nearly every step callback and view request to a
 * single CheckDepositWizardPresenter, which decides step order and holds the deposit state.
 */
public class CheckWelviToActivity
        extends WizardActivity
        implements
        CheckDepositWizardPresenter.WizardView,
        CheckDepositAmountFragment.Listener,
        PictureStepFragment.Listener,
        PhoneNumberFragment.Listener,
        CheckDepositSummaryFragment.SummaryListener
{
    /**
     * Activity-scoped, so it is the same instance the steps get through
     * ViewModelProviders.of(activity).
     */
    private CheckDepositViewModel viewModel;
    private CheckDepositWizardPresenter presenter;
    private String depositId;

    @Override
    protected String getSuccessTitle()
    {
        return getString(R.string.save_the_check);
    }

    @Override
    public void onCameraPermissionDenied()
    {
        // Request code 8888 must match the check in onRequestPermissionsResult, which routes the
        // result to the presenter.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 8888);
    }

    @Override
    protected String getExitMessage()
    {
        return presenter.getTimeText();
    }

    @Override
    public void onExitRequested()
    {
        presenter.onCancelRequested();
    }

    @Override
    protected String getDraftMessage()
    {
        return getString(R.string.deposit_succeed);
    }

    @Override
    protected View.OnClickListener getInfoClickListener()
    {
        // Screenshot listener when the presenter shows its icon, legal info listener otherwise,
        // and null if the presenter is not yet created.
        return presenter != null ? presenter.isIconShown() ? new ScreenshotClickListener() : new LegalClickListener() : null;
    }


    @Override
    protected boolean isMarketingEnabled()
    {
        return true;
    }

    @Override
    protected MarketingEvent getMarketingEvent()
    {
        return new MarketingEvent("EV_061");
    }

    @Override
    protected WizardStepFragment getNextStepAt(int page)
    {
        return presenter.getStep(page);
    }

    @Override
    protected WizardStepFragment getStepAt(int page)
    {
        return null;
    }

    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic()
    {
        return null;
    }

    @Override
    protected boolean isStepValid(int stepNo)
    {
        return true;
    }

    @Override
    public void onAmountEntered(String amount)
    {
        // showValidAmount in the amount step already set this value in the view model, so this
        // writes the same amount again.
        viewModel.setAmount(amount);
    }

    public void onDone()
    {

    }

    public void onSummaryShown()
    {

    }

    @Override
    protected String getTitleText()
    {
        return null;
    }

    @Override
    protected String getSubtitleText()
    {
        return null;
    }

    @Override
    public void setHeader(String header)
    {

    }

    @Override
    protected String getActionLabel()
    {
        return presenter.getReferenceText();
    }

    @Override
    protected String getAccountLabel()
    {
        return getString(R.string.another_deposit);
    }

    @Override
    protected String getDescriptionText()
    {
        return getResources().getString(R.string.check_deposit);
    }

    @Override
    protected Drawable getDefaultIcon()
    {
        return getDrawable(R.drawable.wizard_default_icon);
    }

    @Override
    protected String getHeaderText()
    {
        return getString(R.string.check_deposit_wizard_additional_details_label);
    }

    @Override
    public void onTermsAccepted(CheckDepositInitializeData initializeData)
    {
        presenter.setInitResponse(initializeData);
    }

    @Override
    public void onTermsNumberSet(String number)
    {
        // The terms number becomes the presenter's deposit type and is also kept in depositId.
        presenter.setDepositType(number);
        depositId = number;
    }

    @Override
    public void onTermsLoaded()
    {
        // Back navigation is enabled only once the terms have loaded.
        enableBackNavigation();
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment()
    {
        // The base class always receives the presenter's summary step as the current step.
        return presenter.getSummaryStep();
    }

    @Override
    public void onPhoneConfirmed(String refNumber)
    {
        presenter.setDepositRef(refNumber);
    }

    @Override
    public void showDialog(GenericPopupFragment popup)
    {
        popup.showDialog(getSupportFragmentManager());
    }

    @Override
    protected void showInputField()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Posted to the UI thread so callers on any thread can show the keyboard top view.
                binding.keyboardTopView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDepositSubmitted(CheckDepositFinalizationData data)
    {
        presenter.setReferenceData(data);
    }

    @Override
    public void finish()
    {
        // finished is set by the base class; the presenter is notified only for a completed
        // wizard, and super.finish runs in every case.
        if (finished)
        {
            presenter.onFinishClicked();
        }

        super.finish();
    }

    @Override
    protected String getFinalDetailsText()
    {
        return null;
    }

    @Override
    protected String getFinishLabel()
    {
        return getString(R.string.finish);
    }

    @Override
    public void finishWizard()
    {
        finish();
    }

    @Override
    public void onBankNotSupported()
    {
        // An unsupported bank closes the wizard through the same finish path.
        finishWizard();
    }

    @Override
    public void onDepositIdSet(String id)
    {
        presenter.setDepositId(id);
    }

    private class ScreenshotClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);

            try {
                // The presenter is notified first, then the base class saves the image under the
                // label "Check Deposit".
                presenter.onScreenshotClicked();
                requestSaveImage("Check Deposit");
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Passed to CheckDepositInfoFragment so the keyboard comes back when the info overlay closes.
     */
    @SuppressLint("ParcelCreator")
    private class InfoClosedHandler implements CheckDepositInfoFragment.InfoClosedListener
    {
        @Override
        public void onDone()
        {
            requestKeyboard();
        }
    }

    private class LegalClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);

            try {
                presenter.onLegalClarificationsClicked();

                // The info overlay opens only when both the checks info and the terms data are
                // loaded; otherwise the click only reaches the presenter.
                if (presenter.getChecksInfo() != null && presenter.getTermsData() != null)
                {
                    clearErrors();
                    CheckDepositInfoFragment infoFragment = CheckDepositInfoFragment.newInstance(presenter.getChecksInfo(),
                                                                                                 presenter.getTermsData(),
                                                                                                 new InfoClosedHandler());

                    showFragment(infoFragment);
                    hideKeyboard();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    // Shows the fragment in the overlay frame.
    public void showFragment(Fragment fragment)
    {
        // Added on top rather than replaced and put on the back stack, so pressing back removes
        // only the overlay.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("")
                .add(R.id.mainOverlayFrame, fragment)
                .commit();
    }

    @Override
    protected void onStepAction()
    {
        // Tells the caller the user chose another check deposit, then fades the screen out and
        // finishes.
        resultIntent = new Intent();
        resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.AnotherCheckDeposit);
        setResult(RESULT_OK, resultIntent);
        FadeOutAnimation.apply(binding.getRoot());
        finish();
    }

    @Override
    protected void showLoadingState()
    {
        // The presenter loads its initial state before the keyboard error check and close button
        // listeners are posted to the UI thread and the process start is tracked.
        presenter.loadInitialState();
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                binding.keyboardTopView.setKeyBoardTopViewForErrorListener(new KeyboardErrorCheck());
                binding.closeButton.setOnClickListener(new CancelClickListener());
            }
        });
        viewModel.trackScreenView();
        viewModel.trackActionClick(this, "actionProcessStart");
    }

    @Override
    public void showAlert(String title, String message, GenericPopupFragment.PopupCallback callback)
    {
        dismissProgress();
        presenter.onError(title, message);
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.popup_error_icon)
                .setTitle(title)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();

        // Without a caller callback, the popup gets the analytics-only PopupActionListener.
        if (callback != null)
        {
            popup.setListener(callback);
        } else
        {
            popup.setListener(new PopupActionListener());
        }
        popup.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showError(String errorMessage, String message)
    {
        dismissProgress();
        presenter.onError(errorMessage, message);
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(errorMessage)
                .setRightButtonRes(R.string.general_approval)
                .build();

        popup.setListener(new PopupActionListener());
        popup.showDialog(getSupportFragmentManager());
    }

    /**
     * Each button only sends the popup button analytics event; a cancel also records the close
     * button info first.
     */
    public class PopupActionListener implements GenericPopupFragment.PopupCallback
    {
        @Override
        public void onRightClick()
        {
            viewModel.trackActionClick(CheckWelviToActivity.this, getString(R.string.google_analytics_actionProcessPopupButton));
        }

        @Override
        public void onPopupCancelled()
        {
            viewModel.addButtonInfo(getString(R.string.google_analytics_popup_close));
            viewModel.trackActionClick(CheckWelviToActivity.this, getString(R.string.google_analytics_actionProcessPopupButton));
        }

        @Override
        public void onLeftClick()
        {
            viewModel.trackActionClick(CheckWelviToActivity.this, getString(R.string.google_analytics_actionProcessPopupButton));
        }
    }

    @Override
    public void showErrorDialog(String title, String message, String description)
    {
        dismissProgress();
        // Unlike showAlert, the presenter receives the message and description here, not the
        // title.
        presenter.onError(message, description);
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setRightButtonRes(R.string.close)
                .build();

        // The close listener extends FinishDialogListener and overrides all three button
        // callbacks, so each one records analytics.
        popup.setListener(new ErrorDialogCloseListener());
        popup.showDialog(getSupportFragmentManager());
    }

    @Override
    public Bitmap getBackBitmap()
    {
        return presenter.getBackImage();
    }

    @Override
    protected String getStepTitle()
    {
        return null;
    }

    @Override
    protected String getStepSubtitle()
    {
        return null;
    }

    @Override
    public Bitmap getFrontBitmap()
    {
        return presenter.getFrontImage();
    }

    @Override
    public Drawable getIconDrawable()
    {
        return presenter.getIconDrawable();
    }

    @Override
    public void saveImages(Bitmap front, Bitmap back)
    {
        // saveImages and setImages both store the pair in the presenter in the same way.
        presenter.setImages(front, back);
    }

    @Override
    public void setImages(Bitmap front, Bitmap back)
    {
        presenter.setImages(front, back);
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps()
    {
        return null;
    }

    public class ErrorDialogCloseListener extends FinishDialogListener
    {
        @Override
        public void onLeftClick()
        {
            viewModel.trackActionClick(CheckWelviToActivity.this, getString(R.string.google_analytics_actionProcessPopupButton));
        }

        @Override
        public void onPopupCancelled()
        {
            viewModel.addButtonInfo(getString(R.string.google_analytics_popup_close));
            viewModel.trackActionClick(CheckWelviToActivity.this, getString(R.string.google_analytics_actionProcessPopupButton));
        }

        @Override
        public void onRightClick()
        {
            viewModel.trackActionClick(CheckWelviToActivity.this, getString(R.string.google_analytics_actionProcessPopupButton));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Created before super.onCreate so they are already set if the base class's onCreate calls
        // any override that uses them.
        viewModel = ViewModelProviders.of(this).get(CheckDepositViewModel.class);
        // The activity is passed three times, once for each role the presenter needs.
        presenter = new CheckDepositWizardPresenter(viewModel, this, this, this);
        super.onCreate(savedInstanceState);
    }

    public void onFinalStepClosed()
    {

    }

    @Override
    public void showFinalStep(String headerText, String transactionAction, String accountDetails, boolean closeWizard)
    {
        super.showFinalStep(headerText, transactionAction, accountDetails, closeWizard);

        // After the base class shows the final step, the presenter is notified and an RTM "Finish"
        // event for CheckDeposit is sent.
        presenter.onFinished();

        BannerManager.sendRtmEvent(this, "Finish", "CheckDeposit", null, false);
    }

    @Override
    public void onBackPressed()
    {
        // The base class handles back first, then the presenter is told.
        super.onBackPressed();
        presenter.onBackClicked();
    }

    @Override
    public void onStepBack(int mode)
    {
        presenter.goBackToStep(mode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 8888)
        {
            // currentFragment comes from the base class, so the presenter gets the step that asked
            // for the camera.
            presenter.onPermissionResult(currentFragment, grantResults);
        } else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private class KeyboardErrorCheck implements KeyBoardTopView.ErrorCheckListener
    {
        @Override
        public boolean isInputValid()
        {
            // Always false, so the keyboard top view never hides the keyboard on submit in this
            // wizard.
            return false;
        }
    }

    private class CancelClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);

            try {
                // The close button calls onCancelClicked and then onCancelRequested, whereas
                // onExitRequested calls only onCancelRequested.
                presenter.onCancelClicked();
                presenter.onCancelRequested();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
