/*
 * Turns one finished-loan row from the loans list into an expandable-item model, using the row's
 * view holder and its loan entry. The constructor runs initFields and then initLoanFields. These
 * copy the row's visible text and the entry's data into string fields and into the extras Bundle.
 * Later, loadData builds the labelled information rows from string resources, and createFragment
 * hands the extras to LoanExpandFragment. The Parcelable members write and read the same fields in
 * one fixed order, so a rebuilt instance keeps its computed strings but not the view holder, loan
 * entry or listener.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.format.FormatUtils;
import app.loans.lobby.LoanExpandFragment;
import app.loans.lobby.LoansAdapter;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.loans.EndedLoansResponse;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.LoansContextualExpand;
import com.evnovia.discount_business.utils.DateHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LoanEndedExpand implements ExpandableItem, Parcelable {

    /**
     * Row view holder whose bound text views supply the date, title, amount and interest; it is
     * read only during construction and is not parceled.
     */
    private LoansAdapter.LoanViewHolder item;
    private String date;
    private String title;
    private String amount;
    private String originalAmount;
    /**
     * Arguments for LoanExpandFragment: "interest", "endDate" and four boolean flags, filled in
     * initFields or restored from a Parcel.
     */
    private Bundle extras;
    private String topBarTitle;
    private String currencyCode;
    private ExpandableItemCallback listener;
    private ArrayList<ItemInformation> itemInformationList;
    private String loanAmount;
    private String refundStatus;
    private String finishDate;

    private String loanId;
    private String amountInNis;
    private String refundStatusText;
    private String paymentsMade;
    private ArrayList<MenuAction> contextualItems;
    private LoansContextualExpand contextualOptions;
    /**
     * Not written to the Parcel, so it is null on instances created from one.
     */
    private EndedLoansResponse.EndedLoansQueryBlock.LoanDetailsBlock.LoanEntry loanData;


    public LoanEndedExpand(LoansAdapter.LoanViewHolder item, EndedLoansResponse.EndedLoansQueryBlock.LoanDetailsBlock.LoanEntry loanEntry,String loanId,ArrayList<MenuAction> contextualItems,LoansContextualExpand contextualOptions) {
        this.item = item;
        this.loanData = loanEntry;
        this.loanId = loanId;
        this.contextualItems = contextualItems;
        this.contextualOptions=contextualOptions;
        // initFields dereferences item and loanData, so both must be non-null here; it sets every
        // field except the information rows, topBarTitle and originalAmount.
        initFields();
    }

    @Override
    public ArrayList<ItemInformation> getInformation() {
        return itemInformationList;
    }

    @Override
    public String getAmount() {
        return this.amount;
    }

    @Override
    public String getCurrencyCode() {
        return this.currencyCode;
    }

    @Override
    public int getStatusIconRes() {
        return 0;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getDisclaimer() {
        return null;
    }

    @Override
    public String getDate() {
        return this.date;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setListener(ExpandableItemCallback callback) {
        this.listener = callback;
    }


    @Override
    public View.OnClickListener getLongClickListener() {
        return null;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return null;
    }

    @Override
    public Fragment createFragment() {
        // Relies on extras and currencyCode already being set by the constructor or the Parcel
        // constructor.
        return LoanExpandFragment
                .newInstance(this.extras,
                        this.currencyCode,
                        true,
                        true,
                        false,
                        false);
    }

    /**
     * Adds a row only when the value has text, so an empty value such as a blank refund status
     * drops that row. A purely numeric value is regrouped with two decimals, e.g. "1234.5" becomes
     * "1,234.50". Values with other characters, such as "3/12", are kept as given.
     */
    private void addInformation(String title, String data, boolean hidden, View.OnClickListener listener) {
        if (FormatUtils.hasText(data)) {
            if (isNumeric(data)) {
                double d = Double.parseDouble(data);
                DecimalFormat myFormatter = new DecimalFormat("#,##0.00");
                data = myFormatter.format(d);
            }

            ItemInformation information = new ItemInformation(title, data, hidden, listener);
            itemInformationList.add(information);
        }
    }

    @Override
    public String getCurrentValueText() {
        return null;
    }

    @Override
    public String getFooter() {
        return originalAmount;
    }

    @Override
    public void loadData(ExpandableItemActivity activity) {
        Context appContext = activity.getBaseContext();
        itemInformationList = new ArrayList<>();
        // These two strings are set only here, so getFooter returns null until loadData has run.
        topBarTitle = appContext.getResources().getString(R.string.top_bar_title);
        originalAmount = appContext.getResources().getString(R.string.originalAmount);
        addInformation(appContext.getResources().getString(R.string.valueDate), this.date, false, null);
        // The NIS equivalent row is shown only for a non-empty currency other than ILS.
        if (getCurrencyCode() != null && !getCurrencyCode().isEmpty()) {
            if (!getCurrencyCode().equals(Currency.getCurrencySymbol("ILS"))) {
                // amountInNis is already formatted by FormatUtils.formatCents, and with the sign
                // prefixed it no longer matches isNumeric, so addInformation keeps it unchanged.
                addInformation(appContext.getResources().getString(R.string.original_amount_in_nis), "\u20AA" + amountInNis, false, null);
            }
        }

        addInformation(appContext.getResources().getString(R.string.refundStatus), this.refundStatusText, false, null);
        addInformation(appContext.getResources().getString(R.string.numOfPayments), this.paymentsMade, false, null);

        // listener is dereferenced here, so setListener must be called before loadData; the
        // callback gets an empty string once the rows are built.
        listener.onMessage("");
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; each list is preceded by a
     * marker byte, where 0x01 means a list follows and anything else means null.
     */
    protected LoanEndedExpand(Parcel in) {
        date = in.readString();
        title = in.readString();
        amount = in.readString();
        originalAmount = in.readString();
        extras = in.readBundle();
        topBarTitle = in.readString();
        currencyCode = in.readString();
        if (in.readByte() == 0x01) {
            itemInformationList = new ArrayList<ItemInformation>();
            in.readList(itemInformationList, ItemInformation.class.getClassLoader());
        } else {
            itemInformationList = null;
        }

        loanAmount = in.readString();
        refundStatus = in.readString();
        finishDate = in.readString();
        loanId = in.readString();
        amountInNis = in.readString();
        refundStatusText = in.readString();
        paymentsMade = in.readString();
        if (in.readByte() == 0x01) {
            contextualItems = new ArrayList<MenuAction>();
            in.readList(contextualItems, MenuAction.class.getClassLoader());
        } else {
            contextualItems = null;
        }
        contextualOptions = (LoansContextualExpand) in.readValue(LoansContextualExpand.class.getClassLoader());
    }

    @Override
    public int getItemType() {
        return 0;
    }

    private void initFields() {
        this.extras = new Bundle();
        // The date comes from the loanTitle view and the title from the loanStatus view, exactly
        // as bound by the adapter.
        this.date = item.binding.loanTitle.getText().toString();
        this.title = item.binding.loanStatus.getText().toString();
        String amount = item.binding.loanAmount.getText().toString();
        this.amount = FormatUtils.dropFirstCharIfNonDigit(amount);
        this.currencyCode = Currency.getCurrencySymbol(loanData.getLoanCurrencyCode());
        String interest = item.binding.loanSubtitle.getText().toString();

        // Appends a percent sign only when it is missing, e.g. "3.5" becomes "3.5%", while "3.5%"
        // and an empty string stay as they are.
        if (interest != null && !interest.isEmpty() && !interest.contains("%")) {
            interest += "%";
        }
        extras.putString("interest", interest);

        String endDate = loanData.getFinishDate();
        extras.putString("endDate", formatDate(endDate));

        // Holds the entry's NIS amount as String.valueOf gives it, unformatted, unlike
        // amountInNis.
        loanAmount = String.valueOf(loanData.getLoanAmountInNIS());
        refundStatus = loanData.getLoanRefundStatus();

        // The key strings are used exactly as spelled, so any code reading the extras must use the
        // same spellings.
        this.extras.putBoolean("isendDate", true);
        this.extras.putBoolean("isinterest", true);
        extras.putBoolean("isrefundDate", false);
        extras.putBoolean("isrefudnAmount", false);


        initLoanFields(loanData);
    }

    private void initLoanFields(EndedLoansResponse.EndedLoansQueryBlock.LoanDetailsBlock.LoanEntry l) {
        finishDate = DateHelper.convertDate(l.getFinishDate(), "yyyyMMdd", "dd/MM/yy");
        // currencyCode must be non-null here. For the ILS symbol, amountInNis stays empty;
        // loadData skips that row for ILS in any case.
        if (currencyCode.equals(Currency.getCurrencySymbol("ILS"))) {
            amountInNis = "";
        } else {
            amountInNis = FormatUtils.formatCents(l.getLoanAmountInNIS());
        }
        refundStatusText = translateRefundStatus(l.getLoanRefundStatus());
        // Done over made, e.g. 3 payments made out of 12 gives "3/12".
        paymentsMade = l.getNumOfPaymentsMade() + "/" + l.getNumOfPayments();
    }

    /**
     * Maps the refund status codes "0", "9", "3" and "2" to Hebrew display labels. Any other code
     * maps to "", which makes addInformation drop the row. A null code throws NullPointerException
     * from the string switch.
     */
    private String translateRefundStatus(String refundStatus) {
        switch (refundStatus) {
            case "0":
                return "פעילה";
            case "9":
                return "בוטלה";
            case "3":
                return "נפרעה בפירעון מוקדם";
            case "2":
                return "נפרעה במועדה";
            default:
                return "";
        }
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    private String formatDate(String value) {
        // An empty or null finish date yields "" rather than being passed to DateHelper.
        if (value == null || value.isEmpty()) {
            return "";
        } else {
            return DateHelper.convertDate(value, "yyyyMMdd", "dd/MM/yy");
        }
    }

    public static boolean isNumeric(final String str) {
        // Matches an optional minus sign, digits, then an optional dot followed by digits. "12",
        // "-3.50" and "0.5" match; "1,234", ".5" and "5." do not.
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    @Override
    public void bindContextualOptions(MenuAction option, ContextualItemInterface itemViewHolder) {

    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return contextualOptions;
    }

    public static final Parcelable.Creator<LoanEndedExpand> CREATOR = new Parcelable.Creator<LoanEndedExpand>() {
        @Override
        public LoanEndedExpand createFromParcel(Parcel in) {
            return new LoanEndedExpand(in);
        }

        @Override
        public LoanEndedExpand[] newArray(int size) {
            return new LoanEndedExpand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeString(originalAmount);
        dest.writeBundle(extras);
        dest.writeString(topBarTitle);
        dest.writeString(currencyCode);
        if (itemInformationList == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(itemInformationList);
        }

        dest.writeString(loanAmount);
        dest.writeString(refundStatus);
        dest.writeString(finishDate);
        dest.writeString(loanId);
        dest.writeString(amountInNis);
        dest.writeString(refundStatusText);
        dest.writeString(paymentsMade);
        if (contextualItems == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(contextualItems);
        }
        dest.writeValue(contextualOptions);
    }
}
