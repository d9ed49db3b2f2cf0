/*
 * Wraps one loan agreement document entry in a holder whose list field carries that single entry,
 * nesting it as LoanAgreementsDocs.DocEntry.
 */
package com.evnovia.discount_business.data.instantLoanWizard;

import java.util.ArrayList;

public class LoanAgreementsDocsWrapper {


    /**
     * Non-static inner class, so every holder belongs to an enclosing wrapper instance, which the
     * constructor supplies.
     */
    public class DocEntryHolder {
        private ArrayList<LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean> DocEntry;
    }

    private LoanAgreementsDocsWrapper.DocEntryHolder LoanAgreementsDocs;

    public LoanAgreementsDocsWrapper(LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean docEntryBean) {
        LoanAgreementsDocs = new LoanAgreementsDocsWrapper.DocEntryHolder();
        LoanAgreementsDocs.DocEntry = new ArrayList<>();
        LoanAgreementsDocs.DocEntry.add(docEntryBean);
    }
}
