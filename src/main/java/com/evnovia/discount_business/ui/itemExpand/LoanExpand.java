/*
 * Turns one loan entry from the loans list into the detail rows of an expandable item, plus the
 * extras its detail fragment needs. The constructor copies raw values from the loan entry and
 * reads a few already-displayed texts from the list row's view holder. initFields then turns codes
 * into localized labels, formats dates and builds the interest text. Rows are built only in
 * loadData: a cached amortization schedule gives the full row set at once; otherwise an async
 * request is sent, and its listener caches the schedule and builds the full set, or builds the
 * shorter basic set on failure. Each of these paths then calls the host's onMessage with an empty
 * string, so setListener must come before loadData. The parcel carries the formatted strings and
 * rows, but not the context, host, entry or view holder.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;

import app.format.FormatUtils;
import app.loans.lobby.LoanExpandFragment;
import app.loans.lobby.LoanListAdapter;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.instantLoanWizard.AmortizationScheduleClass;
import com.evnovia.discount_business.data.loans.LoansAmortizationScheduleData;
import com.evnovia.discount_business.data.loans.LoansResponse;
import com.evnovia.discount_business.network.requests.loans.LoansAmortizationScheduleRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.LoansContextualExpand;
import com.evnovia.discount_business.ui.loans.DischargeTableActivity;
import com.evnovia.discount_business.utils.DateHelper;

import tracing.ClickTracer;

import java.util.ArrayList;

/**
 * One loan row in the expandable list. Display values are computed once in the constructor. The
 * row list is rebuilt each time loadData completes, and each rebuild starts from a new empty list.
 */
public class LoanExpand implements ExpandableItem, Parcelable {

  /**
   * Set by the constructor and replaced by the activity's base context in loadData. It is not
   * written to the parcel, so an unparcelled item has a null context until loadData runs.
   */
  private Context context;
  /**
   * Starts null and is replaced by a fresh list in buildBasicItems or buildScheduleItems. It stays
   * null until one of them runs, unless it was restored from a parcel.
   */
  private ArrayList<ItemInformation> items;
  /**
   * Assigned only through setListener. loadData, the schedule listener and every click listener
   * call it, and it is not parcelled, so it must be set again on an unparcelled item.
   */
  private ExpandableItemCallback itemHost;
  /**
   * Bundle created at the start of initFields and handed to the fragment. It holds the end date,
   * next refund date, refund amount, the interest text and four true flags.
   */
  private Bundle extras;
  private String date, title, amount, footer, topBarTitle, currencyCode; // ISO currency code
  /**
   * 1 when the entry is not flagged as a foreign-currency loan in NIS arrears, otherwise 0. Only
   * when it is 1 are the NIS balance rows added and the NIS fields loaded.
   */
  private int isNisLoan;
  /**
   * Returned by getContextualItem and written to the parcel, while contextualItems is only stored
   * and parcelled here.
   */
  private LoansContextualExpand contextualExpand;
  private ArrayList<ActionBannerTab.MenuAction> contextualItems;

  // Loan ID
  private String loanAccount, arrearsAccount;

  // First Item Information
  private String loanName, loanBalanceNis, numOfPayments, nextPaymentNis, loanCurrency, valueDate, linkDate, linkRate, principalBalance, principalBalanceNis, firstPaymentDate, refundType, refundTypeLabel, earningsRate, interestType, interestTypeLabel, baseInterest;
  /**
   * Filled in initFields from the entry and its arrears account info. Arrears amounts are
   * reformatted in place each time rows are built.
   */
  private String interestChangeFrequency, nextInterestChangeDate, totalLoanBalance, totalLoanBalanceNis, arrearsBalance, arrearsBalanceNis, arrearsInterestBalance, arrearsInterestBalanceNis;


  /**
   * binding and loanInfo must be assigned before initFields, which reads the entry and the row's
   * label texts. context must also be set first, because initFields fetches localized strings.
   */
  public LoanExpand(Context context, LoanListAdapter.LoanViewHolder bindings, LoansResponse.LoanEntry entry, ArrayList<ActionBannerTab.MenuAction> contextualItems, LoansContextualExpand contextualExpand) {
    this.binding = bindings;
    this.loanInfo = entry;
    this.context = context;
    this.contextualItems = contextualItems;
    this.contextualExpand = contextualExpand;
    initFields();
  }


  @Override
  public View.OnClickListener getClickListener() {
    // No short-click action is supplied. Only the long-press listener below does anything.
    return null;
  }

  @Override
  public View.OnClickListener getLongClickListener() {
    // A new listener is made on each call. It reads loanAccount, arrearsAccount, title and
    // loanCurrency when clicked, not when created.
    return new DischargeTableClickListener();
  }

  @Override
  public String getCurrentValueText() {
    return null;
  }

  @Override
  public String getDate() {
    // A null date becomes "--" and is stored back, so later calls and writeToParcel see the dash.
    // An empty date from formatDate is returned as is.
    if (date == null) date = "--";
    return date;
  }

  @Override
  public String getTitle() {
    // Same lazy replacement as getDate: only null becomes "--", and the dash is kept in the field.
    if (title == null) title = "--";
    return title;
  }

  @Override
  public ArrayList<ItemInformation> getInformation() {
    return items;
  }

  @Override
  public String getAmount() {
    // Unlike the other getters, an empty amount also becomes "--". For example, if the label text
    // was a single non-digit character, dropping it could leave nothing.
    if (amount == null || amount.isEmpty()) amount = "--";
    return amount;
  }

  @Override
  public String getFooter() {
    if (footer == null) footer = "--";
    return footer;
  }

