/*
 * Response model for a loan agreement document, extending BaseResponseData with a nested chain:
 * GetLoanAgreementsDocument holds LoanAgreementsDocs, which holds a list of DocEntry objects, each
 * carrying DocPDFContent as a string. The nested classes are plain getter and setter holders.
 * getPDF walks that chain from the top to pull out the first entry's content.
 */
package com.evnovia.discount_business.data.instantLoanWizard;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class LoanAgreementsDocumentResponse extends BaseResponseData{

    private LoanAgreementsDocument GetLoanAgreementsDocument;

    public LoanAgreementsDocument getGetLoanAgreementsDocument() {
        return GetLoanAgreementsDocument;
    }

    public void setGetLoanAgreementsDocument(LoanAgreementsDocument getLoanAgreementsDocument) {
        GetLoanAgreementsDocument = getLoanAgreementsDocument;
    }

    /**
     * Returns the first entry's DocPDFContent, or "" when the document, its docs data or its entry
     * list is null, or the list is empty. A present first entry whose content is null yields null,
     * not "".
     */
    public String getPDF() {
        LoanAgreementsDocument getLoanAgreementsDocument = getGetLoanAgreementsDocument();
        if (getLoanAgreementsDocument != null) {
            LoanAgreementsDocument.LoanAgreementsDocsData loanAgreementsDocsData = getLoanAgreementsDocument.getLoanAgreementsDocs();
            if (loanAgreementsDocsData != null) {
                List<LoanAgreementsDocument.LoanAgreementsDocsData.DocEntry> docEntryList = loanAgreementsDocsData.getDocEntry();
                if (docEntryList != null && !docEntryList.isEmpty()) {
                    // Only index 0 is read; any further entries in the list are ignored.
                    LoanAgreementsDocument.LoanAgreementsDocsData.DocEntry docEntry = docEntryList.get(0);
                    // A list can hold a null element, so the first entry is checked separately
                    // before its content is read.
                    if (docEntry != null) {
                        return docEntry.getDocPDFContent();
                    }
                }
            }
        }
        return "";
    }

    public static class LoanAgreementsDocument {

        private LoanAgreementsDocument.LoanAgreementsDocsData LoanAgreementsDocs;

        public LoanAgreementsDocument.LoanAgreementsDocsData getLoanAgreementsDocs() {
            return LoanAgreementsDocs;
        }

        public void setLoanAgreementsDocs(LoanAgreementsDocument.LoanAgreementsDocsData loanAgreementsDocs) {
            LoanAgreementsDocs = loanAgreementsDocs;
        }

        public static class LoanAgreementsDocsData {

            private List<LoanAgreementsDocument.LoanAgreementsDocsData.DocEntry> DocEntry;

            public List<LoanAgreementsDocument.LoanAgreementsDocsData.DocEntry> getDocEntry() {
                return DocEntry;
            }

            public void setDocEntry(List<LoanAgreementsDocument.LoanAgreementsDocsData.DocEntry> docEntry) {
                DocEntry = docEntry;
            }

            public static class DocEntry {

                private String DocPDFContent;

                public String getDocPDFContent() {
                    return DocPDFContent;
                }

                public void setDocPDFContent(String docPDFContent) {
                    DocPDFContent = docPDFContent;
                }
            }
        }
    }
}
