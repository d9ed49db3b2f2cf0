/*
 * Holds term deposit placement response data and turns selected fields into display strings. The
 * flattened getters start at the TermDepositPlacement field and walk through PlacementResponse
 * into PlacementDetails, MainTrack, GenericData or SolbelioModeInfo, so a null link on that path
 * throws NullPointerException. Rates are formatted to two decimals in a US locale, and the
 * maturity and value dates go through DateHelper. The Solbelio text and footer lists are joined
 * into newline-ended strings whose lengths are set by count strings in the same object. All nested
 * types are non-static inner classes, so each instance belongs to an enclosing instance.
 */
package com.evnovia.discount_business.data.depsoits;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.Locale;

public class TermDepositPlacementData extends BaseResponseData {

    /**
     * Root of the response. The flattened getters below read through it, so each throws
     * NullPointerException while it is null.
     */
    PlacementResponse TermDepositPlacement;


    /**
     * Formats the main track's FixedEffectiveRate to two decimals. Locale.US keeps a dot as the
     * separator, so 3.456 gives "3.46" and 4.0 gives "4.00". A null rate prints as the text null.
     */
    public String getAnnualEffectiveInterest(){
        return String.format(Locale.US, "%.2f",TermDepositPlacement.getPlacementDetails().getMainTrack().getAnnualEffectiveInterest());
  }

    /**
     * Unlike the other rate getters, a missing MinRate returns null rather than a formatted
     * string. Otherwise the string is parsed, so "1.5" becomes "1.50", and a non-numeric value
     * throws NumberFormatException.
     */
    public String getAnnualMinimalInterest() {
        return TermDepositPlacement
                .getPlacementDetails().getAnnualMinimalInterest() == null ? null : String.format(Locale.US, "%.2f",Double.valueOf(TermDepositPlacement
                .getPlacementDetails().getAnnualMinimalInterest()));
    }

    /**
     * BonusFromBase is already a Double, so no parsing happens. A null bonus gives the text null
     * instead of a null reference.
     */
    public String getBonusFromBase() {
        return String.format(Locale.US, "%.2f",TermDepositPlacement.getPlacementDetails()
                .getMainTrack().getBonusFromBase());
    }


    /**
     * Pass-through getters like this one return the raw PlacementDetails strings unchanged.
     */
    public String getChannelMaxRenewals() {
        return TermDepositPlacement
                .getPlacementDetails().getChannelMaxRenewals();
    }


    /**
     * Hands the raw FixedMaturityDate to DateHelper.compactToShortDateAlt, which decides the
     * output shape.
     */
    public String getFixedMaturityDate() {
        return DateHelper.compactToShortDateAlt(TermDepositPlacement
                .getPlacementDetails().getFixedMaturityDate());
    }



    public String getMaturityPeriodicityLength() {
        return TermDepositPlacement
                .getPlacementDetails().getMaturityPeriodicityLength();
    }

    /**
     * Length and type are returned separately and unconverted, so a caller must combine them.
     */
    public String getMaturityPeriodicityType() {
        return TermDepositPlacement
                .getPlacementDetails().getMaturityPeriodicityType();
    }

    public String getProductCode() {
        return TermDepositPlacement
                .getPlacementDetails().getProductCode();
    }

    public String getProductLongName() {
        return TermDepositPlacement
                .getPlacementDetails().getProductLongName();
    }

    /**
     * Reads the SolbelioModeInfo field directly rather than through a getter. This works because
     * the field is package-private and nested in this same class.
     */
    public String getURNFlag() {
        return TermDepositPlacement.SolbelioModeInfo.getURNFlag();
    }

    /**
     * Uses the same direct field access as getURNFlag and returns the URN string unchanged.
     */
    public String getUrn() {
        return TermDepositPlacement.SolbelioModeInfo.getURN();

    }

    /**
     * Converts the raw value date from the pattern yyyyMMdd to dd/MM/yy. An eight-digit
     * year-month-day string becomes day, month and two-digit year separated by slashes.
     */
    public String getValueDate() {
        return DateHelper.convertDate(TermDepositPlacement
                .getPlacementDetails().getValueDate(), "yyyyMMdd", "dd/MM/yy");
    }

    public String getRenewCode() {
        return TermDepositPlacement
                .getPlacementDetails().getRenewCode();
    }
    public String getRenewDescription() {
        return TermDepositPlacement
                .getPlacementDetails().getRenewDescription();
    }


    /**
     * Reads from GenericData, which is private yet reachable here because it is nested in this
     * class.
     */
    public String getReferenceNum() {

        return TermDepositPlacement.getGenericData().getReferenceNum();

    }

