/*
 * Shows the details of the branch selected in the activity-scoped BranchesViewModel, acting as the
 * view for LocateBranchPresenter, which pushes each field through the show methods. The presenter
 * is built in onCreate, and loadBranch is called from onCreateView once the binding exists. After
 * the first layout pass the header and collapsing toolbar are resized from view-model values.
 * Touches above the scroll sheet go from the coordinator to the host activity, which must
 * implement TouchEventDispatcher. The IndexListener given through setHost is told a state when the
 * view is created and when it is destroyed.
 */
package com.evnovia.discount_business.ui.locate_branches;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.LocateBranchExpandBinding;
import ixrimex.BranchesViewModel;
import tracing.ClickTracer;

import com.google.android.material.appbar.AppBarLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.credit_cards_nabat.IndexListener;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.StatusBarHelper;

public class LocateBranchFragment extends Fragment implements LocateBranchPresenter.LocateBranchView {
    public static final String TAG = LocateBranchFragment.class.getCanonicalName();
    private LocateBranchExpandBinding binding;
    private LocateBranchPresenter presenter;
    private TouchEventDispatcher touchForwarder;

    private BranchesViewModel viewModel;
    private IndexListener host;

    public interface TouchEventDispatcher {
        void dispatchTouch(MotionEvent ev);
    }

    /**
     * Links the coordinator to the activity: getSheetTop gives the scroll view's top as the
     * cut-off, and each touch above it is copied, shifted down by the view model's selected index
     * (the same value used as the header frame height) and dispatched.
     */
    private class TouchForwardListener implements LocateBranchCoordinator.TouchListener {

        @Override
        public void onForwardTouch(MotionEvent ev) {
            int selectedIndex = viewModel.getSelectedIndex();
            // The copy is what gets shifted, so the coordinator's own event is left untouched; it
            // is recycled after dispatch returns, so the activity must not keep it.
            MotionEvent forward = MotionEvent.obtain(ev);
            forward.offsetLocation(0f, selectedIndex);
            touchForwarder.dispatchTouch(forward);
            forward.recycle();
        }

        @Override
        public float getSheetTop() {
            return binding.rootScrollView.getY();
        }
    }

    private class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

        //executed when the layout is ready
        @Override
        public void onGlobalLayout() {
            // Skips the work while the fragment is not added; in that case the listener stays
            // registered.
            if (isAdded()) {
                // Remove the listener immediately to prevent it from being called again
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                adjustLayoutHeights();
            }
        }
    }

    /**
     * Runs only after layout because it reads current view widths. The sheet gets what is left of
     * the screen after the status bar, the header and the location index value: with a 2000 px
     * screen, an 80 px status bar, a 600 header and a 200 location index, the toolbar is 1120 px
     * tall.
     */
    private void adjustLayoutHeights() {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        int bottomPadding = viewModel.getSelectedIndex();
        int sheetHeight = screenHeight - statusBarHeight - bottomPadding - viewModel.getLocationIndex();

        binding.headerFrame.setLayoutParams(new ConstraintLayout.LayoutParams(binding.headerFrame.getWidth(), bottomPadding));
        binding.collapsingToolbar.setLayoutParams(new AppBarLayout.LayoutParams(binding.collapsingToolbar.getWidth(), sheetHeight));

    }

    /**
     * This and the next two click listeners each call one presenter action between ClickTracer
     * enter and exit, with exit in a finally block.
     */
    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onClose();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class WazeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onWaze();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DialClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onDial();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private int timeoutSeconds = 60;

    /**
     * Passes a state number to the host; host is set only by setHost, so that call must come
     * before onViewCreated.
     */
    private void setHostState(int state) {
        this.host.onIndexSelected(state);
    }

    /**
     * Presenter calls may arrive on any thread, so the update is posted to the UI thread; if the
     * fragment is not added the value is dropped. The other show methods follow the same pattern.
     */
    @Override
    public void setTitle(final String title) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.detailText.setText(title);
                }
            });
        }
    }

    @Override
    public void showDistance(final String distance) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.addressText.setText(distance);
                }
            });
        }
    }

    @Override
    public void showStatus(final String status) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.extraText.setText(status);
                }
            });
        }
    }

    @Override
    public void showAddress(final String address) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.titleText.setText(address);
                }
            });
        }
    }

    @Override
    public void showServices(final String services) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.statusText.setText(services);
                }
            });
        }
    }

    @Override
    public void showPhone(final String phone) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.noteText.setText(phone);
                }
            });
        }
    }

    @Override
    public void showFax(final String fax) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.phoneText.setText(fax);
                }
            });
        }
    }

    /**
     * After the opening days are filled in, the share icon is sent a focus event so accessibility
     * services move to it.
     */
    @Override
    public void showOpenDays(final SpannableStringBuilder str) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.labelText.setText(str);
                    binding.shareIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            });
        }
    }

    /**
     * Pops the activity's whole back stack synchronously, one entry at a time, until it is empty;
     * nothing happens if the fragment is not added.
     */
    @Override
    public void closeScreens() {
        if (isAdded()) {
            while (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * The host activity must implement TouchEventDispatcher; if it does not, attaching fails with
     * a ClassCastException that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            touchForwarder = (TouchEventDispatcher) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement presenter");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the selected branch and index values are shared with anything
        // else in that activity that uses the same view model. The presenter needs it, so it is
        // obtained first.
        viewModel = ViewModelProviders.of(getActivity()).get(BranchesViewModel.class);
        presenter = new LocateBranchPresenter(getContext(), this, viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LocateBranchExpandBinding.inflate(getLayoutInflater());

        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener());

        binding.branchCoordinator.setListener(new TouchForwardListener());

        binding.shareIcon.setOnClickListener(new BackClickListener());

        binding.contentLayout.setContentDescription(
                AccessibilityHelper.appendAccessibilityButtonText(requireContext(),
                        getString(R.string.navigate_to_branch_with_waze)));
        binding.contentLayout.setOnClickListener(new WazeClickListener());

        binding.backButton.setOnClickListener(new DialClickListener());

        // Loads only now that the binding exists, because the presenter writes through the show
        // methods, which use binding.
        presenter.loadBranch();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Reports state 1 before the view is torn down, pairing with the 4 sent from
        // onViewCreated.
        setHostState(1);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHostState(4);

        // Focus moves to the share icon and is announced, so accessibility starts there.
        binding.shareIcon.requestFocus();
        binding.shareIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

    }

    public void setHost(IndexListener fragment) {
        this.host = fragment;
    }
}
