/*
 * Child fragment for one period tab of the deposit wizard. onCreateView reads the period type from
 * its arguments and builds a days presenter for DAYS or a months presenter for any other type,
 * then observes the activity-scoped wizard view model's message LiveData and passes each value to
 * that presenter. The presenter writes back through PeriodViewBridge, which maps its calls onto
 * this fragment's binding. Tapping the subtitle asks the host activity to close the wizard, so the
 * host must implement PeriodFragmentListener.
 */
package app.wizards.period;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.PeriodTabItemView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;

import app.databinding.DepositPeriodTypeBinding;

import tracing.ClickTracer;

public class PeriodFragment extends Fragment {

    private PeriodTabItemView.Period periodType;
    /**
     * Set in onCreateView; setupViews and the observer depend on it, so they must run after it is
     * assigned.
     */
    private PeriodPresenter presenter;
    private DepositPeriodTypeBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance PeriodStepFragment
     * writes messages to.
     */
    private DeposeToWelviToViewModel wizardViewModel;
    private PeriodFragmentListener listener;

    private void setupViews(Bundle args) {
        // Shows the enter prompt first; LiveData then delivers any current message to the new
        // observer, which can replace that prompt.
        presenter.showEnterPeriodText(args.getBoolean("is_only_one_period_type"));
        // Observed with the fragment, not its view, as lifecycle owner; onDetach removes these
        // observers.
        wizardViewModel.getMessageLiveData().observe(this, new InputObserver());
        binding.subtitleText.setOnClickListener(new ContinueClickListener());
    }

    /**
     * Maps maturity text to titleText, input text to subtitleText, and line validity to a red or
     * green dotted image in icon.
     */
    private class PeriodViewBridge implements DaysPeriodPresenter.PeriodView {
        @Override
        public void setMaturityText(String maturityText) {
            binding.titleText.setText(maturityText);
        }

        @Override
        public void showInvalidLine() {
            binding.icon.setImageResource(R.drawable.dotted_red_line);
        }

        @Override
        public void setInputText(String inputText) {
            binding.subtitleText.setText(inputText);
        }

        @Override
        public void showValidLine() {
            binding.icon.setImageResource(R.drawable.dotted_green_line);
        }
    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                listener.closeWizard();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class InputObserver implements Observer<String> {
        @Override
        public void onChanged(String s) {
            presenter.showMessage(s);
        }
    }

    /**
     * Min and max are stored as strings, but onCreateView only reads the period type and the
     * single-type flag.
     */
    public static PeriodFragment newInstance(PeriodTabItemView.Period type, boolean isOnePeriodTypeOnly, String min, String max) {
        PeriodFragment fragment = new PeriodFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("period_type", type);
        arguments.putBoolean("is_only_one_period_type", isOnePeriodTypeOnly);
        arguments.putString("min_range", min);
        arguments.putString("max_range", max);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // PeriodFragmentListener.
        listener = (PeriodFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        wizardViewModel = ViewModelProviders.of(getActivity())
                .get(DeposeToWelviToViewModel.class);
        // Inflated with no container; the fragment manager attaches the returned root.
        binding = DepositPeriodTypeBinding.inflate(getLayoutInflater());
        Bundle args = getArguments();
        periodType = (PeriodTabItemView.Period) args.getSerializable("period_type");
        boolean isOnlyOnePeriodType = args.getBoolean("is_only_one_period_type");
        // Any type other than DAYS, including MONTH and YEAR, gets the months presenter.
        if (periodType.equals(PeriodTabItemView.Period.DAYS)) {
            presenter = new DaysPeriodPresenter(wizardViewModel, getContext(), this, new PeriodViewBridge(), isOnlyOnePeriodType);
        } else {
            presenter = new MonthsPeriodPresenter(wizardViewModel, getContext(), this, new PeriodViewBridge(), isOnlyOnePeriodType);
        }
        setupViews(args);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Needed because the observer was registered with this fragment as owner, and a replaced
        // tab's observer must stop updating a dead binding.
        wizardViewModel.getMessageLiveData().removeObservers(this);
        listener = null;
    }

    public interface PeriodFragmentListener {
        void closeWizard();
    }
}
