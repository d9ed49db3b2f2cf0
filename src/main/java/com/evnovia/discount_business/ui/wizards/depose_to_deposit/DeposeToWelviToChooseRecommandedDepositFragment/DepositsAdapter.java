/*
 * Fills a RecyclerView with a header row, one row per recommended deposit and a closing
 * add-deposit row, and reports taps on them to a RecommendedDepositListener supplied by the host.
 * Adapter positions map to list indices with an offset of one: position 0 is the header, positions
 * 1 to n show deposits 0 to n-1, and position n+1 is the footer. One shared field,
 * selectedPosition, holds the chosen deposit's list index. The row toggle, the footer tap and
 * highlightEntry write it, and each of those writes is followed by notifyDataSetChanged so that
 * bindEntry redraws the right image and shadow colour. Each deposit row's maturity, exit-stop and
 * interest texts are built during binding, written into the row's views and reused for the click
 * listener and the spoken description.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.DepositPersonalCustomizationItemBinding;
import app.databinding.DepositRecommendedItemBinding;
import app.databinding.DepositRecommendedTitleBinding;
import app.format.FormatUtils;
import deposit.details.InterestTextFormatter;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state beyond the deposit list, the selection index, the context and the listener. The
 * period formatters formatBothPeriods and formatPeriodBound sit at this level rather than in the
 * row holder, and they read only the context.
 */
