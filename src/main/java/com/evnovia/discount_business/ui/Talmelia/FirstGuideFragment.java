/*
 * Guide page with a single action text that asks the host, through FirstGuideListener, to move on.
 * The host is cast in onAttach, so the hosting activity must implement the interface; the listener
 * is cleared again on detach.
 */
package com.evnovia.discount_business.ui.Talmelia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.LottieTextBinding;
import tracing.ClickTracer;

public class FirstGuideFragment extends Fragment {

    private LottieTextBinding binding;
    private FirstGuideListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (FirstGuideListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.talmelia_first_guide_fragment, container, false);
        binding.actionText.setOnClickListener(new NextClickListener());
        return binding.getRoot();
    }


    public interface FirstGuideListener {

        void onGuideNext();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    private class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The host's onGuideNext sets the shared page index to 0 and the step to GUID2;
                // the null check skips clicks that arrive after detach.
                if (listener != null) {
                    listener.onGuideNext();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
