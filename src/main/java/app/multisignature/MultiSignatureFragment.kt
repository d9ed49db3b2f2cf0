package app.multisignature

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.fragment.app.activityViewModels
import app.databinding.MultiSignatureFinishBeneficiaryBinding
import app.databinding.MultiSignatureFinishBinding
import app.databinding.FragmentMultiSignatureFinishBinding
import app.databinding.MultiSignatureFinishItemBinding
import app.databinding.MultiSignatureNoticeBinding
import app.databinding.MultiSignatureSeparatorBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureViewModel
import wizard.WizardStepFragment

/**
 * Finish step of the multi-signature wizard: one expandable section per handled action, built by
 * the shared view model from the results in its actionsLiveData. A section's first row is its
 * title row (the group header); the other rows are its children.
 */
class MultiSignatureFragment : WizardStepFragment() {

    private val viewModel: MultiSignatureViewModel by activityViewModels()

    private lateinit var binding: FragmentMultiSignatureFinishBinding

    override fun getStepTitleRes(): Int = R.string.action_status_multi_signatures_finish_title

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMultiSignatureFinishBinding.inflate(inflater)
        binding.titleText.text = getString(R.string.action_status_multi_signatures_finish_title)
        binding.messageText.text = getString(R.string.action_status_multi_signatures_finish_action_details)
        val sections = viewModel.buildActionSections(requireActivity() as ActionStatusMultiSignatureActivity)
        binding.signaturesList.setAdapter(SectionsAdapter(sections))
        return binding.root
    }

    override fun loadStepData() {}

    override fun initStep() {}

    override fun isStepValid(): Boolean = false

    override fun canContinue(): Boolean = false

    override fun performContinue() {}

    override fun applyStepText(text: String?) {}

    override fun createInputFilters(): Array<InputFilter> = emptyArray()

    /**
     * Groups are the sections' title rows; an error section has only its title row, so it shows
     * the error text under the title and has no children.
     */
    private class SectionsAdapter(private val sections: ArrayList<ArrayList<MultiSignatureRow>>) : BaseExpandableListAdapter() {

        override fun getGroupCount(): Int = sections.size

        override fun getChildrenCount(groupPosition: Int): Int = sections[groupPosition].size - 1

        override fun getGroup(groupPosition: Int): MultiSignatureRow = sections[groupPosition][0]

        override fun getChild(groupPosition: Int, childPosition: Int): MultiSignatureRow =
            sections[groupPosition][childPosition + 1]

        override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

        override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

        override fun hasStableIds(): Boolean = false

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            val groupBinding = MultiSignatureFinishBinding.inflate(LayoutInflater.from(parent!!.context))
            val row = getGroup(groupPosition)
            val failed = row.action?.approved == false
            groupBinding.titleText.text = row.title
            groupBinding.subtitleText.text = if (failed) row.action?.error?.msgText else row.action?.note
            groupBinding.subtitleText.visibility = if (groupBinding.subtitleText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            groupBinding.firstImage.visibility = if (failed) View.GONE else View.VISIBLE
            groupBinding.secondImage.visibility = if (failed) View.VISIBLE else View.GONE
            return groupBinding.root
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
            val inflater = LayoutInflater.from(parent!!.context)
            val row = getChild(groupPosition, childPosition)
            return when (row.type) {
                MultiSignatureRow.RowType.BENEFICIARY -> {
                    val beneficiaryBinding = MultiSignatureFinishBeneficiaryBinding.inflate(inflater)
                    beneficiaryBinding.titleText.text = row.beneficiaryName
                    beneficiaryBinding.amountText.text = row.transferAmount
                    beneficiaryBinding.messageText.text = row.bankDetails
                    beneficiaryBinding.root
                }
                MultiSignatureRow.RowType.NOTICE_TEXT -> {
                    val noticeBinding = MultiSignatureNoticeBinding.inflate(inflater)
                    noticeBinding.noticeText.text = row.spannableText ?: row.text
                    noticeBinding.root
                }
                MultiSignatureRow.RowType.LINE_SEPARATOR -> MultiSignatureSeparatorBinding.inflate(inflater).root
                else -> {
                    // Key-value rows show both texts; text, title and error rows show their text
                    // alone.
                    val itemBinding = MultiSignatureFinishItemBinding.inflate(inflater)
                    itemBinding.titleText.text = row.keyText ?: row.title
                    itemBinding.valueText.text = row.valueText ?: row.spannableText ?: row.text
                    itemBinding.root
                }
            }
        }
    }
}
