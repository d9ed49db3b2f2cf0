/*
 * Shows the details of one deposit declaration passed in as a serialized intent extra, and fetches
 * extra envelope details first when the record type needs them. onCreate stores the entry and its
 * derived paymentType in the view model. onStart shows the loading view and starts the request for
 * that type; its observer either opens a blocking error popup or calls renderContent.
 * renderContent clears and refills the warning row, binds the header, warnings, three-step status
 * bar and detail rows, then hides loading. The bind methods read the view model's LiveData values
 * directly, so they rely on the matching request having delivered first; coupon entries with a
 * status code other than 02 render at once without any fetch.
 */
package com.evnovia.discount_business.ui.current_account.quadeDex.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.ideomobile.DiscountBusiness.R
import app.databinding.QuadeDexDetailsBinding
import app.databinding.QuadeDexDetailsErrorBinding
import app.deposit2.QuadeDexEntry
import app.format.FormatUtils
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.current_account.quadeDex.lobby.details_tables.QuadeDexDetailsTablesActivity
import com.evnovia.discount_business.ui.views.QuadeDexStatusBar.BarStatus.COMPLETE
import com.evnovia.discount_business.ui.views.QuadeDexStatusBar.BarStatus.EMPTY
import com.evnovia.discount_business.ui.views.QuadeDexStatusBar.BarStatus.STAGE
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.utils.DateHelper
import com.evnovia.discount_business.utils.IntentExtrasHelper
import declarations.viewmodel.DeclarationDetailsViewModel
import app.quadedex.QuadeDexHelper
import java.math.BigDecimal

class QuadeDexDetailsActivity : ActionBannerTab() {

    /**
     * Holds the declaration, its paymentType and the LiveData results of the envelope requests
     * that the bind methods read back later.
     */
    lateinit var viewModel: DeclarationDetailsViewModel
    lateinit var detailsBinding: QuadeDexDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        detailsBinding = QuadeDexDetailsBinding.inflate(layoutInflater)
        setContentView(detailsBinding.root)

        // ViewModelProvider gives back the same instance when the activity is recreated, so this
        // block rewrites declaration and paymentType from the intent on every onCreate.
        viewModel = ViewModelProvider(this)[DeclarationDetailsViewModel::class.java].apply {

            declaration = IntentExtrasHelper.getSerializableExtraCompat(intent, "statementEntityData",
                QuadeDexEntry::class.java)
            // A null result here makes onStart match no request branch, so neither renderContent
            // nor hideLoading is called.
            paymentType = QuadeDexHelper.toRecordType(declaration?.recordType)
        }

