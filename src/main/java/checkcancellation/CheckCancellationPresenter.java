/*
 * Tracks which check-cancellation reason the user has chosen and keeps the screen in step with it.
 * The reason itself is stored in the shared CheckCancellationViewModel, and the presenter pushes
 * it to a PresenterCallback view for display. start() shows the stored reason, and
 * onReasonSelected toggles it and clears any error. validate() reports whether a reason other than
 * None is set, and sends a localized error text to the view when none is.
 */
package checkcancellation;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

public class CheckCancellationPresenter {

    private CheckCancellationViewModel viewModel;

    private PresenterCallback view;

    private LifecycleOwner owner;

    private Context context;

    /**
     * The activity is stored twice, as the Context used for resource strings and as the
     * LifecycleOwner; the view model, not this presenter, holds the chosen reason.
     */
    public CheckCancellationPresenter(CheckCancellationWizardActivity activity, CheckCancellationViewModel viewModel, PresenterCallback view){
        this.context = activity;
        this.viewModel = viewModel;
        this.view = view;
        this.owner = activity;
    }

    private void showCurrentReason(){
        view.showReason(viewModel.getCancellationReason());
    }

    /**
     * Example: with SignedCheckStolenOrLost stored, choosing it again stores and shows None, while
     * choosing DealCanceled stores and shows DealCanceled. The error flag and the view's error are
     * cleared first, so a fresh choice does not keep showing an old error.
     */
    private void selectReason(CheckCancellationWizardFragment.CancellationReason reason){
        viewModel.setErrorShown(false);

        // Selecting the already chosen reason again clears the choice
        if (reason == viewModel.getCancellationReason())
            reason = CheckCancellationWizardFragment.CancellationReason.None;

        view.resetInput();

        viewModel.setCancellationReason(reason);
        view.showReason(reason);
    }

    public void start() {
        showCurrentReason();
    }

    public void onReasonSelected(CheckCancellationWizardFragment.CancellationReason reason){
        selectReason(reason);
    }

    public boolean hasReasonSelected(){
        return viewModel.getCancellationReason() != CheckCancellationWizardFragment.CancellationReason.None;
    }

    /**
     * Returns true for any reason except None. For None it loads the error text from resources and
     * passes it to the view, and returning false tells the caller not to continue.
     */
    public boolean validate() {
        boolean reasonSelected = hasReasonSelected();

        if (!reasonSelected){
            String errorText = context.getResources().getString(R.string.check_cancellation_wizard_single_check_step2_no_reason_chosen_error);
            view.showError(errorText);
        }

        return reasonSelected;
    }


    /**
     * Implemented by the screen: showReason must redraw the whole selection, because the presenter
     * passes only the new reason and not the previous one.
     */
    public interface PresenterCallback{
        void showError(String error);

        void showReason(CheckCancellationWizardFragment.CancellationReason reason);

        void resetInput();
    }

}
