/*
 * Handles the close button shown over the full-screen banner screens. The button acts on the
 * navigation state of the fragmentsContainer host. While the more-detail screen is on top, it
 * navigates back to the banner. Otherwise it reports a "reject" contact for subject banners and
 * finishes the whole activity. The banner comes from the BannerViewModel shared at activity scope
 * with the other banner fragments.
 */
package com.evnovia.discount_business.ui.banners.FullScreenBanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.login.BannerManager;

import java.util.ArrayList;

import app.banner.BannerViewModel;
import app.databinding.FullScreenBannerBinding;
import app.account.RtmParams;
import tracing.ClickTracer;

public class FullScreenBannerContinerFragment extends Fragment
{

    private FullScreenBannerBinding binding;
    private BannerViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        binding = FullScreenBannerBinding.inflate(inflater, container, false);
        // Scoping the view model to the activity gives this fragment the same banner instance the
        // activity stored.
        viewModel = ViewModelProviders.of(getActivity()).get(BannerViewModel.class);

        binding.closeButton.setOnClickListener(new FullScreenBannerContinerFragment.ContinueClickListener());
        return binding.getRoot();
    }

    private class ContinueClickListener implements View.OnClickListener
    {
        private void goBack()
        {
            NavController navController = Navigation.findNavController(getActivity(), R.id.fragmentsContainer);
            navController.navigateUp();
        }

        private boolean isOnMoreDetails()
        {
            NavController navController = Navigation.findNavController(getActivity(), R.id.fragmentsContainer);
            NavDestination navDestination = navController.getCurrentDestination();
            // Comparing the current destination id with the more-detail destination decides
            // whether the button means back or dismiss.
            return navDestination.getId() == R.id.fullScreenBannerMoreDetailFragment;
        }

        @Override
        public void onClick(View v)
        {
            // Tracing enter and exit are paired in try/finally so the exit is recorded even when
            // the handler throws.
            ClickTracer.onClickEnter(v);
            try {
                if (isOnMoreDetails())
                {
                    goBack();
                } else
                {
                    if (DiscountApplication.bannerManager.isSubjectBanner(viewModel.getBanner()))
                    {
                        ArrayList<RtmParams.Contact> rtmRejectBatch = new ArrayList<>();
                        rtmRejectBatch.add(new RtmParams.Contact("reject", viewModel.getBanner().getOfferCode(), viewModel.getBanner().getTreatmentCode()));
                        BannerManager.sendRtmEventBatch(requireContext(), rtmRejectBatch);
                    }
                    // Finishing the activity dismisses the banner without any further navigation.
                    getActivity().finish();
                }
            } finally
            {
                ClickTracer.onClickExit();
            }
        }
    }
}
