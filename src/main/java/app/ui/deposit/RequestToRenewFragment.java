package app.ui.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.RequestToRenewBinding;
import app.deposits.viewmodel.DepositsViewModel;

import com.ideomobile.DiscountBusiness.R;

/**
 * Child of the renewal summary that shows the selected deposit's product name, number, renewals
 * left and renewal type through RenewPresenter.
 */
public class RequestToRenewFragment extends Fragment {

    private RequestToRenewBinding binding;
    private DepositsViewModel viewModel;
    private RenewPresenter presenter;

    public static RequestToRenewFragment newInstance() {
        RequestToRenewFragment fragment = new RequestToRenewFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_to_renew, null, false);

        // Same activity-scoped view model as the other renewal fragments.
        viewModel = ViewModelProviders.of(getActivity()).get(DepositsViewModel.class);

        // Attaching the summary view renders at once, so the binding must already exist.
        presenter = new RenewPresenter(getContext(), this, viewModel);
        presenter.attachSummaryView(new SummaryPresenterView());
        return binding.getRoot();
    }

    private class SummaryPresenterView implements RenewPresenter.SummaryView {

        @Override
        public void setProductName(String text) {
            binding.eighthText.setText(text);
        }

        @Override
        public void setDepositId(String text) {
            binding.secondText.setText(text);
        }

        @Override
        public void setRenewalsLeft(String text) {
            binding.fourthText.setText(text);
        }

        @Override
        public void setTypeText(String text) {
            binding.sixthText.setText(text);
        }

        @Override
        public void setRenewalCount(int size) {
            binding.fourthText.setText(String.valueOf(size));
        }
    }
}
