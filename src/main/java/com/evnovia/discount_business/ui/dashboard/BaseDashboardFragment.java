/*
 * Base class for dashboard tiles that show a loading state while a subclass fetches its content.
 * When the view is created, startLoadingAnimation hides the content frame, cycles loading strings
 * through the title from a Timer, and pulses the separator between two greys. A subclass later
 * calls showContentView to put its own layout into the frame, and showLoadedContent to stop the
 * timer and animation and reveal the title, info badge and gradient. The host activity, if it
 * implements DashboardListener, hears about resume, loading end, layout readiness and navigation
 * clicks.
 */
package com.evnovia.discount_business.ui.dashboard;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.attrs.GoogleAnalyticsTracker;
import app.databinding.HeaderFrameBinding;
import app.format.FormatUtils;
import app.analytics.AnalyticsEvent;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseDashboardFragment extends Fragment {

    /**
     * ARGB channels of the gradient's start and end colours, each 0 to 255, set by setColorRange
     * and read by updateBackgroundGradient.
     */
    int startRed,endRed,startGreen,endGreen,startBlue,endBlue,startAlpha,endAlpha;
    protected HeaderFrameBinding binding;
    /**
     * Latest gradient from updateBackgroundGradient, null until that is first called; it goes on
     * the separator at once, or by showLoadedContent if loading is still on.
     */
    GradientDrawable background;
    ObjectAnimator animator;
    Timer timer;
    /**
     * True from startLoadingAnimation until showLoadedContent; while true, timer ticks may change
     * the title and new gradients are only stored.
     */
    boolean loading;
    public DashboardListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_item_layout, null, false);
        return binding.getRoot();
    }

    protected abstract void loadContent();

    protected abstract int getPlaceholderImageRes();

    protected abstract String getTitle();

    protected abstract String getInfoUrl();

    protected abstract ActionBannerTab.MenuAction getNavigationItem();

    protected abstract Bundle getNavigationArgs();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // An activity that does not implement DashboardListener leaves listener null, and each
            // callback site checks for that.
            listener = (DashboardListener) getActivity();
        } catch (ClassCastException e) {
            listener = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.avatarImage.setImageResource(getPlaceholderImageRes());
        binding.badgeImage.setVisibility(View.INVISIBLE);

        startLoadingAnimation();
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroyView();
    }

    protected void startLoadingAnimation() {
        binding.rootFrame.setVisibility(View.GONE);
        binding.titleText.setTextColor(getResources().getColor(R.color.blue_grey));

        timer = new Timer();
        // Delay 0 and period 400 ms: the first string appears at once, then the next every 400 ms,
        // with each tick running on the timer's own thread.
        timer.schedule(new LoadingStringsTask(), 0, 400);

        // The separator goes from the darker grey to the lighter and back over 2000 ms, restarting
        // until showLoadedContent ends it or the view is destroyed.
        animator = ObjectAnimator.ofArgb(binding.separatorView, "backgroundColor",
                0xffC3C3C3, 0xffE6E6E6, 0xffC3C3C3);

        animator.setDuration(2000);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();

        loading = true;
    }

    private class LoadingStringsTask extends TimerTask {

        String[] loadingStrings = getResources().getStringArray(
                R.array.dashboard_loading_strings);

        int loadingStringIndex = 0;

        @Override
        public void run() {
            if (isAdded()) {
                // The timer thread must not touch views, so each tick is posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread because the fragment may have detached,
                        // or showLoadedContent may have cleared loading, after the tick was
                        // posted; otherwise a late tick could replace the real title.
                        if (isAdded() && loading) {
                            binding.titleText.setText(loadingStrings[loadingStringIndex]);
                            // Wraps around: with three strings the index runs 0, 1, 2, 0, 1 and so
                            // on.
                            loadingStringIndex = (loadingStringIndex + 1) % loadingStrings.length;
                        }
                    }
                });
            }
        }
    }

    public ViewDataBinding inflateErrorLayout() {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.dashboard_content_general_error, null, false);
    }

    protected void notifyResumed() {
        if (listener != null) {
            listener.onResumed(this);
        }
    }

    protected void showLoadedContent() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Cleared before the UI update is posted, so any tick already queued skips its text
        // change.
        loading = false;

        if (listener != null) {
            listener.onStopped(this);
        }

        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // end() jumps the animator to its final grey before the separator
                        // background is swapped for the stored gradient.
                        animator.end();
                        binding.titleText.setText(getTitle());
                        binding.titleText.setTextColor(getResources().getColor(R.color.trout));
                        binding.rootFrame.setVisibility(View.VISIBLE);
                        binding.separatorView.setBackground(background);
                        binding.badgeImage.setOnClickListener(new InformationClickListener());
                        binding.badgeImage.setContentDescription(getString(R.string.accessibility_dashboard_more_info) + " " + getString(R.string.accessibility_dashboard_about) + " " + getTitle());

                        String infoUrl = getInfoUrl();
                        // The badge shows only for a non-null, non-empty info URL; otherwise it is
                        // removed from the layout.
                        if (infoUrl != null && !infoUrl.equals("")) {
                            binding.badgeImage.setVisibility(View.VISIBLE);
                        } else {

                            binding.badgeImage.setVisibility(View.GONE);
                        }

                        // The tile only becomes clickable here, so a tile that is still loading
                        // does not navigate.
                        binding.getRoot().setOnClickListener(new LobbyClickListener());
                    }
                }
            });
        }
    }

    protected void showContentView(final ViewDataBinding content) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Previous content is dropped first, so calling this again replaces views
                    // rather than stacking them.
                    binding.rootFrame.removeAllViews();
                    binding.rootFrame.addView(content.getRoot());
                    // Registered after the new view is added, so onLayoutReady fires after the
                    // layout pass that measures the new content.
                    binding.rootFrame.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener());
                }
            });
        }
    }

    // Splits both colours into their ARGB channels for later interpolation
    public void setColorRange(int startColor, int endColor) {
        // The unsigned shift keeps alpha in 0 to 255, like the other channels; it is shifted
        // back left by 24 in updateBackgroundGradient.
        startAlpha = (startColor & 0xFF000000) >>> 24;
        endAlpha = (endColor & 0xFF000000) >>> 24;

        // The masks clear all other bits, so a signed shift is enough here. Example: 0xFF336699
        // gives alpha 255, red 51, green 102, blue 153.
        startRed = (startColor & 0x00FF0000) >> 16;
        endRed = (endColor & 0x00FF0000) >> 16;

        startGreen = (startColor & 0x0000FF00) >> 8;
        endGreen = (endColor & 0x0000FF00) >> 8;

        startBlue = (startColor & 0x000000FF);
        endBlue = (endColor & 0x000000FF);
    }

    /**
     * Builds a top-to-bottom gradient whose top colour lies startPercent and bottom colour
     * endPercent of the way from the start to the end colour, channel by channel. Example: from
     * 0xFF000000 to 0xFF0000FF with startPercent 0.5, blue is 127 after truncation and the top
     * colour is 0xFF00007F.
     */
    public void updateBackgroundGradient(float startPercent, float endPercent) {
        int c0 = ((interpolate(startAlpha, endAlpha, startPercent)) << 24) +
                ((interpolate(startRed, endRed, startPercent)) << 16) +
                ((interpolate(startGreen, endGreen, startPercent)) << 8) +
                (interpolate(startBlue, endBlue, startPercent));

        int c1 = ((interpolate(startAlpha, endAlpha, endPercent)) << 24) +
                ((interpolate(startRed, endRed, endPercent)) << 16) +
                ((interpolate(startGreen, endGreen, endPercent)) << 8) +
                (interpolate(startBlue, endBlue, endPercent));

        background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{c0, c1});

        background.setShape(GradientDrawable.RECTANGLE);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two bottom corners are rounded, by 4 pixels.
        background.setCornerRadii(new float[]{0, 0, 4, 4, 4, 4, 0, 0});
        // While loading, the gradient is only stored for showLoadedContent; binding is null before
        // the view is created.
        if (!loading && binding != null) {
            binding.separatorView.setBackground(background);
        }
    }

    private int interpolate(int start, int end, float percent) {
        // Linear step from start to end; the cast truncates toward zero, so 127.5 becomes 127.
        return (int) (start + percent * (end - start));
    }

    private class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removed on its first call, so each showContentView yields one onLayoutReady.
            binding.rootFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (listener != null) {
                listener.onLayoutReady(BaseDashboardFragment.this);
            }
        }
    }

    private class LobbyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            AnalyticsEvent event;
            // Navigation goes through notifyItemSelected, which does nothing without a listener or
            // a navigation item; the analytics event is sent either way.
            ActionBannerTab.MenuAction goTo = getNavigationItem();
            notifyItemSelected(goTo, getNavigationArgs());
            event = new AnalyticsEvent("dashboard", "dashboardnavigateToLobby", "dashboard");
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "dashboard");
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), "ToLobby" + " - " + getTitle());
            DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
        }
    }

    protected void notifyItemSelected(ActionBannerTab.MenuAction item, Bundle extras) {

        if (listener != null && item != null) {
            listener.openAction(item, extras);
        }
    }

    private class InformationClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            AnalyticsEvent event;
            String infoUrl = getInfoUrl();
            // The info URL is passed to the popup as its message text; a null or empty URL shows
            // no popup but still logs the event.
            if (!FormatUtils.isNullOrEmpty(infoUrl)) {

                GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(getActivity())
                        .setMessage(infoUrl)
                        .build();

                dialog.showDialog(getActivity().getSupportFragmentManager());
            }
            event = new AnalyticsEvent("dashboard", "dashboardButtonInformation", "dashboard");
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "dashboard");
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), "information" + " - " + getTitle());
            DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
        }
    }

    /**
     * Implemented by the host activity: openAction for tile navigation, onResumed when a subclass
     * calls notifyResumed, onStopped when loading ends, and onLayoutReady after new content is
     * laid out.
     */
    public interface DashboardListener {

        void openAction(ActionBannerTab.MenuAction item, Bundle extras);

        void onResumed(BaseDashboardFragment fragment);

        void onStopped(BaseDashboardFragment fragment);

        void onLayoutReady(BaseDashboardFragment fragment);
    }
}
