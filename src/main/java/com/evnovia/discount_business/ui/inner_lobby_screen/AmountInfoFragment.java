/*
 * Shows a title, a currency amount and a subtitle taken from its argument bundle, and gives the
 * root view one spoken description. When the bundle carries an "amountInfo" text, an info icon
 * opens that text in a popup. newInstance stores the bundle as the fragment arguments, onCreate
 * copies them into a field, and onViewCreated reads that field.
 */
package com.evnovia.discount_business.ui.inner_lobby_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.databinding.ExpandGuaranteesHeaderBinding;
import app.ui.animation.FadeInAnimation;
import tracing.ClickTracer;

public class AmountInfoFragment extends Fragment {

    /**
     * A newly constructed fragment has no arguments yet, so getArguments() returns null here and
     * the passed bundle becomes the arguments.
     */
    public static AmountInfoFragment newInstance(Bundle arguments) {
        AmountInfoFragment amountInfoFragment = new AmountInfoFragment();
        Bundle args = amountInfoFragment.getArguments();
        if (args == null) {
            args = arguments;
        }
        amountInfoFragment.setArguments(args);
        return amountInfoFragment;
    }

    private ExpandGuaranteesHeaderBinding binding;
    private Bundle arguments;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Arguments are null only when the fragment was built without a bundle; the field then
        // stays null.
        Bundle args = getArguments();

        if (args != null)
        {
            arguments = args;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExpandGuaranteesHeaderBinding.inflate(inflater, container, false);
        FadeInAnimation.apply(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The "title" key fills subtitleText and the "subtitle" key fills titleText. Each text is
        // appended to the description in on-screen order, followed by a newline and a space.
        binding.subtitleText.setText(arguments.getString("title"));
        String accessibilityDescription = binding.subtitleText.getText() + "\n ";
        binding.amountText.setCurrency(arguments.getString("curr"));
        binding.amountText.setText(arguments.getString("amount"));
        accessibilityDescription += binding.amountText.getText() + "\n ";
        binding.titleText.setText(arguments.getString("subtitle"));
        accessibilityDescription += binding.titleText.getText() + "\n ";

        String amoutInfo = arguments.getString("amountInfo");

        // The icon is shown, labelled and made clickable only when an info text exists. Its label
        // joins a fixed resource string with the visible title.
        if (amoutInfo != null)
        {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setContentDescription(getString(R.string.info_deposit_acc) + " " + binding.subtitleText.getText());
            binding.icon.setOnClickListener(new AmountInfoClickListener(amoutInfo));
        }

        binding.getRoot().setContentDescription(accessibilityDescription);
    }

    /**
     * Holds the info text captured when the view was bound and shows it in a notice popup with one
     * approval button.
     */
    private class AmountInfoClickListener implements View.OnClickListener {

        private final String info;

        public AmountInfoClickListener(String info) {
            this.info = info;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // The tracer exit sits in finally, so each onClickEnter is paired with an exit even if
            // building or showing the popup throws.
            try {
                new GenericPopupFragment.PopupBuilder(getActivity())
                        .setIcon(R.drawable.popup_notice_icon)
                        .setMessage(info)
                        .setRightButtonRes(R.string.general_approval)
                        .build()
                        .showDialog(getActivity().getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

}
