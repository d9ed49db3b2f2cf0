package quanoro

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.QuanoRoRejectReasonBinding
import app.databinding.RejectReasonsBinding

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.TableEntry
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment.ActivityViewModelFactoryProvider
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment.ActivityViewModelStoreProvider

import wizard.WizardStepFragment

/**
 * Reject reasons step: one button per entry of the "rejects" table. Tapping a reason selects it and
 * moves on to the summary step.
 */
class QuanoRoAltStepFragment : WizardStepFragment() {

    private lateinit var binding: RejectReasonsBinding

    /** Scoped to the activity, so the chosen reason reaches the summary step. */
    internal val viewModel: QuanoRoRejectViewModel by createViewModelLazy(
        QuanoRoRejectViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this)
    )

    override fun getStepTitleRes(): Int = R.string.actions_status_history_expand_title_action_details_reject_reason

    override fun createStepContent(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        RejectReasonsBinding.inflate(inflater, parent, false).run {
            binding = this
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = ReasonsAdapter(viewModel.getReasons())
            root
        }

    override fun loadStepData() {

    }

    override fun performContinue() {

    }

    /** The step can go on only once a reason is chosen. */
    override fun canContinue(): Boolean {
        return viewModel.selectedReason != null
    }

    override fun initStep() {

    }

    override fun createInputFilters(): Array<InputFilter>? {
        return arrayOf()
    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun isStepValid(): Boolean {
        return viewModel.selectedReason != null
    }

    override fun applyStepText(stepText: String) {

    }

    inner class ReasonViewHolder(val itemBinding: QuanoRoRejectReasonBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    inner class ReasonsAdapter(private val reasons: List<TableEntry>) :
        RecyclerView.Adapter<ReasonViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder =
            ReasonViewHolder(QuanoRoRejectReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = reasons.size

        override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
            val reason = reasons[position]
            holder.itemBinding.rejectButton.text = reason.TableEntry
            holder.itemBinding.rejectButton.isSelected = reason == viewModel.selectedReason
            holder.itemBinding.rejectButton.setOnClickListener {
                viewModel.selectedReason = reason
                proceed()
            }
        }
    }
}
