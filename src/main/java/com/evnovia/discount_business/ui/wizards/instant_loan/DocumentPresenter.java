/*
 * Lists loan agreement documents and, when one is tapped, fetches its PDF and writes it to the
 * public Downloads folder. It then either opens the file in a viewer or reports that it was saved.
 * Taps come from DocsAdapter into DocActionHandler, which records the open mode in
 * DocumentViewModel and observes the fetch; PdfResponseListener caches the response and passes it
 * to handleDocumentResponse. Below API 33 without write permission, the Base64 text is kept in the
 * view model and the write resumes in onPermissionResult, so the host must forward permission
 * results there.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanAgreementsDocumentResponse;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DocumentPresenter {
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final PdfView view;
    private final DocumentViewModel viewModel;

    public DocumentPresenter(Context context, LifecycleOwner lifecycleOwner, DocumentViewModel viewModel, PdfView view) {
        this.context = context;
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    private void openPdf(File fileToShow) {
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, "com.ideomobile.DiscountBusiness.utils.provider", fileToShow);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the viewer
        // open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            view.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showDocFailure();
        }

    }

    private void handleDocumentResponse(LoanAgreementsDocumentResponse response) {
        String pdfData = response.getPDF();
        if (FormatUtils.hasText(pdfData)) {
            // The permission is requested only below Android 13 (TIRAMISU); from Android 13 on,
            // the save goes ahead without asking.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // The data is kept in the view model so it is still there when the permission
                // result arrives; request code 1313 is matched again in onPermissionResult.
                viewModel.setPdfData(pdfData);
                view.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1313);
            } else {
                saveDocument(pdfData);
            }
        } else {
            // A missing or empty PDF field is treated as a failure.
            showDocFailure();
        }
    }

    private void saveDocument(String pdfData) {
        try {
            writePdfFile(pdfData);
        } catch (IOException e) {
            showDocFailure();
        }
    }

    private void writePdfFile(String pdfData) throws IOException {
        // The file name is the selected document's type text with spaces turned into underscores,
        // so "Loan terms" is saved as Loan_terms.pdf. Because the stream does not append,
        // documents with the same type text overwrite each other.
        String filename = viewModel.getSelectedDoc().getDocTypeDesc().replaceAll(" ", "_");
        File fileToShow = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filename + ".pdf");
        // The response carries the PDF as Base64 text, which is decoded here with the default
        // flags.
        byte[] data = Base64.decode(pdfData, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(fileToShow, false);
        try {
            out.write(data);
            out.flush();
        } finally {
            // Closing in finally releases the file even when the write fails; the IOException then
            // reaches saveDocument, which shows the failure popup.
            out.close();
        }
        // The mode read here is the one set by the last tap, and it is read only after the file is
        // complete.
        DocumentPresenter.OpenMode openMode = viewModel.getOpenMode();
        switch (openMode) {
            case Show:
                openPdf(fileToShow);
                break;
            case Download:
                showDownloaded();
                break;
        }
    }

    private void showDocFailure() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_pdf_orange)
                .setMessageRes(R.string.doc_fail)
                .setRightButtonRes(R.string.general_approval).build();
        // The cast requires the presenter to be built with an ActionBannerTab as its context.
        dialog.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    private void showDownloaded() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setMessageRes(R.string.file_dowbloaded)
                .setRightButtonRes(R.string.general_approval).build();
        dialog.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    public void loadDocuments() {
        ArrayList<LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean> docs = viewModel.getDocs();
        // The handler is an inner class, so taps reach this presenter's view model and view.
        DocsAdapter adapter = new DocsAdapter(docs, context, new DocActionHandler());
        view.setDocsAdapter(adapter);
    }

    public void closeScreen() {
        view.finish();
    }

    public void onPermissionResult(int requestCode, int[] grantResults) {
        // If permission is denied or the result is empty, as with a cancelled request, the kept
        // data is not used and nothing is shown.
        if (requestCode == 1313 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveDocument(viewModel.getPdfData());
        }
    }

    /**
     * Set on each tap and read back after the file is written, to choose between opening the file
     * and confirming the download.
     */
    public enum OpenMode {
        Show, Download
    }

    private class DocActionHandler implements DocsAdapter.DocActionListener {

        @Override
        public void onShowDocument(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean entry) {
            view.showLoading();
            viewModel.setOpenMode(OpenMode.Show);
            // An earlier document still on its way no longer calls back, so it is not taken for this one.
            viewModel.observeDocument(lifecycleOwner);
            viewModel.fetchDocument(entry).observe(lifecycleOwner, new ResponseObserver<>(new PdfResponseListener()));
        }

        @Override
        public void onDownloadDocument(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean entry) {
            view.showLoading();
            viewModel.setOpenMode(OpenMode.Download);
            // An earlier document still on its way no longer calls back, so it is not taken for this one.
            viewModel.observeDocument(lifecycleOwner);
            viewModel.fetchDocument(entry).observe(lifecycleOwner, new ResponseObserver<>(new PdfResponseListener()));
        }
    }

    private class PdfResponseListener implements ResponseObserver.ResultListener<LoanAgreementsDocumentResponse> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, LoanAgreementsDocumentResponse response) {
            // Observers are removed first so this fetch is handled only once. A failure is not
            // cached, so the next tap on the document tries the network again.
            viewModel.observeDocument(lifecycleOwner);
            view.hideLoading();
            showDocFailure();
        }

        @Override
        public void onSuccess(LoanAgreementsDocumentResponse response) {
            viewModel.observeDocument(lifecycleOwner);
            view.hideLoading();
            // The response is cached before it is handled, so a later tap on the same document is
            // served from memory even if saving fails.
            viewModel.cacheDocument(response);
            handleDocumentResponse(response);
        }
    }

    /**
     * Implemented by the hosting screen; its permission callback must call onPermissionResult for
     * saving to resume.
     */
    public interface PdfView {
        void requestPermissions(String[] permissions, int requestCode);

        void finish();

        void showLoading();

        void hideLoading();

        void startActivity(Intent intent);

        void setDocsAdapter(DocsAdapter adapter);
    }
}
