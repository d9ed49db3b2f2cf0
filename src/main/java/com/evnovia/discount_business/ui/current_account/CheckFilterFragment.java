/*
 * Hosts a segmented tab bar for the checks lobby and turns tab taps into callback calls, or for
 * the return tab into an action on the host activity. newInstance stores the callback and a
 * converted tab index in fields rather than in arguments. A fragment recreated by the system
 * therefore starts with no callback and tab index 0.
 */
package com.evnovia.discount_business.ui.current_account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.SegmentedTabsView;

import app.databinding.LobbyFilterBinding;

public class CheckFilterFragment extends Fragment {

    private LobbyFilterBinding binding;
    private SegmentedTabsView filterView;
    private FilterCallback callback;
    /**
     * Tab position to select, already converted by indexToType. It is compared against the filter
     * names array and the FilterType ordinals.
     */
    int filterIndex;

    public static CheckFilterFragment newInstance(FilterCallback callback, int filterIndex) {
        CheckFilterFragment checkFilterFragment = new CheckFilterFragment();
        checkFilterFragment.callback = callback;
        // For example, a caller's 0 becomes tab 2 (Postponed), and a caller's 2 becomes tab 0
        // (Deposit).
        checkFilterFragment.filterIndex = indexToType(filterIndex);
        return checkFilterFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LobbyFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] filters = getActivity().getResources().getStringArray(R.array.checks_lobby_filter_names);
        // indexToType only returns 0 to 2, so this check covers a filter names array shorter than
        // that. An out-of-range index falls back to the Deposit tab.
        if (filterIndex >= 0 && filterIndex <= filters.length -1)
            filterView = new SegmentedTabsView(getContext(), filters, false, filterIndex);
        else
            filterView = new SegmentedTabsView(getContext(), filters, false, FilterType.Deposit.ordinal());
        filterView.setListener(new FilterListener());
        binding.filterLayout.addView(filterView);
    }

    // swaps indexes 0 and 2; any other index maps to 1
    private static int indexToType(int filterIndex){
        switch (filterIndex){
            case 0:
                return 2;
            case 2:
                return 0;
            default:
                return 1;
        }
    }

    private class FilterListener implements SegmentedTabsView.TabSelectedListener{
        @Override
        public void onTabSelected(int position) {
            // Tab positions must follow the FilterType order: Deposit, Withdraw, Postponed,
            // Return. A position of four or more throws.
            FilterType type = FilterType.values()[position];
            // A recreated fragment has no callback, so its tabs then do nothing.
            if (type != FilterType.Return && callback == null)
                return;
            switch (type){
                case Withdraw:
                    callback.showWithdraw();
                    break;
                case Deposit:
                    callback.showDeposit();
                    break;
                case Postponed:
                    callback.showPostponed();
                    break;
                case Return:
                    ((ActionBannerTab)requireActivity()).openAction(ActionBannerTab.MenuAction.WVReturnedChecksQuery, null);
                    filterView.updateSelection();
                    break;
                default:
                    break;
            }
        }
    }

    private enum FilterType{
        Deposit,
        Withdraw,
        Postponed,
        Return
    }

    public interface FilterCallback{
        void showWithdraw();
        void showDeposit();
        void showPostponed();
    }
}
