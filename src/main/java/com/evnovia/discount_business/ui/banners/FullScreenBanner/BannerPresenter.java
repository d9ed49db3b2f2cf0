/*
 * Drives a full-screen banner screen from the banner held in a BannerViewModel and leaves all
 * widget work to a BannerView implementation. loadBanner marks the banner seen, toggles the
 * extended info area and shows the image. It fetches the image on a background AsyncTask only when
 * the view model has no cached bitmap, and a missing URL or failed download ends in
 * finishWithReject. onAcceptClick hands the banner to the application's banner manager, whose
 * callbacks are forwarded to the view, and onDetailsClick navigates to the detail screen.
 * cancelLoad should be called when the view goes away so a pending download does not call back
 * into it.
 */
package com.evnovia.discount_business.ui.banners.FullScreenBanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BannersData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BannerManager;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import app.banner.BannerViewModel;
import app.account.RtmParams;

public class BannerPresenter
{
    private BannerView view;
    private BannerViewModel viewModel;
    private Context context;

    /**
     * Callbacks the presenter uses to change the screen; showCloseButton is called at the start of
     * loadBanner and undone by hideCloseButton once an image is shown.
     */
    public interface BannerView
    {
        void showCloseButton();

        void hideCloseButton();

        void navigateTo(int id);

        void showBanner(Bitmap bitmap);

        void showExtendedInfo();

        void hideExtendedInfo();

        void finishWithReject();

        void openPage(String pageKey);

        void openExternalUrl(String url);

        void openAction(ActionBannerTab.MenuAction action, Bundle extras);

        void openWebView(String url);
    }

    public BannerPresenter(BannerViewModel viewModel, BannerView view,Context context)
    {
        this.view = view;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Holds the running download, if any, so cancelLoad can stop it; the field stays set after the
     * task completes.
     */
    private AsyncTask<Void, Void, Bitmap> loadTask;

    public void cancelLoad()
    {
        // cancel(true) may interrupt the download and keeps onPostExecute from running; clearing
        // the field makes later calls no-ops.
        if (loadTask != null)
        {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public void loadBanner()
    {
        view.showCloseButton();
        BannersData.BannerEntity banner = viewModel.getBanner();
        // The banner is marked seen on every call, before it is known whether the image will load.
        DiscountApplication.bannerManager.markBannerSeen(context, banner);

        // Extended info counts as present only when it is non-null and non-empty.
        if (banner.getField_extendedinfo() == null || banner.getField_extendedinfo().isEmpty())
        {
            view.hideExtendedInfo();
        } else
        {
            view.showExtendedInfo();
        }

        // The screen density in dpi, for example 480 on an xxhdpi device, lets the banner choose
        // the image URL for that density.
        int density = context.getResources().getDisplayMetrics().densityDpi;
        Bitmap bitmap = viewModel.getBitmap();

        // Download the banner image only when it is not cached in the view model yet
        if (bitmap == null)
        {
            URL url = banner.getUrl(density);

            // Without a URL for this density there is nothing to show, so the banner is rejected
            // at once.
            if (url != null)
            {
                loadTask = new AsyncTask<Void, Void, Bitmap>()
                {
                    @Override
                    protected Bitmap doInBackground(Void... voids)
                    {
                        Bitmap bmp = null;
                        // try-with-resources closes the stream whether decoding succeeds or
                        // throws.
                        try (InputStream in = url.openStream())
                        {
                            bmp = BitmapFactory.decodeStream(in);
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        return bmp;
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap)
                    {
                        // After a failure bmp is null, so the banner is rejected here on the
                        // main thread.
                        if (bitmap == null)
                        {
                            view.finishWithReject();
                            return;
                        }
                        // Caching the bitmap in the view model lets a recreated view reuse it
                        // through the else branch below without downloading again.
                        viewModel.setBitmap(bitmap);
                        view.showBanner(bitmap);
                        view.hideCloseButton();
                    }
                }.execute();
            } else
            {
                view.finishWithReject();
            }
        } else
        {
            view.showBanner(bitmap);
            view.hideCloseButton();
        }
    }

    public void onAcceptClick()
    {
        BannersData.BannerEntity banner = viewModel.getBanner();
        // Subject banners first report a single "accept" contact with their offer and treatment
        // codes; the fully qualified name is needed because the imported BannerManager is a
        // different class, which supplies only the click listener and the click type.
        if (DiscountApplication.bannerManager.isSubjectBanner(viewModel.getBanner()))
        {
            ArrayList<RtmParams.Contact> rtmAcceptBatch = new ArrayList<>();
            rtmAcceptBatch.add(new RtmParams.Contact("accept", viewModel.getBanner().getOfferCode(), viewModel.getBanner().getTreatmentCode()));
            com.evnovia.discount_business.ui.login.BannerManager.sendRtmEventBatch(context, rtmAcceptBatch);
        }

        // The click is reported as a whole-banner click, and the manager answers through one of
        // the BannerActionCallbacks methods.
        DiscountApplication.bannerManager.onBannerClick(context,
                banner, new BannerActionCallbacks(), BannerManager.BannerClickType.ALL_BANNER_CLICK);
    }

    public void onDetailsClick()
    {
        view.navigateTo(R.id.action_fullScreenBannerFragmant_to_fullScreenBannerMoreDetailFragment);
    }

    /**
     * Forwards each action the banner manager chooses to the matching view method; an in-browser
     * request becomes openWebView.
     */
    private class BannerActionCallbacks implements BannerManager.BannerClickListener
    {
        @Override
        public void openPageCode(String pageTitleKey)
        {
            view.openPage(pageTitleKey);
        }

        @Override
        public void openExternalUrl(String url)
        {
            view.openExternalUrl(url);
        }

        @Override
        public void openScreen(ActionBannerTab.MenuAction screenId, Bundle args)
        {
            view.openAction(screenId, args);
        }

        @Override
        public void openInBrowser(String url) {
            view.openWebView(url);
        }
    }
}
