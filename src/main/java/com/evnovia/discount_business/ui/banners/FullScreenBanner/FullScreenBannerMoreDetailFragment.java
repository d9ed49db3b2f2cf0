/*
 * Shows the banner's extended info text and returns to the banner when tapped. The fragment reads
 * the activity-scoped BannerViewModel and lets a MoreDetailPresenter fill in the text once the
 * view is created. It implements the presenter's view by setting the title text and by navigating
 * up in its navigation controller. A tap anywhere on the detail container goes through the
 * presenter's goBack.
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
import androidx.navigation.fragment.NavHostFragment;

import app.banner.BannerViewModel;
import app.databinding.FullScreenBannerDetailBinding;
import tracing.ClickTracer;

public class FullScreenBannerMoreDetailFragment extends Fragment
{
    private BannerViewModel viewModel;
    private FullScreenBannerDetailBinding binding;
    private MoreDetailPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        binding = FullScreenBannerDetailBinding.inflate(inflater, container, false);
        binding.detailContainer.setOnClickListener(new BackClickListener());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(BannerViewModel.class);
        presenter = new MoreDetailPresenter(viewModel, new DetailsViewCallbacks(),getContext());

        presenter.loadDetails();
    }

    private class DetailsViewCallbacks implements MoreDetailPresenter.MoreDetailView
    {
        @Override
        public void goBack() {
            NavHostFragment.findNavController(FullScreenBannerMoreDetailFragment.this).navigateUp();
        }

        @Override
        public void showDetails(String details) {
            // The extended info text is shown in the titleText view.
            binding.titleText.setText(details);
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Tracing brackets the tap so the exit is logged even if navigation throws.
                presenter.goBack();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
