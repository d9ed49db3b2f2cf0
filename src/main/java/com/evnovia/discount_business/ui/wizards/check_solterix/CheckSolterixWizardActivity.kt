/*
 * Hosts the check solterix wizard and owns the view model that its step fragments share. When
 * loading, it takes checks data from the cache or finishes if there is none, clears the cached
 * entry, then requests localized strings into the view model. Step lookup returns a summary
 * fragment, and the next step after index 0 is the confirmation. Once the flow is done, the exit
 * message, action label and share text are built from the stored result's execution data. The
 * final action returns an ImmediateLoan choice to the caller.
 */
package com.evnovia.discount_business.ui.wizards.check_solterix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.ui.animation.FadeOutAnimation
import wizard.BitmapUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import com.evnovia.discount_business.utils.DateHelper
import app.format.FormatUtils
import app.content.DropalData
import app.analytics.AnalyticsEvent
import app.marketing.MarketingEvent
import tracing.ClickTracer
import wizard.WizardActivity
import wizard.WizardStepFragment

class CheckSolterixWizardActivity : WizardActivity() {

    /**
     * Scoped to this activity, so it is the same instance the fragments obtain through
     * activityViewModels.
     */
    private val solterixViewModel by viewModels<CheckSolterixViewModel>()

    override fun getDescriptionText(): String {
        return getString(R.string.check_solterix_wizard_title)
    }

    override fun showLoadingState() {

        // also returns the cached value, so run executes only when the cache holds null; it then
        // finishes and returns early, and no information request is sent.
        DiscountApplication.cacheManager.getChecksData()?.also {
            solterixViewModel.checksData = it
        } ?: run {
            finish()
            return
        }
        // Cleared once it has been copied into the view model, so the cached data is used by this
        // one wizard only.
        DiscountApplication.cacheManager.setChecksData(null)
        solterixViewModel.openInformationModule(this, InformationListener())
    }

    fun refresh() {

    }

    override fun getTitleText(): String? = ""

    override fun getSubtitleText(): String? = "ILS"

    fun getAmountText(): String? = null

    override fun getFinalDetailsText(): String? = null

    override fun getIconDrawable(): Drawable? = null

    override fun getCurrentStepFragment(): WizardStepFragment? {
        return CheckSolterixSummaryFragment()
    }

    override fun getSimulationSteps() = ArrayList<ArrayList<WizardSimulation>>()

