/*
 * Keeps the values of a loan wizard in one ViewModel: a loan id, a reference string, instant-loan
 * data, two separate establish-data values and an actions-status item. Each field is set and read
 * only through its own setter and getter, with no checks and no change notification. A getter
 * therefore returns null until its setter has run, and callers must read again to see later
 * changes.
 */
package app.loan.viewmodel;

import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;

public class LoanWizardViewModel extends ViewModel {

    private String loanId;
    private InstantLoanData instantLoanData;
    private LoanEstablishData loanEstablishData;
    /**
     * Kept apart from loanEstablishData: setEstablishData and setLoanEstablishData write different
     * fields, so a value set through one pair is not returned by the other.
     */
    private LoanEstablishData establishData;
    private String reference;
    private ActionsStatusItemClass actionsStatusItem;

    // Getters
    public String getLoanId() {
        return loanId;
    }

    public InstantLoanData getInstantLoanData() {
        return instantLoanData;
    }

    public LoanEstablishData getLoanEstablishData() {
        return loanEstablishData;
    }

    public String getReference() {
        return reference;
    }

    public ActionsStatusItemClass getActionsStatusItem() {
        return actionsStatusItem;
    }

    public LoanEstablishData getEstablishData() {
        return establishData;
    }

    // Setters
    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setInstantLoanData(InstantLoanData instantLoanData) {
        this.instantLoanData = instantLoanData;
    }

    public void setLoanEstablishData(LoanEstablishData loanEstablishData) {
        this.loanEstablishData = loanEstablishData;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setActionsStatusItem(ActionsStatusItemClass actionsStatusItem) {
        this.actionsStatusItem = actionsStatusItem;
    }

    public void setEstablishData(LoanEstablishData establishData) {
        this.establishData = establishData;
    }
}