        // Stays hidden until renderContent has something to show.
        detailsBinding.statusLayout.isVisible = false
    }

    /**
     * Runs on every start, so returning to this screen shows the loading view again, calls the
     * request again and attaches another observer owned by this activity.
     */
    override fun onStart() {
        super.onStart()

        showLoading()

        when (viewModel.paymentType) {
            QuadeDexHelper.DepositRecordType.CHECKS -> viewModel.requestCheckEnvelopeDetails()
                .observe(this) {
                    // Any non-null error ends in the popup, which closes the screen; otherwise the
                    // fetched data is already in the view model when renderContent reads it.
                    if (it.error != null) showErrorDialog() else renderContent()
                }
            QuadeDexHelper.DepositRecordType.CASH -> viewModel.requestDeclarationDetails()
                .observe(this) {
                    if (it.error != null) showErrorDialog() else renderContent()
                }
            QuadeDexHelper.DepositRecordType.COUPONS -> {
                val paymentStatusCode = viewModel.declaration?.declarationStatusCode

                // Only coupons with code 02 fetch bill envelope details; any other code renders
                // from the declaration alone, which leaves billEnvelopeDetails empty so
                // bindDiffWarnings hides the warning row.
                if (paymentStatusCode == "02") {
                    viewModel.requestBillEnvelopeDetails()
                        .observe(this) {
                            if (it.error != null) showErrorDialog() else renderContent()
                        }

                } else renderContent()

            }
            else -> {}
        }
    }

    private fun renderContent() {
        // Clears earlier warnings so that repeated renders, from a later start or a new LiveData
        // emission, do not stack duplicate rows.
        detailsBinding.statusRow.removeAllViews()

        detailsBinding.statusLayout.isVisible = true

        bindHeader()
        bindDiffWarnings()
        bindStatusBar()
        bindDetails()
        hideLoading()
    }

    private fun bindHeader() = with(detailsBinding) {
        detailsIcon.setOnClickListener { finish() }

        viewModel.declaration?.let {
            // Works as a flag: it turns non-null only inside the let below, that is, only when
            // declarationAmount is present.
            var amountShown: Unit? = null

            // The item kind comes from the barcode, with an empty string standing in for a null
            // barcode; kinds not listed leave the label text null.
            secondLabel.text = when (QuadeDexHelper.kindOf(it.barcode ?: "")) {
                QuadeDexHelper.DepositItemKind.CASH ->
                    getString(R.string.depost_statement_details_title_cash)
                QuadeDexHelper.DepositItemKind.CHECKS -> {
                    // A case-insensitive "cmm" anywhere in the barcode picks the cmm title; any
                    // other checks barcode gets the cmd title.
                    if (it.barcode?.contains("cmm", true) == true) getString(R.string.depost_statement_details_title_checks_cmm)
                    else getString(R.string.depost_statement_details_title_checks_cmd)
                }
                QuadeDexHelper.DepositItemKind.REJECTED_CHECKS ->
                    getString(R.string.depost_statement_details_title_rejected_cash)
                QuadeDexHelper.DepositItemKind.COUPONS ->
                    getString(R.string.depost_statement_details_title_coupons)
                QuadeDexHelper.DepositItemKind.KESHEV_CASH_CHECKS ->
                    getString(R.string.depost_statement_details_title_keshev_cash_checks)
                QuadeDexHelper.DepositItemKind.KESHEV_REJECTED_CHECKS ->
                    getString(R.string.depost_statement_details_title_keshev_rejected_checks)
                else -> null
            }

            subtitleText.text = getString(
                R.string.deposit_statement_lobby_recycer_item_name_tamplate,
                it.declaresFirstName, it.declaresLastName,
            )

            it.declarationAmount?.let { amount ->
                val amountDouble = amount.toDouble()

                summaryValueText.text = QuadeDexHelper.formatAmount(amountDouble,
                    resources.getDimensionPixelSize(R.dimen.amount_size_1),
                    resources.getDimensionPixelSize(R.dimen.amount_size_2),
                )

                amountShown = Unit
            }

            // With no declared amount, both the amount and its title are hidden; nothing in this
            // method makes them visible again.
            if (amountShown == null) {
                summaryValueText.isVisible = false
                titleText.isVisible = false
            }

            firstLabel.text = it.declarationStatusDescription

        }
    }

    /**
     * Builds the three steps of the status bar, each with a status, a title and an optional
     * amount, from the payment type and the declaration status code.
     */
    private fun bindStatusBar() {
        detailsBinding.statusBar.apply {
            val declaration = viewModel.declaration
            val paymentStatusCode = declaration?.declarationStatusCode
            // Defaults are all steps EMPTY, fixed first and second titles, no third title and no
            // amounts; a status code not matched below is drawn with these defaults.
            var firstStatus = EMPTY
            var secondStatus = EMPTY
            var thirdStatus = EMPTY
            var firstLabel = "הוצהרה"
            var secondLabel = "התקבלה"
            var thirdLabel: String? = null
            var firstAmount: Double? = null
            var secondAmount: Double? = null
            var thirdAmount: Double? = null

            when (viewModel.paymentType) {
                QuadeDexHelper.DepositRecordType.COUPONS -> {
                    // For coupons the first two steps show the declared amount and the third shows
                    // actualBillAmount.
                    firstAmount = declaration?.declarationAmount
                    secondAmount = declaration?.declarationAmount
                    thirdAmount = declaration?.actualBillAmount?.toDouble()
                    thirdLabel = "הופקדה"

                    when (paymentStatusCode) {
                        "01" -> {
                            // Code 01 keeps only the first amount and marks the first step as the
                            // current stage.
                            secondAmount = null
                            thirdAmount = null
                            firstStatus = STAGE
                        }

                        "02" -> {
                            firstStatus = COMPLETE
                            secondStatus = COMPLETE
                            thirdStatus = STAGE
                        }

                        "15" -> {
                            firstStatus = COMPLETE
                            secondStatus = STAGE
                            // Code 15 puts the second step at the current stage and drops the
                            // third amount.
                            thirdAmount = null
                        }

                        "13" -> {
                            // Cancel mode is set here, but update below still runs afterwards with
                            // the default EMPTY statuses.
                            setCanceledMode(declaration?.declarationStatusDescription)
                        }
                    }
                }

                // Cash sets no amounts, so all three steps show titles only; the second and third
                // titles differ from the other types.
                QuadeDexHelper.DepositRecordType.CASH -> {

                    secondLabel = "הופקדה"
                    thirdLabel = "נספרה"

                    when (paymentStatusCode) {
                        "01" -> firstStatus = STAGE

                        "02" -> {
                            firstStatus = COMPLETE
                            secondStatus = STAGE
                        }

                        "08" -> {
                            // Codes 08, 09 and 10 all produce the same step states.
                            firstStatus = COMPLETE
                            secondStatus = COMPLETE
                            thirdStatus = STAGE
                        }

                        "09" -> {
                            firstStatus = COMPLETE
                            secondStatus = COMPLETE
                            thirdStatus = STAGE
                        }

                        "10" -> {
                            firstStatus = COMPLETE
                            secondStatus = COMPLETE
                            thirdStatus = STAGE
                        }

                        "13" -> {
                            setCanceledMode(declaration?.declarationStatusDescription)
                        }
                    }
                }

                QuadeDexHelper.DepositRecordType.CHECKS -> {
                    firstAmount = declaration?.declarationAmount
                    // For checks the third amount is the scanned amount from the check envelope
                    // details, parsed to Double, and is null when those details are missing.
                    secondAmount = declaration?.declarationAmount

                    (viewModel.checkEnvelopeDetails.value?.data?.businessCaseGetCheckEnvelopesDetails?.EnvelopeDetails?.AmountScanned?.toDouble())
                        .also { thirdAmount = it }

                    thirdLabel = "הופקדה"

                    when (paymentStatusCode) {
                        "01" -> {
                            secondAmount = null
                            thirdAmount = null
                            firstStatus = STAGE
                        }

                        "02" -> {
                            firstStatus = COMPLETE
                            secondStatus = COMPLETE
                            thirdStatus = STAGE
                        }

                        "16" -> {
                            firstStatus = COMPLETE
                            secondStatus = COMPLETE
                            thirdStatus = STAGE
                            // Code 16 gives the same steps as code 02, but the third step gets a
                            // different title.
                            thirdLabel = "הופקדה חלקית"
                        }

                        "15" -> {
                            firstStatus = COMPLETE
                            secondStatus = STAGE
                            thirdAmount = null
                        }

                        "13" -> {
                            setCanceledMode(declaration?.declarationStatusDescription)
                        }

                        "17" -> {
                            // Codes 13 and 17 both switch the bar to cancel mode using the status
                            // description.
                            setCanceledMode(declaration?.declarationStatusDescription)
                        }
                    }
                }

                // Unknown payment type: leave the status bar untouched
                else -> return@apply
            }

            update(
                firstStatus = firstStatus, firstTitle = firstLabel, firstAmount = firstAmount,
                secondStatus = secondStatus, secondTitle = secondLabel, secondAmount = secondAmount,
                thirdStatus = thirdStatus, thirdTitle = thirdLabel, thirdAmount = thirdAmount,
            )
        }
    }

    private fun bindDetails() = with(detailsBinding) {
        viewModel.declaration?.let {

            payerText.text = getString(R.string.deposit_statement_lobby_recycer_item_name_tamplate,
                it.declaresFirstName, it.declaresLastName)

            // Both dates go through the same helper, but only the deposit date falls back to "--"
            // when the helper returns null.
            balanceText.text = DateHelper.compactToShortDateZ(it.createDate)

            branchText.text = DateHelper.compactToShortDateZ(it.depositDate) ?: "--"
            referenceText.text = it.envelopeNum.toString()
            amountText.text = it.barcode

            // Show the table only if it's editable, otherwise the table option is hidden.
            summaryCard.isVisible = viewModel.isEditable()
            summaryCard.setOnClickListener {
                // Forwards the declaration under the same extra key that onCreate reads.
                Intent(this@QuadeDexDetailsActivity, QuadeDexDetailsTablesActivity::class.java).let {
                    it.putExtra("statementEntityData", viewModel.declaration)

                    startActivity(it)
                }
            }
        }

    }

    /**
     * Fills the warning row with amount-difference and fake-item messages for the current payment
     * type, and hides the row when there is nothing to show.
     */
    private fun bindDiffWarnings() {
        // Each call inflates a new warning row detached from any parent, then appends it to
        // statusRow, so several warnings stack in call order.
        fun addWarningView(text: String) {
            detailsBinding.statusRow.addView(QuadeDexDetailsErrorBinding.inflate(
                LayoutInflater.from(this), null, false).apply {

                messageText.text = text

            }.root)
        }

        val paymentType = viewModel.paymentType

        when (paymentType) {

            QuadeDexHelper.DepositRecordType.CHECKS -> {
                val status = viewModel.declaration?.declarationStatusCode
                val diffAmountStr = viewModel.checkEnvelopeDetails.value?.data?.businessCaseGetCheckEnvelopesDetails?.EnvelopeDetails?.DiffAmount
                val diffAmount = diffAmountStr?.toFloat()

                // For example, a DiffAmount of "-12.5" with status 02 becomes -12.5, so the
                // negative template is shown with formatCents(12.5); status 16 behaves the same,
                // and any other status hides the row.
                if (diffAmountStr == null || diffAmount == 0f) detailsBinding.statusRow.isVisible = false
                else if (status == "02" || status == "16") {
                    detailsBinding.statusRow.isVisible = true

                    val diffAmountNum = diffAmountStr.toDouble()
                    val warningText = if (diffAmountNum < 0) {
                        getString(R.string.deposit_statement_details_error_amount_diff_neg,
                            FormatUtils.formatCents(-diffAmountNum))
                    }
                    else {
                        getString(R.string.deposit_statement_details_error_amount_diff,
                            FormatUtils.formatCents(diffAmountNum))
                    }

                    addWarningView(warningText)

                } else detailsBinding.statusRow.isVisible = false
            }

            // The if-else inside let always yields Unit, so the elvis fallback runs only when
            // billEnvelopeDetails has no value, which is the case for coupons that skipped the
            // fetch.
            QuadeDexHelper.DepositRecordType.COUPONS -> {
                (viewModel.billEnvelopeDetails.value
                    ?.let {
                        val status = viewModel.declaration?.declarationStatusCode
                        // Same check as for checks, but only status 02 shows the warning.
                        val diffAmountStr = it.data?.businessCaseGetBillEnvelopeDetails?.EnvelopeEntry?.DiffAmount
                        val diffAmount = diffAmountStr?.toFloat()

                        if (diffAmountStr == null || diffAmount == 0f) detailsBinding.statusRow.isVisible = false
                        else if (status == "02") {

                            detailsBinding.statusRow.isVisible = true

                            val diffAmountNum = diffAmountStr.toDouble()
                            val warningText =
                                if (diffAmountNum < 0) getString(R.string.deposit_statement_details_error_amount_diff_neg,
                                    FormatUtils.formatCents(-diffAmountNum))
                                else getString(R.string.deposit_statement_details_error_amount_diff,
                                    FormatUtils.formatCents(diffAmountNum))

                            addWarningView(warningText)

                        } else detailsBinding.statusRow.isVisible = false

                    })
                    ?: run { detailsBinding.statusRow.isVisible = false }
            }

            QuadeDexHelper.DepositRecordType.CASH -> {

                // -1 or 1 means there is a non-zero difference amount
                val diffSign = viewModel.declarationDetails.value?.data?.response?.totalDifferenceAmount
                    ?.compareTo(BigDecimal(0))

                // compareTo yields -1, 0 or 1 here and null when there is no response; BigDecimal
                // compareTo ignores scale, so a value like 0.00 counts as zero and skips this
                // branch.
                if (diffSign == -1 || diffSign == 1) {
                    detailsBinding.statusRow.isVisible = true

                    viewModel.declarationDetails.value?.data?.response?.totalDifferenceAmount?.toDouble()
                        ?.let {
                            if (it < 0) getString(R.string.deposit_statement_details_error_amount_diff_neg,
                                FormatUtils.formatCents(-it))
                            else getString(R.string.deposit_statement_details_error_amount_diff,
                                FormatUtils.formatCents(it))
                        }?.let { addWarningView(it) }

                    // The fake-money warning is appended after the difference warning, so the row
                    // can show both.
                    val fakeMoney = viewModel.hasFakeItems()

                    if (fakeMoney == true) addWarningView(getString(R.string.deposit_statement_details_error_fake_money))
                } else if (viewModel.hasFakeItems() == true) {
                    // Fake items alone, with no amount difference, still show the row with only
                    // the fake-money warning.
                    detailsBinding.statusRow.isVisible = true

                    addWarningView(getString(R.string.deposit_statement_details_error_fake_money))
                } else detailsBinding.statusRow.isVisible = false
            }
            // A null payment type changes nothing, so the row keeps whatever visibility it already
            // had.
            null -> {}

        }
    }

    /**
     * runOnUiThread runs the block at once on the main thread and posts it to the main thread from
     * any other thread.
     */
    fun showLoading() {
        runOnUiThread {
            detailsBinding.loadingView.isVisible = true
            detailsBinding.footerDivider.isVisible = true
        }
    }

    fun hideLoading() {
        runOnUiThread {
            detailsBinding.loadingView.isVisible = false
            detailsBinding.footerDivider.isVisible = false
        }
    }

    /**
     * The popup cannot be dismissed by back or outside touch, and its right, left and cancel
     * callbacks all close this screen.
     */
    private fun showErrorDialog() {
        GenericPopupFragment.PopupBuilder(this)
            .setIcon(R.drawable.ic_circle_error)
            .setMessageRes(R.string.declarations_error)
            .build()
            .also { dialog ->
                dialog.isCancelable = false
                dialog.setListener(object : GenericPopupFragment.PopupCallback {
                    override fun onRightClick() = finish()
                    override fun onLeftClick() = finish()
                    override fun onPopupCancelled() = finish()
                })

                dialog.showDialog(supportFragmentManager)
            }
    }
}