  @Override
  public String getCurrencyCode() {
    return currencyCode;
  }

  @Override
  public boolean isExpandable() {
    return true;
  }

  @Override
  public boolean isSelectable() {
    return false;
  }

  @Override
  public int getStatusIconRes() {
    return R.string.board;
  }

  @Override
  public int getItemType() {
    return 0;
  }

  @Override
  public void setListener(ExpandableItemCallback listener) {
    // Must be called before loadData and before any row or long-press listener fires, since they
    // all dereference itemHost.
    this.itemHost = listener;
  }

  @Override
  public String getSubtitle() {
    return null;
  }

  @Override
  public String getDescription() {
    // Returns an empty string, while getSubtitle and getDisclaimer return null.
    return "";
  }

  @Override
  public String getDisclaimer() {
    return null;
  }

  @Override
  public void bindContextualOptions(ActionBannerTab.MenuAction menuAction, ContextualItemInterface binding) {

  }

  @Override
  public ContextualItemInterface getContextualItem() {
    return contextualExpand;
  }

  @Override
  public Fragment createFragment() {
    // The fragment gets the extras built in initFields and the loan's currency code, with all four
    // boolean options on.
    return LoanExpandFragment.newInstance(extras, currencyCode, true, true, true, true);
  }

  @Override
  public void loadData(ExpandableItemActivity activity) {
    // Resource lookups in the build methods and click listeners use this context from here on.
    context = activity.getBaseContext();
    // The cache is keyed by loanAccount. A hit builds the full rows synchronously. A miss sends a
    // request, and the host is signalled later from AmortizationScheduleListener.
    AmortizationScheduleClass schedule = DiscountApplication.cacheManager.getAmortizationSchedule(loanAccount);

    if (schedule != null) {
      buildScheduleItems(schedule);
      itemHost.onMessage("");
    } else {
      requestAmortizationSchedule();
    }
  }

  /**
   * Only rates longer than four characters are reformatted; shorter values stay raw, with no sign
   * or percent. For example, if "0.5000" trims to "0.5", it shows as "+0.5%", and "-0.2500"
   * trimmed to "-0.25" shows as "-0.25%". Zero gets no plus. parseDouble throws
   * NumberFormatException if the trimmed text is not numeric.
   */
  private void normalizeEarningsRate() {
    earningsRate = loanInfo.getEarningsRate();
    if (earningsRate != null && !earningsRate.isEmpty() && earningsRate.length() > 4) {
      earningsRate = FormatUtils.setDecimalsWithTrim(earningsRate);
      double rate = Double.parseDouble(earningsRate);
      if (rate > 0) {
        earningsRate = "+" + earningsRate;
      }
      earningsRate = earningsRate + "%";
    }
  }
  /**
   * Fallback layout used when the schedule request fails. It has the same order as
   * buildScheduleItems without the schedule-derived rows. Amount fields are overwritten with their
   * formatted text, so a second call formats already formatted values.
   */
  private void buildBasicItems() {
    items = new ArrayList<>();
    loanBalanceNis = FormatUtils.setDecimalsWithTrim(loanBalanceNis);
    nextPaymentNis = FormatUtils.setDecimalsWithTrim(nextPaymentNis);
    principalBalance = FormatUtils.setDecimalsWithTrim(principalBalance);
    principalBalanceNis = FormatUtils.setDecimalsWithTrim(principalBalanceNis);
    totalLoanBalance = FormatUtils.setDecimalsWithTrim(totalLoanBalance);
    totalLoanBalanceNis = FormatUtils.setDecimalsWithTrim(totalLoanBalanceNis);
    arrearsBalance = FormatUtils.setDecimalsWithTrim(arrearsBalance);
    arrearsBalanceNis = FormatUtils.setDecimalsWithTrim(arrearsBalanceNis);

    String loanCurrencyText = loanCurrency;
    // loanCurrency must be non-null here. An "ILS" code is replaced by the localized shekel word,
    // and other codes are shown as they are.
    if (loanCurrency.equals("ILS")) loanCurrencyText = context.getString(R.string.shekel);

    // BASIC ITEMS
    addItemIfPresent(context.getResources().getString(R.string.establishDate), date, false, null);
    addItemIfPresent(context.getString(R.string.loanName), loanName, false, null);
    addItemIfPresent(context.getString(R.string.loanAccount), loanAccount, false, null);
    // This row and the number-of-payments row use addItem, so they appear even when empty, showing
    // "--". Rows added with addItemIfPresent are dropped when their text is missing.
    if (isNisLoan == 1) {
      String lnNis = "";
      // The suffix is appended only when the amount has text, so an empty amount stays empty and
      // addItem turns it into "--".
      if (FormatUtils.hasText(loanBalanceNis)) lnNis = loanBalanceNis + "&#8362;";
      addItem(context.getString(R.string.loanBalanceInNis), lnNis, false, null);
    }
    addItem(context.getString(R.string.numOfPayments), numOfPayments, false, null);
    addItemIfPresent(context.getString(R.string.nextPaymentInNis), nextPaymentNis, false, null);
    addItemIfPresent(context.getString(R.string.loanCurrency), loanCurrencyText, false, null);
    addItemIfPresent(context.getString(R.string.valueDate), valueDate, false, null);
    addItemIfPresent(context.getString(R.string.linkageCurrency), linkRate, false, null);

    // LOAN BALANCE ITEMS
    String plText = principalBalance;
    // The currency symbol is prefixed only when a currency code exists. Otherwise the bare
    // formatted number is used.
    if (currencyCode != null) plText = Currency.getCurrencySymbol(currencyCode) + principalBalance;
    addItemIfPresent(context.getString(R.string.principalBalance), plText, false, null);

    // Added as the bare formatted number, with no symbol or suffix.
    addItemIfPresent(context.getString(R.string.principalBalanceInNis), principalBalanceNis, false, null);

    // ADDITIONAL INFO
    addItemIfPresent(context.getString(R.string.firstPaymentDate), firstPaymentDate, false, null);
    addItemIfPresent(context.getString(R.string.refundType), refundTypeLabel, false, null);
    addItemIfPresent(context.getString(R.string.interestTypeCode), interestTypeLabel, false, null);
    addItemIfPresent(context.getString(R.string.baseInterest), baseInterest, false, null);

    // The earnings rate and total balance rows use the long-title layout and carry an info
    // listener that pushes an explanation text to the host.
    addItemIfPresent(context.getString(R.string.earningRates), earningsRate, true, new EarningsRateInfoClickListener());
    addItemIfPresent(context.getString(R.string.interestChangeFreq), interestChangeFrequency, false, null);
    addItemIfPresent(context.getString(R.string.nextInterestChange), nextInterestChangeDate, false, null);

    String tlbText = totalLoanBalance;
    if (currencyCode != null) tlbText = Currency.getCurrencySymbol(currencyCode) + totalLoanBalance;
    addItemIfPresent(context.getString(R.string.totalLoanBalance), tlbText, true, new TotalLoanBalanceInfoClickListener());

    // NIS totals are shown only for loans where loadNisAmounts set isNisLoan to 1. Otherwise those
    // fields were never loaded.
    if (isNisLoan == 1) {
      String tlbNis = "";
      if (FormatUtils.hasText(totalLoanBalanceNis)) tlbNis = totalLoanBalanceNis + "&#8362;";
      addItemIfPresent(context.getString(R.string.totalLoanBalanceInNis), tlbNis, false, null);
    }

    String ab = arrearsBalance;
    if (currencyCode != null) ab = Currency.getCurrencySymbol(currencyCode) + arrearsBalance;
    addItemIfPresent(context.getString(R.string.arrearsBalance), ab, false, null);

    if (isNisLoan == 1) {
      String arbNis = "";
      if (FormatUtils.hasText(arrearsBalanceNis)) arbNis = arrearsBalanceNis + "&#8362;";
      addItemIfPresent(context.getString(R.string.arrearsBalanceinNis), arbNis, false, null);
    }
    // Arrears interest rows always come last, after the arrears balance rows they depend on.
    addArrearsInterestItem();
  }

