/*
 * Shows one check's details: a status row styled by check type and status code, the check image
 * that flips between front and back, an expandable list of return reasons with a link to a reasons
 * web page, and a tap that opens CheckZoomActivity. newInstance copies the caller's values into
 * the arguments, and onCreate reads them back and decodes both sides of the check from the
 * application cache manager's deposit image slots. onCreateView builds the reasons panel, and
 * onViewCreated styles the rows and wires the image buttons. The flip and zoom listeners share
 * showingFront, and onDestroy empties the deposit image slots.
 */
package com.evnovia.discount_business.ui.current_account;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.currentAccount.CheckDetailsForOshExtensionsData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.loans.CheckZoomActivity;
import com.evnovia.discount_business.utils.WebViewUtil;
import app.attrs.PilotScreenMapper;
import app.databinding.ConcessionsExpandCheckPreviewBinding;
import app.databinding.DotAndTextLayoutBinding;
import app.databinding.LinkReasonBinding;
import tracing.ClickTracer;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Objects;

public class CheckDetailsFragment extends Fragment {
    private ConcessionsExpandCheckPreviewBinding binding;
    private String checkAmount;
    private String statusCode;
    private String solterixAvailable;
    private String statusFromServer;
    private String reasonForReturnedCheck;
    /**
     * Read from the "checkDescription" argument, which newInstance fills from the caller's
     * "checkStatus" value. The switch and equals calls below need it to be non-null.
     */
    private ChecksLobby.CheckType checkType;
    private CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock reasonBlock;
    /**
     * Decoded in onCreate from cached bytes. Either one stays null when its bytes are missing or
     * cannot be decoded.
     */
    private Bitmap frontBitmap, backBitmap;
    /**
     * Set once in onCreate. onViewCreated uses it to decide whether the flip and zoom buttons get
     * listeners.
     */
    private boolean hasFrontImage;
    /**
     * Tracks which side the image view shows. FlipClickListener toggles it, and ZoomClickListener
     * sends it to the zoom screen as "isFront".
     */
    private boolean showingFront = true;
    /**
     * Heading for the reasons panel, chosen in showReasons by how many reasons exist.
     */
    private String reasonText;

