/*
 * Shows a segmented Revenue/Expenses control and an apply button that opens the table activity.
 * Tab choices go to a TabCallback. That callback comes from newInstance or, if none was set by
 * attach time, from the parent fragment and then the host activity. Tab positions are turned into
 * TabType by ordinal, so the tab-name array must list tabs in the enum's order.
 */
package elrefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.revenue_expenses.ElreFenTableActivity;
import com.evnovia.discount_business.ui.views.SegmentedTabsView;

import app.databinding.ElreFenFilterBinding;
import tracing.ClickTracer;

public class ElreFenFragment extends Fragment {

    private ElreFenFilterBinding binding;
    private TabCallback callback;

    /**
     * Ordinals set the tab positions: 0 is Revenue and 1 is Expenses. A position outside that
     * range would fail the values() lookup in TabSelectListener.
     */
    private enum TabType {Revenue, Expenses}

    /**
     * The callback lives only in a field and not in the arguments Bundle, so a fragment the system
     * recreates takes it from a parent fragment or host activity that implements TabCallback.
     */
    public static ElreFenFragment newInstance(TabCallback callback) {
        ElreFenFragment fragment = new ElreFenFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fills the callback only when it is null, so one passed to newInstance wins. A parent
        // fragment is checked before the activity.
        if (callback == null) {
            if (getParentFragment() instanceof TabCallback) {
                callback = (TabCallback) getParentFragment();
            } else if (context instanceof TabCallback) {
                callback = (TabCallback) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to the container
        // itself.
        binding = ElreFenFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] tabTitles = getActivity().getResources().getStringArray(R.array.revenue_expenses_lobby_filter_tab_names);
        // Starts with the Revenue tab selected, through its ordinal 0.
        SegmentedTabsView segmentedTabsView = new SegmentedTabsView(getContext(), tabTitles, false, TabType.Revenue.ordinal());
        segmentedTabsView.setListener(new TabSelectListener());
        binding.rootLayout.addView(segmentedTabsView);
        binding.applyButton.setOnClickListener(new TableOpenListener());
    }

    private class TableOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                Intent intent = new Intent(getActivity(), ElreFenTableActivity.class);
                // Always opens the table with CurrentAccountWorld, whichever tab is selected.
                intent.putExtra(ElreFenTableActivity.worldTypeExtra, ElreFenTableActivity.AccountWorld.CurrentAccountWorld);
                startActivity(intent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class TabSelectListener implements SegmentedTabsView.TabSelectedListener {
        @Override
        public void onTabSelected(int position) {
            // With no callback found at attach time, tab changes are ignored.
            if (callback == null) {
                return;
            }
            switch (TabType.values()[position]) {
                case Revenue:
                    callback.onRevenueSelected();
                    break;
                case Expenses:
                    callback.onExpensesSelected();
                    break;
            }
        }
    }


    /**
     * Implemented by whoever hosts this fragment; onAttach looks for it on the parent fragment or
     * the activity.
     */
    public interface TabCallback {
        void onRevenueSelected();

        void onExpensesSelected();
    }

}