  /**
   * Full layout. schedule must be non-null, because several of its getters are called directly.
   * Schedule rows are placed between the basic rows: linkage details after the next payment, the
   * principal payment period before the principal balance, and the interest rates and period
   * figures before the balances.
   */
  private void buildScheduleItems(AmortizationScheduleClass schedule) {
    items = new ArrayList<>();
    loanBalanceNis = FormatUtils.setDecimalsWithTrim(loanBalanceNis);
    nextPaymentNis = FormatUtils.setDecimalsWithTrim(nextPaymentNis);
    principalBalance = FormatUtils.setDecimalsWithTrim(principalBalance);
    principalBalanceNis = FormatUtils.setDecimalsWithTrim(principalBalanceNis);
    totalLoanBalance = FormatUtils.setDecimalsWithTrim(totalLoanBalance);
    totalLoanBalanceNis = FormatUtils.setDecimalsWithTrim(totalLoanBalanceNis);
    arrearsBalance = FormatUtils.setDecimalsWithTrim(arrearsBalance);
    arrearsBalanceNis = FormatUtils.setDecimalsWithTrim(arrearsBalanceNis);

    String loanCurrencyText = loanCurrency;
    if(loanCurrency.equals("ILS")) loanCurrencyText = context.getString(R.string.shekel);

    // BASIC ITEMS
    addItemIfPresent(context.getResources().getString(R.string.establishDate), date, false, null);
    addItemIfPresent(context.getString(R.string.loanName), loanName, false, null);
    addItemIfPresent(context.getString(R.string.loanAccount), loanAccount, false, null);
    if (isNisLoan == 1) {
      String lnNis = "";
      // Same suffix rule as the basic layout: the suffix appears only when the NIS balance has
      // text.
      if(FormatUtils.hasText(loanBalanceNis)) lnNis = loanBalanceNis + "\u20aa";
      addItem(context.getString(R.string.loanBalanceInNis), lnNis, false, null);
    }
    addItem(context.getString(R.string.numOfPayments), numOfPayments, false, null);
    addItemIfPresent(context.getString(R.string.nextPaymentInNis), nextPaymentNis, false, null);
    // Added only for linkage code "3". The percentage below is also added for "2", and the linkage
    // base type again only for "3".
    addLinkageBaseRate(schedule);
    addItemIfPresent(context.getString(R.string.loanCurrency), loanCurrencyText, false, null);
    addItemIfPresent(context.getString(R.string.valueDate), valueDate, false, null);
    addItemIfPresent(context.getString(R.string.linkageCurrency), linkRate, false, null);
    addLinkagePercentage(schedule);
    // The linkage currency comes straight from the schedule, and the row is skipped when it has no
    // text.
    addItemIfPresent(context.getString(R.string.linkageCurrencyCoin), schedule.getLinkageCurrency(), false, null);
    addLinkageBaseType(schedule);

    // LOAN BALANCE ITEMS
    String principalPaymentPeriod = schedule.getPrincipalPaymentType() + " , " + getFrequencyLabel(schedule.getPrincipalPaymentFrequency());
    addItemIfPresent(context.getString(R.string.principalPayment), principalPaymentPeriod, false, null);

    String plText = principalBalance;
    if (currencyCode != null) plText = Currency.getCurrencySymbol(currencyCode) + principalBalance;
    addItemIfPresent(context.getString(R.string.principalBalance), plText, false, null);
    addItemIfPresent(context.getString(R.string.principalBalanceInNis), principalBalanceNis, false, null);

    // ADDITIONAL INFO
    addItemIfPresent(context.getString(R.string.firstPaymentDate), firstPaymentDate, false, null);
    addItemIfPresent(context.getString(R.string.refundType), refundTypeLabel, false, null);

    String interestPaymentPeriod = schedule.getInterestPaymentType() + " , " + getFrequencyLabel(schedule.getInterestPaymentFrequency());
    addItemIfPresent(context.getString(R.string.interestPaymentType), interestPaymentPeriod, false, null);

    addItemIfPresent(context.getString(R.string.interestTypeCode), interestTypeLabel, false, null);
    addItemIfPresent(context.getString(R.string.baseInterest), baseInterest, false, null);

    addItemIfPresent(context.getString(R.string.earningRates), earningsRate, true, new EarningsRateInfoClickListener());
    addItemIfPresent(context.getString(R.string.interestChangeFreq), interestChangeFrequency, false, null);
    addItemIfPresent(context.getString(R.string.nextInterestChange), nextInterestChangeDate, false, null);

    // The correlation rate is formatted with formatCentsDown and stripped of leading zeros and
    // spaces. The row is skipped when the trimmed text is empty or the untrimmed text is exactly
    // "0.00". So a zero rate shows nothing, while a nonzero rate gets a "%" suffix.
    String cir = FormatUtils.formatCentsDown(schedule.getCorrelationInterestRate());
    String cirTrimmed = FormatUtils.trimLeadingZerosAndSpaces(cir);
    if (cirTrimmed != null && !cirTrimmed.isEmpty() && !cir.equals("0.00")) {
      cirTrimmed = appendPercent(cirTrimmed);
      addItemIfPresent(context.getString(R.string.correlation), cirTrimmed, false, null);
    }

    // The effective rate uses formatCents and trims only leading spaces. The same "0.00" test is
    // applied to the untrimmed text before the percent is added.
    String eir = FormatUtils.formatCents(schedule.getEffectiveInterestRate());
    String eirTrimmed = FormatUtils.trimLeadingSpaces(eir);
    if (eirTrimmed != null && !eirTrimmed.isEmpty() && !eir.equals("0.00")) {
      eirTrimmed = appendPercentIfPresent(eirTrimmed);
      addItemIfPresent(context.getString(R.string.effective), eirTrimmed, false, null);
    }

    // Full-period and partial-period interest payments are shown as formatted amounts with no
    // currency symbol, and each is skipped when the formatting leaves no text.
    String fp = FormatUtils.formatCents(schedule.getFullPeriodInterestPayment());
    addItemIfPresent(context.getString(R.string.fullPeriod), fp, false, null);

    String pPeriod = FormatUtils.formatCents(schedule.getPartialPeriodInterestPayment());
    addItemIfPresent(context.getString(R.string.partialPeriod), pPeriod, false, null);

    // The partial period length in days is shown as received from the schedule.
    String pPeriodDays = schedule.getPartialPeriodInDays();
    addItemIfPresent(context.getString(R.string.partialPeriodInDays), pPeriodDays, false, null);

    // BALANCE
    String tlbText = totalLoanBalance;
    if (currencyCode != null) tlbText = Currency.getCurrencySymbol(currencyCode) + totalLoanBalance;
    addItemIfPresent(context.getString(R.string.totalLoanBalance), tlbText, true, new TotalLoanBalanceInfoClickListener());

    // Same NIS gating and suffix rule as in the basic layout.
    if(isNisLoan == 1) {
      String tlbNis = "";
      if (FormatUtils.hasText(totalLoanBalanceNis)) tlbNis = totalLoanBalanceNis + "\u20aa";
      addItemIfPresent(context.getString(R.string.totalLoanBalanceInNis), tlbNis, false, null);
    }

    String ab = arrearsBalance;
    if (currencyCode != null) ab = Currency.getCurrencySymbol(currencyCode) + arrearsBalance;
    addItemIfPresent(context.getString(R.string.arrearsBalance), ab, false, null);

    if (isNisLoan == 1) {
      String arbNis = "";
      if (FormatUtils.hasText(arrearsBalanceNis)) arbNis = arrearsBalanceNis + "\u20aa";
      addItemIfPresent(context.getString(R.string.arrearsBalanceinNis), arbNis, false, null);
    }
    addArrearsInterestItem();
  }

