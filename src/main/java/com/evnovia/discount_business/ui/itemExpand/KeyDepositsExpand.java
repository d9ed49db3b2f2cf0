/*
 * A deposit item variant that fills in the row and parcel methods of DepositExpandBase.
 * addSpecificRows adds the maturity value, then rate, interest, placement, renewal and price rows,
 * then the short account and credit-card rows. addExtraRows builds the disclaimer text from
 * disclaimers whose product family matches the ILS view type, and addChannelRow is overridden to
 * add nothing. Parcelling writes the base state first, then the disclaimer and actions.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.deposits.DepositsAdapter;
import app.deposits.DepositItemsAdapter;
import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.DepositContextualExpand;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class KeyDepositsExpand extends DepositExpandBase {

	private String disclaimer;
	private ArrayList<ActionBannerTab.MenuAction> actions;


	/**
	 * All deposit state goes to the base class; only the actions list is kept here.
	 */
	public KeyDepositsExpand(DepositItemsAdapter.DepositItemViewHolder holder,
									  DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntryBean,
									  Context context, List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers,
									  String accountNumber, DepositContextualExpand contextualDepositType,
									  ArrayList<ActionBannerTab.MenuAction> actions) {

		super(holder, depositEntryBean, context, disclaimers, accountNumber, contextualDepositType);
		this.actions = actions;

	}


	@Override
	protected void addExtraRows(){


		//Loading disclaimers
		if (disclaimers != null) {
			StringBuilder stringBuilder = new StringBuilder();
			for (DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean disclaimer : disclaimers) {
				String disclaimerType = disclaimer.getProductFamily();
				String productDisclaimer = disclaimer.getDisclaimer();
				// The product family must be numeric text for parseInt; a family equal to the ILS
				// view type's ordinal is included, and others are skipped.
				if (disclaimerType != null && Integer.parseInt(disclaimerType) == DepositsAdapter.DepositViewType.ILS.ordinal()) {
					if (FormatUtils.hasText(productDisclaimer)) {
						// Each disclaimer is followed by a blank line, so two texts A and B become
						// "A\n\nB\n\n".
						stringBuilder.append(productDisclaimer).append("\n").append("\n");
					}
				}
			}
			// The disclaimer is set only when the disclaimer list is non-null; otherwise it stays
			// null for getDisclaimer.
			this.disclaimer = stringBuilder.toString();

		}

	}

	@Override
	protected void addSpecificRows(){


		// The maturity value is formatted to cents and prefixed with the base class's currency
		// symbol.
		addItemOrDash(context.getResources().getString(R.string.maturity_value), currencySymbol + FormatUtils.formatCents(depositBean.getMaturityValue().doubleValue()),false, null);
		addRatesRows();
		addMinimalInterestRow();
		addInterestTypeRow();
		addPlacementRow();
		addPlacementDateRow();
		addRenewalTypeRow();
		addLeftRenewalsRow();
		addBasePriceRow();
		addCurrentPriceRow();
		addShortAccountRow();
		addCreditCardRow();

	}


	private void addShortAccountRow() {

		// Text with content is cut to its first 10 characters, so it must be at least that long;
		// empty or null text passes through unchanged.
		String accountNumShort = accountNumber;
		if (FormatUtils.hasText(accountNumber)) {
			accountNumShort = accountNumber.substring(0, 10);
		}

		addItemOrDash(context.getResources().getString(R.string.acc_num), accountNumShort,false,null);


	}

	private void addBasePriceRow() {
		String  category = depositBean.getProductCategory();
		// Only product categories "4" and "5" have a base price row, labelled foreign for 4 and
		// basic for 5.
		if(category.equals(String.valueOf(4)) || category.equals(String.valueOf(5))){
			String foreignOrIsrPrac = "";
			if(category.equals(String.valueOf(4))){
				foreignOrIsrPrac = context.getResources().getString(R.string.foreign);
			}else if(category.equals(String.valueOf(5))){
				foreignOrIsrPrac = context.getResources().getString(R.string.basic);
			}
			String basePrice = depositBean.getBasePrice();
			String basePriceText = "";
			if (FormatUtils.hasText(basePrice)) {
				basePriceText = FormatUtils.setDecimalsWithTrim(basePrice);
			}

			// This row is highlighted and clickable, and its listener receives the raw base price
			// as a string.
			addItemOrDash(foreignOrIsrPrac, basePriceText, true,
					new TextClickListener(String.valueOf(basePrice)));

		}
	}

	private void addCurrentPriceRow() {
		String  category = depositBean.getProductCategory();
		// The same categories as the base price row; "4" and "5" use different current-price
		// labels.
		if(category.equals(String.valueOf(4)) || category.equals(String.valueOf(5))){
			String currentValue = "";
			if(category.equals(String.valueOf(4))){
				currentValue = context.getResources().getString(R.string.current);
			}else if(category.equals(String.valueOf(5))){
				currentValue = context.getResources().getString(R.string.current2);
			}

			String price = "";
			Double currentPrice = depositBean.getCurrentPrice();
			// A NaN price leaves price as "" for addItemOrDash.
			if (!currentPrice.isNaN()) {
				// "0.00" always gives two decimals with a leading zero, e.g. 0.5 becomes
				// "0.50" and 12.3 becomes "12.30".
				DecimalFormat decimalFormat = new DecimalFormat("0.00");
				price = decimalFormat.format(currentPrice);
			}

			addItemOrDash(currentValue, price, false, null);


		}

	}

	private void addCreditCardRow() {

		String creditCard4Nums = depositBean.getCreditCardNumInKeyDeposit();
		String creditCardText = context.getResources().getString(R.string.credit_card_4_nums) + " " + creditCard4Nums;
		// With no card digits the whole text becomes "", not the label followed by a space.
		if (creditCard4Nums == null || creditCard4Nums.isEmpty()) {
			creditCardText = "";
		}
		addItemOrDash(context.getResources().getString(R.string.credit_card), creditCardText,false, null);


	}

	/**
	 * An empty override, so key deposits never get a channel row.
	 */
	@Override
	protected void addChannelRow(String channelTitle, String keyChannel) {
		return;
	}


	@Override
	public ContextualItemInterface getContextualItem() {
		return this.contextualExpand;
	}
	@Override
	public String getDisclaimer() {
		return disclaimer;
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	@Override
	public Fragment createFragment() {
		return null;
	}

	@Override
	public String getDescription() {
		// The description comes from the base class's product lookup.
		return findProductDescription();
	}


	/**
	 * Order must match the Parcel constructor: base fields first, then disclaimer, then actions.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.disclaimer);
		dest.writeList(this.actions);
	}

	/**
	 * super(in) must consume the base fields before the disclaimer and actions are read.
	 */
	protected KeyDepositsExpand(Parcel in) {
		super(in);
		this.disclaimer = in.readString();
		actions = new ArrayList<>();
		in.readList(actions, ActionBannerTab.MenuAction.class.getClassLoader());
	}

	public static final Parcelable.Creator<KeyDepositsExpand> CREATOR = new Parcelable.Creator<KeyDepositsExpand>() {
		@Override
		public KeyDepositsExpand createFromParcel(Parcel source) {
			return new KeyDepositsExpand(source);
		}

		@Override
		public KeyDepositsExpand[] newArray(int size) {
			return new KeyDepositsExpand[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void bindContextualOptions(ActionBannerTab.MenuAction tag, ContextualItemInterface item) {

	}


	@Override
	public String getCurrentValueText() {
		return null;
	}

}
