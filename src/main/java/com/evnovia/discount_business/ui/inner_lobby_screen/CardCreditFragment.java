package com.evnovia.discount_business.ui.inner_lobby_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean;

import app.databinding.CreditsHeaderBinding;

/**
 * Header of one card's future-credits inner lobby: the card family's icon and name and the card's
 * total credits amount, in shekels like the lobby's lists.
 */
public class CardCreditFragment extends Fragment {

    private CreditsHeaderBinding binding;
    private CardCreditEntryBean cardCreditEntry;

    public static CardCreditFragment newInstance(CardCreditEntryBean cardCreditEntry) {
        CardCreditFragment fragment = new CardCreditFragment();
        Bundle args = new Bundle();
        args.putParcelable("cardCreditEntry", cardCreditEntry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cardCreditEntry = args.getParcelable("cardCreditEntry");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CreditsHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cardCreditEntry == null) {
            return;
        }
        // arrowImage is the layout's typeIcon, titleText its card_family and descriptionText its
        // title.
        Integer familyIcon = getCardFamilyIcon(cardCreditEntry.getCardFamilyID());
        if (familyIcon != null) {
            binding.arrowImage.setImageResource(familyIcon);
            binding.arrowImage.setVisibility(View.VISIBLE);
        } else {
            binding.arrowImage.setVisibility(View.GONE);
        }
        binding.descriptionText.setText(R.string.credits);
        binding.titleText.setText(cardCreditEntry.getCardFamilyName());
        binding.amountText.setCurrency("ILS");
        binding.amountText.setText(cardCreditEntry.getTotalCardAmount() != null ? cardCreditEntry.getTotalCardAmount() : "--");
        binding.getRoot().setContentDescription(binding.descriptionText.getText() + "\n " + binding.titleText.getText()
                + "\n " + binding.amountText.getText());
    }

    /**
     * The same family icons as the card credits list rows; any other id has none.
     */
    private static Integer getCardFamilyIcon(String cardFamilyId) {
        if ("01".equals(cardFamilyId)) {
            return R.drawable.credit_cards_visa_icon;
        } else if ("03".equals(cardFamilyId)) {
            return R.drawable.credit_cards_diners_icon;
        } else if ("04".equals(cardFamilyId)) {
            return R.drawable.credit_cards_cal_icon;
        } else if ("06".equals(cardFamilyId)) {
            return R.drawable.credit_cards_american_icon;
        }
        return null;
    }
}