  /**
   * Maps the codes "1", "3", "6" and "12" to monthly, quarterly, half-year and yearly labels. Any
   * other code gives an empty label, and a null code throws NullPointerException from the string
   * switch.
   */
  private String getFrequencyLabel(String frequencyCode) {
    String frequency = "";
    switch (frequencyCode) {
      case "1":
        frequency = context.getResources().getString(R.string.monthly);
        break;
      case "3":
        frequency = context.getResources().getString(R.string.quarter);
        break;
      case "6":
        frequency = context.getResources().getString(R.string.half_year);
        break;
      case "12":
        frequency = context.getResources().getString(R.string.yearly);
        break;
    }
    return frequency;
  }

  /**
   * Skips the row entirely when data has no text, so optional fields simply disappear from the
   * list.
   */
  private void addItemIfPresent(String texTitle, String data, boolean longTitle, View.OnClickListener listener) {
    if (FormatUtils.hasText(data)) {
      ItemInformation item = new ItemInformation(texTitle, data, longTitle, listener);
      items.add(item);
    }
  }

  /**
   * Always adds a row and substitutes "--" when the value has no text, keeping the row's position
   * fixed.
   */
  private void addItem(String texTitle, String data, boolean longTitle, View.OnClickListener listener) {
    if (!FormatUtils.hasText(data)) data = "--";
    ItemInformation item = new ItemInformation(texTitle, data, longTitle, listener);
    items.add(item);

  }

