/*
 * Shows one catch-up card page with a title, an action text that can take a click listener, and an
 * optional icon, all read from the fragment's arguments. newInstance fills the arguments and the
 * alert setters add to them later. onCreateView binds the views and keeps the arguments in args.
 * onViewCreated calls bindPage only when accessibility is on. bindPage builds the spoken
 * description and may move accessibility focus, so it needs both args and the binding that
 * onCreateView sets.
 */
package app.catchup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.TextImageCardBinding;
import app.format.FormatUtils;

public class CatchUpCardFragment extends Fragment {

    /**
     * Kept only on this instance rather than in the arguments; onCreateView attaches it to the
     * action text when it is non-null.
     */
    private View.OnClickListener clickListener;
    private TextImageCardBinding binding;

    private Bundle args;

    public static CatchUpCardFragment newInstance(String lastUpdates, String title, String action, View.OnClickListener clickListener, int position, int icon) {
        CatchUpCardFragment fragment = new CatchUpCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lastUpdates", lastUpdates);
        bundle.putString("title", title);
        bundle.putString("action", action);
        bundle.putInt("position", position);
        bundle.putInt("icon", icon);
        fragment.clickListener = clickListener;

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes into the arguments that newInstance set, so it must come after that call; bindPage
     * reads the count back, and an unset count reads as 0.
     */
    public void setAlertCount(int alertCount) {
        Bundle bundle = getArguments();
        bundle.putInt("alerts", alertCount);
    }

    public void showLeftAlert() {
        Bundle bundle = getArguments();
        bundle.putBoolean("left", true);
    }

    public void showRightAlert() {
        Bundle bundle = getArguments();
        bundle.putBoolean("right", true);
    }

    public void bindPage(int position) {
        int alertsCount = args.getInt("alerts");
        String contentDescription = position == 0 ? args.getString("lastUpdates") : "";
        // With more than one alert, a position label is appended. For example, position 1 with 3
        // alerts adds the update word, " 2 ", the "of" word, " 3: " and a newline. With 0 or 1
        // alert, only the last-updates text is kept, and only on page 0.
        contentDescription = alertsCount > 1 ? contentDescription + getString(R.string.accessibility_update) + " " + String.valueOf(position + 1)
                + " " + getString(R.string.accessibility_of) + " " + String.valueOf(alertsCount) + ": " + "\n" : contentDescription;
        contentDescription = contentDescription + binding.subtitleText.getText() + "\n";
        binding.containerLayout.setContentDescription(contentDescription);
        // The view id becomes the page position, which the focus request below also receives.
        binding.containerLayout.setId(position);
        // Focus is requested only for positions below the alert count; when no count was set it is
        // 0, so no page asks for focus.
        if(position<alertsCount){
            if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) AccessibilityHelper.requestAccessibilityFocus(binding.containerLayout,position,2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent and false leaves attaching the view to the fragment
        // manager.
        // By layout id the binding holds the title view in subtitleText, the action view in
        // titleText and the mainItemView container in containerLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.catch_up_fargment_layout, null, false);
        args = getArguments();

        String title = args.getString("title");
        if (FormatUtils.hasText(title)) {
            binding.subtitleText.setText(title);
        }

        String action = args.getString("action");
        if (FormatUtils.hasText(action)) {
            binding.titleText.setText(action);
        }

        if (clickListener != null) {
            binding.titleText.setOnClickListener(clickListener);
        }
        // An icon of 0, which getInt also returns when the key is missing, leaves the image view
        // unchanged.
        int res = args.getInt("icon");
        if (res != 0) {
            binding.iconImage.setImageDrawable(getContext().getDrawable(res));
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        if(args!=null){
            int position = args.getInt("position",0);
            if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
                bindPage(position);
            }
        }
    }
}
