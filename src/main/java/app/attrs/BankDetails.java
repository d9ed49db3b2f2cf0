package app.attrs;

import android.content.Context;
import android.provider.Settings;

import com.ideomobile.DiscountBusiness.R;

public class BankDetails {
	/**
	 * The default branches return null and are reached only if a constant has no case of its own.
	 */
	public static enum Bank {
		Discount, Mercantile;

		public String getBankNumber() {
			switch (this) {
			case Discount:
				return "11";
			case Mercantile:
				return "17";
			default:
				return null;
			}
		}

		public String getHebrewName() {
			switch (this) {
			case Discount:
				return "דיסקונט";
			case Mercantile:
				return "מרכנתיל";
			default:
				return null;
			}
		}
	}

	private Context context;
	private final String bankName = "Discount";
	private Bank bank;
	
	/**
	 * The bank is always Discount. The name, letter and number getters read string resources, not
	 * this enum.
	 */
	public BankDetails(Context context) {
		this.context = context;
		bank = Bank.Discount;
	}
	
	public String getBankLetter() {
		return context.getResources().getString(R.string.bank_letter);
	}
	
	public String getBankName() {
		return context.getResources().getString(R.string.bank_name);
	}
	
	public String getBankNumber() {
		return context.getResources().getString(R.string.bank_number);
	}
	
	public Bank getBank() {
		return bank;
	}

	public String getSubscriberBankId () {
		return context.getResources().getString(R.string.subscriber_bank_id);
	}

	/**
	 * The bank code the login-path requests send as "Bank", the same value the login body takes
	 * from the bank_type resource.
	 */
	public String getBankCode() {
		return context.getResources().getString(R.string.bank_type);
	}

	/** The bank's number, which goes in front of the user id in the login id. */
	public String getLoginPrefix() {
		return bank.getBankNumber();
	}

	/** The device's Android id, the same value the login screen hands its view model. */
	public String getDeviceId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