  /**
   * Null and empty input pass through unchanged, so no bare "%" is produced.
   */
  private String appendPercent(String data) {
    if (data != null && !data.isEmpty()) data = data + "%";
    return data;
  }


  /**
   * Repeats the null/empty test before delegating, so the result is the same as calling
   * appendPercent directly.
   */
  private String appendPercentIfPresent(String data) {
    if (data != null && !data.isEmpty()) data = appendPercent(data);
    return data;
  }

  // **********  DATA EXTRACTION *****************************************************

  private LoansResponse.LoanEntry loanInfo;
  /**
   * The list row's view holder. initFields reads numOfPayments, title, amount and the refund
   * amount from its labels, so these show exactly what the list row already shows. It is not
   * parcelled.
   */
  private LoanListAdapter.LoanViewHolder binding;

  /**
   * The order matters: extras must exist before setInterestText writes to it, and linkDate must be
   * set before setLinkageText reads it. getArrearsAccountInfo must be non-null, because it is
   * dereferenced three times.
   */
  private void initFields() {
    extras = new Bundle();
    currencyCode = loanInfo.getLoanCurrency();
    loanAccount = loanInfo.getLoanAccount();
    arrearsAccount = loanInfo.getArrearsAccountInfo().getArrearsAccountID();
    loanName = loanInfo.getLoanName();
    // Sets isNisLoan, and the NIS amount fields when it is 1. It runs before the other fields, but
    // nothing in between depends on it.
    loadNisAmounts();
    // The number of payments is taken from the list row's tertiary label text, not from the entry.
    numOfPayments = binding.binding.tertiaryLabel.getText().toString();
    loanCurrency = loanInfo.getLoanCurrency();
    valueDate = formatDate(loanInfo.getEstablishmentValueDate());
    linkDate = loanInfo.getLinkageType();
    setLinkageText();
    setRefundTypeLabel();
    normalizeEarningsRate();
    setInterestText();
    interestChangeFrequency = loanInfo.getInterestChangeFrequency();
    nextInterestChangeDate = formatDate(loanInfo.getNextInterestChangeDate());
    totalLoanBalance = loanInfo.getTotalLoanBalance();
    arrearsBalance = loanInfo.getArrearsAccountInfo().getArrearsBalance();
    arrearsInterestBalance = loanInfo.getArrearsAccountInfo().getArrearsInterestBalance();
    firstPaymentDate = formatDate(loanInfo.getFirstPaymentDate());
    principalBalance = loanInfo.getPrincipalBalance();
    topBarTitle = context.getResources().getString(R.string.top_bar_title);
    date = formatDate(loanInfo.getEstablishmentDate());
    title = binding.binding.footerLabel.getText().toString();
    // The amount is the row's primary amount with a leading non-digit character dropped, such as a
    // currency symbol in front of the number.
    amount = FormatUtils.dropFirstCharIfNonDigit(binding.binding.primaryAmount.getText().toString());
    footer = context.getResources().getString(R.string.loan_balance);

    // These key strings, including "refudnAmount" and "isrefudnAmount", are used exactly as
    // spelled. Changing one changes what the fragment receives.
    extras.putString("endDate", formatDate(loanInfo.getFinishDate()));
    extras.putString("refundDate", formatDate(loanInfo.getNextPaymentDate()));
    extras.putString("refudnAmount", binding.binding.tertiaryAmount.getText().toString());
    extras.putBoolean("isendDate", true);
    extras.putBoolean("isinterest", true);
    extras.putBoolean("isrefundDate", true);
    extras.putBoolean("isrefudnAmount", true);
  }

