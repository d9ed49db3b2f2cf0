/*
 * Collects the blocks of a checkbook-order initialization reply as lists of raw string records,
 * then turns the first record of each list into typed values once the lists are assigned.
 * onDataLoaded must run after the public list fields are set and before any getter is used,
 * because every private field the getters return is written only there. It parses counts from
 * text, strips leading zeros from the delivery branch number, and builds a fresh NegotiabilityData
 * from the current order, previous model and customer records. A flag counts as set when its text
 * contains "T".
 */
package com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize;

import com.evnovia.discount_business.data.checkBookOrder.NegotiabilityData;

import java.util.ArrayList;

public class CheckBookOrderInitializeInfo {


    /**
     * Only element 0 of this list and of each other block list is read, and extra elements are
     * ignored; an empty or null list makes onDataLoaded fail.
     */
    public ArrayList<CurrentOrderDetails> CurrentOrderDetailsBlock;

    public ArrayList<ModelDetails> ModelDetailsBlock;

    public ArrayList<CustomerDetails> CutomerDetailsBlock;

    public ArrayList<PreviousOrderDetails> PreviousOrderDetailsBlock;

    public ArrayList<PreviousOrderModelDetails> PreviousOrderModelDetailsBlock;

    public ArrayList<DeliveryDetails> PreviousOrderDeliveryDetailsBlock;

    /**
     * Bounds on how many checkbooks one order may hold, parsed in onDataLoaded from the first
     * ModelDetails record; both stay 0 until then.
     */
    private int maxCheckBooksInOrder;
    private int minCheckBooksInOrder;

    private int CheckbookCopies;

    private String deliveryBranchNumber;
    private String deliveryBranchExtentionNumber;
    /**
     * Holds deliveryBranchNumber with its leading zeros removed, keeping one zero when the number
     * is made only of zeros.
     */
    private String deliveryBranchNumberFormatted;
    private String deliveryBranchName;
    private String deliveryAddress;
    private String modelType;

    /**
     * Quantity of the previous order, parsed from the first PreviousOrderDetails record.
     */
    private int prevOrderCheckbookQuantity;
    private NegotiabilityData negotiabilityData;

