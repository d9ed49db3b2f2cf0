/*
 * Decides what the renewal-type step shows for the deposit selected in the shared
 * DepositsViewModel. On construction it reveals the allowed option buttons and fills in the
 * renewal text. selectPlacementOnly and selectPlacementAndInterest first restyle the view and then
 * store the choice in the view model, in that order.
 */
package renewal.type;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;

import app.deposits.viewmodel.DepositsViewModel;

class RenewalTypePresenter {

    /**
     * These strings are matched against the deposit's remaining channel renewals; any other value
     * is shown as a count.
     */
    private final String UNLIMITED_RENEWALS = "999";
    private final String ONE_RENEWAL = "1";
    private final String NO_RENEWALS = "0";
    private final Context context;

    private RenewalTypeView view;
    private final LifecycleOwner lifecycleOwner;
    private DepositsViewModel viewModel;

    public RenewalTypePresenter(Context context, RenewalTypeView view, LifecycleOwner lifecycleOwner, DepositsViewModel viewModel) {
        this.context = context;
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;

        // Both calls run during construction, so the view and the view model must already be ready
        // when the presenter is created.
        updateButtonVisibility();
        showRenewalText();
    }

    public interface RenewalTypeView {
        void setRenewalText(String renewalText);

        void setRenewalTextVisibility(int visibility);

        void setPlacementOnlyVisibility(int visibility);

        void setPlacementAndInterestVisibility(int visibility);

        void setSelectedOption(RenewalTypeFragment.RenewalOption selectedOption);
    }

    protected void showRenewalText() {
        String renewalText;

        // The check skips restoring the selection when none is stored, because setSelectedOption
        // switches on its argument and cannot take null.
        if (viewModel.getSelectedOption() != null) {
            view.setSelectedOption(viewModel.getSelectedOption());
        }

        String leftRenewals = viewModel.getSelectedDeposit().getChannelLeftRenewals();
        // A String switch throws NullPointerException when getChannelLeftRenewals returns null.
        switch (leftRenewals) {
            case UNLIMITED_RENEWALS:
                renewalText = context.getString(R.string.unlimited_of_renewals);
                view.setRenewalText(renewalText);
                break;
            case ONE_RENEWAL:
                renewalText = context.getString(R.string.deposit_renewal_one_renewal_possible);
                view.setRenewalText(renewalText);
                break;
            // When no renewals are left, the renewal text and its badge are hidden and no text is
            // set.
            case NO_RENEWALS:
                view.setRenewalTextVisibility(View.GONE);
                break;
            // Any other value is passed into the format string as given, so "3" gives the
            // number-of-renewals text with 3 in it.
            default:
                renewalText = context.getString(R.string.depose_to_deposit_renewal_type_num_of_renewal, leftRenewals);
                view.setRenewalText(renewalText);
        }


    }

    /**
     * Only VISIBLE is ever set here, so a disallowed option keeps whatever visibility its view
     * already had.
     */
    public void updateButtonVisibility() {
        if (isPlacementOnlyAllowed()) {
            view.setPlacementOnlyVisibility(View.VISIBLE);
        }

        if (isPlacementAndInterestAllowed()) {
            view.setPlacementAndInterestVisibility(View.VISIBLE);
        }
    }

    public boolean isPlacementAndInterestAllowed() {
        return viewModel.getSelectedDeposit().getIsPlacementAndInterestRenewalAllowed();
    }

    public boolean isPlacementOnlyAllowed() {
        return viewModel.getSelectedDeposit().getIsPlacementOnlyRenewalAllowed();
    }

    /**
     * The view is updated before the view model so that setSelectedOption can still read the
     * previous option and reset the other button.
     */
    public void selectPlacementAndInterest() {
        view.setSelectedOption(RenewalTypeFragment.RenewalOption.PLACEMENT_AND_INTEREST);
        viewModel.setSelectedOption(RenewalTypeFragment.RenewalOption.PLACEMENT_AND_INTEREST);
    }

    public void selectPlacementOnly() {
        view.setSelectedOption(RenewalTypeFragment.RenewalOption.PLACEMENT_ONLY);
        viewModel.setSelectedOption(RenewalTypeFragment.RenewalOption.PLACEMENT_ONLY);
    }

}