  /**
   * Only codes "1" and "2" get an interest type label. Any other code leaves it null, so the row
   * is skipped. getInterestTypeCode must be non-null, because equals is called on it.
   */
  private void setInterestText() {
    interestType = loanInfo.getInterestTypeCode();
    if(interestType.equals("1")) {
      interestTypeLabel = context.getResources().getString(R.string.interestType1);
    }
    else if(interestType.equals("2")) {
      interestTypeLabel = context.getResources().getString(R.string.interestType2);
    }
    // The base interest text is built only when both the base interest type and the earnings rate
    // are non-null. Otherwise baseInterest stays null and its row is skipped.
    String bit = loanInfo.getBaseInterestType();
    String er = loanInfo.getEarningsRate();
    if (bit != null && er != null) {
      if (er != null && !er.isEmpty()) {
        String tmp = "";
        if (er.length() > 4) {
          er = er.substring(0, 4);
        }
        if (Double.parseDouble(er) > 0) tmp = "+" + er;
      }
      baseInterest = "";
      // With type "P" and a description, the type is appended in parentheses. For example,
      // description "ABC" gives "ABC(P)".
      if (loanInfo.getBaseInterestDescription() != null && "P".equals(loanInfo.getBaseInterestType())) {
        baseInterest = loanInfo.getBaseInterestDescription();
        if (!bit.isEmpty()) baseInterest = baseInterest + "(" + bit + ")";
      } else if ("L".equals(loanInfo.getBaseInterestType())) {
        if (loanInfo.getInterestByCurrencyCalcCode() != null && !loanInfo.getInterestByCurrencyCalcCode().isEmpty()) {
          baseInterest = loanInfo.getInterestByCurrencyCalcCode();
        } else {
          baseInterest = context.getString(R.string.libor_code);
        }
      }
      // A non-empty base rate is appended after " = ", or stands alone when no base text was
      // built. For example, "ABC(P)" with a rate trimmed to 1.5 becomes "ABC(P) = 1.5%", and an
      // empty base becomes "1.5%".
      if(loanInfo.getBaseInterestRate() != null && !loanInfo.getBaseInterestRate().isEmpty()) {
        if(baseInterest.isEmpty()) baseInterest = FormatUtils.setDecimalsWithTrim(loanInfo.getBaseInterestRate()) + "%";
        else baseInterest = baseInterest + " = " + FormatUtils.setDecimalsWithTrim(loanInfo.getBaseInterestRate()) + "%";
      }
    } else {
      String totalInterestRate = loanInfo.getTotalInterestRate();
      if (totalInterestRate.length() > 4) {
        totalInterestRate = totalInterestRate.substring(0,4);
      }
    }

    // Builds the interest text for the fragment extras. Code "0" or "1" gives the total rate plus
    // "%". Code "2" with base type "P" and earnings rate 0.5 gives "P+0.50%", while -0.25 gives
    // "P-0.25%", because the minus sign comes from the number itself. A null code leaves the text
    // empty.
    String ibb = "";

    String it = loanInfo.getInterestTypeCode();
    String bit2 = loanInfo.getBaseInterestType();
    String loan = loanInfo.getInterestByCurrencyCalcCode();
    // er_ is the display text, while er_co is the numeric value used only to decide whether a "+"
    // is needed.
    String er_ = FormatUtils.formatTwoDecimalsUs(loanInfo.getEarningsRate());
    double er_co = loanInfo.getEarningsRateDouble();
    String ib = FormatUtils.formatTwoDecimalsUs(loanInfo.getTotalInterestRate());


    if (it != null) {
      if (it.equals("0") || it.equals("1")) {
        ibb = ib + "%";
      } else if (it.equals("2")) {
        if (bit2 != null && !bit2.isEmpty()) {
          if ("P".equals(bit2)) {
            if (er_co > 0) ibb = bit2 + "+" + er_ + "%";
            else ibb = bit2 + er_ + "%";
          } else if ("L".equals(bit2)) {
            // For "L", the currency calc code replaces the base type letter in front of the rate.
            if (er_co > 0) ibb = loan + "+" + er_ + "%";
            else ibb = loan + er_ + "%";
          } else {
            ibb = ib + "%";
          }
        } else {
          ibb = ib + "%";
        }
      } else {
        ibb = ib + "%";
      }
    }
    // Stored even when empty, so the fragment always finds the "interest" key.
    extras.putString("interest", ibb);
  }

  /**
   * Only linkage codes "0", "2" and "3" get text. Code "2" appends the loan currency code to the
   * label, and any other code leaves linkRate null so its row is skipped. linkDate must be
   * non-null.
   */
  private void setLinkageText() {
    if(linkDate.equals("0")) {
      linkRate = context.getResources().getString(R.string.linkage_nz);
    }
    else if(linkDate.equals("2")) {
      linkRate = context.getResources().getString(R.string.linkage_z) + loanInfo.getLoanCurrency();
    }
    else if(linkDate.equals("3")) {
      linkRate = context.getResources().getString(R.string.linkage_zm);
    }
  }

  /**
   * Refund codes "1", "2" and "3" map to labels. Other codes leave refundTypeLabel null, so the
   * refund type row is not shown. getRefundType must be non-null.
   */
  private void setRefundTypeLabel() {
    refundType = loanInfo.getRefundType();
    if(refundType.equals("1")) {
      refundTypeLabel = context.getResources().getString(R.string.balloon);
    }
    else if(refundType.equals("2")) {
      refundTypeLabel = context.getResources().getString(R.string.balloon2);
    }
    else if(refundType.equals("3")) {
      refundTypeLabel = context.getResources().getString(R.string.balloon3);
    }
  }
  /**
   * Null or empty input gives "", which addItemIfPresent then skips. Otherwise a yyyyMMdd value is
   * converted to day/month/two-digit-year form.
   */
  private String formatDate(String data) {
    if (data == null || data.isEmpty()) return "";
    return DateHelper.convertDate(data, "yyyyMMdd", "dd/MM/yy");
  }

  private void loadNisAmounts() {
    // When the entry is flagged as a foreign-currency loan in NIS arrears, none of the NIS fields
    // are loaded and they stay null.
    if (!loanInfo.isForeignCurrencyLoanInNISArrears()) {
      loanBalanceNis = loanInfo.getLoanBalanceInNIS();
      nextPaymentNis = loanInfo.getNextPaymentInNIS();
      principalBalanceNis = loanInfo.getPrincipalBalanceInNIS();
      totalLoanBalanceNis = loanInfo.getTotalLoanBalanceInNIS();
      arrearsBalanceNis = loanInfo.getArrearsBalanceinNIS();

      // Foreign Currency
      arrearsInterestBalanceNis = null;
      // The NIS arrears interest comes only from the foreign-currency sub-object, and only when
      // that object exists.
      if (loanInfo.getForeignCurrencyLoanInfoInNIS() != null)
        arrearsInterestBalanceNis = loanInfo.getForeignCurrencyLoanInfoInNIS().getArrearsInterestBalanceInNIS();

      isNisLoan = 1;
    } else {
      isNisLoan = 0;
    }
  }

