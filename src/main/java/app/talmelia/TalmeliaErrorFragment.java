/*
 * Shows an error screen for the coupon flow, with texts picked by the presenter from the current
 * coupon's status. The view model comes from the activity, so it shares the coupon held by other
 * screens of that activity. The presenter writes to the three text views through ErrorViewBridge,
 * and tapping the third text opens a web page whose address also comes from the presenter.
 */
package app.talmelia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.Talmelia.TalmeliaCouponViewModel;
import com.evnovia.discount_business.ui.WebViewActivity;

import app.databinding.TextAndImageBinding;

import tracing.ClickTracer;

public class TalmeliaErrorFragment extends Fragment {

    private TextAndImageBinding binding;
    private TalmeliaCouponViewModel viewModel;
    private TalmeliaErrorPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.talmelia_error_fragment, container, false);
        viewModel = ViewModelProviders.of(getActivity()).get(TalmeliaCouponViewModel.class);
        // The bridge is passed in before showErrorState so the presenter can fill the views while
        // the layout is still being built.
        presenter =new TalmeliaErrorPresenter(viewModel,new ErrorViewBridge(),getContext());
        presenter.showErrorState();
        binding.tertiaryText.setOnClickListener(new OpenWebClickListener());
        return binding.getRoot();
    }


    private class ErrorViewBridge implements TalmeliaErrorPresenter.ErrorViewCallback{

        @Override
        public void setButtonVisibility(int invisible) {
            binding.tertiaryText.setVisibility(invisible);
        }

        @Override
        public void setButtonText(String string) {
            binding.tertiaryText.setText(string);
        }

        @Override
        public void setTitle(String string) {
            binding.primaryText.setText(string);
        }

        @Override
        public void setSubtitle(String string) {
            binding.secondaryText.setText(string);
        }
    }

    private class OpenWebClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The finally block makes the tracer's exit call run even if building the intent or
            // starting the activity throws.
            try {
                Intent intent = new Intent(TalmeliaErrorFragment.this.getActivity(), WebViewActivity.class);
                intent.putExtra("url", presenter.getWebUrl());
                startActivity(intent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
