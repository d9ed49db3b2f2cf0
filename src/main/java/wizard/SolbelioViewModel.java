package wizard;

import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.workflow.InsOrUpdTransResponse;

/**
 * State a wizard shares across its steps and with its signing round: the step title, the loading
 * flags, and the workflow transaction the signing round registered. The summary screens read the
 * solbelio text of that pending transaction from here.
 */
public class SolbelioViewModel extends ViewModel {

    public String title;
    public boolean loading;
    public boolean refreshing;
    /**
     * Set when the server returned the transaction to the user instead of registering it.
     */
    public boolean visible;

    private boolean hierarchy;
    private String label;
    private InsOrUpdTransResponse workflow;

    public void setHierarchy(boolean hierarchy) {
        this.hierarchy = hierarchy;
    }

    public boolean isHierarchy() {
        return hierarchy;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setWorkflow(InsOrUpdTransResponse workflow) {
        this.workflow = workflow;
    }

    public InsOrUpdTransResponse getWorkflow() {
        return workflow;
    }

    public Boolean hasSolbelioData() {
        return workflow != null && workflow.solbelioExists();
    }

    /**
     * A registered workflow transaction that was not returned to the user is waiting for its signers.
     */
    public boolean isPending() {
        return workflow != null && !visible;
    }

    public boolean isSolbelioEnabled() {
        return isPending();
    }

    public SolbelioData currentSolbelioData() {
        return workflow != null ? workflow.getSolbelioData() : null;
    }

    public SolbelioData getCurrentSolbelioData() {
        return currentSolbelioData();
    }

    public SolbelioData getSolbelioData() {
        return currentSolbelioData();
    }
}