  /**
   * The arrears interest rows appear only when there is an arrears balance. Commas are stripped
   * before parsing, so "1,234.50" parses as 1234.5. The currency-prefixed row is shown only for a
   * positive balance. The NIS row is added whenever it has text. The field itself keeps the plain
   * value, and only the row text carries the symbol.
   */
  private void addArrearsInterestItem() {
    if (arrearsBalance != null && !arrearsBalance.isEmpty()) {
      if (arrearsInterestBalance != null && !arrearsInterestBalance.isEmpty()) {
        // Double.parseDouble throws NumberFormatException if the text is not a number after commas
        // are removed.
        double balance = Double.parseDouble(arrearsInterestBalance.replace(",", ""));
        String aibText = arrearsInterestBalance;
        if (currencyCode != null)
          aibText = Currency.getCurrencySymbol(currencyCode) + arrearsInterestBalance;

        if (balance > 0)
          addItemIfPresent(context.getString(R.string.arrearsInterestBalance), aibText, true, new ArrearsInterestInfoClickListener());

        addItemIfPresent(context.getString(R.string.arrearsInterestBalanceinNis), arrearsInterestBalanceNis, false, null);
      }
    }
  }

  /**
   * Runs only for linkage codes "2" and "3", and a null schedule or percentage is tolerated. The
   * value is formatted to cents, then passed through formatPercent.
   */
  private void addLinkagePercentage(AmortizationScheduleClass schedule) {
    if (!linkDate.equals("3") && !linkDate.equals("2")) return;
    if (schedule == null) return;
    Double linkagePercentage = schedule.getLinkagePrecentage();

    if (linkagePercentage != null) {
      String formatedPercentage = FormatUtils.formatCents(linkagePercentage);
      formatedPercentage = FormatUtils.formatPercent(formatedPercentage);
      addItemIfPresent(context.getString(R.string.linkagePercentage), formatedPercentage, false, null);
    }
  }



  /**
   * Runs only for linkage code "3", and the row is skipped when formatting returns null or no
   * text.
   */
  private void addLinkageBaseRate(AmortizationScheduleClass schedule) {
    if (!linkDate.equals("3")) return;
    String linkageBaseRate = FormatUtils.formatCents(schedule.getEstablishmentLinkageBaseRate());
    if (linkageBaseRate == null) return;
    addItemIfPresent(context.getString(R.string.linkageBaseRate), linkageBaseRate, false, null);
  }

  /**
   * Base type "1" maps to the prices label and "4" to the housing label. Other types leave type
   * null, so the row is skipped. getLinkageBaseType must be non-null for code "3".
   */
  private void addLinkageBaseType(AmortizationScheduleClass schedule) {
    if (!linkDate.equals("3")) return;
    String linkageBaseType = schedule.getLinkageBaseType();
    String type = null;
    if (linkageBaseType.equals("1")) type =
      context.getString(R.string.prices);
    else if (linkageBaseType.equals("4")) type = context.getString(R.string.housing);
    addItemIfPresent(context.getString(R.string.linkageBaseType), type, false, null);
  }


