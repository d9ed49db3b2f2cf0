/*
 * Runs the upload-documents step of the receipt accept wizard, where the user attaches a file to
 * each receipt row, opens an attached file, or deletes it. Adding a file goes through a type popup
 * that sets viewModel.selectedTableEntry, then an upload activity whose result is checked by
 * validateFile before requestUploadDocument is sent. Upload, delete and content requests each
 * register an observer on a view model LiveData, and the callback removes that observer when the
 * response arrives. Results update the rows held by the view model, and refreshUi then rebuilds
 * the list and shows or hides the add button.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.upload_docs_fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.valrero.accept.AcceptReceiptViewModel
import app.valrero.accept.FileUploadStatus
import app.databinding.QuanoRoUploadDocsBinding
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.DeleteDocumentResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.DocumentContentResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.TableEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.UploadExternalDocumentData
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.QuanoRoAcceptWizardActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.views.ListPopupDialogFragment
import com.evnovia.discount_business.utils.AccessibilityHelper
import com.evnovia.discount_business.utils.ImageCaptureHelper
import kotlinx.coroutines.launch
import wizard.WizardStepFragment

/**
 * Acts as the listener for the uploaded-docs adapter (open and delete), the type-selection
 * adapter, and the popup's two action buttons.
 */
class QuanoRoUploadDocsFragment : WizardStepFragment(), UploadDocsAdapter.DocActionListener,
    DocSelectAdapter.SelectionListener, ListPopupDialogFragment.ActionListener {

    /**
     * Set only in createStepContent. Any view access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: QuanoRoUploadDocsBinding

    /**
     * Created on first access, which is initViews during createStepContent. The store comes from
     * UploadDocsViewModelStoreProvider(this), and that store decides which view model instance
     * this fragment shares.
     */
    private val viewModel by createViewModelLazy(
        AcceptReceiptViewModel::class,
        UploadDocsViewModelStoreProvider(this),
        factoryProducer = UploadDocsViewModelFactoryProvider(this))

    override fun createStepContent(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = QuanoRoUploadDocsBinding.inflate(inflater, parent, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        // Text from the view model wins. The string resource is used only when the view model
        // returns an empty string.
        var instruction = viewModel.getText("RejectForeignCurrencyReceipts.DocumentTypesNote")
        if (instruction.isEmpty())
            instruction = getString(R.string.foreign_trade_receipts_accept_upload_docs_notice)
        binding.instructionText.setText(instruction)
        bindAddDocButton()
        initDocsRecycler()
    }

    private fun bindAddDocButton() {
        binding.actionsLayout.apply {
            contentDescription = AccessibilityHelper.appendAccessibilityButtonText(
                context, binding.uploadButtonText.text
            )
            // With every row already holding a file there is nothing left to attach, so the button
            // is hidden. It gets its click listener either way, for refreshUi shows it again once a
            // file is deleted.
            setOnClickListener { showDocTypePopup(it) }
            if (viewModel.getReceiptRowsWithoutFile().isEmpty())
                visibility = View.GONE
            else {
                visibility = View.VISIBLE
            }
        }
    }

    private fun showDocTypePopup(v: View) {
        // The first row still without a file is preselected so a choice exists before the user
        // taps one. The list is not empty here, because the button is shown only when rows
        // without a file exist.
        viewModel.selectedTableEntry = viewModel.getReceiptRowsWithoutFile()[0].tableEntry

        // The adapter gets its own call to getReceiptRowsWithoutFile, and a tap on a row reaches
        // onDocumentSelected, which replaces the preselected entry.
        val adapter = DocSelectAdapter(requireContext(), viewModel.getReceiptRowsWithoutFile(), this)

        val title = getString(R.string.foreign_trade_receipts_accept_upload_doc_type_popup_title)
        val popup = ListPopupDialogFragment(title, adapter, this)
        popup.show(requireActivity().supportFragmentManager, "")
    }

    override fun onDocumentSelected(tableEntry: TableEntry) {
        viewModel.selectedTableEntry = tableEntry
    }

    /**
     * Clears the chosen entry. After that, an upload response finds a row only if that row's
     * tableEntry is also null.
     */
    override fun onPrimaryAction() {
        viewModel.selectedTableEntry = null
    }

    /**
     * Starts the file picker, passing the file name from getNextReceiptFileName. The request code
     * must match the one checked in onActivityResult.
     */
    override fun onSecondaryAction() {
        startActivityForResult(Intent(requireActivity(),
            QuanoRoUploadDocActivity::class.java).apply {
            putExtra("FT_RECEIPT_",
                viewModel.getNextReceiptFileName())
        }, 25924)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored. The path may be null if the extra
        // is missing, and validateFile then decides the status.
        if (resultCode == Activity.RESULT_OK && requestCode == 25924) {
            val filePath = data?.getStringExtra("selectedFilePath")
            handleUploadResult(filePath)
        }
    }

    private fun handleUploadResult(filePath: String?) {
        // Each known status maps to its own message. Only FILE_UPLOAD_SUCCESS yields null and
        // starts the upload, and any other status falls to the type-error message.
        val errorMsg = when (viewModel.validateFile(filePath)) {
            FileUploadStatus.FILE_DOUBLE_NAME_ERROR -> getString(R.string.foreign_trade_receipts_accept_upload_docs_file_validation_double_name_error)
            FileUploadStatus.FILE_SIZE_ERROR -> getString(R.string.foreign_trade_receipts_accept_upload_docs_file_validation_size_error)
            FileUploadStatus.FILE_NAME_LENGTH_ERROR -> getString(R.string.foreign_trade_receipts_accept_upload_docs_file_validation_name_length_error)
            FileUploadStatus.FILE_UPLOAD_SUCCESS -> {
                uploadExternalDocument(filePath!!)
                null
            }
            else -> getString(R.string.foreign_trade_receipts_accept_upload_docs_file_validation_type_error)
        }

        if (errorMsg != null) {
            (requireActivity() as QuanoRoAcceptWizardActivity).showErrorDialog(errorMsg)
        }
    }

    private fun deleteDocument(position: Int) {
        hideProgress()
        viewModel.requestDeleteDocument()
        // Each call adds an observer. DeleteDocumentCallback removes all observers of this owner
        // when the response arrives, so earlier observers do not fire twice.
        lifecycleScope.launch {
            viewModel.deleteDocumentLiveData
                .observe(viewLifecycleOwner, ResponseObserver(DeleteDocumentCallback(position)))
        }
    }

    /**
     * allowRetry is true for a first attempt, so a general failure offers a retry popup.
     * RetryUploadListener passes false, so a second failure shows the temporary error instead of
     * another popup.
     */
    private fun uploadExternalDocument(filePath: String, allowRetry: Boolean = true) {
        hideProgress()
        viewModel.requestUploadDocument(filePath)
        lifecycleScope.launch {
            viewModel.tableListLiveData
                .observe(viewLifecycleOwner, ResponseObserver(UploadDocumentCallback(filePath, allowRetry)))
        }
    }

    override fun onDocumentClick(position: Int) {
        requestDocumentContent(position)
    }

    override fun onDocumentDelete(position: Int) {
        deleteDocument(position)
    }

    private fun initDocsRecycler() {
        binding.documentList.layoutManager = QuanoRoUploadDocsLayoutManager(requireContext())
        bindDocsList()
    }

    private fun bindDocsList() {
        binding.documentList.apply {
            // A new adapter is built on every refresh rather than notifying the old one. Adapter
            // positions therefore index the list that getReceiptRowsWithFile returns at that
            // moment.
            adapter = UploadDocsAdapter(requireContext(), viewModel.getReceiptRowsWithFile(), this@QuanoRoUploadDocsFragment)
            visibility =
                if (viewModel.getReceiptRowsWithFile().isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun refreshUi() {
        // Only visibility is toggled here. The click listener set in bindAddDocButton stays
        // attached.
        binding.actionsLayout.visibility =
            if (viewModel.getReceiptRowsWithoutFile().isEmpty()) View.GONE else View.VISIBLE
        bindDocsList()
    }

    /**
     * Callbacks route through runOnUiThread so refreshUi touches the views on the UI thread.
     */
    private fun refreshDocsListOnUiThread() {
        requireActivity().runOnUiThread { refreshUi() }
    }

    private fun showValidationErrorDialog(filePath: String) {
        val dialog = GenericPopupFragment.PopupBuilder(requireContext())
            .setIcon(R.drawable.ic_file_logo)
            .setMessage(getString(R.string.foreign_trade_receipts_accept_upload_docs_file_validation_default_error))
            .setRightButtonRes(R.string.cancel_button)
            .setLeftButtonRes(R.string.retry_button)
            .build()

        // The left button retries through RetryUploadListener. The right button and cancelling do
        // nothing.
        dialog.setListener(RetryUploadListener(filePath))
        dialog.showDialog(requireActivity().supportFragmentManager)
    }

    override fun getStepTitleRes(): Int {
        return R.string.foreign_trade_receipts_accept_upload_docs_title
    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    /**
     * These step hooks return fixed values. There are no input filters, TYPE_NULL means no
     * keyboard, and canContinue and shouldAutoAdvance are both true.
     */
    override fun isStepValid(): Boolean {
        return false
    }

    override fun performContinue() {

    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun loadStepData() {

    }

    override fun applyStepText(text: String) {

    }

    override fun onPreStepShow() {

    }

    override fun initStep() {}

    override fun canContinue(): Boolean {
        return true
    }

    override fun shouldAutoAdvance(): Boolean {
        return true
    }

    /**
     * rowIndex is the adapter position, so it indexes getReceiptRowsWithFile. For example, a tap
     * on the second shown file gives 1, and the second row with a file is cleared on success.
     */
    inner class DeleteDocumentCallback(
        private val rowIndex: Int

    ) : ResponseObserver.ResultListener<DeleteDocumentResponse> {
        override fun onSuccess(deleteDocumentResponse: DeleteDocumentResponse?) {
            dismissProgress()
            viewModel.deleteDocumentLiveData.removeObservers(viewLifecycleOwner)

            // Clearing the file takes the row out of the with-file list. The refresh then drops it
            // from the list and shows the add button again.
            viewModel.getReceiptRowsWithFile()[rowIndex].clearFile()
            refreshDocsListOnUiThread()
        }

        override fun onFail(
            responseError: BaseResponseData.DiscountResponseError?, deleteDocumentResponse: DeleteDocumentResponse?
        ) {
            dismissProgress()
            viewModel.deleteDocumentLiveData
                .removeObservers(viewLifecycleOwner)
            (requireActivity() as QuanoRoAcceptWizardActivity).showErrorDialog(getString(R.string.foreign_trade_receipts_accept_temporary_error))
        }
    }

    fun requestDocumentContent(rowIndex: Int) {
        hideProgress()
        viewModel.requestDocumentContent(rowIndex)
        lifecycleScope.launch {
            // This observer uses the fragment itself as owner, not viewLifecycleOwner. The
            // callback removes observers of that same owner.
            viewModel.documentContentLiveData
                .observe(this@QuanoRoUploadDocsFragment, ResponseObserver(DocumentContentCallback()))
        }
    }

    internal inner class DocumentContentCallback: ResponseObserver.ResultListener<DocumentContentResponse> {
        override fun onSuccess(documentContentResponse: DocumentContentResponse?) {
            viewModel.documentContentLiveData.removeObservers(this@QuanoRoUploadDocsFragment)
            // A missing entry or a failed save of the Base64 content both show the temporary
            // error. Progress is dismissed in every case.
            val entry = documentContentResponse?.DocumentEntry
            if (entry == null ||
                !ImageCaptureHelper.saveBase64Document(requireContext(), entry.FileContent, entry.FileName, entry.FileExtention)) {
                showTemporaryError()
            }
            dismissProgress()
        }

        private fun showTemporaryError() {
            (requireActivity() as QuanoRoAcceptWizardActivity).showErrorDialog(getString(R.string.foreign_trade_receipts_accept_temporary_error))
        }

        override fun onFail(
            responseError: BaseResponseData.DiscountResponseError?, responseData: DocumentContentResponse?
        ) {
            dismissProgress()
            viewModel.documentContentLiveData.removeObservers(this@QuanoRoUploadDocsFragment)
            showTemporaryError()
        }

    }

    internal inner class UploadDocumentCallback(private val filePath: String,
                                                private val allowRetryErrorPopup: Boolean
    ) : ResponseObserver.ResultListener<UploadExternalDocumentData> {
        override fun onSuccess(data: UploadExternalDocumentData?) {
            dismissProgress()
            viewModel.tableListLiveData.removeObservers(viewLifecycleOwner)
            // The file is attached to the row matching the entry chosen in the popup. That choice
            // must still be held when the response arrives, or no row is updated and the list is
            // not refreshed.
            val row = viewModel.documentRows.firstOrNull { it.tableEntry == viewModel.selectedTableEntry }

            if (row != null) {
                row.setFilePath(filePath)
                refreshDocsListOnUiThread()
            }
        }

        override fun onFail(responseError: BaseResponseData.DiscountResponseError?, data: UploadExternalDocumentData?) {
            dismissProgress()
            viewModel.tableListLiveData.removeObservers(viewLifecycleOwner)

            // Two returned codes map to the size and type messages. Every other failure goes to
            // the retry-or-temporary choice below.
            if (responseError?.returnedCode == "T1000476")
                (requireActivity() as QuanoRoAcceptWizardActivity).showErrorDialog(getString(R.string.foreign_trade_receipts_accept_upload_docs_file_validation_size_error))

            else if (responseError?.returnedCode == "T1000477")
                (requireActivity() as QuanoRoAcceptWizardActivity).showErrorDialog(getString(R.string.foreign_trade_receipts_accept_upload_docs_file_validation_type_error))

            else {
                if (allowRetryErrorPopup) {
                    showValidationErrorDialog(filePath)
                } else
                    (requireActivity() as QuanoRoAcceptWizardActivity).showErrorDialog(getString(
                        R.string.foreign_trade_receipts_accept_temporary_error)
                    )
            }
        }
    }

    inner class RetryUploadListener(
        private val filePath: String
    ) : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
            // Retries the same path with retry disabled, so this popup appears at most once per
            // upload chain: fail, retry, fail again, temporary error.
            uploadExternalDocument(filePath, false)
        }

        override fun onRightClick() {}
        override fun onPopupCancelled() {}
    }
}
