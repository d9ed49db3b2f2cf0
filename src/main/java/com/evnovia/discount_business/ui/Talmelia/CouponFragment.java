/*
 * Shows a loaded coupon and lets the user copy its number or save the screen. The fragment takes
 * the coupon view model scoped to its activity and hands it to a CouponPresenter together with a
 * CouponViewBinder that writes into the inflated binding. The presenter fills every field once, in
 * onCreateView. The save button only forwards to the host through CouponFragmentListener, so the
 * saving itself happens in the host activity.
 */
package com.evnovia.discount_business.ui.Talmelia;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ContentFormBinding;
import tracing.ClickTracer;

public class CouponFragment extends Fragment {

    private ContentFormBinding binding;
    private TalmeliaCouponViewModel viewModel;
    private CouponPresenter presenter;
    private CouponFragmentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes any host that does not implement CouponFragmentListener fail with
        // ClassCastException at attach time.
        this.listener = (CouponFragmentListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.talmelia_coupon_fragment, container, false);
        // The activity is used as the scope so this fragment shares the same view model instance
        // as TalmeliaActivity and the loader.
        viewModel = ViewModelProviders.of(getActivity()).get(TalmeliaCouponViewModel.class);
        // The binder is an inner class that reads the binding field, so binding must be inflated
        // before bindCoupon runs. bindCoupon reads the coupon already held in the view model, and
        // TalmeliaActivity adds this fragment only from its valid-coupon callback.
        presenter = new CouponPresenter(viewModel, new CouponViewBinder(), getActivity());
        binding.primaryButton.setOnClickListener(new CopyClickListener());
        binding.secondaryButton.setOnClickListener(new SaveClickListener());
        presenter.bindCoupon();
        return binding.getRoot();
    }

    public interface CouponFragmentListener {
        void onSaveClick();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // SaveClickListener checks for null, so a click that arrives after detach does nothing.
        this.listener = null;
    }

    /**
     * Copies the coupon number from the view model to the system clipboard under the label
     * "couponCode" and confirms with a long toast; onClickExit runs in finally even if the copy
     * throws.
     */
    private class CopyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("couponCode", viewModel.getCoupon().getCouponNumber());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), getString(R.string.talmelia_copy_take), Toast.LENGTH_LONG).show();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SaveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (listener != null) {
                    listener.onSaveClick();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Routes each presenter setter to one bound TextView, and the view ids do not follow the
     * method names. The price goes to titleText, the coupon number to subtitleText and the title
     * to labelText, so a layout change must be checked against this mapping.
     */
    private class CouponViewBinder implements CouponPresenter.CouponView {

        @Override
        public void setTitle(String label) {
            binding.labelText.setText(label);
        }

        @Override
        public void setPrice(String text) {
            binding.titleText.setText(text);
        }

        @Override
        public void setSubtitle(String text) {
            binding.noteText.setText(text);
        }

        @Override
        public void setSubsubtitle(String subtitle) {
            binding.footerText.setText(subtitle);
        }

        @Override
        public void setDateText(SpannableString text) {
            binding.detailText.setText(text);
        }

        @Override
        public void setCouponNumber(String text) {
            binding.subtitleText.setText(text);
        }
    }
}
