/*
 * Shows earlier transfers over the screen and hands the host activity either the chosen row's
 * position or a cancel. newInstance builds the arguments, onCreate reads the title and list from
 * them, and onCreateView builds the list view. After the first layout pass, LayoutReadyListener
 * sizes the top panel so the list keeps its room and then reveals the content. Selecting a row
 * calls onTransferChosen and removes the fragment. Tapping the top panel, toolbar or header icon
 * fades the view out, removes the fragment and calls onCancel.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.load_last_transfers;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.StatusBarHelper;

import java.util.ArrayList;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import app.databinding.LoadLastTransfersActivityLayoutBinding;
import tracing.ClickTracer;

public class LoadLastTransfersFragment extends Fragment {

    private ArrayList<LoadLastTransfersItemInfo> transfers;
    private String title;
    private LoadLastTransfersActivityLayoutBinding binding;
    private LoadLastTransfersListView listView;
    private LastTransfersCallbacks callbacks;
    /**
     * setupViews sets this when the list has no transfers. The layout pass then uses the
     * no-results sizing and accessibility target.
     */
    private boolean empty = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity has to implement LastTransfersCallbacks; any other host leaves
            // callbacks null.
            callbacks = (LastTransfersCallbacks) getActivity();
        } catch (ClassCastException e) {
            callbacks = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if(arguments != null) {
            title = arguments.getString("title");
            // Both values are read back under the keys newInstance writes. Without arguments they
            // stay null.
            transfers = arguments.getParcelableArrayList("list");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without a parent; the fragment's container attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.load_last_transfers_activity_layout, null, false);
        FadeInAnimation.apply(binding.getRoot());

        // Each of these three views closes the overlay the same way.
        binding.topPanel.setOnClickListener(new CloseClickListener());
        binding.collapsingToolbar.setOnClickListener(new CloseClickListener());
        binding.headerIcon.setOnClickListener(new CloseClickListener());

        //hide for initial progress view
        binding.coordinator.setVisibility(View.GONE);
        // The progress view is shown here and hidden again at the end of setupViews, within the
        // same call.
        showProgress();
        setupViews();


        return binding.getRoot();
    }

    private void setupViews() {

        // Heights are only known after a layout pass, so all sizing waits for LayoutReadyListener.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener());
        binding.titleText.setText(title);
        ArrayList<LoadLastTransfersItemInfo> transfers = this.transfers;
        if(transfers.isEmpty()) {
            empty = true;
        }
        listView = new LoadLastTransfersListView(getContext(), transfers, new ItemSelectionHandler());
        binding.contentPanelFive.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // INVISIBLE, unlike GONE, keeps the coordinator in layout, so its children get measured
        // heights before LayoutReadyListener makes it VISIBLE.
        binding.coordinator.setVisibility(View.INVISIBLE);
        hideProgress();

    }


    /**
     * Create a new instance of LoadLastTransfersFragment, providing "title" and
     * the list of LoadLastTransfersItemInfo as arguments
     */
    public static LoadLastTransfersFragment newInstance(ArrayList<LoadLastTransfersItemInfo> list, String title) {
        LoadLastTransfersFragment fragment = new LoadLastTransfersFragment();
        Bundle args = fragment.getArguments();
        if(args == null) {
            args = new Bundle();
            args.putString("title", title);
            args.putParcelableArrayList("list", list);
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void hideProgress() {
        binding.loadingView.setVisibility(View.INVISIBLE);
    }

    private void showProgress() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    private class ItemSelectionHandler implements LoadLastTransfersListView.ItemSelectionListener {

        @Override
        public void onItemSelected(int position) {
            // The position is the zero-based index of the transfer in the list given to
            // newInstance, as assigned by LoadLastTransfersListView.
            callbacks.onTransferChosen(position);
            getActivity().getSupportFragmentManager().beginTransaction().remove(com.evnovia.discount_business.ui.wizards.multiple_transfer.load_last_transfers.LoadLastTransfersFragment.this).commit();
        }
    }

    public interface LastTransfersCallbacks {
        void onTransferChosen(int position);
        void onCancel();
    }

    private class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself first so it runs only once. Later layout passes,
            // including those caused by the size changes below, do not rerun it.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int height = dm.heightPixels;
            int contentPanelOneHeight = binding.rootLayout.getHeight();
            int contentPanelFiveHeight = binding.contentPanelFive.getHeight();

            int listViewHeight;
            int contentPanelSeventeenHeight;
            int listSize = listView.getNumOfItems();
            // The child count includes the header. For example, five transfers give six children,
            // and the reserved height is capped at four item heights.
            if (listSize > 4) {
                //Meaning it's not empty
                int itemHeight = listView.getItemHeight();
                listViewHeight = itemHeight * 4;
            } else {
                int itemHeight = listView.getItemHeight();
                if(empty) {
                    // With no transfers, a fixed 600 pixels is reserved and the root layout height
                    // counts five times, so a 120-pixel root layout counts as 600.
                    listViewHeight = 600;
                    contentPanelSeventeenHeight = contentPanelOneHeight * 5;
                    contentPanelOneHeight = contentPanelSeventeenHeight;
                }
                else {
                    // The count already includes the header child; e.g. 2 transfers give 3 children and
                    // 3 × itemHeight.
                    listViewHeight = itemHeight * listSize;
                }
            }

            ViewGroup.LayoutParams contentPanelFourParams = binding.topPanel.getLayoutParams();
            // The top panel gets what is left. For example, a 2000-pixel screen, a list of 3 × 150
            // = 450, a root layout of 200, a status bar of 60 and a contentPanelTwo of 50 give
            // 2000 − 450 − 200 − 60 + 50 = 1340 pixels.
            contentPanelFourParams.height = height - listViewHeight - contentPanelOneHeight - StatusBarHelper.getStatusBarHeight() + binding.contentPanelTwo.getHeight();

            binding.coordinator.setVisibility(View.VISIBLE);
            // contentPanelThree is stretched to the full screen width.
            binding.contentPanelThree.getLayoutParams().width = dm.widthPixels;

            // Accessibility focus moves to the title first.
            binding.titleText.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);

            if(AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
                if(!empty) {
                    // The header icon's traversal order is tied to the last transfer row, whose id
                    // is its index. With no rows, the title is used instead.
                    AccessibilityHelper.setTraversalOrder(binding.headerIcon, listView.getChildAt(listView.getChildCount() - 1).getId(), 1);
                }
                else {
                    AccessibilityHelper.setTraversalOrder(binding.headerIcon, binding.titleText.getId(), 1);
                }
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // commit() applies the removal asynchronously, so onCancel runs before the
                // fragment is actually gone.
                FadeOutAnimation.apply(binding.getRoot());
                getActivity().getSupportFragmentManager().beginTransaction().remove(LoadLastTransfersFragment.this).commit();
                callbacks.onCancel();
            }
            finally {
                ClickTracer.onClickExit();
            }

        }
    }

}