    /**
     * The popup takes its title and message from the view model, so its text depends on the loaded
     * strings.
     */
    override fun getInfoClickListener() =
        View.OnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                GenericPopupFragment.PopupBuilder(this)
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(solterixViewModel.getLocalizedText("LegalConditions.Title"))
                    .setMessage(solterixViewModel.getLegalConditionsText(this))
                    .setGravity(Gravity.RIGHT)
                    .build().showDialog(supportFragmentManager)
            } finally {
                ClickTracer.onClickExit()
            }
        }

    override fun getStepLogic(): StampsRoundStepLogic.TransactionType? {
        return null;
    }

    override fun getMarketingEvent(): MarketingEvent {
        return MarketingEvent("");
    }

    fun shouldSaveDraft(): Boolean {
        return true;
    }

    override fun isStepValid(index: Int): Boolean {
        return true;
    }

    override fun onStepAction() {
        // Stored in the resultIntent field as well as passed to setResult.
        resultIntent = Intent().apply {
            putExtra("chosenAction", ActionBannerTab.MenuAction.ImmediateLoan)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        // The fade is started on the content root just before finish.
        FadeOutAnimation.apply(findViewById(android.R.id.content))
        finish()
    }

    override fun onStepLeft() {
        requestKeyboard()
    }

    fun onDismissed() {
        finish()
    }

    fun sendAnalytics() {
        DiscountApplication.googleAnalyticsTracker.sendEvent(this, AnalyticsEvent("Check Solterix"))
    }

    inner class InformationListener : InformationRequest.InformationRequestListener {
        override fun onSuccess(response: DropalData) {
            solterixViewModel.stringsSource = response
            // Back navigation is enabled only once the strings have arrived.
            enableBackNavigation()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError) {
            // Offline, the wizard stays open with back navigation enabled; any other failure
            // closes it.
            if (DiscountApplication.isOffline()) {
                enableBackNavigation()
            } else {
                finish()
            }
        }
    }

    override fun getDefaultIcon(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.ic_sheker);
    }

    override fun getExitMessage(): String? {
        val res = solterixViewModel.solterixResult;
        val operationTime: String? = res?.SolterixReturnedCheck?.ExecutionData?.OperationTime;
        // OperationTime is parsed as yyyyMMddHHmm and split into a date part and a time part.
        val date: String? = DateHelper.convertDate(operationTime, "yyyyMMddHHmm", "dd/MM/yyyy")
        val time: String? = DateHelper.convertDate(operationTime, "yyyyMMddHHmm", "HH:mm")

        // With both parts present, the result reads "HH:mm dd/MM/yyyy", time first. If either part
        // is missing, the raw OperationTime is used, and a null value becomes an empty string.
        val dateResult =
            if (FormatUtils.hasText(date) && FormatUtils.hasText(time))
                "$time $date"
            else
                operationTime;
        return dateResult ?: "";
    }

    override fun onExitRequested() {
        finish();
    }

    override fun getSuccessTitle(): String? {
        return null;
    }

    override fun getDraftMessage(): String {
        return getString(R.string.complete)
    }

    override fun getStepTitle(): String {
        // Uses the account number from the signing data while signing, and otherwise the cached
        // account number.
        return if (signing) signingData.accountNumber else DiscountApplication.cacheManager.accountNumber
    }

    override fun getStepSubtitle(): String {
        return if (signing) signingData.accountNumber else DiscountApplication.cacheManager.accountNumber
    }

    override fun onShareSelected() {
        val res = solterixViewModel.solterixResult;
        val operationTime: String? = res?.SolterixReturnedCheck?.ExecutionData?.OperationTime;
        // A failed or null conversion falls back to an empty date in the share body.
        val date = DateHelper.convertDate(operationTime, "yyyyMMddHHmm", "dd/MM/yyyy") ?: "";

        val subject = getString(R.string.check_solterix_share_title)
        val key = solterixViewModel.checksData?.interfaceGetCheckKey();
        val text = getString(
            R.string.check_solterix_share_body,
            key,
            date
        );

        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text);
        }
        startActivity(Intent.createChooser(share, getString(R.string.share_and_save_activity_action_share)));

        // super runs only after the chooser has been started.
        super.onShareSelected()
    }

    override fun getStepAt(index: Int): WizardStepFragment? {
        return CheckSolterixSummaryFragment()
    }

    override fun getNextStepAt(index: Int): WizardStepFragment? {
        // Index 0 leads to the confirmation step; every other index leads back to the summary.
        return if (index == 0) CheckSolterixConfirmationFragment() else CheckSolterixSummaryFragment();
    }

    override fun getActionLabel(): String? {
        val res = solterixViewModel.solterixResult;
        // A missing DepositID leaves the label as the reference text followed by a single space.
        val id = res?.SolterixReturnedCheck?.ExecutionData?.DepositID ?: "";
        return resources.getString(R.string.check_solterix_reference) + " " + id;
    }

    override fun setHeader(currentStepTitle: String?) {
        // The step title is ignored. draftMessage, exitMessage and actionLabel resolve through the
        // getters above, so they read the view model's result each time this runs.
        showFinalStep(draftMessage, exitMessage, actionLabel, true);
    }

    override fun getFinishLabel(): String {
        return getString(R.string.check_solterix_wizard_final_fragment_buttom_arrow_text);
    }

    override fun getHeaderText(): String {
        return getString(R.string.finish);
    }

    override fun captureScreen(): Bitmap? {
        return BitmapUtils.getInstance().captureActivity(this);
    }

}
