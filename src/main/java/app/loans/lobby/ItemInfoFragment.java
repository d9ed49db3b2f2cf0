/*
 * Shows an overlay panel of title and value rows plus an optional extra text line, and removes
 * itself when its content area or icon is tapped. The static factory fills the fields.
 * onCreateView inflates the binding and fades it in. onViewCreated wires the click listeners and
 * then calls populateItems, which needs the binding to exist. Each row and the text panel get a
 * spoken content description built from their label and value.
 */
package app.loans.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evnovia.discount_business.ui.itemExpand.InfoRowView;
import com.evnovia.discount_business.ui.itemExpand.ItemInformation;

import java.util.ArrayList;
import java.util.Iterator;

import app.databinding.MoreInfoDischargeBoardBinding;
import app.format.FormatUtils;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import tracing.ClickTracer;

public class ItemInfoFragment extends Fragment {
    private MoreInfoDischargeBoardBinding binding;
    /**
     * Both fields stay null when the fragment is built through the empty constructor, and
     * populateItems then adds no rows and leaves the text panel as the layout sets it.
     */
    private ArrayList<ItemInformation> items;
    private String text;

    public ItemInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Appends one InfoRowView per item to topRow in list order, so calling it twice would
     * duplicate the rows. A null list is skipped and an empty one adds nothing.
     */
    private void populateItems(){

        if (items != null){
            ItemInformation itemInformation;
            InfoRowView infoRowView;
            Iterator<ItemInformation> iterator = items.iterator();

            while (iterator.hasNext()){
                itemInformation = iterator.next();
                infoRowView = new InfoRowView(getActivity());
                infoRowView.setTitleText(itemInformation.getTitle());
                infoRowView.setValueText(itemInformation.getValue());
                // For title "Rate" and value "3%" the row's description becomes "Rate: 3%\n. ".
                String description = itemInformation.getTitle() + ": " + itemInformation.getValue();
                description += "\n. ";
                infoRowView.setContentDescription(description);
                binding.topRow.addView(infoRowView);
            }
        }

        if (text != null){
            // The text shown is what FormatUtils.trimLeadingZerosAndSpaces returns. The panel is
            // made visible only in this branch.
            binding.fourthLabel.setText(FormatUtils.trimLeadingZerosAndSpaces(text));
            binding.firstPanel.setVisibility(View.VISIBLE);
            // Reads fourthLabel back after setting it, so the description carries the formatted
            // text paired with the thirdLabel caption.
            String description = binding.thirdLabel.getText() + ": " + binding.fourthLabel.getText();
            description += "\n ";
            binding.firstPanel.setContentDescription(description);
        }


    }
    public static ItemInfoFragment newInstance(ArrayList<ItemInformation> items, String text) {

        ItemInfoFragment fragment = new ItemInfoFragment();
        fragment.items = items;
        fragment.text = text;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MoreInfoDischargeBoardBinding.inflate(inflater,container,false);
        FadeInAnimation.apply(binding.getRoot());
        binding.bottomRow.setContentDescription(binding.firstLabel.getText() + "\n. ");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentLayout.setOnClickListener(new BackClickListener());
        binding.iconImage.setOnClickListener(new BackClickListener());
        // This listener only traces the click, so tapping bottomRow does not remove the fragment.
        binding.bottomRow.setOnClickListener(new NoOpClickListener());
        populateItems();
    }

    private class NoOpClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            ClickTracer.onClickExit();
        }
    }

    private class BackClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                FadeOutAnimation.apply(view);
                // Removal goes through the activity's fragment manager right after the fade-out is
                // started on the tapped view. The finally block keeps every onClickEnter paired
                // with onClickExit even if this line throws.
                getActivity().getSupportFragmentManager().beginTransaction().remove(ItemInfoFragment.this).commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
