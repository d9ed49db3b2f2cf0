/*
 * Puts a two-tab segmented bar into the filter layout and forwards each tab choice to a callback
 * supplied at creation. onCreateView inflates the layout. onViewCreated then adds the tab view
 * with the info tab selected first. A selected index is mapped to the LoansTab constant at the
 * same position.
 */
package app.loans.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.SegmentedTabsView;

import app.databinding.LobbyFilterBinding;

public class LoansTabFragment extends Fragment {

    private LobbyFilterBinding binding;

    private LoansTabCallback callback;

    /**
     * The callback is a plain field and is not kept in arguments, so a fragment recreated by the
     * system has it null, and tab selection is then ignored.
     */
    public static LoansTabFragment newInstance(LoansTabCallback callback) {
        LoansTabFragment loansTabFragment = new LoansTabFragment();
        loansTabFragment.callback = callback;
        return loansTabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LobbyFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] tabsHeaders = getActivity().getResources().getStringArray(R.array.tab_names);
        // The initial selection is LoansInfo's ordinal, which is 0.
        SegmentedTabsView tabView = new SegmentedTabsView(getContext(), tabsHeaders, false, LoansTab.LoansInfo.ordinal());
        tabView.setListener(new TabSelectionListener());

        binding.filterLayout.addView(tabView);
    }

    private class TabSelectionListener implements SegmentedTabsView.TabSelectedListener {
        @Override
        public void onTabSelected(int valueSelected) {
            if (callback == null) {
                return;
            }
            // Index 0 maps to LoansInfo and index 1 to LoansComplete; any higher index throws
            // ArrayIndexOutOfBoundsException.
            LoansTab loansTab = LoansTab.values()[valueSelected];
            switch (loansTab) {
                case LoansInfo:
                    callback.onInfoSelected();
                    break;
                case LoansComplete:
                    callback.onCompleteSelected();
                    break;
            }
        }
    }

    /**
     * The order of the constants decides which tab index triggers which callback, so reordering
     * them changes the mapping.
     */
    private enum LoansTab {
        LoansInfo,
        LoansComplete;
    }

    public interface LoansTabCallback {

        void onInfoSelected();

        void onCompleteSelected();
    }
}