    public String getOperationTimestamp() {

        // Returned as stored, with no date parsing or formatting applied to the timestamp.
        return TermDepositPlacement.getGenericData().getOperationTimestamp();

    }

    /**
     * Raw bonus type string, separate from the numeric BonusFromBase that getBonusFromBase
     * formats.
     */
    public String getBonusType() {
        return TermDepositPlacement.getPlacementDetails().getBonusType();
    }

    /**
     * Joins the first SolbelioNumberOfLines text lines, ending each one with a newline. A count of
     * zero gives an empty string. A non-numeric count throws NumberFormatException, and a count
     * larger than the list throws IndexOutOfBoundsException.
     */
    public String getSolbelioTextLines() {
        String itemKey = "";
        // The count is parsed again on every loop test, so for n lines it is parsed n plus one
        // times.
        for (int i = 0; i < Integer.parseInt(TermDepositPlacement.SolbelioModeInfo.getSolbelioNumberOfLines()); i++) {

            // With a count of 2 and lines A and B, the result is A, newline, B, newline, and lines
            // past the count are left out. The private SolbelioTextBlockList field is reachable
            // here because both classes share this top-level class.
            itemKey = itemKey + (TermDepositPlacement.SolbelioModeInfo.SolbelioTextBlockList.getSolbelioTextList().get(i)).getSolbelioTextLine() + "\n";
        }

        return itemKey;
    }

    /**
     * Does the same for the footer lines, bounded by SolbelioFooterNumberOfLines, and fails in the
     * same ways on a bad or oversized count.
     */
    public String getSolbelioFooterTextLines() {
        String itemKey = "";
        for (int i = 0; i < Integer.parseInt(TermDepositPlacement.SolbelioModeInfo.getSolbelioFooterNumberOfLines()); i++) {

            // Builds the result the same way as above, over the footer list. The private
            // SolbelioFooterBlockList field is reached through the shared top-level class.
            itemKey = itemKey + (TermDepositPlacement.SolbelioModeInfo.SolbelioFooterBlockList.getSolbelioFooterList().get(i)).getSolbelioFooterLine() + "\n";
        }

        return itemKey;
    }

