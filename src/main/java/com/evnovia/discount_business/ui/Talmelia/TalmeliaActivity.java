/*
 * Runs the coupon flow as a four-step screen: two guide pages, then either a coupon page or an
 * error page, all in one fragment frame. The current Step lives in the shared view model.
 * getButtonText, updateTitle, updateButtonVisibility and the click handlers all switch on it, so
 * the title, the close button and the action text (subtitleText) follow the step stored last. The
 * guide fragments and CouponFragment call back through their listener interfaces, and the loader
 * callback swaps in the result fragment through showStep.
 */
package com.evnovia.discount_business.ui.Talmelia;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.databinding.ContentLoadingBinding;
import app.talmelia.TalmeliaErrorFragment;
import app.marketing.MarketingEvent;
import tracing.ClickTracer;
import wizard.BitmapUtils;

public class TalmeliaActivity extends ActionBannerTab implements FirstGuideFragment.FirstGuideListener, GuideFragment.GuideFragmentListener, CouponFragment.CouponFragmentListener {

    private ContentLoadingBinding binding;
    /**
     * Holds the current Step, the page index and the max index that the handlers below read or
     * write.
     */
    private TalmeliaCouponViewModel viewModel;
    private CouponLoader couponLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.talmelia_activity_layout);
        viewModel = ViewModelProviders.of(this).get(TalmeliaCouponViewModel.class);
        // The activity serves as both context and lifecycle owner, so the coupon observer stops
        // when the activity is destroyed.
        couponLoader = new CouponLoader(this, viewModel, this, new CouponLoaderCallback());
        // A fresh start (or a lost view model) opens the guide pager at GUID1, and the pager sets
        // the page index to 1 when its view is created; a recreation keeps the restored step.
        Step restoredStep = viewModel.getSelectionCallback();
        // The null check matters because a switch on a null Step throws NullPointerException in
        // updateTitle and the other handlers.
        if (savedInstanceState == null || restoredStep == null) {
            showStep(new GuideFragment(), Step.GUID1);
        } else {
            updateTitle(restoredStep);
            updateButtonVisibility(restoredStep);
            binding.subtitleText.setText(getButtonText());
        }
        binding.backButton.setOnClickListener(new FinishClickListener());
        binding.closeButton.setOnClickListener(new ButtonClickListener());
        binding.subtitleText.setOnClickListener(new ActionClickListener());
    }

    private void showStep(Fragment fragment, Step guid1) {
        // The step is stored before anything else, so getButtonText at the end reads the new step.
        viewModel.setSelectionCallback(guid1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, fragment);
        // commit throws IllegalStateException once the activity state has been saved, so the swap
        // falls back to commitAllowingStateLoss, which may be lost if the activity is later
        // restored.
        if (!getSupportFragmentManager().isStateSaved()) {
            transaction.commit();
        } else {
            transaction.commitAllowingStateLoss();
        }
        updateTitle(guid1);
        updateButtonVisibility(guid1);
        binding.subtitleText.setText(getButtonText());
    }

    private void trackAndExit() {
        MarketingEvent event = new MarketingEvent("EV_101", "_E");
        // The reported marketing step is one more than the stored max index, so a max index of 2
        // reports step 3.
        event.setMarketing_step(viewModel.getMaxIndex() + 1);
        DiscountApplication.marketingAnalytics.trackEvent(event);
        BannerManager.sendRtmEvent(TalmeliaActivity.this, "Exit", "Talmelia_CouponEligibility", null, false);
    }

    private String getButtonText() {
        Step step = viewModel.getSelectionCallback();
        String text = "";
        switch (step) {
            case GUID1:
                text = getString(R.string.move_to_coupon_button);
                break;
            case GUID2:
                text = getString(R.string.move_to_coupon_button);
                break;
            case COUPON:
                text = getString(R.string.move_to_talmelia_site);
                break;
            case ERROR:
                text = getString(R.string.close);
                break;
        }
        return text;
    }

    /**
     * Shared by the close button and the back key. GUID1 logs the exit and closes, GUID2 returns
     * the pager to the first guide page instead of leaving, and COUPON or ERROR just finish.
     */
    private void onActionButtonClick() {
        Step step = viewModel.getSelectionCallback();
        switch (step) {
            case GUID1:
                trackAndExit();
                finish();
                break;
            case GUID2:
                selectFirstGuide();
                break;
            case COUPON:
                finish();
                break;
            case ERROR:
                finish();
                break;
        }
    }

    /**
     * The close button is visible only on GUID2, where it leads back to the first guide page;
     * GuideFragment also toggles it through showNextButton and hideNextButton as pages change.
     */
    private void updateButtonVisibility(Step step) {
        switch (step) {
            case GUID1:
                binding.closeButton.setVisibility(View.INVISIBLE);
                break;
            case GUID2:
                binding.closeButton.setVisibility(View.VISIBLE);
                break;
            case COUPON:
                binding.closeButton.setVisibility(View.INVISIBLE);
                break;
            case ERROR:
                binding.closeButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void updateTitle(Step step) {
        switch (step) {
            case GUID1:
                binding.titleText.setText(R.string.talmelia_main_title_guid);
                break;
            case GUID2:
                binding.titleText.setText(R.string.talmelia_main_title_guid);
                break;
            case COUPON:
                binding.titleText.setText(R.string.talmelia_main_title_coupon);
                break;
            case ERROR:
                binding.titleText.setText(R.string.talmelia_main_title_error);
                break;
        }
    }

    @Override
    public void showActionButton() {
        // The text is refreshed from the current step each time the button reappears, since the
        // pager may have changed the step while it was hidden.
        binding.subtitleText.setText(getButtonText());
        binding.subtitleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideActionButton() {
        binding.subtitleText.setVisibility(View.INVISIBLE);
    }

    public void selectFirstGuide() {
        // Index 1 scrolls the pager to FirstGuideFragment through GuideFragment's observer, whose
        // page callback also sets GUID1 and hides the buttons.
        viewModel.setSelectedIndex(1);
        viewModel.setSelectionCallback(Step.GUID1);
    }

    @Override
    public void hideNextButton() {
        binding.closeButton.setVisibility(View.INVISIBLE);
    }

    public void showPopup() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(this).setMessageRes(R.string.talmelia_popup_text).setRightButtonRes(R.string.confirm).build();
        dialog.setListener(new DialogCallback());
        dialog.showDialog(getSupportFragmentManager());
    }

    public void showCouponLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
        couponLoader.load();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 3745 matches the request code used in onSaveClick. The screenshot is saved only when the
        // first permission was granted, and a denial does nothing.
        if (requestCode == 3745 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveScreenshot();
        }
    }


    @Override
    public void onSaveClick() {
        // the storage permission is only requested below API 33
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3745);
        } else {
            // Reached when the permission is already granted, or on API 33 and above, where no
            // request is made.
            saveScreenshot();
        }
    }

    private void saveScreenshot() {
        Toast.makeText(this, getString(R.string.talmelia_screenshot_take), Toast.LENGTH_LONG).show();
        // Captures the activity's current screen as a bitmap and inserts it into the shared image
        // collection with the title "Discount_Talmelia" and the description "Talmelia".
        Bitmap bitmap = BitmapUtils.getInstance().captureActivity(this);
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Discount_Talmelia", "Talmelia");
    }

    @Override
    public void showNextButton() {
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGuideNext() {
        // Index 0 scrolls the pager to SecondGuideFragment, whose page callback then shows the
        // next and action buttons and refreshes the action text for GUID2.
        viewModel.setSelectedIndex(0);
        viewModel.setSelectionCallback(Step.GUID2);
    }

    /**
     * The action handler runs first. The exit event is logged here only for the coupon and error
     * steps when the back stack is empty, since the GUID1 branch logs it itself.
     */
    @Override
    public void onBackPressed() {
        Step step = viewModel.getSelectionCallback();
        // The step is read before the action handler runs, because that handler can change it:
        // GUID2 goes back to GUID1.
        onActionButtonClick();
        // GUID1 already logs in the action handler, and GUID2 stays in the flow.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && (step == Step.COUPON || step == Step.ERROR)) {
            trackAndExit();
        }
    }

    /**
     * GUID1 and GUID2 are the guide pages, and COUPON and ERROR are the two results of loading;
     * the value is kept in the view model through setSelectionCallback.
     */
    public enum Step {
        GUID1, GUID2, COUPON, ERROR;
    }

    private class CouponLoaderCallback implements CouponLoader.CouponLoadListener {

        @Override
        public void onCouponInvalid() {
            // showStep runs first, on the calling thread. Only the hiding of the loading view is
            // passed to runOnUiThread, which runs it at once when already on the UI thread.
            showStep(new TalmeliaErrorFragment(), Step.ERROR);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.loadingView.setVisibility(View.INVISIBLE);
                }
            });
        }

        @Override
        public void onCouponValid() {
            showStep(new CouponFragment(), Step.COUPON);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.loadingView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    private class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The action text moves the flow forward. GUID1 goes to the second guide page,
                // GUID2 starts loading the coupon, COUPON asks before opening the site, and ERROR
                // closes the screen.
                Step step = viewModel.getSelectionCallback();
                switch (step) {
                    case GUID1:
                        onGuideNext();
                        break;
                    case GUID2:
                        showCouponLoading();
                        viewModel.updateMaxIndex(2);
                        break;
                    case COUPON:
                        showPopup();
                        viewModel.updateMaxIndex(3);
                        break;
                    case ERROR:
                        // finish only schedules the close, so the max index update after it still
                        // runs.
                        finish();
                        viewModel.updateMaxIndex(3);
                        break;
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // trackAndExit still runs after finish because finish returns normally, so the
                // back arrow logs an exit from every step.
                finish();
                trackAndExit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                onActionButtonClick();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DialogCallback implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onPopupCancelled() {

        }

        @Override
        public void onRightClick() {
            // Opens the talmelia_uer_web_finish address in whichever app handles ACTION_VIEW for
            // it, then records the marketing event.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.talmelia_uer_web_finish)));
            startActivity(intent);
            DiscountApplication.marketingAnalytics.trackEvent(new MarketingEvent("EV_100", "_F"));
        }
    }
}
