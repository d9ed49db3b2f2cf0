/*
 * Shows the summary step of the returned-check wizard and submits the request from it. On creation
 * it reads the check image from the cache; if none is cached it requests one and binds the summary
 * when the reply or failure arrives, otherwise it binds at once. Binding fills localized texts, an
 * optional commission line, the check images and five detail rows, all read from the
 * activity-scoped view model. The bottom button sends the submit request. Success stores the
 * result in the view model and completes the step, while failure shows an error and leaves the
 * user on this step.
 */
package com.evnovia.discount_business.ui.wizards.check_solterix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.CheckSolterixSummaryBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.loans.CheckIdentification
import com.evnovia.discount_business.data.loans.CheckImageData
import com.evnovia.discount_business.network.requests.loans.CheckImageRequest
import com.evnovia.discount_business.network.requests.solterix_returned_check.SolterixReturnedCheckRequest
import com.evnovia.discount_business.ui.itemExpand.checksDataInterface
import com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView
import solterix.response.SolterixResponse
import wizard.BitmapUtils
import wizard.LinkTextView
import wizard.WizardStepFragment
import tracing.ClickTracer

class CheckSolterixSummaryFragment : WizardStepFragment() {

    /**
     * Unused in the shown code; it is not the Fragment's own tag argument.
     */
    private val tag = CheckSolterixSummaryFragment::class.java.canonicalName
    private lateinit var binding: CheckSolterixSummaryBinding
    private val viewModel: CheckSolterixViewModel by activityViewModels()

    override fun getStepTitleRes(): Int = R.string.check_solterix_summary_title

    /**
     * The step does not continue through the wizard's normal continue path; it completes only from
     * SolterixListener.onSuccess via proceed.
     */
    override fun performContinue() = Unit

    override fun canContinue(): Boolean = true

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createStepContent(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = CheckSolterixSummaryBinding.inflate(inflater, group, false)
        loadOrShowSummary()
        return binding.root
    }

    /**
     * Reads binding, so it must run only after createStepContent has set it, or the lateinit
     * access throws.
     */
    override fun getStepImage(): Bitmap? =
        BitmapUtils.combineBitmaps(
            BitmapUtils.captureView(binding.summaryLayout),
            BitmapUtils.captureScrollView(binding.scrollContainer)
        )

    override fun loadStepData() {
        val mText = viewModel.getLocalizedText("SummaryOfDetails.Button")
        // The bottom button submits the solterix; progress is hidden first and dismissed by
        // SolterixListener.
        setBottomButtonView(LinkTextView(mText, context, SubmitClickListener()))
    }

    /**
     * The image cache is keyed by the check key, so a check already fetched earlier in the wizard
     * is shown without another request.
     */
    private fun loadOrShowSummary() {
        if (viewModel.getCheckImageData() == null) {
            hideProgress()
            sendCheckImageRequest()
        } else {
            postBindSummary()
        }
    }

