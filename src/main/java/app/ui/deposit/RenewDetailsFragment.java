/*
 * Inflates the additional renewal details layout as a step fragment shown inside the renewal
 * summary. onCreateView inflates the layout and fetches the activity-scoped DepositsViewModel, but
 * it writes no data into the binding. The step overrides return empty or fixed values, and
 * createStepContent returns null, so the visible view is the one from onCreateView.
 */
package app.ui.deposit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.MoreDetailsBinding;
import app.deposits.viewmodel.DepositsViewModel;

import com.ideomobile.DiscountBusiness.R;

import wizard.WizardStepFragment;

public class RenewDetailsFragment extends WizardStepFragment {

    public static final String TAG = RenewDetailsFragment.class.getCanonicalName();
    private MoreDetailsBinding binding;
    private Listener listener;
    private DepositsViewModel viewModel;


    public static RenewDetailsFragment newInstance() {
        RenewDetailsFragment fragment = new RenewDetailsFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToParent false; the fragment framework attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_addition_details_renew_frafment, null, false);

        // Shares the view model instance that the hosting activity and the other renewal fragments
        // use.
        viewModel = ViewModelProviders.of(getActivity()).get(DepositsViewModel.class);

        return binding.getRoot();

    }


    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so no listener reference outlives the attachment.
        listener = null;
    }


    @Override
    protected void performContinue() {

    }

    @Override
    protected boolean canContinue() {
        return false;
    }

    @Override
    public void initStep() {

    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public int getStepTitleRes() {
        return 0;
    }

    @Override
    public void loadStepData() {

    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void applyStepText(String charSequence) {

    }


    public interface Listener {

    }
}
