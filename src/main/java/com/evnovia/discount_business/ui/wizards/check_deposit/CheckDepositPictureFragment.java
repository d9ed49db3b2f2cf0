/*
 * Shows one instruction step of the check deposit flow. The activity-scoped CheckDepositViewModel
 * supplies the title and instruction texts. Tapping the picture or the top panel fades the view
 * out, removes the fragment and notifies the InfoClosedListener passed to newInstance. The view
 * model instance is shared with the activity's other fragments that request the same class.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import java.util.Objects;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import com.ideomobile.DiscountBusiness.R;
import app.databinding.CheckDepositPictureBinding;
import tracing.ClickTracer;

public class CheckDepositPictureFragment extends Fragment {

    private CheckDepositPictureBinding binding;
    /**
     * May be null; finishPictureStep calls onDone only when it is set.
     */
    public CheckDepositInfoFragment.InfoClosedListener listener;
    private CheckDepositViewModel viewModel;

    /**
     * Builds the fragment with an empty arguments bundle and stores the listener directly on the
     * instance rather than in the bundle.
     */
    public static CheckDepositPictureFragment newInstance(CheckDepositInfoFragment.InfoClosedListener listener){
        final Bundle args = new Bundle();
        CheckDepositPictureFragment checkDepositPictureFragment = new CheckDepositPictureFragment();
        checkDepositPictureFragment.listener = listener;
        checkDepositPictureFragment.setArguments(args);
        return checkDepositPictureFragment;
    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // onClickExit sits in a finally block, so the trace is closed even when finishing the
            // step throws.
            ClickTracer.onClickEnter(v);
            try {
                finishPictureStep();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private void refreshPictureLabel() {
        String pictureText = viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Picture);
        binding.instructions.setText(pictureText);
    }

    /**
     * The fade-out is started, then the fragment is removed at once; the listener, if set, is called
     * after the remove is committed.
     */
    protected void finishPictureStep() {
        FadeOutAnimation.apply(binding.getRoot());
        getActivity()
                .getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commit();
        if (listener != null) {
            listener.onDone();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment reads the same view model as the activity's
        // other fragments that ask for it. requireNonNull fails at once if this runs while
        // detached.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(CheckDepositViewModel.class);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CheckDepositPictureBinding.inflate(inflater,container,false);
        FadeInAnimation.apply(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the picture and the top panel finish the step, and the step panel's click listener
        // is cleared.
        binding.picture.setOnClickListener(new ContinueClickListener());
        binding.topPanel.setOnClickListener(new ContinueClickListener());
        binding.closeIcon.setImageResource(R.drawable.ic_forward);
        binding.stepPanel.setOnClickListener(null);
        binding.footnote.setText(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Picture_Title));
        refreshPictureLabel();
    }
}
