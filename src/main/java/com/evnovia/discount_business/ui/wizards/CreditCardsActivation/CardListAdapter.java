/*
 * Adapter for the list of cards offered for activation, built from three row types. With more than
 * one card, position 0 is a count row (type 3), positions 1..n are cards (type 1) and n+1 is a
 * note row (type 2). With one or no card there is no count row: cards start at 0 and the note sits
 * at position n. Card rows show logos picked by family code, number, type, expiry, a chosen marker
 * and a spoken description. Tapping a card reports its index in the list to the callback.
 */
package com.evnovia.discount_business.ui.wizards.CreditCardsActivation;


import tracing.ClickTracer;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.databinding.CreditCardActivationNumOfCardsBinding;
import app.databinding.CreditCardActivationBinding;
import app.databinding.CreditCardsActivationNoteBinding;

/**
 * Raw RecyclerView.Adapter, so each bind method casts the holder to the class matching its view
 * type.
 */
class CardListAdapter extends RecyclerView.Adapter {

	private Context context;
	private CardClickCallback callback;
	/**
	 * Kept by reference, not copied, and its size is read on every count and type lookup.
	 */
	private ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> cards;

	CardListAdapter(CardClickCallback callback, Context context, ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> cards) {
		this.context = context;
		this.cards = cards;
		this.callback = callback;
	}

	/**
	 * title arrives as an adapter position and is turned into a list index. For example, with 3
	 * cards, position 1 becomes index 0. With a single card, position 0 stays 0.
	 */
	private void bindCardItem(int title, final RecyclerView.ViewHolder holder1) {
		if (cards.size() > 1) {
			title--;
		}

		CardViewHolder holder = (CardViewHolder) holder1;

		CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity card = cards.get(title);

		Drawable icon = getCardLogo(card.getCardFamilyCode());

		holder.binding.iconView.setImageDrawable(icon);

		holder.binding.valueText.setText(card.getCardNumber());
		holder.binding.titleText.setText(card.getCardTypeDescription());

		Date cardExpirationDate = card.getCardValidityDate();

		if (cardExpirationDate != null) {
			// Month and two-digit year, so a date in March 2027 becomes "03/27". A missing date
			// leaves the caption empty, and that empty caption also goes into the row's
			// description.
			String expiry = new SimpleDateFormat("MM/yy").format(cardExpirationDate);
			holder.binding.captionText.setText(context.getResources().getString(R.string.credit_cards_activation_wizard_card_holder_is_valid) + " " + expiry);
		} else {
			holder.binding.captionText.setText("");
		}
		// The listener holds the list index, not the adapter position.
		holder.itemView.setOnClickListener(new CardClickListener(title));

		if (card.isChosen()) {
			holder.binding.secondIcon.setVisibility(View.VISIBLE);
			// Give the chosen card's row accessibility focus after a short delay
			holder.binding.buttonsLayout.postDelayed(
					new Runnable() {
						@Override
						public void run() {
							holder.binding.buttonsLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
						}
					}, 220
			);
		} else {
			holder.binding.secondIcon.setVisibility(View.GONE);
		}
		Drawable imageLogo = getCardLogoBig(card.getCardFamilyCode());
		holder.binding.firstIcon.setImageDrawable(imageLogo);
		// Reads captionText back, so it must run after the caption is set above.
		holder.binding.buttonsLayout.setContentDescription(context.getString(R.string.card_type) + " "
				+ card.getCardTypeDescription()
				+ " " + context.getString(R.string.card_end_number)
				+ " "
				+ card.getCardNumber()
				+ " " + holder.binding.captionText.getText() + " "
				+ (card.isChosen() ? context.getString(R.string.card_chosen) : context.getString(R.string.card_not_chosen)));
	}

	/**
	 * Code "01" maps to Visa and "03" to Diners. Any other code falls back to Mastercard, and a
	 * null code throws NullPointerException in the string switch.
	 */
	private Drawable getCardLogoBig(String cardTypeCode) {
		switch (cardTypeCode){
			case "01":
				return context.getDrawable(R.drawable.logo_visa_big);
			case "03":
				return context.getDrawable(R.drawable.logo_diners_big);
			default:
				return context.getDrawable(R.drawable.logo_big_mastercard);

		}
	}

