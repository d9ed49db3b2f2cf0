/*
 * Holds the wizard's step fragments in an ordered list and serves them to a state-saving fragment
 * pager. Steps are added at the end or at an index. Removal drops the fragment from the list and
 * from the activity's fragment manager, then refreshes the pager.
 */
package wizard;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

public class WizardPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter
{
    private final ArrayList<WizardStepFragment> fragments = new ArrayList<>();
    private Context context;

    public WizardPagerAdapter(FragmentManager fm, Context context)
    {
        super(fm);
        this.context = context;
    }

    private void removeFromManager(WizardStepFragment fragment)
    {
        // The context must be an ActionBannerTab, or the cast throws ClassCastException.
        FragmentTransaction transaction = ((ActionBannerTab)context).getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    public void removeFragmentAt(int index)
    {
        WizardStepFragment fragment = fragments.get(index);
        // Removal is by object, so if the same fragment was added twice, its first occurrence is
        // the one removed.
        fragments.remove(fragment);
        removeFromManager(fragment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    public void addFragment(WizardStepFragment fragment)
    {
        // Adding does not call notifyDataSetChanged; callers refresh the pager themselves.
        fragments.add(fragment);
    }

    public void addFragmentAt(WizardStepFragment fragment, int index)
    {
        fragments.add(index, fragment);
    }

    @Override
    public WizardStepFragment getItem(int position)
    {
        return this.fragments.get(position);
    }

    // Reports every page as changed so the pager rebuilds them
    @Override
    public int getItemPosition(Object object)
    {
        // -2 is PagerAdapter.POSITION_NONE.
        return -2;
    }
}