    private fun sendCheckImageRequest() {
        // If checksData is null no parameters are set, but the request is still sent.
        val request = CheckImageRequest<CheckImageData>(CheckImageListener())
        viewModel.checksData?.let { data ->
            request.setParams(
                CheckIdentification(
                    data.interfaceGetCheckType(),
                    data.interfaceGetCheckKey(),
                    data.interfaceGetIdentifySeqCheck(),
                    data.interfaceGetIdentifyProcessDate(),
                    data.interfaceGetIdentifyCreditBank(),
                    data.interfaceGetCheckBankNumber(),
                    data.interfaceGetPictureID()
                )
            )
        }
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun postBindSummary() {
        // Binding is posted to the UI thread because it is also reached from network callbacks; if
        // the fragment has no activity, nothing is bound.
        activity?.runOnUiThread {
            bindSummaryViews()
        }
    }

    private fun bindSummaryViews() {
        binding.confirmText.text = viewModel.getLocalizedText("SummaryOfDetails.Title")
        binding.amountText.text = viewModel.checksData?.interfaceGetCheckAmount()
        binding.totalText.text = viewModel.getLocalizedText("SummaryOfDetails.AttentionTitle")
        binding.noteText.text = viewModel.getLocalizedText("SummaryOfDetails.AttentionSubTitle")

        // Bind commission
        viewModel.solterixResponse?.SolterixReturnedCheck
            ?.getSolbelioText()
            ?.let { solbelioText ->
                binding.valueText.visibility = View.VISIBLE
                // Both commission views change only when a commission text exists; otherwise they
                // keep the visibility the layout gives them.
                binding.dateText.visibility = View.VISIBLE
                binding.valueText.text =
                    viewModel.getLocalizedText("SummaryOfDetails.CommissionTitle")
                binding.dateText.text = solbelioText
            }

        // Bind images
        binding.descriptionText.text = viewModel.getLocalizedText("SummaryOfDetails.CheckPhoto")
        bindCheckImages()

        // Bind detail rows
        bindDetailRows()
    }

    private fun bindCheckImages() {
        // The image section stays visible only when the back image is available
        var hasBackImage = false
        // The front image goes into statusIcon and the back into headerIcon. A byte array that
        // BitmapFactory cannot decode yields null, which clears the view, yet hasBackImage is
        // still set. For example, with a front image but no back image, the front is decoded and
        // then hidden along with the other two views.
        viewModel.getCheckImageData()?.let { imageData ->
            imageData.decodedFrontalImage?.let { frontBytes ->
                binding.statusIcon.setImageBitmap(
                    BitmapFactory.decodeByteArray(frontBytes, 0, frontBytes.size)
                )
            }
            imageData.decodedBackImage?.let { backBytes ->
                binding.headerIcon.setImageBitmap(
                    BitmapFactory.decodeByteArray(backBytes, 0, backBytes.size)
                )
                hasBackImage = true
            }
        }
        if (!hasBackImage) {
            binding.statusIcon.visibility = View.GONE
            binding.headerIcon.visibility = View.GONE
            binding.descriptionText.visibility = View.GONE
        }
    }

    /**
     * The rows are added in a fixed order: account, branch, bank, check number and then the
     * returned reason. The reason title is plural only when there is more than one reason entry.
     */
    private fun bindDetailRows() {
        binding.labelText.text = viewModel.getLocalizedText("SummaryOfDetails.CheckDetails")
        addDetailRow(
            getString(R.string.check_solterix_summary_account),
            viewModel.checksData?.interfaceGetCheckAccountNumber()
        )
        addDetailRow(
            getString(R.string.check_solterix_summary_branch),
            viewModel.checksData?.interfaceGetCheckBranchNumber()
        )
        addDetailRow(
            getString(R.string.check_solterix_summary_bank),
            viewModel.checksData?.interfaceGetCheckBankNumber()
        )
        addDetailRow(
            getString(R.string.check_solterix_summary_check_number),
            viewModel.checksData?.interfaceGetCheckNumber()
        )
        addDetailRow(
            viewModel.getSummaryReasonTitle(requireContext()),
            viewModel.getReturnedReasonText()
        )
    }

    /**
     * requireContext throws if the fragment is detached, so this must run only while it is
     * attached; a null value is shown as an empty string.
     */
    private fun addDetailRow(key: String, value: String?) {
        val context: Context = requireContext()

        val detailRow = DiscountKeyValueTextView(context).apply {
            setKeyText(key)
            setTextViewText(value ?: "")
            setRightSize(resources.getDimensionPixelSize(R.dimen.text_size6))
            setRightFont(getString(R.string.rubik_regular))
            setLeftSize(resources.getDimensionPixelSize(R.dimen.text_size6))
            setLeftFont(getString(R.string.rubik_regular))
            setTextValueColor(R.color.trout)
            setKeyColor(R.color.grey_blue)
        }

        // Rows are appended, never cleared, so each bind adds another set of five rows to
        // detailsLayout.
        binding.detailsLayout.addView(detailRow)
    }

    override fun proceed() = host.onStepCompleted()

    override fun initStep() = Unit

    override fun shouldShowProgress(): Boolean = true

    /**
     * It always returns false, while canContinue always returns true.
     */
    override fun isStepValid(): Boolean = false

    override fun applyStepText(stepText: String?) = Unit

    override fun createInputFilters(): Array<InputFilter> = emptyArray()

    inner class CheckImageListener :
        CheckImageRequest.CheckImageRequestListener {
        // A failed image request still binds the summary, so the step shows without images instead
        // of blocking.
        override fun onCheckImageFailed(error: BaseResponseData.DiscountResponseError?) {
            dismissProgress()
            postBindSummary()
        }

        override fun onCheckImageReceived(checkImageData: CheckImageData?) {
            dismissProgress()
            // A null payload is not cached, so the next loadOrShowSummary will request the image
            // again.
            checkImageData?.let { viewModel.saveCheckImage(it) }
            postBindSummary()
        }
    }

    inner class SubmitClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)
            // The try/finally makes onClickExit run even when the submit call throws, so enter and
            // exit stay paired.
            try {
                hideProgress()
                viewModel.submitSolterixQuiet(SolterixListener())
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    inner class SolterixListener :
        SolterixReturnedCheckRequest.SolterixReturnedCheckRequestListener {
        override fun onSuccess(solterixResult: SolterixResponse) {
            dismissProgress()
            // The result goes into solterixResult, separate from solterixResponse, which feeds the
            // commission text and the URN of the submit parameters.
            viewModel.solterixResult = solterixResult
            proceed()
        }

        override fun onFailed(error: BaseResponseData.DiscountResponseError) {
            dismissProgress()
            showPurposesError()
        }
    }
}
