package purpose

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImmediateLoanPurposeBinding
import app.databinding.ImmediateLoanPurposeItemBinding
import app.loan.wizard.LoanWizardViewModel
import app.loan.wizard.WizardStep
import com.ideomobile.DiscountBusiness.R
import tracing.ClickTracer
import wizard.WizardStepFragment

/**
 * Loan wizard step listing the loan purposes from the loaded texts. Tapping a purpose stores it in
 * the view model, queues the credit approval step and moves on.
 */
class PurposeStepFragment : WizardStepFragment() {

    private lateinit var binding: ImmediateLoanPurposeBinding
    private val loanViewModel: LoanWizardViewModel by activityViewModels()

    override fun getStepTitleRes(): Int = R.string.purpose

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImmediateLoanPurposeBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = PurposeAdapter(loanViewModel.buildPurposeList(requireContext()))
        return binding.root
    }

    override fun initStep() {
    }

    override fun loadStepData() {
        host?.clearErrors()
    }

    override fun applyStepText(text: String?) {
    }

    override fun isStepValid(): Boolean = loanViewModel.purpose != null

    override fun canContinue(): Boolean = true

    override fun performContinue() {
    }

    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    private fun onPurposeSelected(purpose: LoanEstablishInfo) {
        loanViewModel.purpose = purpose
        loanViewModel.trackButtonClick(requireContext(), purpose.description ?: "")
        loanViewModel.addStep(WizardStep.CREDIT_APPROVAL_STEP)
        host.onStepCompleted()
    }

    inner class PurposeAdapter(private val purposes: List<LoanEstablishInfo>) : RecyclerView.Adapter<PurposeAdapter.PurposeHolder>() {

        inner class PurposeHolder(val itemBinding: ImmediateLoanPurposeItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeHolder =
                PurposeHolder(ImmediateLoanPurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = purposes.size

        override fun onBindViewHolder(holder: PurposeHolder, position: Int) {
            val purpose = purposes[position]
            holder.itemBinding.labelText.text = purpose.description
            // Purposes without an icon (resource id 0 or -1) show no image.
            holder.itemBinding.iconView.setImageDrawable(
                    if (purpose.iconRes > 0) ContextCompat.getDrawable(holder.itemView.context, purpose.iconRes) else null)
            holder.itemBinding.container.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    onPurposeSelected(purpose)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }
}
