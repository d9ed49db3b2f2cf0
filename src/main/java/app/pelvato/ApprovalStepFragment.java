/*
 * Fragment whose value rows are filled by PelvaToPresenter. onCreateView inflates the binding and
 * reads the workflow flag from the arguments set by newInstance. It then builds a presenter over
 * the activity-scoped TransferViewModel and SolbelioViewModel and registers PresenterCallbacks,
 * which the presenter uses to set the rows' text and visibility.
 */
package app.pelvato;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.CommissionForActionViewBinding;
import app.bravania.TransferViewModel;

import wizard.SolbelioViewModel;

public class ApprovalStepFragment extends Fragment {
    private CommissionForActionViewBinding binding;
    private PelvaToPresenter presenter;

    private boolean workflow;

    private TransferViewModel viewModel;

    /**
     * The flag travels in the arguments Bundle so it survives fragment recreation; onCreateView
     * reads it back under the same key.
     */
    public static ApprovalStepFragment newInstance(boolean workflow) {
        ApprovalStepFragment fragment = new ApprovalStepFragment();
        Bundle args = new Bundle();
        args.putBoolean("workflow", workflow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CommissionForActionViewBinding.inflate(getLayoutInflater());

        // Scoped to the activity, so this fragment shares one TransferViewModel instance with
        // FinalStepFragment and any other fragment of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(TransferViewModel.class);

        Bundle args = getArguments();
        // Without arguments the flag stays false.
        if (args != null) {
            workflow = args.getBoolean("workflow");
        }
        SolbelioViewModel vmSolbelio = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);
        presenter = new PelvaToPresenter(getActivity(), vmSolbelio, this, viewModel, workflow);
        // The callbacks write straight into binding, so the presenter may call them only while the
        // view created here exists.
        presenter.attachDetailsView(new PresenterCallbacks());

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Maps the presenter's view interface onto the layout: Solbelio text goes into the first
     * value, the primary line into the second row, and the footer into the third row.
     */
    private class PresenterCallbacks implements PelvaToPresenter.TransferDetailsView {
        @Override
        public void setSolbelioText(String text) {
            binding.firstValue.setText(text);
        }

        @Override
        public void setSecondaryLineVisibility(int visibility) {
            binding.secondLabel.setVisibility(visibility);
        }

        @Override
        public void setFooterVisibility(int visibility) {
            binding.thirdRow.setVisibility(visibility);
        }

        @Override
        public void setPrimaryLine(String text) {
            binding.secondValue.setText(text);
        }

        @Override
        public void setFooterLine(String text) {
            binding.thirdValue.setText(text);
        }

        @Override
        public void setPrimaryLineVisibility(int visibility) {
            binding.secondRow.setVisibility(visibility);
        }
    }
}
