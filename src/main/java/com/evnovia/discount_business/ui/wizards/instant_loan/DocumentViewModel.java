/*
 * Holds the state of the documents screen between the presenter's calls: the document list, the
 * current selection and open mode, PDF data waiting on a permission, and a cache of fetched
 * responses keyed by GUID. Each fetchDocument call replaces docLiveData with a new LiveData and
 * fills it either from the cache or through a network request that writes into it. The presenter
 * therefore observes the returned object and removes its observers before the next fetch.
 * cacheDocument keys by selectedDoc, so it must run before another fetch changes the selection.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.instantLoanWizard.LoanAgreementsDocsWrapper;
import com.evnovia.discount_business.data.instantLoanWizard.LoanAgreementsDocumentResponse;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.network.requests.instantLoanWizard.DocumentPDFRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class DocumentViewModel extends ViewModel {
    /**
     * Replaced on each fetch; a request sent earlier keeps a reference to the LiveData it was
     * given.
     */
    private MutableLiveData<ResponseHolder<LoanAgreementsDocumentResponse>> docLiveData;
    private ArrayList<LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean> docs;
    /**
     * Keyed by document GUID; entries are kept for the life of the view model.
     */
    private HashMap<String, LoanAgreementsDocumentResponse> cache = new HashMap<>();
    private LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean selectedDoc;
    private String pdfData;
    private DocumentPresenter.OpenMode openMode;

    private LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean copyDocEntry(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean entry) {
        // Only the GUID is copied into the request entry; the tapped entry's other fields are left
        // out.
        LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean result = new LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean();

        result.setDocGUID(entry.getDocGUID());
        return result;
    }

    private void requestPdf(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean doc) {
        // The request receives the current docLiveData, so its response arrives in the LiveData
        // returned by this fetch.
        DocumentPDFRequest request = new DocumentPDFRequest(docLiveData);
        request.setParams(new LoanAgreementsDocsWrapper(copyDocEntry(doc)));
        DiscountApplication.networkManager.sendAsync(request);
    }

    public ArrayList<LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean> getDocs() {
        return docs;
    }

    public LiveData<ResponseHolder<LoanAgreementsDocumentResponse>> fetchDocument(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean doc) {
        docLiveData = new MutableLiveData<>();
        selectedDoc = doc;
        String guid = doc.getDocGUID();
        if (cache.containsKey(guid)) {
            LoanAgreementsDocumentResponse cachedDocument = cache.get(guid);
            // postValue delivers on the main thread after this method returns, so the observer the
            // caller attaches next still receives the cached response.
            docLiveData.postValue(new ResponseHolder<>(cachedDocument));
        } else {
            requestPdf(doc);
        }

        return docLiveData;
    }

    public LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean getSelectedDoc() {
        return selectedDoc;
    }

    public String getPdfData() {
        return pdfData;
    }

    public DocumentPresenter.OpenMode getOpenMode() {
        return openMode;
    }

    public void observeDocument(LifecycleOwner lifecycleOwner) {
        // Before the first fetch docLiveData is null and there is nothing to remove.
        if (docLiveData != null) {
            docLiveData.removeObservers(lifecycleOwner);
        }
    }

    public void cacheDocument(LoanAgreementsDocumentResponse result) {
        // The response is keyed by the current selection; only the current fetch is observed, so
        // it is the selected document's.
        cache.put(selectedDoc.getDocGUID(), result);
    }

    public void setDocs(ArrayList<LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean> docs) {
        this.docs = docs;
    }

    public void setPdfData(String pdfData) {
        this.pdfData = pdfData;
    }

    public void setOpenMode(DocumentPresenter.OpenMode openMode) {
        this.openMode = openMode;
    }
}