    /**
     * Adds nothing beyond calling the base class's handling.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();


    }

    /**
     * Gives callers the whole response tree when the flattened getters above do not cover a field.
     */
    public PlacementResponse getTermDepositPlacement() {
        return TermDepositPlacement;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing TermDepositPlacementData.
     * Only GenericData and PlacementDetails get getters here, while SolbelioModeInfo is read as a
     * field.
     */
    public class PlacementResponse {
        /**
         * The field and its type share the same name. Inside this class, SolbelioModeInfo in an
         * expression means the field, which is why callers write
         * TermDepositPlacement.SolbelioModeInfo.getURN().
         */
        SolbelioModeInfo SolbelioModeInfo;
        String BottomMessages;
        /**
         * Like SolbelioModeInfo, these fields share their type's name, and inside this class that
         * name in an expression refers to the field.
         */
        DepositCurrentAccountInfo DepositCurrentAccountInfo;
        String OshDeviation;
        String BonusMessage;
        /**
         * Source of most outer getters. The URN, the Solbelio lines and the GenericData values
         * come from the other fields.
         */
        PlacementDetails PlacementDetails;
        GenericData GenericData;

        public GenericData getGenericData() {
            return GenericData;
        }

        public PlacementDetails getPlacementDetails() {
            return PlacementDetails;
        }
    }

    /**
     * Carries execution time parts and performer details. Only ReferenceNum and OperationTimestamp
     * are exposed, and the outer getters return them unchanged.
     */
    private class GenericData {

        String ExecutionMinute;
        String ExecutionSecond;
        String ExecutionHour;
        String PerformerIdentityNumber;
        String PassportCountry;
        String ReferenceNum;
        String OperationTimestamp;
        String PartOfDay;
        String PerformerName;
        String CalendarExecutionDay;
        String CalendarExecutionMonth;
        String CalendarExecutionYear;

        public String getReferenceNum() {

            return ReferenceNum;
        }

        public String getOperationTimestamp() {

            return OperationTimestamp;
        }

    }

    /**
     * Values are mostly strings, and the getters return them raw. Only getZakinRegulationSign
     * turns its value into another type.
     */
    public class PlacementDetails {
        String ProductFamily;
        String ChannelMaxRenewals;
        String AccountingDate;
        String SettlementPeriodicity;
        String InitialFixedPeriodLength;
        /**
         * Holds the rate details read by the outer annual effective interest and bonus getters.
         */
        MainTrack MainTrack;
        String InitialFixedPeriodType;
        String DepositAmount;
        String BonusPerParticipant;
        String MaturityPeriodicityDescription;
        /**
         * Three exit periods, each with its own period and periodicity strings.
         */
        ExitPoints ExitPoints;
        String TermDepositAccountNumber;
        String MaturityPeriodicityLength;
        String FixedMaturityDate;
        String MinRate;
        String RenewDescription;
        String MaxBonus;
        String ProductLongName;
        String IsWF;
        String TotalSettlementValue;
        String TransactionDate;
        String LinkedTracksFlag;
        String PlacementNumber;
        String RenewCode;
        String ValueDate;
        String ProductShortName;
        String MaturityPeriodicityType;
        String NextRateStep;
        String InitialFixedPeriodDescription;
        String ZakinRegulationSign;
        String BonusType;
        String TransactionTime;
        String ProductCode;

        public ExitPoints getExitPoints() {
            return ExitPoints;
        }

        /**
         * Setters exist only for some fields; MinRate, BonusType and ZakinRegulationSign have
         * none.
         */
        public void setSettlementPeriodicity(String settlementPeriodicity) {
            SettlementPeriodicity = settlementPeriodicity;
        }

        public void setMaturityPeriodicityType(String maturityPeriodicityType) {
            MaturityPeriodicityType = maturityPeriodicityType;
        }

        public void setMaturityPeriodicityLength(String maturityPeriodicityLength) {
            MaturityPeriodicityLength = maturityPeriodicityLength;
        }

        public void setTermDepositAccountNumber(String termDepositAccountNumber) {
            TermDepositAccountNumber = termDepositAccountNumber;
        }

        public void setFixedMaturityDate(String fixedMaturityDate) {
            FixedMaturityDate = fixedMaturityDate;
        }

        public void setRenewCode(String renewCode) {
            RenewCode = renewCode;
        }

        public void setValueDate(String valueDate) {
            ValueDate = valueDate;
        }

        public void setChannelMaxRenewals(String channelMaxRenewals) {
            ChannelMaxRenewals = channelMaxRenewals;
        }

        public void setProductShortName(String productShortName) {
            ProductShortName = productShortName;
        }

        public void setTransactionDate(String transactionDate) {
            TransactionDate = transactionDate;
        }

        public void setPlacementNumber(String placementNumber) {
            PlacementNumber = placementNumber;
        }

        public void setProductCode(String productCode) {
            ProductCode = productCode;
        }

        public void setTransactionTime(String transactionTime) {
            TransactionTime = transactionTime;
        }

        public void setProductLongName(String productLongName) {
            ProductLongName = productLongName;
        }

        public void setRenewDescription(String renewDescription) {
            RenewDescription = renewDescription;
        }

        public void setDepositAmount(String depositAmount) {
            DepositAmount = depositAmount;
        }

        public void setExitPoints(ExitPoints exitPoints) {
            ExitPoints = exitPoints;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public String getProductLongName() {
            return ProductLongName;
        }

        public String getProductFamily() {
            return ProductFamily;
        }

        public String getChannelMaxRenewals() {
            return ChannelMaxRenewals;
        }

        public String getProductShortName() {
            return ProductShortName;
        }

        public String getTransactionDate() {
            return TransactionDate;
        }

        public String getPlacementNumber() {
            return PlacementNumber;
        }

        public String getTransactionTime() {
            return TransactionTime;
        }

        public String getValueDate() {
            return ValueDate;
        }

        /**
         * True only for the exact text True. Values such as true or TRUE give false, and a null
         * field throws NullPointerException.
         */
        public boolean getZakinRegulationSign() {
            return ZakinRegulationSign.equals("True");
        }

        public String getRenewCode() {
            return RenewCode;
        }

        public String getRenewDescription() {
            return RenewDescription;
        }

        public String getTermDepositAccountNumber() {
            return TermDepositAccountNumber;
        }

        /**
         * Kept as a raw string, unlike ZakinRegulationSign, which is turned into a boolean.
         */
        public String getIsWF() {
            return IsWF;
        }
        public void setIsWF(String isWF) {
            IsWF = isWF;
        }

        public String getBonusType() {
            return BonusType;
        }

        public String getMinRate() {
            return MinRate;
        }

        public String getSettlementPeriodicity() {

            return SettlementPeriodicity;
        }

        public String getMaturityPeriodicityLength() {
            return MaturityPeriodicityLength;
        }

        public String getMaturityPeriodicityType() {
            return MaturityPeriodicityType;
        }

        public String getDepositAmount() {
            return DepositAmount;
        }

        public String getFixedMaturityDate() {
            return FixedMaturityDate;
        }

        /**
         * Returns MinRate, the same value as getMinRate. The outer getAnnualMinimalInterest
         * formats it to two decimals.
         */
        public String getAnnualMinimalInterest() {
            return MinRate;
        }


        public MainTrack getMainTrack() {
            return MainTrack;
        }



    }

    /**
     * Groups three period classes with identical fields. Because they are separate types, one
     * cannot stand in for another without copying the fields.
     */
    public class ExitPoints {
        FirstPeriod FirstPeriod;
        SecondPeriod SecondPeriod;
        ThirdPeriod ThirdPeriod;

        public FirstPeriod getFirstPeriod() {
            return FirstPeriod;
        }

        public SecondPeriod getSecondPeriod() {
            return SecondPeriod;
        }

        public ThirdPeriod getThirdPeriod() {
            return ThirdPeriod;
        }

        /**
         * Pairs a period with a periodicity, each given as description, length and type strings.
         */
        public class FirstPeriod {
            String PeriodDescription;
            String PeriodLength;
            String PeriodType;
            String PeriodicityDescription;
            String PeriodicityLength;
            String PeriodicityType;

            public String getPeriodDescription() {
                return PeriodDescription;
            }

            public String getPeriodLength() {
                return PeriodLength;
            }

            public String getPeriodType() {
                return PeriodType;
            }

            public String getPeriodicityDescription() {
                return PeriodicityDescription;
            }

            public String getPeriodicityLength() {
                return PeriodicityLength;
            }

            public String getPeriodicityType() {
                return PeriodicityType;
            }

            public void setPeriodDescription(String periodDescription) {
                PeriodDescription = periodDescription;
            }

            public void setPeriodLength(String periodLength) {
                PeriodLength = periodLength;
            }

            public void setPeriodType(String periodType) {
                PeriodType = periodType;
            }

            public void setPeriodicityDescription(String periodicityDescription) {
                PeriodicityDescription = periodicityDescription;
            }

            public void setPeriodicityLength(String periodicityLength) {
                PeriodicityLength = periodicityLength;
            }

            public void setPeriodicityType(String periodicityType) {
                PeriodicityType = periodicityType;
            }
        }

        /**
         * Same six fields as FirstPeriod, for the second exit period.
         */
        public class SecondPeriod {
            String PeriodDescription;
            String PeriodLength;
            String PeriodType;
            String PeriodicityDescription;
            String PeriodicityLength;
            String PeriodicityType;

            public String getPeriodDescription() {
                return PeriodDescription;
            }

            public String getPeriodLength() {
                return PeriodLength;
            }

            public String getPeriodType() {
                return PeriodType;
            }

            public String getPeriodicityDescription() {
                return PeriodicityDescription;
            }

            public String getPeriodicityLength() {
                return PeriodicityLength;
            }

            public String getPeriodicityType() {
                return PeriodicityType;
            }

            public void setPeriodDescription(String periodDescription) {
                PeriodDescription = periodDescription;
            }

            public void setPeriodLength(String periodLength) {
                PeriodLength = periodLength;
            }

            public void setPeriodType(String periodType) {
                PeriodType = periodType;
            }

            public void setPeriodicityDescription(String periodicityDescription) {
                PeriodicityDescription = periodicityDescription;
            }

            public void setPeriodicityLength(String periodicityLength) {
                PeriodicityLength = periodicityLength;
            }

            public void setPeriodicityType(String periodicityType) {
                PeriodicityType = periodicityType;
            }
        }

        /**
         * Same six fields again, for the third exit period.
         */
        public class ThirdPeriod {
            String PeriodDescription;
            String PeriodLength;
            String PeriodType;
            String PeriodicityDescription;
            String PeriodicityLength;
            String PeriodicityType;

            public String getPeriodDescription() {
                return PeriodDescription;
            }

            public String getPeriodLength() {
                return PeriodLength;
            }

            public String getPeriodType() {
                return PeriodType;
            }

            public String getPeriodicityDescription() {
                return PeriodicityDescription;
            }

            public String getPeriodicityLength() {
                return PeriodicityLength;
            }

            public String getPeriodicityType() {
                return PeriodicityType;
            }

            public void setPeriodDescription(String periodDescription) {
                PeriodDescription = periodDescription;
            }

            public void setPeriodLength(String periodLength) {
                PeriodLength = periodLength;
            }

            public void setPeriodType(String periodType) {
                PeriodType = periodType;
            }

            public void setPeriodicityDescription(String periodicityDescription) {
                PeriodicityDescription = periodicityDescription;
            }

            public void setPeriodicityLength(String periodicityLength) {
                PeriodicityLength = periodicityLength;
            }

            public void setPeriodicityType(String periodicityType) {
                PeriodicityType = periodicityType;
            }
        }
    }

    /**
     * Mixes types: BonusFromBase and FixedEffectiveRate are Double, while every other rate here is
     * a String. Only those two can therefore be formatted without parsing.
     */
    public class MainTrack {
        String Variable;
        String FixedRate;
        String Spread;
        String BaseFixedRate;
        String LinkageRateDescription;
        /**
         * A Double, so the outer getBonusFromBase can format it directly.
         */
        Double BonusFromBase;
        String LinkageCurrencyCode;
        String LinkageCurrencyDescription;
        String LinkageIndexDescription;
        String LinkageRateType;
        String LinkageIndexCode;
        String BaseVariableSpread;
        /**
         * Exposed as getAnnualEffectiveInterest rather than under its own name.
         */
        Double FixedEffectiveRate;
        String LinkageType;
        String BaseVariableRate;
        String LinkageExchangeRateBonus;
        String BaseVariableDescription;
        String VariableCurrentRate;
        String VariableEffectiveRate;

        public void setSpread(String spread) {
            Spread = spread;
        }
        public void setFixedRate(String fixedRate) {
            FixedRate = fixedRate;
        }

        public void setVariable(String variable) {
            Variable = variable;
        }
        public String getVariable() {
            return Variable;
        }

        /**
         * Returns FixedEffectiveRate, which the outer getAnnualEffectiveInterest formats with two
         * decimals.
         */
        public Double getAnnualEffectiveInterest() {
            return FixedEffectiveRate;
        }


        public Double getBonusFromBase() {
            return BonusFromBase;
        }


        public String getFixedRate() {
            return FixedRate;
        }

        public String getSpread() {
            return Spread;
        }

    }

    /**
     * The line counts are strings and must parse as integers for getSolbelioTextLines and
     * getSolbelioFooterTextLines to work.
     */
    public class SolbelioModeInfo {
        /**
         * The footer count pairs with SolbelioFooterBlockList, and the text count below pairs with
         * SolbelioTextBlockList.
         */
        private String SolbelioFooterNumberOfLines;
        private String SolbelioReturnCode;
        private String SolbelioNumberOfLines;
        /**
         * URN and URNFlag are returned unchanged by the outer getUrn and getURNFlag.
         */
        private String URN;
        private String URNFlag;
        /**
         * Private, and read directly by the outer join methods rather than through a getter.
         */
        private SolbelioTextBlockList SolbelioTextBlockList;
        private SolbelioFooterBlockList SolbelioFooterBlockList;

        /**
         * Returned as a string, which callers parse with Integer.parseInt.
         */
        public String getSolbelioFooterNumberOfLines() {
            return SolbelioFooterNumberOfLines;
        }

        public String getSolbelioNumberOfLines() {
            return SolbelioNumberOfLines;
        }

        public String getURNFlag() {
            return URNFlag;
        }

        public String getURN() {
            return URN;
        }



        /**
         * Wraps the text lines. Each SolbelioTextEntry carries one line, and the lines are read in
         * list order.
         */
        public class SolbelioTextBlockList {

            private ArrayList<SolbelioTextEntry> SolbelioTextList;


            public ArrayList<SolbelioTextEntry> getSolbelioTextList() {
                return SolbelioTextList;
            }

            public class SolbelioTextEntry {
                private String SolbelioTextLine;

                public String getSolbelioTextLine() {
                    return SolbelioTextLine;
                }


            }
        }

        /**
         * Same shape as the text block, holding the footer lines.
         */
        public class SolbelioFooterBlockList {

            private ArrayList<SolbelioFooterEntry> SolbelioFooterList;


            public ArrayList<SolbelioFooterEntry> getSolbelioFooterList() {
                return SolbelioFooterList;
            }

            public class SolbelioFooterEntry {
                private String SolbelioFooterLine;

                public String getSolbelioFooterLine() {
                    return SolbelioFooterLine;
                }


            }
        }
    }


    /**
     * Holds two current account balance strings, which no accessor exposes.
     */
    private class DepositCurrentAccountInfo {

        String CurrentAccountBalanceValueDate;

        String CurrentAccountAvailableBalance;


    }
}
