/*
 * Compound LinearLayout that inflates its own binding when constructed and, through bindLoanData,
 * fills the loan confirmation rows from LoanEstablishData and the authorization bean. bindLoanData
 * stores the ConfirmationListener. Every inner click listener and span forwards to that listener,
 * so bindLoanData must run before any tap. Tooltip icons, the board link, the loan contract link
 * and the disclaimer expand toggle each use an inner class, which reads the outer listener or
 * binding when it is clicked. Solbelio text comes from the server data when it is present, and
 * from the establish data otherwise.
 */
package com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.confirmations_step

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.SolbelioData.SolbelioData
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData
import com.evnovia.discount_business.utils.DateHelper
import com.evnovia.discount_business.utils.SpanStyler
import app.databinding.ImmediateLoanConfirmationDetailsItemBinding

class ImmediateLoanConfirmationDetailsItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    /**
     * With attachToRoot set to true, the inflated children are added directly to this layout.
     */
    internal var binding: ImmediateLoanConfirmationDetailsItemBinding =
        ImmediateLoanConfirmationDetailsItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * lateinit: a click that reaches any inner listener before bindLoanData has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listener: ConfirmationListener

    interface ConfirmationListener {
        fun onTooltipClicked(text: String)
        fun onBoardClicked()
        fun onLoanContractClicked()
    }

    /**
     * Server-provided solbelio lines take precedence; the establish data entries are used only when
     * that list is null. Each piece gets a trailing space, e.g. lines "A" and "B" give "A B ".
     */
    fun buildSolbelioText(establishData: LoanEstablishData, solbelio: SolbelioData?): String {
        var solbelioText = ""
        val textBlockList = solbelio?.SolbelioTextBlockList?.SolbelioTextList
        if (textBlockList != null) {
            for (text in textBlockList) {
                solbelioText += "${text.SolbelioTextLine} "
            }
        } else {
            for (text in establishData.getEstablishLoan().getSolbelioCommissionInfo()
                .getSolbelioTextBlock().getSolbelioTextEntry()) {
                solbelioText += "$text "
            }
        }

        return solbelioText
    }

    /**
     * Only the exact code "1" gives the fixed-interest label; any other value, including an empty
     * string, gives the variable-interest label.
     */
    fun getInterestTypeLabel(interestCode: String): String =
        if (interestCode == "1") context.getString(R.string.non_change_interest)
        else context.getString(R.string.change_interest)

    fun bindLoanData(
        establishData: LoanEstablishData,
        loanAuth: InstantLoanData.OnlineLoansAuthorizationInfoBean,
        listener: ConfirmationListener,
        solbelio: SolbelioData?,
        disclaimerTitle: CharSequence?, disclaimer: CharSequence?
    ) {
        this.listener = listener

        // The tooltips are read at indexes 8, 9, 10 and 12, so the array resource needs at least
        // 13 entries or binding throws ArrayIndexOutOfBoundsException.
        val tooltips = context.resources.getStringArray(
            R.array.instant_loan_wizard_third_step_tultip_item
        )

        // Pay dates arrive as yyyyMMdd and are shown as dd/MM/yy, with a two-digit year.
        binding.sixthItem.setTextViewText(
            DateHelper.convertDate(
                establishData.getEstablishLoan().getLoanFirstPayDay(), "yyyyMMdd", "dd/MM/yy"
            )
        )
        binding.seventhItem.setTextViewText(
            DateHelper.convertDate(
                establishData.getEstablishLoan().getLoanLastPayDay(), "yyyyMMdd", "dd/MM/yy"
            )
        )
        // The charge day is placed into the formatted string resource instead of being shown raw.
        binding.thirdItem.setTextViewText(
            context.getString(
                R.string.instant_loan_wizard_monthly_payment_step_charge_day_value,
                establishData.getEstablishLoan().getLoanPayDay()
            )
        )
        binding.eighthItem.setTextViewText(getInterestTypeLabel(loanAuth.getActiveIntrestTypeCode()))
        binding.fourthItem.setTextViewText(
            establishData.getEstablishLoan().getCorrelationInterestPercentage()
        )
        binding.fourthItem.setInfoIcon(TooltipClickListener(tooltips[8]))
        binding.secondItem.setTextViewText(
            establishData.getEstablishLoan().getLoanArrearsInterest()
        )
        binding.secondItem.setInfoIcon(TooltipClickListener(tooltips[9]))
        binding.fifthItem.setTextViewText(

                establishData.getEstablishLoan().getLoanEffectiveInterest()

        )
        binding.fifthItem.setInfoIcon(TooltipClickListener(tooltips[10]))
        binding.ninthItem.setTextViewText(loanAuth.getPrimeIntrest().toString())
        // The row is set to VISIBLE or GONE on each call, so binding again after a null rate hides
        // the row that a previous value showed; a rate of 3.5 shows as "3.5%".
        val actualCostRate = establishData.getEstablishLoan().getActualCostRate()
        if(actualCostRate != null){
            binding.firstItem.visibility = View.VISIBLE

            binding.firstItem.setTextViewText("$actualCostRate%")
            binding.firstItem.setInfoIcon(TooltipClickListener(tooltips[12])
            )
        }else{
            binding.firstItem.visibility = View.GONE
        }
        binding.headerText.text = buildSolbelioText(establishData, solbelio)


        val formalitiesTextAsString = context.getString(
            R.string.board
        )
        // The whole board string becomes one underlined clickable span that calls onBoardClicked.
        val formalitiesSpannableString = SpannableString(formalitiesTextAsString)

        SpanStyler(context).applyStyles(
            spannableString = formalitiesSpannableString,
            start = 0,
            end = formalitiesSpannableString.length,
            underline = true,
            span = BoardLinkSpan()
        )
        binding.noteText.text = formalitiesSpannableString
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpan.
        binding.noteText.movementMethod = LinkMovementMethod.getInstance()


        // The contract link is set only when docs is non-empty; otherwise amountText is left as it
        // was inflated or last bound.
        val docs = establishData.getEstablishLoan().getDocs()
        if (!docs.isNullOrEmpty()){
            val loanContractAsString = context.getString(
                R.string.instant_loan_wizard_confirmation_step_loan_contract
            )
            val loanContractSpannableString = SpannableString(loanContractAsString)
            SpanStyler(context).applyStyles(
                spannableString = loanContractSpannableString,
                start = 0,
                end = loanContractSpannableString.length,
                underline = true,
                span = LoanContractLinkSpan()
            )
            binding.amountText.text = loanContractSpannableString
            binding.amountText.movementMethod = LinkMovementMethod.getInstance()
        }

        // The disclaimer block appears only when both the title and the text are non-empty; if
        // either is missing, the whole section is hidden.
        if (disclaimer.isNullOrEmpty() || disclaimerTitle.isNullOrEmpty()) {
            binding.detailsLayout.visibility = View.GONE
        } else {
            binding.detailsLayout.visibility = View.VISIBLE
            binding.dateText.text = disclaimerTitle
            // Each bind attaches a new toggle whose expanded state starts at false, so the toggle
            // state is not carried over from a previous bind.
            binding.titleText.setOnClickListener(ExpandToggleClickListener())
            binding.subtitleText.text = disclaimer
        }

    }

    /**
     * Holds the tooltip text for a single row, chosen at bind time, and passes it to the listener.
     */
    inner class TooltipClickListener(private val text: String) : View.OnClickListener {

        override fun onClick(v: View?) {
            listener.onTooltipClicked(text)
        }
    }

    /**
     * The single onClick(View) satisfies both ClickableSpan and View.OnClickListener, so this
     * object works as a span or as a view listener.
     */
    inner class LoanContractLinkSpan : ClickableSpan(), View.OnClickListener {
        override fun onClick(widget: View) {
            listener.onLoanContractClicked()
        }
    }

    inner class BoardLinkSpan : ClickableSpan(), View.OnClickListener {
        override fun onClick(widget: View) {
            listener.onBoardClicked()
        }
    }

    /**
     * The state is read before it is flipped: the first click shows the disclaimer text with the
     * down arrow, the second hides it with the up arrow, and so on.
     */
    inner class ExpandToggleClickListener : View.OnClickListener {

        private var expanded = false

        override fun onClick(view: View?) {
            binding.subtitleText.visibility =
                if (expanded) View.GONE else View.VISIBLE

            val drawable = if (expanded) {
                R.drawable.ic_detail_item_arrow_up
            } else {
                R.drawable.ic_detail_item_arrow_down
            }

            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                drawable, 0, 0, 0
            )

            expanded = !expanded
        }
    }
}
