/*
 * Shows the full-screen banner image and relays the user's choices. The fragment builds a
 * BannerPresenter over the activity-scoped BannerViewModel and implements its BannerView by
 * toggling views in its binding. Navigation requests go to the hosting activity, which must
 * implement BannerHost. Tapping the image accepts the banner, and tapping the error text opens the
 * detail screen. onDetach cancels any running image download and drops the host reference.
 */
package com.evnovia.discount_business.ui.banners.FullScreenBanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.login.BannerManager;

import java.util.ArrayList;

import app.banner.BannerViewModel;
import app.databinding.FullScreenBannerFragmantBinding;
import app.account.RtmParams;
import tracing.ClickTracer;

public class FullScreenBannerFragmant extends Fragment
{
    private FullScreenBannerFragmantBinding binding;
    private BannerPresenter presenter;
    private BannerViewModel viewModel;
    private FullScreenBannerFragmant.BannerHost host;

    /**
     * Navigation the banner manager may request, which this fragment cannot carry out itself and
     * passes to its activity.
     */
    public interface BannerHost {
        void openPage(String pageKey);

        void openExternalUrl(String url);

        void openAction(ActionBannerTab.MenuAction action, Bundle extras);

        void openWebView(String url);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast throws ClassCastException if the activity does not implement BannerHost.
        host = (FullScreenBannerFragmant.BannerHost) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        binding = FullScreenBannerFragmantBinding.inflate(inflater, container, false);
        binding.errorText.setOnClickListener(new FullScreenBannerFragmant.DetailsClickListener());
        binding.bannerImage.setOnClickListener(new FullScreenBannerFragmant.BannerClickListener());
        return binding.getRoot();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (presenter != null)
        {
            // Cancelling here keeps a download that finishes later from calling back into this
            // detached fragment.
            presenter.cancelLoad();
        }

        host = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(BannerViewModel.class);
        // A new presenter is made each time the view is created; a bitmap already cached in the
        // view model is shown without a new download.
        presenter = new BannerPresenter(viewModel, new BannerViewCallbacks(),getContext());

        presenter.loadBanner();
    }




    private class BannerViewCallbacks implements BannerPresenter.BannerView {

        @Override
        public void showCloseButton() {
            binding.loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideCloseButton() {
            binding.loadingView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void navigateTo(int id) {
            NavHostFragment.findNavController(FullScreenBannerFragmant.this).navigate(id);
        }

        @Override
        public void showBanner(Bitmap bitmap) {
            binding.bannerImage.setImageBitmap(bitmap);
        }

        @Override
        public void showExtendedInfo() {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideExtendedInfo() {
            // INVISIBLE keeps the layout space of the content area while hiding it.
            binding.contentLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void finishWithReject() {
            // Subject banners report a "reject" contact before the activity closes, as the close
            // button does.
            if (DiscountApplication.bannerManager.isSubjectBanner(viewModel.getBanner()))
            {
                ArrayList<RtmParams.Contact> rtmRejectBatch = new ArrayList<>();
                rtmRejectBatch.add(new RtmParams.Contact("reject", viewModel.getBanner().getOfferCode(), viewModel.getBanner().getTreatmentCode()));
                BannerManager.sendRtmEventBatch(requireContext(), rtmRejectBatch);
            }
            getActivity().finish();
        }

        @Override
        public void openPage(String pageKey) {
            host.openPage(pageKey);
        }

        @Override
        public void openExternalUrl(String url) {
            host.openExternalUrl(url);
        }

        @Override
        public void openAction(ActionBannerTab.MenuAction action, Bundle extras) {
            host.openAction(action, extras);
        }

        @Override
        public void openWebView(String url) {
            host.openWebView(url);
        }
    }

    private class BannerClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The click is bracketed by tracing in try/finally so the exit is logged even if
            // accepting throws.
            ClickTracer.onClickEnter(v);
            try {
                presenter.onAcceptClick();
            } finally
            {
                ClickTracer.onClickExit();
            }


        }
    }

    private class DetailsClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onDetailsClick();
            } finally
            {
                ClickTracer.onClickExit();
            }

        }
    }
}