  // ********** PARCELABLE IMPLEMENTATION *****************************************************

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.date);
    dest.writeString(this.title);
    dest.writeString(this.amount);
    dest.writeString(this.footer);
    dest.writeInt(this.isNisLoan);
    dest.writeBundle(this.extras);
    dest.writeString(this.topBarTitle);
    // A presence byte comes before each list, so a null list comes back as null rather than an
    // empty list.
    if (this.items == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeList(this.items);
    }
    dest.writeString(this.currencyCode);
    if (this.contextualItems == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeList(this.contextualItems);
    }
    dest.writeString(this.loanAccount);
    dest.writeString(this.arrearsAccount);
    dest.writeString(this.loanName);
    dest.writeString(this.loanBalanceNis);
    dest.writeString(this.numOfPayments);
    dest.writeString(this.nextPaymentNis);
    dest.writeString(this.loanCurrency);
    dest.writeString(this.valueDate);
    dest.writeString(this.linkDate);
    dest.writeString(this.linkRate);
    dest.writeString(this.principalBalance);
    dest.writeString(this.principalBalanceNis);
    dest.writeString(this.firstPaymentDate);
    dest.writeString(this.refundType);
    dest.writeString(this.refundTypeLabel);
    dest.writeString(this.earningsRate);
    dest.writeString(this.interestType);
    dest.writeString(this.interestTypeLabel);
    dest.writeString(this.baseInterest);
    dest.writeString(this.interestChangeFrequency);
    dest.writeString(this.nextInterestChangeDate);
    dest.writeString(this.totalLoanBalance);
    dest.writeString(this.totalLoanBalanceNis);
    dest.writeString(this.arrearsBalance);
    dest.writeString(this.arrearsBalanceNis);
    dest.writeString(this.arrearsInterestBalance);
    dest.writeString(this.arrearsInterestBalanceNis);
    // The contextual expand is written last, and the constructor reads it last with its own class
    // loader.
    dest.writeParcelable(this.contextualExpand, 0);
  }

  /**
   * Reads the values in the same order writeToParcel wrote them. Reordering either side shifts
   * every later field.
   */
  protected LoanExpand(Parcel in) {
    this.date = in.readString();
    this.title = in.readString();
    this.amount = in.readString();
    this.footer = in.readString();
    this.isNisLoan = in.readInt();
    this.extras = in.readBundle();
    this.topBarTitle = in.readString();
    // Byte 1 means a list follows. Any other value leaves the field null.
    if (in.readByte() == 1) {
      this.items = new ArrayList<ItemInformation>();
      in.readList(this.items, ItemInformation.class.getClassLoader());
    } else {
      this.items = null;
    }
    this.currencyCode = in.readString();
    if (in.readByte() == 1) {
      this.contextualItems = new ArrayList<ActionBannerTab.MenuAction>();
      in.readList(this.contextualItems, ActionBannerTab.MenuAction.class.getClassLoader());
    } else {
      this.contextualItems = null;
    }
    this.loanAccount = in.readString();
    this.arrearsAccount = in.readString();
    this.loanName = in.readString();
    this.loanBalanceNis = in.readString();
    this.numOfPayments = in.readString();
    this.nextPaymentNis = in.readString();
    this.loanCurrency = in.readString();
    this.valueDate = in.readString();
    this.linkDate = in.readString();
    this.linkRate = in.readString();
    this.principalBalance = in.readString();
    this.principalBalanceNis = in.readString();
    this.firstPaymentDate = in.readString();
    this.refundType = in.readString();
    this.refundTypeLabel = in.readString();
    this.earningsRate = in.readString();
    this.interestType = in.readString();
    this.interestTypeLabel = in.readString();
    this.baseInterest = in.readString();
    this.interestChangeFrequency = in.readString();
    this.nextInterestChangeDate = in.readString();
    this.totalLoanBalance = in.readString();
    this.totalLoanBalanceNis = in.readString();
    this.arrearsBalance = in.readString();
    this.arrearsBalanceNis = in.readString();
    this.arrearsInterestBalance = in.readString();
    this.arrearsInterestBalanceNis = in.readString();
    this.contextualExpand = in.readParcelable(LoansContextualExpand.class.getClassLoader());
  }

  /**
   * Required by Parcelable: the framework uses it to rebuild items from a parcel and to size
   * arrays.
   */
  public static final Creator<LoanExpand> CREATOR = new Creator<LoanExpand>() {
    @Override
    public LoanExpand createFromParcel(Parcel source) {
      return new LoanExpand(source);
    }

    @Override
    public LoanExpand[] newArray(int size) {
      return new LoanExpand[size];
    }
  };

  // **********  INNER CLASSES *****************************************************

  private class EarningsRateInfoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      ClickTracer.onClickEnter(v);
      try {
        // Sends the localized explanation text to the host with a false flag. The tracer exit sits
        // in finally, so it runs even if the host throws.
        itemHost.onActionResult(context.getResources().getString(R.string.earningsRateInfo), false);
      } finally {
        ClickTracer.onClickExit();
      }
    }
  }

  /**
   * Shows the arrears interest explanation. It is attached only to the positive arrears interest
   * row.
   */
  private class ArrearsInterestInfoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      ClickTracer.onClickEnter(view);
      try {
        // Same host call and tracer bracketing as the earnings rate listener, with the arrears
        // interest text.
        itemHost.onActionResult(context.getResources().getString(R.string.arrearsInterestBalanceInfo), false);
      } finally {
        ClickTracer.onClickExit();
      }
    }
  }

  /**
   * Attached to the total loan balance row in both layouts.
   */
  private class TotalLoanBalanceInfoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      ClickTracer.onClickEnter(view);
      try {
        // Same pattern again, with the total balance explanation text.
        itemHost.onActionResult(context.getResources().getString(R.string.totalLoanBalanceInfo), false);
      } finally {
        ClickTracer.onClickExit();
      }
    }
  }

  /**
   * Opens the discharge table for this loan. The activity receives the loan and arrears account
   * IDs, the title as "LoansName" and the loan currency as "currency".
   */
  private class DischargeTableClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      ClickTracer.onClickEnter(view);
      try {
        Intent intent = new Intent(view.getContext(), DischargeTableActivity.class);
        intent.putExtra("loanAccount", loanAccount);
        intent.putExtra("arrearsAccount", arrearsAccount);
        intent.putExtra("LoansName", title);
        intent.putExtra("currency", loanCurrency);
        // The intent is started through the host rather than the clicked view's context.
        itemHost.startActivity(intent);
      } finally {
        ClickTracer.onClickExit();
      }
    }
  }

  /**
   * The request carries the selected account ID from the cache manager and this loan's account.
   * sendAsync returns at once, so loadData returns before any rows exist.
   */
  private void requestAmortizationSchedule() {
    LoansAmortizationScheduleRequest request = new LoansAmortizationScheduleRequest<>(new AmortizationScheduleListener());
    request.setParams(DiscountApplication.cacheManager.getSelectedAccountId(), loanAccount);
    DiscountApplication.networkManager.sendAsync(request);
  }

  /**
   * Both outcomes rebuild the rows and then signal the host with an empty message. This way the
   * item gets content whether or not the schedule arrives.
   */
  private class AmortizationScheduleListener implements LoansAmortizationScheduleRequest.LoansAmortizationScheduleRequestListener {
    @Override
    public void onLoansDetailsReceived(LoansAmortizationScheduleData data) {
      // Cached under loanAccount before the rows are built, so the next loadData for the same loan
      // takes the cache path with no request.
      DiscountApplication.cacheManager.putAmortizationSchedule(loanAccount, data);
      buildScheduleItems(data.AmortizationSchedule);
      itemHost.onMessage("");
    }

    @Override
    public void onLoansDetailsFailed(BaseResponseData.DiscountResponseError error) {
      // On failure the basic layout is used, which leaves out every schedule-derived row but keeps
      // the entry-derived ones.
      buildBasicItems();
      itemHost.onMessage("");
    }
  }
}
