/*
 * Builds a collapsible advanced-search section that lets the user pick one entry from a string
 * list carried in the search criteria extras. The item controller view is created from "itemsList"
 * and "chosenIndex". When the section is controllable, its selection is reported through the
 * listener inherited from SearchFragment. Each collapse copies the selected value into the
 * subtitle. saveState and restoreState keep the selected index under a key built from the filter
 * and the "chosenTypeStandart" extra.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.attrs.GoogleAnalyticsTracker;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;
import java.util.Random;

public class AdvanceSearchSelectFragment extends SearchFragment
{
    public AdvanceSearchItemControllerView controllerView;
    private int randomSeed;

    public static AdvanceSearchSelectFragment newInstance(BaseLobby.SearchCriteria criteria)
    {
        AdvanceSearchSelectFragment fragment = new AdvanceSearchSelectFragment();
        fragment.criteria = criteria;
        fragment.randomSeed = new Random().nextInt();
        return fragment;
    }

    @Override
    public void expand()
    {
        super.expand();

        // With accessibility on, focus moves to the first child of the content view; that child
        // must be an AccessibleLinearLayout, or the cast throws ClassCastException.
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity()))
        {
            AccessibleLinearLayout topContainer = (AccessibleLinearLayout) ((ViewGroup)
                    contentView)
                    .getChildAt(0);
            topContainer.requestAccessibilityFocus();
        }
    }

    @Override
    protected View createContentView()
    {
        // The controller starts on "chosenIndex"; if that extra is missing, Bundle.getInt yields
        // 0, so the first item is preselected.
        controllerView = new AdvanceSearchItemControllerView(getContext(),
                criteria.getExtras().getStringArray("itemsList"),
                criteria.getExtras().getInt("chosenIndex"));

        controllerView.setOrientation(LinearLayout.VERTICAL);

        controllerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        controllerView.setDividerDrawable(getContext().getDrawable(R.drawable
                .gray_line_divider_vertical));
        controllerView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        return controllerView;
    }

    @NonNull
    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();

        int selectedIndex = controllerView.getSelectedIndex();
        // The key joins "selected", the filter and the type extra, which falls back to the literal
        // "chosenTypeStandart"; for a filter printing as "price" with no type extra the key is
        // "selectedpricechosenTypeStandart", so sections with different filters do not overwrite
        // each other.
        bundle.putInt("selected" + criteria.getFilter() + criteria.getExtras()
                .getString("chosenTypeStandart", "chosenTypeStandart"), selectedIndex);

        ArrayList<String> results = criteria.getExtras().getStringArrayList("results");

        // The result value is written only when the index falls inside the results list, so an
        // index of -1, or a results list shorter than the index, adds nothing.
        if (results != null && selectedIndex >= 0 && selectedIndex < results.size())
        {
            bundle.putString(criteria.getExtras().getString("chosenTypeStandart",
                    "chosenTypeStandart"), results.get(selectedIndex));
        }

        return bundle;
    }

    @Override
    protected void onBeforeExpand() {

        Bundle bundle = new Bundle();
        // The section title text is sent as the button info of the analytics event just before the
        // section opens.
        bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),binding.title.getText().toString());
        viewModel.sendEvent(requireContext(),"lobbySearchAction" ,bundle);
    }

    @Override
    public void restoreState(@NonNull Bundle state)
    {
        // Bundle.getInt returns 0 when the key is absent, so a bundle saved by a section with
        // another key restores the first item.
        int savedIndex = state.getInt("selected" + criteria.getFilter() + criteria.getExtras()
                .getString("chosenTypeStandart", "chosenTypeStandart"));

        controllerView.setSelectedIndex(savedIndex);

        binding.subtitle.setText(controllerView.getSelectedValue());
        updateAccessibilityDescription();
    }

    @Override
    public void collapse()
    {
        super.collapse();

        if (AccessibilityHelper.isAccessibilityEnabled(getActivity()))
        {
            // Focus is requested in a posted runnable so it runs after the current work on the
            // main thread, once the collapse has taken effect.
            binding.container.post(new Runnable() {
                @Override
                public void run() {
                    binding.container.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });
        }

        // The subtitle mirrors the controller's current selection, including on the first collapse
        // from onViewCreated.
        String displayValue = controllerView.getSelectedValue();
        binding.subtitle.setText(displayValue);
        updateAccessibilityDescription();
    }

    @Override
    public void onValueSelected(String value)
    {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The title extra holds a string resource id; R.string.Must is used when none is given.
        binding.title.setText(criteria.getExtras().getInt("title", R.string.Must));

        controllerView.setListener(new ControllerIndexListener());

        // Starting collapsed fills the subtitle with the preselected value.
        collapse();
    }

    private class ControllerIndexListener implements AdvanceSearchItemControllerView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(int index)
        {
            // Only a controllable section reports the pick, sending its own "controllerIndex" with
            // the chosen index to setInputRange; every pick then collapses the section.
            if (controllable)
            {
                int viewIndex = criteria.getExtras().getInt("controllerIndex");
                listener.setInputRange(viewIndex, index);
            }

            collapse();
        }
    }
}
