/*
 * Drives the declarations step of the foreign transfer wizard. On construction it reads the
 * purpose and tax info held by ForeignAbroadTransferViewModel and tells the view which sections to
 * show; afterwards it handles the step's buttons. Continue requires the view to report confirmed
 * terms: on success the view model is marked accepted and the Extra_Info step is appended,
 * otherwise an error is shown. clearExtraSections removes the steps this flow can add.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import wizard.ErrorPopupPresenter

class StatementLogic(
    private val context: Context,
    private val listener: ForeignTransferStepView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Trimmed purpose codes for which the continue control is shown.
     */
    private val firstPurposeCode: String = "59"
    private val secondPurposeCode: String = "60"

    /**
     * Asked from the view on each read rather than cached.
     */
    private val isTermsAccepted: Boolean
        get() = listener.isTermsConfirmed()

    init {
        val purpose = viewModel.purposeItem
        val tax = viewModel.taxInfo

        // When tax applies, status and notice split on TaxStatus: "N" shows status and hides
        // notice, while any other value or missing tax info does the reverse. When tax does not
        // apply or purpose is null, both stay hidden.
        if (purpose?.isTaxApplicable == true) {
            if ("N" == tax?.TaxStatus) listener.setStatusVisibility(View.VISIBLE) else listener.setStatusVisibility(View.GONE)
        } else {
            listener.setStatusVisibility(View.GONE)
        }

        if (purpose?.hasTaxInfo == true) listener.setTaxInfoVisibility(View.VISIBLE) else listener.setTaxInfoVisibility(View.GONE)

        if (purpose?.isTaxApplicable == true) {
            if ("N" != tax?.TaxStatus) listener.setNoticeVisibility(View.VISIBLE) else listener.setNoticeVisibility(View.GONE)
        } else {
            listener.setNoticeVisibility(View.GONE)
        }

        // The disclaimer needs isTaxApplicable to be exactly false, so a null purpose hides it.
        if (purpose?.isTaxApplicable == false) listener.setDisclaimerVisibility(View.VISIBLE) else listener.setDisclaimerVisibility(View.GONE)

        // The code is compared after FormatUtils.trimLeadingZerosAndSpaces, so only its trimmed
        // form has to equal one of the two constants.
        val categoryCode = FormatUtils.trimLeadingZerosAndSpaces(viewModel.purposeItem?.code)
        if (categoryCode == firstPurposeCode || categoryCode == secondPurposeCode) listener.setContinueVisibility(View.VISIBLE)
        else listener.setContinueVisibility(View.GONE)
    }

    fun openTaxUrl() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.resources.getString(R.string.tax_url)))
        listener.startActivity(intent)
    }

    fun onContinueClicked() {
        if (isTermsAccepted) {
            this.viewModel.termsAccepted = true
            submitDeclaration()
        } else {
            listener.showError(context.getString(R.string.statements_bottom_error))
        }
    }

    fun onCloseClicked() {
        onStop()
    }

    /**
     * Appends Extra_Info to the wizard, then shows progress via showProgress, which the view gets
     * from ErrorPopupPresenter.ErrorPopupView.
     */
    fun submitDeclaration() {
        onStop()
        this.viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Extra_Info)
        listener.showProgress()
    }

    /**
     * Removes Summary as well as the Extra_Info step that submitDeclaration adds.
     */
    fun clearExtraSections() {
        this.viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Extra_Info)
        this.viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Summary)
    }

    fun onStop() {
    }

    /**
     * The visibility arguments are the View.VISIBLE or View.GONE constants passed from init.
     */
    interface ForeignTransferStepView : ErrorPopupPresenter.ErrorPopupView {
        fun setTaxInfoVisibility(visibility: Int)
        fun setDisclaimerVisibility(visibility: Int)
        fun setStatusVisibility(visibility: Int)
        fun setNoticeVisibility(visibility: Int)
        fun setContinueVisibility(visibility: Int)
        fun isTermsConfirmed(): Boolean
        fun startActivity(intent: Intent)
    }
}
