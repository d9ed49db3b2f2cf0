/*
 * Base for wizard steps that show a single-choice list. The subclass supplies the items and the
 * initial index. createStepContent inflates the layout and builds the list with a divider and a
 * full-width linear layout. hasSelection turns true once the initial index is valid or a row is
 * chosen.
 */
package wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import java.util.ArrayList;

import app.databinding.WizardControllerLayoutBinding;

abstract public class SingleChoiceFragment extends WizardStepFragment
{
    protected SingleChoiceAdapter adapter;
    protected boolean hasSelection;

    private void setupList(WizardControllerLayoutBinding binding)
    {
        ArrayList<String> items = getItems();
        int selectedIndex = getInitialSelection();
        // Any index of 0 or more counts as already selected; -1 leaves hasSelection false until
        // the user makes a choice.
        if (selectedIndex > -1)
        {
            hasSelection = true;
        }
        
        adapter = new SingleChoiceAdapter(items, getActivity(), selectedIndex, new ChoiceSelectedListener());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.gray_line_divider_vertical));
        binding.recyclerView.addItemDecoration(mDividerItemDecoration);

        // Default row params are full width and wrap height, so each ChoiceItemView spans the
        // list.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity())
        {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams()
            {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        WizardControllerLayoutBinding binding = WizardControllerLayoutBinding.inflate(getLayoutInflater());
        setupList(binding);
        return binding.getRoot();
    }

    protected abstract ArrayList<String> getItems();
    protected abstract int getInitialSelection();

    private class ChoiceSelectedListener implements SingleChoiceAdapter.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(int index)
        {
            // Only the flag changes here; the chosen index stays available through the adapter's
            // getSelectedIndex.
            hasSelection = true;
        }
    }
}