public class DepositsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


  /**
   * Index of the pricing-info entry that buildMaturityText describes.
   */
  public static int FIRST_INDEX = 0;

  /**
   * The caller's list itself, not a copy. The adapter reads it on every count and bind, so if the
   * caller changes it the adapter must be notified before the next layout.
   */
  ArrayList <DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> deposits;
  /**
   * Index into deposits, not an adapter position. -1 means nothing is chosen, 0 to size-1 marks a
   * deposit row, and the footer tap stores size, which no deposit row index matches.
   */
  int selectedPosition;
  Context context;
  /**
   * Receives every selection, info and add-deposit event. The click listeners call it directly, so
   * it must be non-null before any row is tapped.
   */
  private final RecommendedDepositListener listener;

  /**
   * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
   * onBindViewHolder; they only need to be distinct from each other.
   */
  public static int TYPE_DEPOSIT = 1;
  public static int TYPE_FOOTER = 2;
  public static int TYPE_HEADER = 3;
  public static int MONTHS_IN_YEAR = 12;

  /**
   * Starts with no deposit selected; the list and listener are kept exactly as given.
   */
  public DepositsAdapter(Context context, ArrayList<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> deposits, RecommendedDepositListener listener) {
    this.deposits = deposits;
    this.selectedPosition = -1;
    this.context = context;
    this.listener = listener;


  }

  /**
   * Marks the deposit whose product code and pricing period 0 match the given entry and redraws
   * the list; if none matches, the selection is cleared. A null entry leaves the selection
   * untouched and redraws nothing.
   */
  public void highlightEntry(CustomizedDepositProductEntry customizedEntry) {

    if (customizedEntry != null) {
      boolean found = false;

      // Both search keys are dereferenced directly, so the entry must carry a product and pricing
      // info. A deposit with a null code or a missing period 0 simply fails the equals check
      // below.
      String searchProductCode = customizedEntry.getDepositProduct().getProductCode();
      String searchPeriodNum = customizedEntry.getPricingInfo().getPeriodNum();

      int size = deposits.size();
      for (int i = 0; i < size; i++) {
        String productCode = deposits.get(i).getProductCode();
        // The compared period is the deposit's pricing period 0, the same period
        // ItemToggleClickListener passes on selection.
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity period = deposits.get(i).getPricingInfoPeriod(0);
        String periodNum = period != null ? period.getPeriodNum() : null;

        if (searchProductCode.equals(productCode) && searchPeriodNum.equals(periodNum)) {
          selectedPosition = i;
          found = true;
          // Only the first deposit matching both keys is selected; the break stops the scan, so
          // later duplicates are never highlighted.
          notifyDataSetChanged();
          break;
        }
      }

      // Reached only when the loop matched nothing, for example an entry for a product not in this
      // list, so any earlier highlight is cleared.
      if (!found) {
        selectedPosition = -1;
        notifyDataSetChanged();
      }

    }
  }

  @Override
  public int getItemCount() {
    // Two extra rows surround the deposits: the header at 0 and the footer after the last deposit,
    // so an empty list still shows 2 rows.
    return deposits.size() + 2;
  }


  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // Header rows bind nothing, so only deposit and footer rows reach a bind call.
    if (getItemViewType(position) == TYPE_DEPOSIT) {
      // Subtracting one undoes the header offset: adapter position 3 shows deposits.get(2), and
      // index 2 is the value selectedPosition and ItemToggleClickListener use.
      bindDeposit((DepositViewHolder) holder, deposits.get(position - 1), position - 1);
    } else if (getItemViewType(position) == TYPE_FOOTER) {
      bindFooter((AddDepositViewHolder) holder);
    }


  }


  @Override
  public int getItemViewType(int position) {
    // With 3 deposits, 0 is the header, 1 to 3 are deposits and 4 is the footer.
    if (position == 0) {
      return TYPE_HEADER;
    } else if (position < deposits.size() + 1) {
      return TYPE_DEPOSIT;
    } else {
      return TYPE_FOOTER;
    }
  }


  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == TYPE_DEPOSIT) {
      // Each view type inflates its own binding class, and the holder keeps that binding so bind
      // code reaches the views directly.
      DepositRecommendedItemBinding binding = DepositRecommendedItemBinding.inflate(LayoutInflater.from(parent.getContext()));
      return new DepositViewHolder(binding);
    } else if (viewType == TYPE_FOOTER) {
      DepositPersonalCustomizationItemBinding binding = DepositPersonalCustomizationItemBinding.inflate(LayoutInflater.from(parent.getContext()));
      return new AddDepositViewHolder(binding);
    } else {
      // Any type other than deposit or footer gets the title layout, which is how position 0's
      // TYPE_HEADER is served.
      DepositRecommendedTitleBinding binding = DepositRecommendedTitleBinding.inflate(LayoutInflater.from(parent.getContext()));
      return new HeaderViewHolder(binding);
    }
  }

  /**
   * Receives the list index rather than the adapter position, so the selection check in bindEntry
   * compares like with like.
   */
  private void bindDeposit(DepositViewHolder holder, DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity deposit, int position) {
    holder.bindEntry(deposit, position);
  }

  private void bindFooter(AddDepositViewHolder holder) {
    holder.bindAddButton();
  }



  public enum PeriodBound {
    ToPeriod,
    FromPeriod
  }


  /**
   * Holds one deposit row's binding. bindEntry resets text, visibility and listeners on every
   * bind, because RecyclerView reuses holders for other deposits.
   */
  private class DepositViewHolder extends RecyclerView.ViewHolder {
    DepositRecommendedItemBinding binding;

    public DepositViewHolder(DepositRecommendedItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;

    }

    /**
     * Created by bindInterest only when the interest info asks for the info icon; it hands that
     * same info object back to the host.
     */
    private class DepositInfoClickListener implements View.OnClickListener {

      InterestTextFormatter.InterestInfo info;

      public DepositInfoClickListener(InterestTextFormatter.InterestInfo info) {
        this.info = info;
      }

      @Override
      public void onClick(View v) {
        // The exit call sits in finally, so it runs even when the host callback throws.
        ClickTracer.onClickEnter(v);
        try {
          listener.showInterestInfo(info);
        } finally {
          ClickTracer.onClickExit();
        }
      }
    }

    /**
     * Order matters here. buildMaturityText and buildExitStopText write footerText and amountText
     * as side effects and return the same strings. The title listener and the spoken description
     * then reuse those strings, so both builders must run first.
     */
    public void bindEntry(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity deposit, int position) {


      String longName = deposit.getProductLongName();
      // Only a non-empty name is trimmed; null or empty becomes an empty string, so setText never
      // receives null.
      if (!FormatUtils.isNullOrEmpty(longName)) {
        longName = FormatUtils.trimLeadingSpaces(longName);
      } else {
        longName = "";
      }
      binding.valueText.setText(longName);

      AccessibilityHelper.setAccessibilityButtonDescription(context, binding.titleText);


      // The chosen row gets the visible right image and the greenish_teal_55 shadow. The others
      // use steel_blue_15a, and their right image is INVISIBLE, which keeps its space so row
      // layouts do not shift when the selection moves.
      boolean selected = false;
      if (position == selectedPosition) {
        binding.rightImage.setVisibility(View.VISIBLE);
        binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.greenish_teal_55));
        selected = true;
      } else {
        binding.rightImage.setVisibility(View.INVISIBLE);
        binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.steel_blue_15a));
      }

      String periodText = buildMaturityText(deposit);
      String exitStopText = buildExitStopText(deposit);
      // Tapping the title sends the deposit with the texts computed in this bind, so the host gets
      // exactly what the row displays.
      binding.titleText.setOnClickListener(new DepositSelectClickListener(deposit, periodText, exitStopText));
      CharSequence interestText = bindInterest(deposit);

      binding.leftImage.setVisibility(View.GONE);

      // The whole row toggles selection. A new listener is made per bind so that it captures this
      // bind's index, since a reused holder may show a different deposit.
      binding.getRoot().setOnClickListener(new ItemToggleClickListener(position));
      // Rebuilt on each bind so the spoken text carries the selected flag just computed.
      binding.getRoot().setContentDescription(buildAccessibilityDescription(deposit, selected, periodText, exitStopText, interestText));
    }

    /**
     * True when every entry has the first entry's periodicity type and length. For example,
     * [M,3],[M,3] is uniform but [M,3],[M,6] is not. An empty list also counts as uniform.
     */
    private boolean hasUniformPeriods(List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity> periods) {
      if (!periods.isEmpty()) {
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity first = periods.get(0);
        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity entry : periods) {
          boolean equals = entry.getPeriodicityType().equals(first.getPeriodicityType()) && entry.getPeriodicityLength() == first.getPeriodicityLength();
          if (!equals) {
            return false;
          }
        }
        return true;
      } else {
        return true;
      }
    }

    /**
     * Returns the exit-stop text and also writes it to amountText, which is the only view this
     * method touches.
     */
    private String buildExitStopText(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity deposit) {
      String exitStopText;
      // Deposits without exit points show the fixed no-stops string, whatever period block they
      // carry.
      if (!deposit.getHasExitPoints()) {
        exitStopText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_no_stops);
      } else {
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity> periods;
        if (deposit.getDepositPeriodBlock() != null) {
          periods = deposit.getDepositPeriodBlock().getDepositPeriodEntry();
        } else {
          periods = null;
        }
        // A deposit that has exit points but no period block, or an empty entry list, shows an
        // empty string.
        if (periods !=null && !periods.isEmpty()) {
          // In case of single date - display the right text
          if (periods.size() == 1) {
            exitStopText = formatExitStop(periods);
          }else {
            boolean hasUniformPeriods = hasUniformPeriods(periods);
            // In case of multiple dates with the same period - display the right text
            if (hasUniformPeriods) {
              // Uniform lists are worded from the first entry only, so three [D,7] entries read
              // the same as one.
              exitStopText = formatExitStop(periods);
            } else {
              // if the dates are not the same display this message
              exitStopText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_complicated);
            }
          }
        } else {
          exitStopText = "";
        }
      }

      binding.amountText.setText(exitStopText);

      return exitStopText;
    }

    /**
     * Builds the interest label and rate text, shows the info icon when the formatter asks for it,
     * and returns label and rate for the spoken description.
     */
    private CharSequence bindInterest(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity deposit) {
      // Built afresh on every bind; the info icon's listener holds on to this same object.
      InterestTextFormatter.InterestInfo interestInfo = InterestTextFormatter.buildInterestInfo(context, deposit, 0);

      String ratetype = interestInfo.getRateTypeText();
      String interestText;
      // A non-empty rate type gets a colon appended to form the label; otherwise the generic
      // interest string is used.
      if (!FormatUtils.isNullOrEmpty(ratetype)) {
        interestText = ratetype + ":";
      } else {
        interestText = context.getString(R.string.depose_to_deposit_wizard_step1_interest);
      }

      binding.dateText.setText(interestText);
      binding.labelText.setText(interestInfo.getRateText());
      if (interestInfo.isShowInterestInfo()) {
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.iconImage.setOnClickListener(new DepositInfoClickListener(interestInfo));
      } else {
        binding.iconImage.setVisibility(View.GONE);
      }
      // Label and rate join with no separator, so a label ending in a colon is followed directly
      // by the rate text.
      return interestText + interestInfo.getRateText();
    }

    /**
     * Maps the first entry's periodicity to a phrase. Lengths 1 and 2 get fixed strings, and any
     * other length is formatted into the unit's generic string; for example, M with 3 uses the M
     * format filled with 3. Types other than D, M and Y leave the switch and return an empty
     * string.
     */
    private String formatExitStop(List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity> periods) {
      if (periods != null && !periods.isEmpty()) {
        String type = periods.get(0).getPeriodicityType();
        int length = periods.get(0).getPeriodicityLength();

        switch (type) {
          case "D":
            if (length == 1) {
              return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D_everyday);
            } else if (length == 2) {
              return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D_every_two_days);
            } else {
              return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D, length);

            }

          // No break is needed before this case, because every branch of the D case returns.
          case "M":
            if (length == 1) {
              return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M_every_month);
            } else if (length == 2) {
              return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M_every_two_months);
            } else {
              return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M, length);

            }
          case "Y":

            if (length == 1) {
              return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y_every_year);
            } else if (length == 2) {
              return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y_every_two_year);
            } else {
              return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y, length);
            }

        }
      }
      // Reached for an empty or null list and for any unrecognised periodicity type.
      return "";
    }

    /**
     * Builds the spoken text as label and value pairs, each part followed by a comma and a
     * newline, including the last part. The chosen line appears only for the selected row, and the
     * name is appended as stored, without the trimming applied to valueText.
     */
    private String buildAccessibilityDescription(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity deposit, boolean selected, String periodText, String exitoptionText, CharSequence interestText) {

      StringBuilder accessibilityDescription = new StringBuilder();
      accessibilityDescription.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_deposit_name));
      accessibilityDescription.append(",\n");
      accessibilityDescription.append(deposit.getProductLongName());
      accessibilityDescription.append(",\n");
      accessibilityDescription.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_recommanded_deposit));
      accessibilityDescription.append(",\n");
      if (selected) {
        accessibilityDescription.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_deposit_is_chosen));
        accessibilityDescription.append(",\n");
      }
      accessibilityDescription.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_maturity_period));
      accessibilityDescription.append(",\n");
      accessibilityDescription.append(periodText);
      accessibilityDescription.append(",\n");
      accessibilityDescription.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_exit_stop));
      accessibilityDescription.append(",\n");
      accessibilityDescription.append(exitoptionText);
      accessibilityDescription.append(",\n");
      accessibilityDescription.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_interest));
      accessibilityDescription.append(",\n");
      accessibilityDescription.append(interestText);
      accessibilityDescription.append(",\n");
      return accessibilityDescription.toString();
    }


    /**
     * Create the message according to the current dates
     *
     * @return the message
     */
    private String buildMaturityText(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity deposit) {
      // Only the pricing entry at FIRST_INDEX is described. A missing block or an empty list
      // returns an empty string and leaves footerText as it was.
      DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity pricingInfoBlockEntity = deposit.getPricingInfoBlock();

      if (pricingInfoBlockEntity != null) {
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity> periods = pricingInfoBlockEntity.getPricingInfoEntry();
        if (periods != null && !periods.isEmpty()) {
          DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity period = periods.get(FIRST_INDEX);

          // isLastPeriod reaches every formatter; for months and years it switches which strings
          // word the upper bound or the range.
          boolean isLastPeriod = period.isLastPeriod();

          int fromPeriodLen = period.getMaturityFromPeriodLength();
          String fromPeriodType = period.getMaturityFromPeriodType();
          String toPeriodType = period.getMaturityToPeriodType();
          int toPeriodLen = period.getMaturityToPeriodLength();

          String periodText;
          // A null type on either side falls through to the last branch, where formatPeriodBound
          // words that bound as an empty string.
          if (!FormatUtils.isNullOrEmpty(fromPeriodType) && !FormatUtils.isNullOrEmpty(toPeriodType) && fromPeriodType.equals(toPeriodType) && fromPeriodLen == toPeriodLen) {
            // Equal bounds collapse to one phrase; for example, M 12 to M 12 is worded as the
            // from-bound of 12 months.
            periodText = formatPeriodBound(PeriodBound.FromPeriod, fromPeriodType, fromPeriodLen,isLastPeriod);
            setSummaryText(periodText);
            return periodText;
          } else if (!FormatUtils.isNullOrEmpty(fromPeriodType) && !FormatUtils.isNullOrEmpty(toPeriodType) && fromPeriodType.equals(toPeriodType)) {
            // Same unit but different lengths, for example M 3 to M 12, becomes one range string
            // formatted with both numbers.
            periodText = formatBothPeriods(toPeriodType, fromPeriodLen, toPeriodLen,isLastPeriod);
            setSummaryText(periodText);
            return periodText;

          } else {

            // Mixed units, for example D 7 to M 1, word each bound separately and join them with a
            // dash. joinPeriodTexts writes footerText itself, which is why this branch does not
            // call setSummaryText.
            String fromText = formatPeriodBound(PeriodBound.FromPeriod, fromPeriodType, fromPeriodLen,isLastPeriod);
            String toText = formatPeriodBound(PeriodBound.ToPeriod, toPeriodType, toPeriodLen,isLastPeriod);
            periodText = joinPeriodTexts(fromText, toText);
            return periodText;

          }

        } else {
          return "";
        }

      } else {
        return "";
      }

    }



    /**
     * Joins as "from - to", so A and B become "A - B". The result is written to footerText and
     * also returned.
     */
    private String joinPeriodTexts(String fromText, String toText) {
      StringBuilder sb = new StringBuilder();
      sb.append(fromText);
      sb.append(" - ");
      sb.append(toText);
      binding.footerText.setText(sb.toString());

      return sb.toString();
    }

    /**
     * Used by the two single-text branches of buildMaturityText to show the period under the row.
     */
    private void setSummaryText(String periodText) {
      binding.footerText.setText(periodText);
    }


    /**
     * Built on each bind with the texts shown at that time; a title tap forwards them unchanged to
     * onDepositSelected.
     */
    private class DepositSelectClickListener implements View.OnClickListener {

      DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity deposit;
      String maturityText;
      private String exitoptionText;

      public DepositSelectClickListener(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity deposit, String maturityText, String exitoptionText) {
        this.deposit = deposit;
        this.maturityText = maturityText;
        this.exitoptionText = exitoptionText;
      }

      @Override
      public void onClick(View v) {
        ClickTracer.onClickEnter(v);
        try {
          listener.onDepositSelected(deposit, maturityText, exitoptionText);
        } finally {
          ClickTracer.onClickExit();
        }
      }
    }

    /**
     * Captures the list index at bind time and toggles it. Tapping the chosen row clears the
     * choice, and tapping any other row selects it.
     */
    private class ItemToggleClickListener implements View.OnClickListener {
      private int position;

      private ItemToggleClickListener(int position) {
        this.position = position;
      }

      @Override
      public void onClick(View v) {
        ClickTracer.onClickEnter(v);
        try {
          // Deselecting reports a null entry, then a selection change, then position 0, in that
          // order.
          if (position == selectedPosition) {
            selectedPosition = -1;
            listener.onEntrySelected(null);
            listener.onSelectionChanged();
            listener.onPositionChanged(0);
          } else {
            selectedPosition = position;
            // Pairs the deposit with its pricing period 0, the same pair highlightEntry matches
            // on, so a later highlightEntry with this entry finds this row again.
            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct = deposits.get(position);
            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfo = depositProduct.getPricingInfoPeriod(0);

            CustomizedDepositProductEntry entry = new CustomizedDepositProductEntry(depositProduct, pricingInfo);
            listener.onEntrySelected(entry);
            listener.onSelectionChanged();

          }
          // Redraws every row, so the previously chosen row also loses its highlight, not just
          // this one.
          notifyDataSetChanged();
        } finally {
          ClickTracer.onClickExit();
        }

      }
    }
  }

  /**
   * Formats a same-unit range with both lengths. Days use one string whatever isLastPeriod is,
   * while months and years switch between the both_periods and period strings on it. Its caller
   * passes only non-empty types, and an unrecognised type returns an empty string.
   */
  private String formatBothPeriods(String type, int fromLen, int toLen,boolean isLastPeriod) {
    String periodText = "";
    switch (type) {
      case "D":
        periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_both_periods_format_D, fromLen, toLen);
        break;
      case "M":
        if(isLastPeriod == true) {
          periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_both_periods_format_M, fromLen, toLen);
        }else{
          periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_period, fromLen, toLen);
        }
        break;
      case "Y":
        if(isLastPeriod == true) {
          periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_both_periods_format_Y, fromLen, toLen);
        }else{
          periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_period, fromLen, toLen);
        }

        break;
    }
    return periodText;
  }

  /**
   * Words one end of a maturity range. A null type is switched as an empty string, which matches
   * no case, so the result is empty. Days give the same string for either bound. For months and
   * years, FromPeriod always uses the from strings, while ToPeriod uses them only when
   * isLastPeriod is true and uses the to strings otherwise. For example, ToPeriod with M, 6 and
   * false uses the M to_period format filled with 6.
   */
  private String formatPeriodBound(PeriodBound type, String periodType, int periodLen, boolean isLastPeriod) {
    String periodText = "";
    switch (periodType == null ? "" : periodType) {
      case "D":
        // Lengths 1 and 2 have their own strings in each unit; other lengths go into a format that
        // takes the number.
        if (periodLen == 1) {
          if (type == PeriodBound.FromPeriod) {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_D_one_day);
          } else { //in case of two dates
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_D_one_day);
          }

        } else if (periodLen == 2) {
          if (type == PeriodBound.FromPeriod) {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_D_two_days);
          } else { //exception in case of two dates
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_D_two_days);
          }
        } else {
          if (type == PeriodBound.FromPeriod) {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_to_period_format_D, periodLen);
          } else {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_to_period_format_D, periodLen);
          }
        }
        break;
      case "M":
        if (periodLen == 1) {
          if (type == PeriodBound.FromPeriod) {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period_one_month);
          } else { //in case of two dates
            if(isLastPeriod)
            {
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period_one_month);
            } else {
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_to_period_one_month);
            }

          }

        } else if (periodLen == 2) {
          if (type == PeriodBound.FromPeriod) {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period_two_months);
          } else { //exception in case of two dates
            if(isLastPeriod)
            {
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period_two_months);
            }else{
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_to_period_two_months);
            }

          }
        } else {
          if (type == PeriodBound.FromPeriod) {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period, periodLen);
          } else {
            if(isLastPeriod)
            {
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_from_period, periodLen);
            }else {
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_M_to_period, periodLen);
            }
          }
        }
        break;
      case "Y":
        if (periodLen == 1) {
          if (type == PeriodBound.FromPeriod) {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period_one_year);
          } else {
            if(isLastPeriod)
            {
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period_one_year);
            }else {
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_to_period_one_year);
            }
          }

        } else if (periodLen == 2) {
          if (type == PeriodBound.FromPeriod) {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period_two_years);
          } else {
            if(isLastPeriod)
            {
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period_two_years);
            }else{
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_to_period_two_years);
            }
          }

        } else {
          if (type == PeriodBound.FromPeriod) {
            periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period, periodLen);
          } else {
            if(isLastPeriod)
            {
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_from_period, periodLen);
            }else{
              periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_period_format_Y_to_period, periodLen);
            }
          }
        }
        break;

    }

    return periodText;
  }

  /**
   * Footer row; binding only attaches the add-deposit listener, and the row shows no selection
   * state of its own.
   */
  private class AddDepositViewHolder extends RecyclerView.ViewHolder {
    DepositPersonalCustomizationItemBinding binding;

    public AddDepositViewHolder(DepositPersonalCustomizationItemBinding binding) {

      super(binding.getRoot());
      this.binding = binding;
    }

    public void bindAddButton() {
      binding.getRoot().setOnClickListener(new AddDepositClickListener());
    }


  }

  /**
   * Moves the selection to the footer by storing deposits.size(), one past the last deposit index,
   * so no deposit row draws as chosen. The redraw is requested before the host is told, and then
   * onAddDepositClicked and onSelectionChanged follow.
   */
  private class AddDepositClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      ClickTracer.onClickEnter(v);
      try {
        selectedPosition = deposits.size();
        notifyDataSetChanged();
        listener.onAddDepositClicked();
        listener.onSelectionChanged();
      } finally {
        ClickTracer.onClickExit();
      }
    }
  }

  /**
   * Host callbacks. onDepositSelected comes from a title tap and onEntrySelected from a row
   * toggle. onSelectionChanged comes from a row toggle or a footer tap, onPositionChanged(0) only
   * from a deselect, onAddDepositClicked from the footer, and showInterestInfo from the info icon.
   */
  public interface RecommendedDepositListener {
    void onDepositSelected(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity deposit, String maturityText, String exitoptionText);

    /**
     * Receives null when the chosen row is tapped again; otherwise it receives the deposit paired
     * with its pricing period 0.
     */
    void onEntrySelected(CustomizedDepositProductEntry entry);

    void onSelectionChanged();

    void onPositionChanged(int position);

    void onAddDepositClicked();

    void showInterestInfo(InterestTextFormatter.InterestInfo interestInfo);
  }

  /**
   * Holds the title layout only; onBindViewHolder never binds it, so its content comes from the
   * layout alone.
   */
  private class HeaderViewHolder extends RecyclerView.ViewHolder {
    private DepositRecommendedTitleBinding binding;

    public HeaderViewHolder(@NonNull DepositRecommendedTitleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

 
}
