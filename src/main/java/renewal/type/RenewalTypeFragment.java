/*
 * Shows the renewal-type wizard step, where the customer chooses between renewing a deposit's
 * placement only or its placement and interest. The layout's caption and value texts act as the
 * two option buttons, and each click reports the choice to the host activity's RenewalTypeListener
 * before passing it to RenewalTypePresenter. The presenter reads the selected deposit from the
 * activity-scoped DepositsViewModel and updates the screen back through RenewalViewUpdater, which
 * restyles the two buttons.
 */
package renewal.type;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ItemDetailsBinding;
import app.deposits.viewmodel.DepositsViewModel;

import tracing.ClickTracer;

import wizard.WizardStepFragment;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class RenewalTypeFragment extends WizardStepFragment {

    public static final String TAG = RenewalTypeFragment.class.getCanonicalName();
    private ItemDetailsBinding binding;
    private RenewalTypePresenter presenter;
    private DepositsViewModel viewModel;
    private RenewalTypeListener listener;

    /**
     * The binding must be inflated and the view model fetched before initPresenter, because the
     * presenter's constructor immediately reads the view model and writes to the binding through
     * RenewalViewUpdater.
     */
    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_renewal_type, null, false);

        // captionText serves as the placement-only button and valueText as the
        // placement-and-interest button; RenewalViewUpdater relies on the same mapping.
        binding.captionText.setOnClickListener(new PlacementOnlyClickListener());
        binding.valueText.setOnClickListener(new PlacementAndInterestClickListener());

        // Scoping the view model to the activity lets this step share the selected deposit and
        // selected option with the activity's other wizard steps.
        viewModel = ViewModelProviders.of(getActivity()).get(DepositsViewModel.class);
        initPresenter();

        return binding.getRoot();
    }

    private void initPresenter() {
        presenter = new RenewalTypePresenter(getContext(), new RenewalViewUpdater(), this, viewModel);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RenewalTypeFragment.
     */
    public static RenewalTypeFragment newInstance() {
        // The arguments bundle is left empty, so the step gets all of its state from the shared
        // view model.
        RenewalTypeFragment fragment = new RenewalTypeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement RenewalTypeListener, or this cast throws a
        // ClassCastException when the fragment attaches.
        listener = (RenewalTypeListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared on detach, so a click that arrives after detaching would hit a
        // null listener.
        listener = null;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    protected View createBottomButtonView(Context context, boolean styleEdges) {
        return null;
    }

    @Override
    protected boolean canContinue() {
        return false;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.renew_type_title;
    }

    @Override
    public void initStep() {

    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void loadStepData() {

    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    protected int getKeyboardInputType() {
        // With TYPE_NULL and no input filters, this step takes no typed text and is driven only by
        // the option clicks.
        return InputType.TYPE_NULL;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    /**
     * The option is the receiver of equals, so when no option has been selected yet the result is
     * simply false.
     */
    private boolean isCurrentOption(RenewalOption option) {
        return option.equals(viewModel.getSelectedOption());
    }

    public interface RenewalTypeListener {
        void onOptionSelected(RenewalOption clickedOption);
    }

    private class PlacementOnlyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Placing onClickExit in finally pairs every onClickEnter with an exit, even when the
            // listener or the presenter throws.
            ClickTracer.onClickEnter(view);
            try {
                // The host activity hears about the choice before the presenter restyles the
                // buttons and records it in the view model.
                listener.onOptionSelected(RenewalOption.PLACEMENT_ONLY);
                presenter.selectPlacementOnly();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class PlacementAndInterestClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                listener.onOptionSelected(RenewalOption.PLACEMENT_AND_INTEREST);
                presenter.selectPlacementAndInterest();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * This receives the presenter's updates and turns them into visibility, text, font and
     * background changes on the bound views.
     */
    private class RenewalViewUpdater implements RenewalTypePresenter.RenewalTypeView {

        @Override
        public void setRenewalText(String renewalText) {
            binding.titleText.setText(renewalText);
        }

        @Override
        public void setRenewalTextVisibility(int visibility) {
            binding.titleText.setVisibility(visibility);
            binding.badgeIcon.setVisibility(visibility);
        }

        @Override
        public void setPlacementOnlyVisibility(int visibility) {
            binding.captionText.setVisibility(visibility);
        }

        @Override
        public void setPlacementAndInterestVisibility(int visibility) {
            binding.valueText.setVisibility(visibility);
        }

        @Override
        public void setSelectedOption(RenewalOption selectedOption) {
            switch (selectedOption) {
                case PLACEMENT_ONLY:
                    // The other button is reset only when it holds the previous selection, which
                    // works because the presenter calls setSelectedOption before it writes the new
                    // option to the view model. For example, with PLACEMENT_AND_INTEREST stored, a
                    // click on placement only resets valueText to regular on white, then bolds
                    // captionText on dark ice blue. A null option would throw here, since a switch
                    // on a null enum fails.
                    if (isCurrentOption(RenewalOption.PLACEMENT_AND_INTEREST)) {
                        binding.valueText.setFont(R.string.rubik_regular);
                        binding.valueText.setBackground(getResources().getDrawable(R.drawable.renewal_wizard_white_background));
                    }
                    binding.captionText.setFont(R.string.rubik_bold);
                    binding.captionText.setBackground(getResources().getDrawable(R.drawable.renewal_wizard_dark_ice_blue_background));
                    break;
                case PLACEMENT_AND_INTEREST:
                    if (isCurrentOption(RenewalOption.PLACEMENT_ONLY)) {
                        binding.captionText.setFont(R.string.rubik_regular);
                        binding.captionText.setBackground(getResources().getDrawable(R.drawable.renewal_wizard_white_background));
                    }
                    binding.valueText.setFont(R.string.rubik_bold);
                    binding.valueText.setBackground(getResources().getDrawable(R.drawable.renewal_wizard_dark_ice_blue_background));
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * The option selected by the customer when renewing a deposit
     */
    public enum RenewalOption {
        PLACEMENT_ONLY,
        PLACEMENT_AND_INTEREST
    }
}
