/*
 * Builds the scrolling list for one expanded declaration, showing either its checks or its coupons
 * depending on the record type passed in. The constructor casts the shared data to the matching
 * envelope detail class, and every row binder then reads from that typed field. Position 0 is a
 * title, position 1 is a column header, the last position is a totals footer, and data rows fill
 * the positions between. Whether the barcode contains the CDD prefix name decides both the checks
 * title and whether the date column is filled. Coupon rows and their column header re-weight the
 * columns of the same layouts the checks table uses.
 */
package com.evnovia.discount_business.ui.declaresActions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckCouponsAmountsLineBinding
import app.databinding.ChecksCouponsAmountTitleHolderBinding
import app.databinding.ChecksCouponsExpandTitlesBinding
import app.databinding.ChecksCouponsTotalSumBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.declarations.BusinessCaseGetBillEnvelopeDetails
import com.evnovia.discount_business.data.declarations.BusinessCaseGetCheckEnvelopesDetails
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActionsPresenter.BarcodePrefixType
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActionsPresenter.RecordType
import com.evnovia.discount_business.utils.DateHelper

/**
 * For a record type other than Checks or Coupons, neither detail field is set. Every binder's else
 * branch then avoids reading them, and the list holds only the three fixed rows.
 */
class DeclarationExpandAdapter(
    private val context: Context,
    private val data: DeclarationExpandData?,
    private val type: DeclarationsActionsPresenter.RecordType,
    private val barcode: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view type keys link getItemViewType, onCreateViewHolder and onBindViewHolder, so each
     * key must map to the same holder class in all three.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_COLUMN_HEADER = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_ITEM = 3
    }

    /**
     * Only the field that matches type is initialised. Reading the other one throws
     * UninitializedPropertyAccessException, which is why every access sits inside a when on type.
     */
    private lateinit var checksData: BusinessCaseGetCheckEnvelopesDetails
    private lateinit var couponsData: BusinessCaseGetBillEnvelopeDetails

    init {
        when (type) {
            // A null data object, or one of the other detail class, makes this cast throw. The
            // caller must therefore pass the detail class that matches type.
            DeclarationsActionsPresenter.RecordType.Checks -> checksData =
                this.data as BusinessCaseGetCheckEnvelopesDetails

            DeclarationsActionsPresenter.RecordType.Coupons -> couponsData =
                this.data as BusinessCaseGetBillEnvelopeDetails

            else -> {}
        }
    }

    /**
     * A null barcode counts as not CDD. The prefix name, resolved through context, may match
     * anywhere in the barcode, not only at its start.
     */
    private fun isCddBarcode(): Boolean =
        barcode != null && barcode.contains(BarcodePrefixType.CDD.getBarcodeName(context))

    /**
     * For example, 4 check entries give 7 items: the title at 0, the column header at 1, rows at 2
     * to 5 and the footer at 6.
     */
    override fun getItemCount(): Int {
        //add header, column header and footer
        return when (type) {
            DeclarationsActionsPresenter.RecordType.Checks ->
                 3 + checksData.ChecksBlock.ChecksEntry.size

            DeclarationsActionsPresenter.RecordType.Coupons ->
                3 + couponsData.BillDetailsBlock.BillDetailsEntry.size

            else -> 3
        }
    }

    /**
     * Positions 0 and 1 are tested before itemCount - 1. With zero entries, itemCount is 3, so
     * position 2 is the footer and no item rows appear.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            1 -> TYPE_COLUMN_HEADER
            itemCount - 1 -> TYPE_FOOTER
            else -> TYPE_ITEM
        }
    }

    inner class HeaderViewHolder(private val binding: ChecksCouponsAmountTitleHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun getTitleRes(): Int = when (type) {
            DeclarationsActionsPresenter.RecordType.Checks -> {
                // Checks whose barcode is CDD get the postponed checks title instead of the
                // regular one.
                if (isCddBarcode() )
                    R.string.postponed_checks_title
                else
                    R.string.checks_title_expande
            }

            DeclarationsActionsPresenter.RecordType.Coupons -> R.string.coupons_detail

            else -> 0
        }

        fun bind(position: Int) {
            binding.titleText.setText(getTitleRes())
        }
    }

    inner class ItemViewHolder(private val binding: CheckCouponsAmountsLineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position here is already an index into ChecksEntry, because onBindViewHolder has
         * taken off the two header rows.
         */
        private fun bindCheckRow(position: Int) {

            val status = checksData.ChecksBlock.ChecksEntry[position]

            //check num
            binding.labelTwo.setText(FormatUtils.trimLeadingZeros(status.CheckNumber))
            //account number
            val accountText = FormatUtils.trimLeadingZeros(status.AccountEntity) +
                    "-" + FormatUtils.trimLeadingZeros(status.AccountBranch) +
                    "-" + FormatUtils.trimLeadingZeros(status.AccountNum)
            // The account column shows entity, branch and number joined by dashes, each passed
            // through trimLeadingZeros.
            binding.labelZero.setText(accountText)

            //amount
            binding.amountVal.setText(FormatUtils.setDecimalsWithTrim(status.CheckAmount))

            //status
            binding.labelThree.setText(status.CheckStatusDescription)

            // Only CDD checks fill the first column, converting PaymentDate from yyyyMMdd to
            // dd/MM/yy. Otherwise the column is cleared so it stays blank, which matches the empty
            // first title in the column header.
            if (isCddBarcode())
                binding.labelOne.setText(
                    DateHelper.convertDate(
                        status.PaymentDate,
                        "yyyyMMdd",
                        "dd/MM/yy"
                    )
                )
            else
                binding.labelOne.setText("")
        }

        /**
         * Coupon rows reuse the checks row layout: labelTwo shows the reference, labelZero the
         * beneficiary, and amountVal the amount.
         */
        private fun bindCouponRow(position: Int) {

            val detail = couponsData.BillDetailsBlock.BillDetailsEntry[position]

            //change proportion of coupon table compare to checks
            val col2Params =
                binding.labelTwo.layoutParams as ConstraintLayout.LayoutParams
            // The weights 113, 161, 149 and 37 must equal those in applyColumnWidths so that each
            // coupon cell lines up under its title.
            col2Params.horizontalWeight = 113f

            val col4Params =
                binding.labelZero.layoutParams as ConstraintLayout.LayoutParams
            col4Params.horizontalWeight = 161f

            val col5Params =
                binding.amountVal.layoutParams as ConstraintLayout.LayoutParams
            col5Params.horizontalWeight = 149f

            val col3Params =
                binding.labelThree.layoutParams as ConstraintLayout.LayoutParams

            col3Params.horizontalWeight = 37f

            //profile right reference
            binding.labelTwo.setText(detail.RightReference)
            //profile institution name
            binding.labelZero.setText(detail.BeneficiaryName.trim())
            //amount
            binding.amountVal.setText(FormatUtils.setDecimalsWithTrim(detail.BillAmount))

            //clear the not used view in coupon table
            binding.labelThree.setText("")
            // The status and date columns have no coupon data, so both are blanked rather than
            // left with whatever the layout holds.
            binding.labelOne.setText("")
        }

        fun bind(position: Int) {
            when (type) {
                DeclarationsActionsPresenter.RecordType.Checks -> bindCheckRow(position)
                DeclarationsActionsPresenter.RecordType.Coupons -> bindCouponRow(position)

                else -> {}
            }
        }
    }

    inner class FooterViewHolder(private val binding: ChecksCouponsTotalSumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The footer total comes from the envelope fields, AmountScanned for checks and
         * EnvBillsAmount for coupons, and is not summed from the rows. An unknown type shows an
         * empty amount.
         */
        private fun formatAmount(): String = when (type) {
            RecordType.Checks -> {
                FormatUtils.formatUpToTwoDecimals(
                    (checksData.EnvelopeDetails.AmountScanned)
                )
            }

            RecordType.Coupons -> {
                FormatUtils.formatUpToTwoDecimals(couponsData.EnvelopeEntry.EnvBillsAmount)
            }

            else -> ""
        }

        fun bind(position: Int) {
            binding.titleText.setText(context.resources.getString(R.string.amound_deposit))
            binding.amountText.setText(formatAmount())
        }
    }

    inner class ChecksColumnHeaderViewHolder(private val binding: ChecksCouponsExpandTitlesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The first title reads expiration date only for CDD barcodes, mirroring bindCheckRow,
         * which fills the date cells only in that case.
         */
        private fun bindChecksHeader() {
            //check if cdd barcode
            if (isCddBarcode()) {
                binding.firstTitle.setText(context.resources.getString(R.string.expiration_date))
            } else {
                binding.firstTitle.setText("")
            }

            binding.secondTitle.setText(context.resources.getString(R.string.check_number3))
            binding.fourthTitle.setText(context.resources.getString(R.string.check_details2))
            binding.fifthTitle.setText(context.resources.getString(R.string.amount_of_check))
            binding.thirdTitle.setText(context.resources.getString(R.string.status))
        }

        private fun bindCouponsHeader() {
            // The weights are set first so that the coupon titles take the same proportions as
            // bindCouponRow gives the cells below them.
            applyColumnWidths()

            binding.firstTitle.setText("")
            binding.thirdTitle.setText("")
            binding.secondTitle.setText(context.resources.getString(R.string.right_ref))
            binding.fourthTitle.setText(context.resources.getString(R.string.insti_name))
            binding.fifthTitle.setText(context.resources.getString(R.string.amount3))
        }

        /**
         * The views pair up with the row views in this order: second with labelTwo, fourth with
         * labelZero, fifth with amountVal, third with labelThree. Changing one side without the
         * other misaligns the table.
         */
        private fun applyColumnWidths() {
            (binding.secondTitle.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = 113f
            (binding.fourthTitle.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = 161f
            (binding.fifthTitle.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = 149f
            (binding.thirdTitle.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = 37f
        }

        fun bind(position: Int) {
            when (type) {
                DeclarationsActionsPresenter.RecordType.Checks -> bindChecksHeader()
                DeclarationsActionsPresenter.RecordType.Coupons -> bindCouponsHeader()
                else -> {}
            }
        }
    }

        /**
         * Any view type other than the three header and footer keys inflates an item row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(context)
            return when (viewType) {
                TYPE_HEADER -> HeaderViewHolder(
                    ChecksCouponsAmountTitleHolderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

                TYPE_COLUMN_HEADER -> ChecksColumnHeaderViewHolder(
                    ChecksCouponsExpandTitlesBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

                TYPE_FOOTER -> FooterViewHolder(
                    ChecksCouponsTotalSumBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

                else -> ItemViewHolder(CheckCouponsAmountsLineBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                TYPE_HEADER -> (holder as HeaderViewHolder).bind(position)
                TYPE_COLUMN_HEADER -> (holder as ChecksColumnHeaderViewHolder).bind(position)
                TYPE_FOOTER -> (holder as FooterViewHolder).bind(position)
                // For example, with 4 entries, positions 2 to 5 become entries 0 to 3. The footer
                // at position 6 is caught by the earlier branch.
                TYPE_ITEM -> (holder as ItemViewHolder).bind(position - 1 - 1) // Adjust for header + column header
            }
        }

    }
