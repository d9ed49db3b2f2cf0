package app.ui.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.CommissionForActionBinding;
import app.deposits.viewmodel.DepositsViewModel;

import com.ideomobile.DiscountBusiness.R;

/**
 * Child of the renewal summary that shows the note that the renewal is exempt from commission,
 * through RenewPresenter.
 */
public class CommissionForActionFragment extends Fragment {

    private CommissionForActionBinding binding;
    private DepositsViewModel viewModel;
    private RenewPresenter presenter;

    public static CommissionForActionFragment newInstance() {
        CommissionForActionFragment fragment = new CommissionForActionFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_commission_renewal_action, null, false);

        viewModel = ViewModelProviders.of(getActivity()).get(DepositsViewModel.class);

        presenter = new RenewPresenter(getContext(), this, viewModel);
        presenter.attachExemptView(new ExemptPresenterView());
        return binding.getRoot();
    }

    private class ExemptPresenterView implements RenewPresenter.ExemptView {

        @Override
        public void setExemptNote(String text) {
            binding.labelFirst.setText(text);
        }
    }
}