	/**
	 * Despite its name this binds the type 3 count row at position 0, showing the total number of
	 * cards.
	 */
	private void bindFooter(final RecyclerView.ViewHolder holder) {
		FooterViewHolder footerHolder = (FooterViewHolder) holder;

		String cardNumber = String.valueOf(cards.size());
		footerHolder.binding.labelTextView.setText(context.getResources().getString(R.string.num_of_cards_for_activation, cardNumber));

	}

	private Drawable getCardLogo(String cardTypeCode) {
		switch (cardTypeCode) {
			case "01":
				return context.getDrawable(R.drawable.visa_logo_white);
			case "03":
				return context.getDrawable(R.drawable.diners_logo_white);
			default:
				return context.getDrawable(R.drawable.mastercard_logo_white);
		}
	}

	@Override
	public int getItemCount() {

		// The extra rows are the note, plus the count row when there are several cards. For
		// example, 3 cards give 5 rows, 1 card gives 2 rows, and 0 cards give 1 note row.
		int cardListSize = cards.size();
		int numberOfbuttons = 1;
		if (cardListSize > 1)
			numberOfbuttons++;
		return cardListSize + numberOfbuttons;
	}

	@Override
	public int getItemViewType(int position) {
		int cardListSize = cards.size();
		// These local ids must match the literal cases in onBindViewHolder and onCreateViewHolder.
		int ITEM_VIEW_TYPE_CARD_DATA = 1;
		int ITEM_VIEW_TYPE_DISABLED_POSSESSION = 2;
		int ITEM_VIEW_TYPE_NUMBER_OF_CARDS = 3;

		// With 3 cards: position 0 is type 3, positions 1 to 3 are type 1, and position 4 is type
		// 2.
		if (cardListSize > 1) {
			if (position == cardListSize + 1) {
				return ITEM_VIEW_TYPE_DISABLED_POSSESSION;
			} else if (position == 0) {
				return ITEM_VIEW_TYPE_NUMBER_OF_CARDS;
			} else {
				return ITEM_VIEW_TYPE_CARD_DATA;
			}
		} else {
			// Without several cards there is no count row above the cards.
			if (position == cardListSize)
				return ITEM_VIEW_TYPE_DISABLED_POSSESSION;
			else
				return ITEM_VIEW_TYPE_CARD_DATA;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


		int type = getItemViewType(position);

		// Type 2, the note row, has no case because it shows its inflated layout unchanged.
		switch (type) {
			case 1:
				bindCardItem(position, holder);
				break;
			case 3:
				bindFooter(holder);
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		// Each type inflates its own binding without a parent view.
		switch (viewType) {
			case 1:
				CreditCardActivationBinding binding = CreditCardActivationBinding.inflate(LayoutInflater.from(parent.getContext()));
				viewHolder = new CardViewHolder(binding);
				break;
			case 2:
				CreditCardsActivationNoteBinding noteListBinding = CreditCardsActivationNoteBinding.inflate(LayoutInflater.from(parent.getContext()));
				viewHolder = new CardAddViewHolder(noteListBinding);
				break;
			case 3:
				CreditCardActivationNumOfCardsBinding numOfCardsBinding = CreditCardActivationNumOfCardsBinding.inflate(LayoutInflater.from(parent.getContext()));
				viewHolder = new FooterViewHolder(numOfCardsBinding);
				break;
		}
		return viewHolder;
	}

	private class CardViewHolder extends RecyclerView.ViewHolder {
		public CreditCardActivationBinding binding;

		public CardViewHolder(CreditCardActivationBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}


	private class CardAddViewHolder extends RecyclerView.ViewHolder {
		public final CreditCardsActivationNoteBinding binding;

		public CardAddViewHolder(CreditCardsActivationNoteBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	private class FooterViewHolder extends RecyclerView.ViewHolder {


		public final CreditCardActivationNumOfCardsBinding binding;

		public FooterViewHolder(CreditCardActivationNumOfCardsBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * The index is fixed when the row is bound and is passed unchanged on each tap.
	 */
	private class CardClickListener implements View.OnClickListener {
		private int position;

		CardClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			tracing.ClickTracer.onClickEnter(v);
			// The finally block closes the trace even if the callback throws.
			try {
				CardListAdapter.this.callback.onCardClicked(this.position);
			} finally {
				tracing.ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * The callback receives the card's index in the cards list.
	 */
	interface CardClickCallback {
		void onCardClicked(int position);
	}

}