    /**
     * Added to the root's view tree observer in onCreateView, so it runs on the first global
     * layout pass after the view is attached.
     */
    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // remove the listener so the next layout won't call it back
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int height = binding.getRoot().getHeight();
        }
    }

    /**
     * Fills the expandable panel with dot rows for the return reasons, adds a link row after them
     * and makes the panel visible. Nothing is shown when reasonBlock is null, or when the entry
     * list and reasonForReturnedCheck are both null or empty.
     */
    private void showReasons() {
        if (reasonBlock == null) {return;}

        List<CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonEntry> reasonEntries = reasonBlock.getReasonEntry();

        if ((reasonEntries == null || reasonEntries.isEmpty()) && (reasonForReturnedCheck == null || reasonForReturnedCheck.isEmpty())){
            return;
        }

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // With two or more entries, the panel gets the plural heading and one row per entry's
        // comment, with the title left visible. reasonForReturnedCheck is not used on this path.
        if (reasonEntries != null && reasonEntries.size() > 1){
            reasonText = getString(R.string.mul_reasons);
            for (CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonEntry entry : reasonEntries){
                DotAndTextLayoutBinding dot = DotAndTextLayoutBinding.inflate(inflater,null,false);
                dot.descriptionText.setTextColor(ContextCompat.getColor(getContext(),R.color.trout));
                dot.descriptionText.setText(entry.getReasonComment());
                binding.expandable.secondLayout.addView(dot.getRoot());
            }
        }else if (reasonEntries != null && reasonEntries.size() == 1 || reasonForReturnedCheck != null && !reasonForReturnedCheck.isEmpty()){
            reasonText = getString(R.string.one_reason);
            DotAndTextLayoutBinding dot = DotAndTextLayoutBinding.inflate(inflater,null,false);
            dot.titleText.setVisibility(View.GONE);
            dot.descriptionText.setTextColor(ContextCompat.getColor(getContext(),R.color.trout));
            if (reasonEntries != null && reasonEntries.size() == 1) {
                dot.descriptionText.setText(reasonEntries.get(0).getReasonComment());
            }else {
                dot.descriptionText.setText(reasonForReturnedCheck.trim());
            }
            binding.expandable.secondLayout.addView(dot.getRoot());
        }

        binding.expandable.textView.setText(reasonText);

        // The link row always comes after the reason rows because addView appends in call order.
        LinkReasonBinding link = LinkReasonBinding.inflate(inflater, null,false);
        link.descriptionText.setText(getContext().getResources().getString(R.string.link_reason));
        link.getRoot().setOnClickListener(new ReasonLinkClickListener());

        binding.expandable.secondLayout.addView(link.getRoot());

        binding.expandable.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Maps checkType to the description text sent to the zoom screen. Any other type gives an
     * empty string, and a null checkType throws when the switch runs.
     */
    private String getCheckDescription(){
        String description = "";
        switch (checkType){
            case ChecksDeposit:
                description = getString(R.string.checkZoomIn_DepositedCheckDescription);
                break;
            case ChecksWithdraw:
                description = getString(R.string.checkZoomIn_WithdrawnCheckDescription);
                break;
            case ChecksPostponed:
                description = getString(R.string.checkZoomIn_PostponedCheckDescription);
        }
        return description;
    }

    /**
     * Calls openReasonPage between ClickTracer enter and exit. The finally block still records the
     * exit if opening the page throws.
     */
    private class ReasonLinkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                openReasonPage();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Acts only when both sides were decoded; otherwise the tap does nothing. Each bitmap is
     * re-encoded as JPEG at quality 100 and passed through the cache manager's cheque image slots,
     * not through the intent. The intent itself carries the amount, the side currently shown and
     * the description.
     */
    private class ZoomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (frontBitmap != null && backBitmap != null) {
                    Intent intent = new Intent(getActivity(), CheckZoomActivity.class);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    frontBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] frontBytes = baos.toByteArray();
                    // A fresh stream keeps the back image's bytes from being appended after the
                    // front image's bytes in the same buffer.
                    baos = new ByteArrayOutputStream();
                    backBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] backBytes = baos.toByteArray();
                    DiscountApplication.cacheManager.setChequeFrontImage(frontBytes);
                    DiscountApplication.cacheManager.setChequeBackImage(backBytes);
                    intent.putExtra("checkAmount", checkAmount);
                    intent.putExtra("isFront", showingFront);
                    intent.putExtra("checkDescription", getCheckDescription());
                    startActivity(intent);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Toggles the side shown. showingFront flips to false even when showBackImage falls back to
     * the placeholder because there is no back bitmap.
     */
    private class FlipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (showingFront) {
                    showBackImage();
                    showingFront = false;
                } else {
                    showFrontImage(true);
                    showingFront = true;
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Solterix needs all three conditions: the pilot flag is on, the status is the returned code,
     * and solterixAvailable is exactly "Y". Objects.equals makes a null status or flag count as
     * false.
     */
    private boolean canSolterix(){
        return PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.SolterixReturnedCheck) &&
                Objects.equals(statusCode,ChecksAdapter.RETURNED_STATUS_CODE) && Objects.equals(solterixAvailable,"Y");
    }

    /**
     * Builds the arguments from the caller's bundle, which must be non-null. A new fragment has no
     * arguments, so a new Bundle is created. The check type moves from the caller's "checkStatus"
     * key to "checkDescription", and the reason block is stored as a Parcelable.
     */
    public static CheckDetailsFragment newInstance(Bundle bundle,
                                                   CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock reasonBlock,
                                                   String reasonForReturnedCheck){
        CheckDetailsFragment fragment = new CheckDetailsFragment();
        Bundle args = fragment.getArguments();
        if (args == null){
            args = new Bundle();
        }
        args.putString("statusCode",bundle.getString("statusCode"));
        args.putString("solterixAvailable",bundle.getString("solterixAvailable"));
        args.putSerializable("checkDescription",bundle.getSerializable("checkStatus"));
        args.putString("checkAmount",bundle.getString("checkAmount"));
        args.putString("statusFromServer",bundle.getString("statusFromServer"));
        args.putParcelable("reasons",reasonBlock);
        args.putString("reasonForReturnedCheck",reasonForReturnedCheck);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            checkAmount = args.getString("checkAmount");
            // The images come from the application cache manager, not from the arguments, so they
            // must be stored there before this fragment is created.
            byte[] frontBytes = DiscountApplication.cacheManager.getDepositFrontImage();
            byte[] backBytes = DiscountApplication.cacheManager.getDepositBackImage();
            if (frontBytes != null) {
                // BitmapFactory.decodeByteArray returns null for data it cannot decode, which
                // leaves that side missing.
                frontBitmap = BitmapFactory.decodeByteArray(frontBytes, 0, frontBytes.length);
            }
            if (backBytes != null) {
                backBitmap = BitmapFactory.decodeByteArray(backBytes, 0, backBytes.length);
            }
            statusCode = args.getString("statusCode");
            solterixAvailable = args.getString("solterixAvailable");
            checkType = (ChecksLobby.CheckType) args.getSerializable("checkDescription");
            statusFromServer = args.getString("statusFromServer");
            reasonBlock = args.getParcelable("reasons");
            reasonForReturnedCheck = args.getString("reasonForReturnedCheck");
        }
        // Also computed when there are no arguments, in which case it is false.
        hasFrontImage = frontBitmap != null;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConcessionsExpandCheckPreviewBinding.inflate(inflater, container, false);
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());
        // Runs here so the reason rows are added to the newly inflated binding each time a view is
        // created.
        showReasons();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cached check images when the fragment is destroyed, unless the activity is
        // being recreated for a configuration change, so the next details screen does not reuse
        // them.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            DiscountApplication.cacheManager.setDepositFrontImage(null);
            DiscountApplication.cacheManager.setDepositBackImage(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // checkType and statusCode are dereferenced without null checks. The arguments must carry
        // both, or this throws. A deposited or withdrawn check with the returned status gets the
        // alert colour and icon, or the deposit-again icon when solterix is allowed.
        if ((checkType.equals(ChecksLobby.CheckType.ChecksDeposit) || checkType.equals(ChecksLobby.CheckType.ChecksWithdraw)) && statusCode.equals(ChecksAdapter.RETURNED_STATUS_CODE)) {
            binding.text3.setTextColor(getResources().getColor(R.color.carnation));
            Drawable iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_alert_small);
            if (canSolterix())
                iconDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.icon_deposit_again);
            binding.icon.setImageDrawable(iconDrawable);
            binding.row1.setVisibility(View.VISIBLE);
            binding.row2.setVisibility(View.GONE);
        }else if (checkType.equals(ChecksLobby.CheckType.ChecksPostponed) || statusCode.equals("01")){
            binding.row1.setVisibility(View.VISIBLE);
            binding.row2.setVisibility(View.GONE);
            binding.text1.setTextColor(getResources().getColor(R.color.trout));
            binding.text1.setFont(R.string.rubik_medium);
            binding.text3.setText(statusFromServer);
            binding.icon.setVisibility(View.INVISIBLE);
        }else {
            binding.row1.setVisibility(View.GONE);
            binding.row2.setVisibility(View.VISIBLE);
            binding.text1.setTextColor(getResources().getColor(R.color.cornflower_blue));
            binding.text1.setFont(R.string.rubik_regular);
            if (statusCode.equals("00")){
                binding.text1.setText(getContext().getResources().getString(R.string.check_search_deposit));
            }else {
                binding.text1.setText(getContext().getResources().getString(R.string.check_returned));
            }
        }

        // With a front image, actionButton flips the image and both closeButton and endIcon open
        // the zoom screen. The front is shown without animation.
        if (hasFrontImage) {
            binding.actionButton.setOnClickListener(new FlipClickListener());
            binding.closeButton.setOnClickListener(new ZoomClickListener());
            binding.endIcon.setOnClickListener(new ZoomClickListener());
            showFrontImage(false);
        } else {
            // Without a front image, the buttons are hidden and all three listeners are cleared.
            // showFrontImage(false) then shows the placeholder startIcon and text2, because
            // frontBitmap is null.
            binding.actionButton.setVisibility(View.INVISIBLE);
            binding.closeButton.setVisibility(View.INVISIBLE);
            binding.actionButton.setOnClickListener(null);
            binding.closeButton.setOnClickListener(null);
            binding.endIcon.setOnClickListener(null);
            showFrontImage(false);
        }
    }

    /**
     * Squeezes endIcon horizontally to 0.1 and back while rotating it 180 degrees about Y, both in
     * parallel over 500 ms. The new bitmap is set only when the set ends.
     */
    private void animateFlip(final Bitmap bitmap) {
        ObjectAnimator flipDownAnimator = ObjectAnimator.ofFloat(binding.endIcon, "scaleX", 1f, .1f, 1f);
        ObjectAnimator flipRightAnimator = ObjectAnimator.ofFloat(binding.endIcon, "rotationY", 0f, 180f);
        flipDownAnimator.setDuration(500);
        flipRightAnimator.setDuration(500);

        AnimatorSet animSetXY = new AnimatorSet();

        animSetXY.play(flipDownAnimator).with(flipRightAnimator);

        animSetXY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the rotation before swapping the image, so the new side is not drawn
                // mirrored by the 180-degree turn.
                binding.endIcon.setRotationY(0f);
                binding.endIcon.setImageBitmap(bitmap);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animSetXY.start();
    }

    /**
     * Flips to the back bitmap with animation and hides text2. With no back bitmap it shows the
     * placeholder startIcon and text2 instead.
     */
    public void showBackImage() {
        if (backBitmap != null) {
            binding.endIcon.setVisibility(View.VISIBLE);
            binding.startIcon.setVisibility(View.GONE);
            animateFlip(backBitmap);
            binding.text2.setVisibility(View.INVISIBLE);
        } else {
            binding.endIcon.setVisibility(View.GONE);
            binding.startIcon.setVisibility(View.VISIBLE);
            binding.text2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * animate is true when flipping back from the rear side and false on first display, where the
     * bitmap is set immediately.
     */
    public void showFrontImage(boolean animate) {
        if (frontBitmap != null) {
            binding.endIcon.setVisibility(View.VISIBLE);
            binding.startIcon.setVisibility(View.GONE);
            if (animate)
                animateFlip(frontBitmap);
            else
                binding.endIcon.setImageBitmap(frontBitmap);
            binding.text2.setVisibility(View.INVISIBLE);
        } else {
            binding.endIcon.setVisibility(View.GONE);
            binding.startIcon.setVisibility(View.VISIBLE);
            binding.text2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The isAdded check guards requireActivity, which throws once the fragment is detached.
     */
    public void openReasonPage(){
        if (isAdded()) {
            WebViewUtil.openUrlInWebViewForResult(requireActivity(), this.getString(R.string.reason_url), "");
        }
    }
}