    public int getCheckbookCopies() {
        return CheckbookCopies;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryBranchExtentionNumber() {        return deliveryBranchExtentionNumber;
    }

    public String getDeliveryBranchName() {
        return deliveryBranchName;
    }

    public String getDeliveryBranchNumber() {
        return deliveryBranchNumber;
    }

    public String getDeliveryBranchNumberFormatted() {
        return deliveryBranchNumberFormatted;
    }

    public int getMaxCheckBooksInOrder() {
        return maxCheckBooksInOrder;
    }

    public int getMinCheckBooksInOrder() {        return minCheckBooksInOrder;
    }

    public String getModelType() {        return modelType;
    }

    public NegotiabilityData getNegotiabilityData() {
        return negotiabilityData;
    }

    public int getPrevOrderCheckbookQuantity() {
        return prevOrderCheckbookQuantity;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this object's data.
     */
    public ArrayList<DeliveryDetails> getPreviousOrderDeliveryDetailsBlock() {
        return PreviousOrderDeliveryDetailsBlock;
    }


    /**
     * Derives every typed field from element 0 of the blocks. Integer.parseInt throws
     * NumberFormatException on null or non-numeric text, and get(0) throws
     * IndexOutOfBoundsException on an empty list, so one malformed block aborts the step and
     * leaves every later field unset. Calling it again rebuilds negotiabilityData from scratch.
     */
    public void onDataLoaded() {
        maxCheckBooksInOrder = Integer.parseInt(ModelDetailsBlock.get(0).MaxCheckBooksInOrder);
        minCheckBooksInOrder = Integer.parseInt(ModelDetailsBlock.get(0).MinCheckBooksInOrder);
        CheckbookCopies = Integer.parseInt(ModelDetailsBlock.get(0).CheckBookCopies);
        prevOrderCheckbookQuantity = Integer.parseInt(PreviousOrderDetailsBlock.get(0).CheckbookQuantity);
        deliveryBranchName = PreviousOrderDeliveryDetailsBlock.get(0).DeliveryBranchName;
        deliveryBranchNumber = PreviousOrderDeliveryDetailsBlock.get(0).DeliveryBranchNumber;
        deliveryAddress = PreviousOrderDeliveryDetailsBlock.get(0).DeliveryAddress;
        deliveryBranchExtentionNumber =  PreviousOrderDeliveryDetailsBlock.get(0).DeliveryBranchExtentionNumber;
        // The lookahead keeps the last zero, so "00045" becomes "45" and "000" becomes "0" rather
        // than an empty string. A null branch number throws NullPointerException here.
        deliveryBranchNumberFormatted = deliveryBranchNumber.replaceFirst("^0+(?!$)", "");

        // A new instance is made on each call, so values set by an earlier call are not carried
        // over.
        negotiabilityData = new NegotiabilityData();
        negotiabilityData.setCustomerNameChk(PreviousOrderModelDetailsBlock.get(0).CustomerNameChk);
        negotiabilityData.setAccountName(CurrentOrderDetailsBlock.get(0).AccountName);
        negotiabilityData.setValidityLimitChk(PreviousOrderModelDetailsBlock.get(0).ValidityLimitChk);
        negotiabilityData.setValidityDays(PreviousOrderModelDetailsBlock.get(0).ValidityDays);
        negotiabilityData.setAmountLimitChk(PreviousOrderModelDetailsBlock.get(0).AmountLimitChk);
        negotiabilityData.setAmountLimit(PreviousOrderModelDetailsBlock.get(0).AmountLimit);
        negotiabilityData.setCurrencyDesc(PreviousOrderModelDetailsBlock.get(0).CurrencyLimitationDescription);
        //Indicates if user will get limitation line boolean is true or false
        negotiabilityData.setPrintLimitationLine(CurrentOrderDetailsBlock.get(0).PrintLimitationLineFlag.contains("T"));
        // Both limit checks arrive as text and are stored as ints; null or non-numeric text throws
        // here.
        negotiabilityData.setPrevNegotiabilityLimitCheck(Integer.parseInt(PreviousOrderModelDetailsBlock.get(0).NegotiabilityLimitChk));
        negotiabilityData.setTransferabilityLimitChk( Integer.parseInt(PreviousOrderModelDetailsBlock.get(0).TransferabilityLimitChk));
        // The six customer show lines go into indices 0 to 5 in order, so the array returned must
        // have at least six slots.
        negotiabilityData.getShowLineArray()[0] = CutomerDetailsBlock.get(0).ShowLine1;
        negotiabilityData.getShowLineArray()[1] = CutomerDetailsBlock.get(0).ShowLine2;
        negotiabilityData.getShowLineArray()[2] = CutomerDetailsBlock.get(0).ShowLine3;
        negotiabilityData.getShowLineArray()[3] = CutomerDetailsBlock.get(0).ShowLine4;
        negotiabilityData.getShowLineArray()[4] = CutomerDetailsBlock.get(0).ShowLine5;
        negotiabilityData.getShowLineArray()[5] = CutomerDetailsBlock.get(0).ShowLine6;

        // The order of the adds fixes each flag's index: 0 no limitation, 1 cross, 2 beneficiary
        // only, 3 cross and beneficiary only, 4 check limitation line. contains("T") is true for
        // any text that holds a capital T, so "T" gives true and "F" gives false; a null flag
        // throws NullPointerException.
        ArrayList<Boolean> limitArray = new ArrayList<>();
        limitArray.add(ModelDetailsBlock.get(0).NoLimitationFlag.contains("T"));
        limitArray.add(ModelDetailsBlock.get(0).WithCrossFlag.contains("T"));
        limitArray.add(ModelDetailsBlock.get(0).BeneficiaryOnlyFlag.contains("T"));
        limitArray.add(ModelDetailsBlock.get(0).CrossAndBeneficiaryOnlyFlag.contains("T"));
        limitArray.add(ModelDetailsBlock.get(0).CheckLimitationLineFlag.contains("T"));

        // Appends the five flags, in the order above, to the list NegotiabilityData exposes.
        negotiabilityData.getCurrentNegotiabilityOptionList().addAll(limitArray);
        modelType =ModelDetailsBlock.get(0).ModelType;
    }

    /**
     * Non-static inner records that hold the raw text of one block entry; creating one requires an
     * enclosing CheckBookOrderInitializeInfo instance.
     */
    public class CurrentOrderDetails {
        public String BranchNumber;
        public String BranchName;
        public String AccountName;
        public String OrderNumber;
        public String OrderDate;
        public String OrderStatus;
        public String PrintLimitationLineFlag;
        public String FirstOrderFlag;
    }

    /**
     * From this record onDataLoaded reads the checkbook bounds, the copies, the five limitation
     * flags and ModelType; the three numeric fields must hold integer text.
     */
    public class ModelDetails {
        public String ModelName;
        public String ModelKioskFlag;
        public String MinAmountLimit;
        public String CheckQuantity;
        public String MaxCheckBooksInOrder;
        public String MinCheckBooksInOrder;
        public String CheckBookCopies;
        public String A4PaperFormFlag;
        public String A3PaperFormFlag;
        public String ContinuousPaperFormFlag;
        public String CheckBookFormFlag;
        public String DisplayLogoFlag;
        public String CustomerNameOnStubFlag;
        public String CustomerNameOnCheckFlag;
        public String CustomerNameOnCheckAndStubFlag;
        public String NoCustomerNameFlag;
        public String AddTheWordOnlyFlag;
        public String PayToFlag;
        public String AmountLimitFlag;
        public String ValidityLimitFlag;
        public String MinValidityDays;
        public String NoLimitationFlag;
        public String WithCrossFlag;
        public String BeneficiaryOnlyFlag;
        public String CrossAndBeneficiaryOnlyFlag;
        public String CheckLimitationLineFlag;
        public String ModelType;
        public String NoCopiesFalg;
        public String OneCopyFalg;
        public String TwoCopiesFalg;
        public String ThreeCopiesFalg;
        public String DefultModelFlag;
    }

    /**
     * ShowLine1 to ShowLine6 fill slots 0 to 5 of the NegotiabilityData show-line array.
     */
    public class CustomerDetails {
        public String ShowLine1;
        public String ShowLine2;
        public String ShowLine3;
        public String ShowLine4;
        public String ShowLine5;
        public String ShowLine6;
    }

    /**
     * CheckbookQuantity is parsed in onDataLoaded, while OpenMode, ModelNumber and the account and
     * commission fields are copied raw by CheckbookExecutionOrderData and CheckbookOrderData.
     */
    public class PreviousOrderDetails {
        public String MinimumCheckbookNumber;
        public String MaximumCheckbookNumber;
        public String CheckbookQuantity;
        public String PreviousOrderDate;
        public String ModelNumber;
        public String ModelDescription;
        public String OpenMode;
        public String PrevOrderIsWaiting;
        public String PrintAccountNameFlag;
        public String LanguageAccount;
        public String AccountChargeCommission;
        public String CommissionCurrency;
        public String AddWordOthers;
    }

    /**
     * Supplies the negotiability settings, and in CheckbookOrderData it supplies the order fields
     * used when no user parameters are given.
     */
    public class PreviousOrderModelDetails {
        public String AmountLimitChk;
        public String AmountLimit;
        public String ValidityLimitChk;
        public String ValidityDays;
        public String CopiesCode;
        public String CopiesDescription;
        public String CustomerNameChk;
        public String NegotiabilityLimitChk;
        public String TransferabilityLimitChk;
        public String GraphicChk;
        public String TaxCaseNumber;
        public String AssessmentNumber;
        public String ModelNumber;
        public String CurrencyLimitation;
        public String CurrencyLimitationDescription;
        public String CheckQuantity;
        public String PrintingHouseCode;
        public String PrintingHouseName;
        public String PrintingHouseChanged;
        public String LogoChk;
        public String RemarkLine1;
        public String RemarkLine2;
        public String RemarkLine3;
        public String RemarkLine4;
        public String PrintType;
        public String CounterChk;
        public String FormCode;
        public String VoucherTextDescription;
        public String PurchaseFlag;
    }

    /**
     * onDataLoaded copies only the first entry's branch number, extension, name and address; the
     * kind fields are reachable only through the getters below.
     */
    public class DeliveryDetails {
        public String DeliveryBranchNumber;
        public String DeliveryBranchExtentionNumber;
        public String DeliveryBranchName;
        public String DeliveryAddress;
        public String DeliveryKindCode;
        public String DeliveryKindDescription;

        public String getDeliveryAddress() {
            return DeliveryAddress;
        }

        public String getDeliveryBranchExtentionNumber() {
            return DeliveryBranchExtentionNumber;
        }

        public String getDeliveryBranchName() {
            return DeliveryBranchName;
        }

        public String getDeliveryBranchNumber() {
            return DeliveryBranchNumber;
        }

        public String getDeliveryKindCode() {
            return DeliveryKindCode;
        }

        public String getDeliveryKindDescription() {
            return DeliveryKindDescription;
        }
    }
}
