/*
 * Builds a beneficiary list on the client from a salary event's payment entries, turning each
 * entry into a BeneficiaryEntryBean. The result is then read back through getBeneficiaryEntry,
 * which guards against missing parts.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean;

import app.format.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryListQueryData extends BaseResponseData
{
    private BeneficiaryListQuery BeneficiaryListQuery;

    /**
     * Entries keep the order of the source salary payment list. A null anywhere in the getter
     * chain from salariesEventsDetailsData down to the entry list throws NullPointerException.
     */
    public BeneficiaryListQueryData(final SalariesEventsDetailsData salariesEventsDetailsData)
    {
        BeneficiaryListQuery = new BeneficiaryListQuery();
        BeneficiaryListQuery.BeneficiaryBlock = new BeneficiaryListQuery.BeneficiaryBlock();
        BeneficiaryListQuery.BeneficiaryBlock.BeneficiaryEntry = new ArrayList<BeneficiaryEntryBean>();
        for (final SalaryPaymentEntryBean salaryPaymentEntryBean : salariesEventsDetailsData.getSalariesEventDetails().getSalaryPaymentBlock().getSalaryPaymentEntry())
        {
            final BeneficiaryEntryBean beneficiaryEntryBean = new BeneficiaryEntryBean();
            // First and last names are joined with one space, so an empty last name leaves a
            // trailing space. A null part becomes the text "null" through string concatenation.
            beneficiaryEntryBean.setBeneficiaryName(salaryPaymentEntryBean.getBeneficiaryFirstName() + " " + salaryPaymentEntryBean.getBeneficiaryLastName());
            beneficiaryEntryBean.setBeneficiaryBank(salaryPaymentEntryBean.getBeneficiaryBank());
            beneficiaryEntryBean.setBeneficiaryBranch(salaryPaymentEntryBean.getBeneficiaryBranch());
            beneficiaryEntryBean.setBeneficiaryAccount(salaryPaymentEntryBean.getBeneficiaryAccount());
            beneficiaryEntryBean.setTransferAmount(FormatUtils.formatCents(salaryPaymentEntryBean.getBeneficiarySalaryAmount()));
            // The amount goes through FormatUtils.formatCents and the ID through
            // FormatUtils.trimLeadingZerosAndSpaces before they are stored. The bank, branch and
            // account are copied as they are.
            beneficiaryEntryBean.setBeneficiaryID(FormatUtils.trimLeadingZerosAndSpaces(salaryPaymentEntryBean.getBeneficiaryID()));
            BeneficiaryListQuery.BeneficiaryBlock.BeneficiaryEntry.add(beneficiaryEntryBean);
        }
    }

    /**
     * Returns a new empty list when the query or its block is null. Otherwise it returns the
     * block's own list rather than a copy, so changes made by the caller show in this object. A
     * block whose list is null yields null.
     */
    public List<BeneficiaryEntryBean> getBeneficiaryEntry()
    {
        ArrayList<BeneficiaryEntryBean> response = new ArrayList<BeneficiaryEntryBean>();
        final BeneficiaryListQuery beneficiaryListQuery = getBeneficiaryListQuery();
        if(beneficiaryListQuery != null){
            final BeneficiaryListQuery.BeneficiaryBlock beneficiaryBlock = beneficiaryListQuery.getBeneficiaryBlock();
            if(beneficiaryBlock != null){
                response = beneficiaryBlock.getBeneficiaryEntry();
            }
        }
        return response;
    }

    public BeneficiaryListQuery getBeneficiaryListQuery()
    {
        return BeneficiaryListQuery;
    }

    public static class BeneficiaryListQuery
    {
        private BeneficiaryBlock BeneficiaryBlock;


        public BeneficiaryListQuery.BeneficiaryBlock getBeneficiaryBlock()
        {
            return BeneficiaryBlock;
        }

        public static class BeneficiaryBlock
        {
            private ArrayList<BeneficiaryEntryBean> BeneficiaryEntry;

            public ArrayList<BeneficiaryEntryBean> getBeneficiaryEntry()
            {
                return BeneficiaryEntry;
            }
        }
    }
}
