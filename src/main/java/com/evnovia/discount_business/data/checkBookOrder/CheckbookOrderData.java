/*
 * Assembles the fields of a checkbook order approval request from an initialization reply,
 * optional user-chosen parameters, and the caller's account and branch-extension values. When
 * params is present, the amount, validity, copies, customer-name, tax case and assessment fields
 * come from it; otherwise they repeat the previous order's model record. All other fields come
 * from the first record of each block, while quantity, delivery branch and negotiability limit are
 * filled later through the setters. The branch extension defaults to "00" and is replaced only
 * when a pilot flag is on.
 */
package com.evnovia.discount_business.data.checkBookOrder;

import app.attrs.PilotScreenMapper;
import app.format.FormatUtils;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeInfo;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.wizards.checkbook_order.CheckbookOrderNegotiabilityLimitsStep.NegotiabilityLimit;

public class CheckbookOrderData {

    private String checkbookQuantity;
    private String deliveryBranchNumber;

    /**
     * Set only by setNegotiabilityLimitChk, so it stays null until a limit is chosen.
     */
    private String negotiabilityLimitChk;
    private String previoustransferabilityLimitChk;
    private String graphicChk;

    private String amountLimitChk;
    private String amountLimit;

    private String validityLimitChk;
    private String validityDays;

    private String copiesCode;

    private String customerNameChk;
    private String taxCaseNumber;
    private String assessmentNumber;

    private String solbelioWordingType;

    private String orderNumber;
    private String orderDate;
    private String orderStatus;

    private String openMode;

    private String modelNumber;

    private String currencyLimitation;

    private String checkQuantity;

    private String printingHouseCode;
    private String printingHouseChanged;

    private String logoChk;

    private String remarkLine1;
    private String remarkLine2;
    private String remarkLine3;
    private String remarkLine4;

    private String printType;
    private String counterChk;
    private String formCode;
    private String voucherTextDescription;
    private String purchaseFlag;
    private String previousDeliveryBranchNumber;
    private String deliveryBranchExtentionNumber;

    /**
     * The previous order's negotiability check, kept alongside the new selection held in
     * negotiabilityLimitChk.
     */
    private String previousNegotiabilityLimitChk;

    private String accountNumber;

