package quanoro

import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy

import app.databinding.QuanoRoRejectInfoBinding
import app.livedata.ResponseObserver

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.RejectReceiptData
import com.evnovia.discount_business.ui.foreign_trade_receipts.QuanoRoInfoCustomView
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment.ActivityViewModelFactoryProvider
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment.ActivityViewModelStoreProvider
import com.evnovia.discount_business.ui.foreign_trade_receipts.reject_receipts.QuanoRoRejectWizardActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import com.evnovia.discount_business.utils.InfoTextHelper

import wizard.BitmapUtils
import wizard.WizardStepFragment

/**
 * Receipt info step of the reject wizard. readOnly switches to the summary variant, which shows the
 * chosen reason and the terms and sends the reject request. The default false keeps the no-argument
 * constructor needed for recreation.
 */
class QuanoRoStepFragment @JvmOverloads constructor(
    private val readOnly: Boolean = false
) : WizardStepFragment() {

    inner class CustomInfoListener : QuanoRoInfoCustomView.ReceiptsInfoListener {
        override fun onInfoClicked() {
            (requireActivity() as QuanoRoRejectWizardActivity).showValreRoDialog()
        }

        override fun onTooltipRequested(title: String?, text: String?) {
            GenericPopupFragment.PopupBuilder(requireActivity()).setTitle(title.orEmpty()).setMessage(text.orEmpty())
                .build().showDialog(requireActivity().supportFragmentManager)
        }
    }

    private lateinit var binding: QuanoRoRejectInfoBinding

    /** Scoped to the activity, so this step shares state with the other wizard steps. */
    internal val viewModel: QuanoRoRejectViewModel by createViewModelLazy(
        QuanoRoRejectViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this)
    )

    override fun getStepTitleRes(): Int =
        if (readOnly) R.string.foreign_trade_receipts_reject_title
        else R.string.reject_receipt

    override fun createStepContent(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        QuanoRoRejectInfoBinding.inflate(inflater, parent, false).run {
            binding = this
            bindReceiptEntry()
            root
        }

    override fun shouldShowProgress(): Boolean = readOnly

    override fun loadStepData() {
        if (readOnly) {
            populateConfirmationUi()
        }
    }

    /**
     * The observer is attached after the request is sent; the callback detaches it itself.
     */
    internal fun startReject() {
        hideProgress()
        viewModel.requestRejectReceipt()
        viewModel.rejectLiveData.observe(this, ResponseObserver(RejectResultCallback()))
    }

    private fun bindReceiptEntry() {
        binding.rejectText.text = getString(R.string.reject_receipt_amount)
        viewModel.receipt?.let { entry ->
            binding.totalAmountText.apply {
                setCurrency(entry.currencyCode)
                setText(entry.amount.orEmpty())
            }

            binding.receiptInfoView.apply {
                setData(entry, readOnly)
                setCustomInfoListener(CustomInfoListener())
            }
        }
        binding.infoLayout.visibility = GONE
        if (isHistoryMode()) {
            populateConfirmationUi()
        }
    }

    /**
     * Only the summary variant shows the chosen reason and the terms; the info variant keeps the
     * confirmation layout hidden.
     */
    private fun populateConfirmationUi() {
        if (!readOnly) {
            return
        }
        setupBottomButton()
        binding.infoLayout.visibility = VISIBLE
        binding.amountText.text = getString(R.string.actions_status_history_expand_title_action_details_reject_reason)
        binding.currencyText.text = viewModel.selectedReason?.TableEntry
        binding.dateText.text = getString(R.string.foreign_trade_receipts_reject_terms_and_agreements)
        binding.reasonText.text = InfoTextHelper.getInfoText(viewModel.extra, "RejectForeignCurrencyReceipts.Conditions")
    }

    private fun setupBottomButton() {
        val buttonView = BottomContinueButtonView(context, !viewModel.isRejectReady)
        if (!viewModel.isRejectReady) {
            buttonView.setButtonText(getString(R.string.reject))
        }
        buttonView.setOnClickListener(ContinueClickListener())
        host.setBottomButtonView(buttonView)
    }

    override fun performContinue() {

    }

    override fun canContinue(): Boolean {
        return true
    }

    /**
     * The step image stacks the shadow layout capture with the full scroll content capture.
     */
    override fun getStepImage(): Bitmap {
        return BitmapUtils.combineBitmaps(
            BitmapUtils.captureView(binding.shadowLayout),
            BitmapUtils.captureScrollView(binding.scrollView)
        )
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
        return false
    }

    override fun applyStepText(stepText: String) {

    }

    inner class RejectResultCallback : ResponseObserver.ResultListener<RejectReceiptData> {
        override fun onFail(error: BaseResponseData.DiscountResponseError?, response: RejectReceiptData?) {
            dismissProgress()
            viewModel.rejectLiveData.removeObservers(this@QuanoRoStepFragment)
            (requireActivity() as QuanoRoRejectWizardActivity).showError(error?.msgText)
        }

        override fun onSuccess(response: RejectReceiptData?) {
            dismissProgress()
            viewModel.rejectLiveData.removeObservers(this@QuanoRoStepFragment)
            viewModel.setRejectDetails(response)
            completeStep()
        }
    }

    /**
     * First tap sends the reject request. Once the result has marked it ready, a tap opens the
     * host's confirm dialog instead.
     */
    inner class ContinueClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            if (viewModel.isRejectReady) {
                host.enableNativeFlow()
                completeStep()
            } else {
                startReject()
            }
        }
    }
}
