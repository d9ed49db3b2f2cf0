/*
 * Wizard step where the user photographs the front and back of a check, sees the details read from
 * it, and accepts the deposit terms. CheckDepositPresenter drives the flow and calls back through
 * the CheckDepositView methods here, while the hosting activity, cast to Listener in onAttach,
 * holds the bitmaps and receives the results. firstLayout is built by position: front picture view
 * at 0, check details at 1 and back picture view at 2, and showConfirmation, showBackImage and
 * showBackConfirmation depend on that order. Scans go through requestScan and
 * checkCameraPermission, and the step only advances when the presenter calls openDepositSummary.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositInitializeData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageData;
import com.evnovia.discount_business.data.checkDeposit.CheksInfoData;
import com.evnovia.discount_business.data.checkDeposit.CheksTemrsData;
import com.evnovia.discount_business.ui.loans.CheckZoomActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import app.bank.CheckPictureView;
import app.databinding.CardSectionsBinding;
import app.databinding.TripleRowBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import wizard.WizardStepFragment;

public class PictureStepFragment extends WizardStepFragment implements CheckDepositPresenter.CheckDepositView {

    /**
     * Which face of the check a scan, preview or placeholder refers to.
     */
    public enum CheckSide{
        Front, Back
    }

    public static final String TAG = PictureStepFragment.class.getCanonicalName ();

    public interface Listener{
        void onCameraPermissionDenied();

        Bitmap getBackBitmap();
        Bitmap getFrontBitmap();

        void setImages(Bitmap front,Bitmap back);
        void onBankNotSupported();
        void onTermsAccepted(CheckDepositInitializeData checkDepositInitializeData);
        void onTermsNumberSet(String s);
        void onStepBack(int i);
        void onDepositIdSet(String s);
    }

    /**
     * Argument keys shared by newInstance and onCreate; each value must be written and read under
     * the same key.
     */
    private static final String KEY_CHECKS_TERMS = "checksTerms";
    private static final String KEY_CHECKS_INFO = "checksInfo";
    private static final String KEY_MAX_AMOUNT = "maxAmount";
    private static final String KEY_TERMS_MANAGE_DATA = "termsManageData";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_CHECK_AMOUNT = "checkAmount";
    private static final String KEY_IMAGES_EXIST = "imagesExist";
    private static final String KEY_STEP = "step";

    /**
     * Set by showBankCode and handed to the listener in openDepositSummary.
     */
    private String termsNumber;
    private CheksTemrsData checksTerms;
    private CheksInfoData checksInfo;
    private String maxAmount;
    private CheckDepositsTermsManageData termsManageData;
    private String phone;
    private int step;
    private boolean imagesExist;
    /**
     * Both start true and turn false once the matching image view is placed; they are passed to
     * launchScanner, and isNewDepositMode reports frontNeeded.
     */
    private boolean frontNeeded = true;
    private boolean backNeeded = true;
    /**
     * Side asked for by the last requestScan; kept so a scan resumed through onPermissionGranted
     * or restartScan targets the same side.
     */
    private CheckSide pendingSide;
    private CheckDepositViewModel viewModel;
    private TripleRowBinding binding;
    private CheckDepositPresenter presenter;
    private Listener listener;
    private CardSectionsBinding detailsBinding;
    private String checkAmount;

    /**
     * Appends the empty back placeholder as the last child, where index 2 is expected; its title
     * opens the deposit info, its icon asks the presenter to capture the back, and accessibility
     * focus moves to its title once added.
     */
    private void addBackSideView() {

        CheckPictureView pv = new CheckPictureView (getContext ());
        pv.binding.titleText.setOnClickListener (new RetakeClickListener ());
        pv.binding.firstIcon.setOnClickListener (new SideClickListener (CheckSide.Back));
        pv.setSideToLayout (false);
        binding.firstLayout.addView (pv);
        pv.binding.titleText.performAccessibilityAction (AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);

    }

    /**
     * Opens the presenter's deposit info dialog; attached to the titles of the placeholder views.
     */
    private class RetakeClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // onClickExit runs in finally, so each traced enter is closed even if the presenter
            // throws; the other click listeners follow the same pattern.
            try
            {
                presenter.showDepositInfoDialog();
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Bound to labelText in createStepContent; opens the terms dialog with the terms and info read
     * from the arguments.
     */
    private class ContinueClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try
            {
                presenter.showTermsDialog (checksTerms, checksInfo);
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }
    /**
     * Below API 23 camera permission is granted at install, so the scan starts at once. On newer
     * versions any result other than PERMISSION_GRANTED (0) tells the listener and returns;
     * pendingSide is kept, so onPermissionGranted can repeat the check and launch the same scan.
     */
    private void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission (Objects.requireNonNull (getContext ()), "android.permission.CAMERA");
            if (cameraPermission != 0) {
                listener.onCameraPermissionDenied ();
                return;
            }
        }
        presenter.launchScanner (pendingSide, getActivity (), frontNeeded, backNeeded);
    }

    /**
     * Called by the presenter once the camera permission is granted; resumes the scan that
     * requestScan asked for.
     */
    public void onPermissionGranted() {
        checkCameraPermission ();
    }

    private class SideClickListener implements View.OnClickListener
    {
        private CheckSide side;

        public SideClickListener(CheckSide side) {
            this.side = side;
        }

        @Override
        public void onClick(View imageView) {
            ClickTracer.onClickEnter(imageView);
            try
            {
                presenter.onCaptureRequested (side);
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Holds the bitmap given at construction, so a view previews that image until its listener is
     * replaced, as showConfirmation and showBackImage do.
     */
    private class ImageClickListener implements View.OnClickListener
    {
        private Bitmap bitmap;
        private CheckSide side;

        public ImageClickListener(Bitmap bitmap, CheckSide side) {
            this.bitmap = bitmap;
            this.side = side;
        }

        @Override
        public void onClick(View imageView) {
            ClickTracer.onClickEnter(imageView);
            try
            {
                presenter.showImagePreview (bitmap, side);
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }
    /**
     * Inflates a fresh details card and appends it, so the front view must be added first for the
     * card to land at index 1.
     */
    private void showCheckDetails (String bankCode,String date,String checkNumber,String destination) {
        detailsBinding = (CardSectionsBinding) DataBindingUtil.inflate (getLayoutInflater (), R.layout.check_details_layout, null, false);
        fillCheckDetails (bankCode, date, checkNumber, destination);
        binding.firstLayout.addView (detailsBinding.getRoot ());
    }

    /**
     * Packs every step input into the arguments, which onCreate unpacks; arguments are kept by the
     * framework when the fragment is recreated.
     */
    public static PictureStepFragment newInstance(CheksTemrsData checksTerms,CheksInfoData checksInfo, String phone, String checkAmount ,String maxAmount, CheckDepositsTermsManageData termsManageData, boolean imagesExist, int step){
        PictureStepFragment fragment = new PictureStepFragment ();
        Bundle bundle = new Bundle ();
        bundle.putParcelable (KEY_CHECKS_TERMS, checksTerms);
        bundle.putParcelable (KEY_CHECKS_INFO, checksInfo);
        bundle.putString (KEY_PHONE, phone);
        bundle.putString (KEY_CHECK_AMOUNT ,checkAmount );
        bundle.putString (KEY_MAX_AMOUNT, maxAmount);
        bundle.putParcelable (KEY_TERMS_MANAGE_DATA, termsManageData);
        bundle.putBoolean (KEY_IMAGES_EXIST, imagesExist);
        bundle.putInt (KEY_STEP,step );
        fragment.setArguments (bundle);
        return fragment;
    }
    /**
     * Marks the back as captured and appends a view with the image; its first icon rescans the
     * back and its second opens a preview.
     */
    private void addBackImageView(Bitmap bitmap) {

        backNeeded = false;
        CheckPictureView pictureView2 = new CheckPictureView (getContext ());
        pictureView2.binding.firstIcon.setOnClickListener (new SideClickListener (CheckSide.Back));

        pictureView2.setCheckImage (bitmap);
        pictureView2.setCheckImageVisibility (true);
        pictureView2.binding.secondIcon.setOnClickListener (new ImageClickListener (bitmap, CheckSide.Back));

        binding.firstLayout.addView (pictureView2);
    }

    /**
     * Marks the front as captured; callers add it first so it sits at index 0.
     */
    private void showFrontImage(Bitmap bitmap) {
        frontNeeded = false;
        CheckPictureView pictureView = new CheckPictureView (getContext ());
        pictureView.binding.firstIcon.setOnClickListener (new SideClickListener (CheckSide.Front));
        pictureView.setCheckImageVisibility (true);
        pictureView.setCheckImage (bitmap);
        pictureView.binding.secondIcon.setOnClickListener (new ImageClickListener (bitmap, CheckSide.Front));
        binding.firstLayout.addView (pictureView);

    }
    private void fillCheckDetails (String bankCode, String date, String checkNumber, String destination) {

        detailsBinding.fourthValue.setText (FormatUtils.trimLeadingZerosAndSpaces (bankCode));
        detailsBinding.firstValue.setText (FormatUtils.trimLeadingZerosAndSpaces (date));
        detailsBinding.secondValue.setText (FormatUtils.trimLeadingZerosAndSpaces (checkNumber));
        detailsBinding.thirdValue.setText (FormatUtils.trimLeadingZerosAndSpaces (destination));
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.check_deposit_picture_step_title;
    }

    @Override
    public void initStep() {
        // Passes the presenter's current bitmaps through showImages to the listener's setImages.
        showImages (presenter.getFrontBitmap (), presenter.getBackBitmap ());
    }

    @Override
    protected void performContinue() {

    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public void showBankCode(String s) {
        termsNumber = s;
    }

    @Override
    public void openDepositSummary(CheckDepositInitializeData checkDepositInitializeData) {
        // The path that advances this step: the listener gets the initialize data and the stored
        // termsNumber first, then the base proceed runs, bypassing the override below.
        listener.onTermsAccepted (checkDepositInitializeData);
        listener.onTermsNumberSet (termsNumber);
        super.proceed ();
    }

    @Override
    public void proceed() {
        // Continue only informs the presenter; advancing happens in openDepositSummary when the
        // presenter calls it.
        presenter.onContinueClicked ();
    }

    @Override
    public void closeHostWizard() {
        host.requestKeyboard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scanner results are handed wholly to the presenter; the base implementation is not
        // called.
        presenter.onActivityResult (requestCode, resultCode, data);
    }

    @Override
    public void loadStepData() {
        host.clearErrors ();
    }

    @Override
    public String getAccountNumber() {
        return host.getAccountNumber ();
    }

    @Override
    public void requestScan(CheckSide checkSide) {
        pendingSide = checkSide;
        checkCameraPermission ();
    }

    @Override
    public void showImages(Bitmap front, Bitmap back) {
        listener.setImages (front, back);
    }

    @Override
    public void showBankNotSupported() {
        // Confirm sends the user back to the step index from the arguments, cancel reports the
        // bank as unsupported, and dismissing the popup does nothing.
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setTitle(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Bank_Not_Supported_Title))
                .setMessage(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Bank_Not_Supported))
                .setRightButtonRes(R.string.confirm)
                .setLeftButtonRes(R.string.cancel)
                .build();
        popup.setListener(new DialogListener());
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    private class DialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            listener.onStepBack (step);
        }

        @Override
        public void onLeftClick() {
            listener.onBankNotSupported ();
        }

        @Override
        public void onPopupCancelled() {
        }
    }

    /**
     * Assumes child 0 is the front CheckPictureView: replaces its image and its preview listener
     * so tapping shows the new bitmap, then refills the details card, which must already be
     * inflated.
     */
    @Override
    public void showConfirmation(Bitmap front, String bankCode, String date, String number, String deducibleAccount) {
        ((CheckPictureView) binding.firstLayout.getChildAt(0)).setCheckImage(front);

        ((CheckPictureView) binding.firstLayout.getChildAt(0)).binding.secondIcon.setOnClickListener (new ImageClickListener(front, CheckSide.Front));

        fillCheckDetails (bankCode, date, number, deducibleAccount);
    }

    @Override
    public void showBackConfirmation(Bitmap back) {

        // Removes the back placeholder or old back image at index 2; with three children present,
        // the appended view lands at index 2 again.
        binding.firstLayout.removeViewAt (2);
        addBackImageView (back);

    }

    @Override
    public void showFrontConfirmation(Bitmap front, String bankCode, String date, String checkNumber, String deducibleAccount) {
        // Replaces the empty front placeholder, then rebuilds in order front, details, back
        // image or placeholder so the index layout holds.
        binding.firstLayout.removeViewAt (0);
        showFrontImage (front);
        showCheckDetails (bankCode, date, checkNumber, deducibleAccount);
        // The back is read from the presenter, so an earlier back capture is kept after a new
        // front scan.
        Bitmap back = presenter.getBackBitmap ();
        if (back != null) addBackImageView (back);
        else addBackSideView ();
    }

    @Override
    public void dismissDialog() {
        // Ends the host activity, not only a dialog, so the whole wizard closes.
        getActivity ().finish ();
    }

    @Override
    public void setDepositId(String depositId) {
        listener.onDepositIdSet (depositId);
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress ();
    }

    /**
     * Assumes index 2 holds the back CheckPictureView, that is, the full three-child layout is
     * already built.
     */
    @Override
    public void showBackImage(Bitmap back) {

        ((CheckPictureView) binding.firstLayout.getChildAt(2)).setCheckImage(back);

        ((CheckPictureView) binding.firstLayout.getChildAt(2)).binding.secondIcon.setOnClickListener (new ImageClickListener(back, CheckSide.Back));

    }

    @Override
    public void onPopupClose() {
        // Restores the bottom buttons that the overlay methods below hide.
        host.showBottomButtons ();
    }

    @Override
    public void showPopup(CheckDepositFragment checkDepositFragment) {
        // Overlays are added on top rather than replacing content and go on the back stack, so
        // Back removes them; the bottom buttons stay hidden while one shows.
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("").add (R.id.mainOverlayFrame, checkDepositFragment).commit();
        host.hideBottomButtons ();
    }

    @Override
    public void showDepositInfo(CheckDepositPictureFragment depositInfoFragment) {
        getActivity ().getSupportFragmentManager ().beginTransaction ().addToBackStack ("").add (R.id.mainOverlayFrame, depositInfoFragment).commit ();
        host.hideBottomButtons ();
    }

    @Override
    public void showTermsPopup(CheckDepositInfoFragment termsDialog) {
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("").add (R.id.mainOverlayFrame, termsDialog).commit();
        host.hideBottomButtons ();
    }

    @Override
    public void hideProgress() {
        host.hideProgress ();
    }

    @Override
    protected View createStepContent (LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The presenter is built here from the values onCreate unpacked and the listener's current
        // bitmaps, so onAttach must have set listener first.
        viewModel = ViewModelProviders.of(getActivity ()).get(CheckDepositViewModel.class);

        binding = (TripleRowBinding) DataBindingUtil.inflate (layoutInflater, R.layout.check_deposit_wizard_picture_step_layout, null, false);
        presenter = new CheckDepositPresenter (getContext (), this, termsManageData, maxAmount, checkAmount, imagesExist, listener.getFrontBitmap (), listener.getBackBitmap (), viewModel, this);
        presenter.setPendingCheckId (phone);
        // Asks the presenter to display the captured images before the view is returned.
        presenter.showCapturedImages ();
        binding.labelText.setOnClickListener (new ContinueClickListener ());
        return binding.getRoot ();
    }

    @Override
    public void showEmptyState() {
        // Posted to the UI thread and guarded by isAdded; after showCapturedImages clears the
        // layout, the front placeholder it adds is the only child, at index 0.
        if(isAdded ()) {
            getActivity ().runOnUiThread (new Runnable () {
                @Override
                public void run () {

                    CheckPictureView pv = new CheckPictureView (getContext ());
                    pv.binding.titleText.setOnClickListener (new RetakeClickListener ());
                    pv.binding.firstIcon.setOnClickListener (new SideClickListener (CheckSide.Front));
                    binding.firstLayout.addView (pv);

                }
            });
        }
    }

    @Override
    public void showCapturedImages(Bitmap front, Bitmap back) {
        // Rebuilds the layout from scratch; with no front image only the empty front placeholder is
        // shown, as in the empty state, so the index layout holds once the front is captured.
        binding.firstLayout.removeAllViews ();
        if(front != null) {
            showFrontImage (front);

            showCheckDetails (viewModel.getBankCode (), viewModel.getCheckDate (), viewModel.getPayerName (), viewModel.getBeneficiary ());
        } else {
            showEmptyState ();
            return;
        }

        if(back != null) addBackImageView (back);
        else addBackSideView ();


    }

    @Override
    public void showSideImage(Bitmap bitmap,CheckSide side) {
        // A null bitmap does nothing. The image is compressed to a full-quality JPEG whose bytes
        // go into the cache manager, while the intent carries only the title, check amount,
        // currency code and a flag to hide buttons.
        if(bitmap != null) {
            Intent intent= new Intent (getActivity (), CheckZoomActivity.class);
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream ();
            bitmap.compress (Bitmap.CompressFormat.JPEG, 100, byteStream);
            byte[] b = byteStream.toByteArray ();
            String title ="";
            intent.putExtra ("checkAmount", checkAmount);

            DiscountApplication.cacheManager.setDepositCheckImage (b);
            // Each side gets its own title string.
            switch (side) {
                case Front: {
                    title = getContext ().getResources ().getString (R.string.scan_activity_title_front);
                    break;
                }
                case Back: {
                    title = getContext ().getResources ().getString (R.string.scan_activity_title_back);
                    break;
                }
            }
            intent.putExtra ("title", title);
            intent.putExtra ("noButtons", true);
            intent.putExtra ("checkCurrency", "ILS");
            startActivity (intent);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach (context);
        try{
            // An activity that does not implement Listener leaves listener null instead of failing
            // here.
            listener = (PictureStepFragment.Listener) getActivity ();
        }catch (ClassCastException e){
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Arguments come from newInstance; getArguments must be non-null or the reads below throw.
        Bundle bundle = getArguments ();
        checksTerms = bundle.getParcelable (KEY_CHECKS_TERMS);
        checksInfo = bundle.getParcelable (KEY_CHECKS_INFO);
        checkAmount = bundle.getString (KEY_CHECK_AMOUNT);

        maxAmount = bundle.getString (KEY_MAX_AMOUNT);
        termsManageData = bundle.getParcelable (KEY_TERMS_MANAGE_DATA);
        phone = bundle.getString (KEY_PHONE);
        imagesExist = bundle.getBoolean (KEY_IMAGES_EXIST);
        // Step index passed to onStepBack when the user confirms the unsupported-bank popup.
        step = bundle.getInt (KEY_STEP);
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void applyStepText(String s) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void restartScan() {
        // Relaunches the last requested side directly, without the permission check that
        // requestScan performs.
        presenter.launchScanner (pendingSide, getActivity (), frontNeeded, backNeeded);
    }

    @Override
    public boolean isNewDepositMode() {
        // True until a front image view has been placed by this fragment instance.
        return frontNeeded;
    }
}