    /**
     * Reads element 0 of four blocks directly, so each block needs at least one entry; it uses the
     * raw records, not the values onDataLoaded derives.
     */
    public CheckbookOrderData(CheckBookOrderInitializeResponse response, CommercialCheckBookParams params, String accountNumberFormatted, String branchExtentionNumber) {
        CheckBookOrderInitializeInfo initializeInfo =  response.getCheckBookOrderInitializeInfo();
        CheckBookOrderInitializeInfo.CurrentOrderDetails currentOrderDetails = initializeInfo.CurrentOrderDetailsBlock.get(0);
        CheckBookOrderInitializeInfo.PreviousOrderDetails previousOrderDetails =initializeInfo.PreviousOrderDetailsBlock.get(0);
        CheckBookOrderInitializeInfo.PreviousOrderModelDetails prevModelDetails = initializeInfo.PreviousOrderModelDetailsBlock.get(0);
        CheckBookOrderInitializeInfo.DeliveryDetails deliveryDetails = initializeInfo.PreviousOrderDeliveryDetailsBlock.get(0);
        // Only this branch copies the transferability and graphic checks, so with null params
        // those two fields stay null.
        if (params != null) {
            previoustransferabilityLimitChk = prevModelDetails.TransferabilityLimitChk;
            graphicChk = prevModelDetails.GraphicChk;

            amountLimitChk = params.getAmountLimitChk();
            // Both branches pass the amount through FormatUtils.removeCommas before storing it.
            amountLimit = FormatUtils.removeCommas(params.getAmountLimit());

            validityLimitChk = params.getValidityLimitChk();
            validityDays = params.getValidityDays();

            copiesCode = params.getCopiesCode();

            customerNameChk = params.getCustomerNameChk();
            taxCaseNumber = params.getTaxCaseNumber();
            assessmentNumber = params.getAssessmentNumber();
        } else {
            amountLimitChk = prevModelDetails.AmountLimitChk;
            amountLimit = FormatUtils.removeCommas(prevModelDetails.AmountLimit);

            validityLimitChk = prevModelDetails.ValidityLimitChk;
            validityDays = prevModelDetails.ValidityDays;

            copiesCode = prevModelDetails.CopiesCode;

            customerNameChk = prevModelDetails.CustomerNameChk;
            taxCaseNumber = prevModelDetails.TaxCaseNumber;
            assessmentNumber = prevModelDetails.AssessmentNumber;
        }

        // Fixed wording type for this request; CheckbookExecutionOrderData uses
        // "WordingForExecution" instead.
        solbelioWordingType = "WordingForApproval";

        orderNumber = currentOrderDetails.OrderNumber;
        orderDate = currentOrderDetails.OrderDate;
        orderStatus = currentOrderDetails.OrderStatus;

        openMode = previousOrderDetails.OpenMode;

        modelNumber = previousOrderDetails.ModelNumber;

        currencyLimitation = prevModelDetails.CurrencyLimitation;

        checkQuantity = prevModelDetails.CheckQuantity;

        printingHouseCode = prevModelDetails.PrintingHouseCode;
        printingHouseChanged = prevModelDetails.PrintingHouseChanged;

        logoChk = prevModelDetails.LogoChk;

        remarkLine1 = prevModelDetails.RemarkLine1;
        remarkLine2 = prevModelDetails.RemarkLine2;
        remarkLine3 = prevModelDetails.RemarkLine3;
        remarkLine4 = prevModelDetails.RemarkLine4;

        printType = prevModelDetails.PrintType;

        counterChk = prevModelDetails.CounterChk;

        formCode = prevModelDetails.FormCode;
        voucherTextDescription = prevModelDetails.VoucherTextDescription;
        purchaseFlag = prevModelDetails.PurchaseFlag;

        // Keeps the previous order's delivery branch here, separate from deliveryBranchNumber,
        // which only setDeliveryBranchNumber assigns.
        previousDeliveryBranchNumber = deliveryDetails.DeliveryBranchNumber;
        deliveryBranchExtentionNumber="00";

        // The caller's extension replaces "00" only when the pilot is enabled and the value is
        // non-null and non-empty.
        if(PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.BranchExtensionForCheckbookOrderBranch)){
            if(branchExtentionNumber!=null && ! branchExtentionNumber.isEmpty()){
                deliveryBranchExtentionNumber=branchExtentionNumber;
            }
        }
        previousNegotiabilityLimitChk = prevModelDetails.NegotiabilityLimitChk;
        // Stored exactly as passed; the constructor does not format it.
        accountNumber = accountNumberFormatted;

    }

    /**
     * Stored as text, so 12 becomes "12"; the field is null until this is called.
     */
    public void setCheckbookQuantity(int checkbookQuantity) {
        this.checkbookQuantity = ""+checkbookQuantity;
    }

    public void setDeliveryBranchNumber(String deliveryBranchNumber) {
        this.deliveryBranchNumber = deliveryBranchNumber;
    }

    /**
     * Maps the selection to its code: No_Limit to "1", Cross to "2", Beneficiary_Only to "5". A
     * constant with no case leaves the earlier value, and a null selection throws
     * NullPointerException at the switch.
     */
    public void setNegotiabilityLimitChk(NegotiabilityLimit selection) {
        switch (selection){
            case No_Limit:
                negotiabilityLimitChk="1";
                break;
            case Cross:
                negotiabilityLimitChk ="2";
                break;
            case Beneficiary_Only:
                negotiabilityLimitChk ="5";
                break;
        }
    }



}
