/*
 * Shows the legal conditions screen for a transfer. It inflates the binding, reads the workflow
 * flag from its arguments, takes the transfer and solbelio view models from the activity, and
 * builds a PelvaToPresenter with them. The presenter then writes the formatted condition text back
 * into the binding's title text view through an inner binder.
 */
package app.pelvato;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.LegalConditionsBinding;
import app.bravania.TransferViewModel;
import wizard.SolbelioViewModel;

public class PelvaToFragment extends Fragment {

    private TransferViewModel viewModel;
    private LegalConditionsBinding binding;
    private PelvaToPresenter presenter;
    private boolean workflow;

    public PelvaToFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the flag under the "workflow" key of the argument bundle, where onCreateView reads it
     * back. Fragment arguments are restored when the fragment is re-created, so the flag survives
     * that.
     */
    public static PelvaToFragment newInstance(boolean workflow) {

        PelvaToFragment pelvaToFragment = new PelvaToFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("workflow", workflow);
        pelvaToFragment.setArguments(bundle);
        return pelvaToFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    /**
     * Lets the presenter write to the binding's title view. It reads the binding field, so it only
     * works after onCreateView has inflated it. LinkMovementMethod is set so that clickable spans
     * in the text can receive taps.
     */
    private class ConditionTextBinder implements PelvaToPresenter.ConditionTextView {
        @Override
        public void setConditionText(SpannableStringBuilder spannableStrTxt) {
            binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.titleText.setText(spannableStrTxt);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LegalConditionsBinding.inflateDefault(getLayoutInflater());
        // Both view models are scoped to the activity, so this fragment shares transfer and solbelio
        // state with the other screens of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(TransferViewModel.class);


        // With no arguments, workflow keeps its default of false, so the presenter adds no
        // continue button.
        Bundle arrgument = getArguments();
        if (arrgument != null) {
            this.workflow =arrgument.getBoolean("workflow");
        }


        SolbelioViewModel solbelioState = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);
        presenter = new PelvaToPresenter(getActivity(), solbelioState, this, viewModel,workflow);
        // Attaching the binder makes the presenter render the condition text at once, so the
        // binding has to be inflated before this call.
        presenter.attachConditionView(new ConditionTextBinder());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
