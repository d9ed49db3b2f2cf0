/*
 * Passes the banner's extended info from the shared BannerViewModel to a detail view and forwards
 * back navigation to that view.
 */
package com.evnovia.discount_business.ui.banners.FullScreenBanner;

import android.content.Context;

import com.evnovia.discount_business.data.BannersData;

import app.banner.BannerViewModel;

public class MoreDetailPresenter
{
    public interface MoreDetailView
    {
        void goBack();
        void showDetails(String details);
    }

    private MoreDetailView view;
    private BannerViewModel viewModel;
    private Context context;

    public MoreDetailPresenter(BannerViewModel viewModel, MoreDetailView view, Context context)
    {
        this.view = view;
        this.viewModel = viewModel;
        this.context = context;
    }

    public void goBack()
    {
        view.goBack();
    }

    public void loadDetails()
    {
        BannersData.BannerEntity bannerEntity = viewModel.getBanner();

        // A null value leaves the view untouched, while an empty string is still passed on.
        if (bannerEntity.getField_extendedinfo() != null)
        {
            view.showDetails(bannerEntity.getField_extendedinfo());
        }
    }
}
