/*
 * Copies the fields of a checkbook execution request from the first current-order record and the
 * first previous-order record of an initialization reply, with the wording type fixed to
 * "WordingForExecution". URN and URN flag start as empty strings and, like the quantity, are set
 * afterwards through the setters.
 */
package com.evnovia.discount_business.data.checkBookOrder;

import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeInfo;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;

public class CheckbookExecutionOrderData {

    private String checkbookQuantity;

    private String urnFlag;

    private String urn;

    private String solbelioWordingType;

    private String orderNumber;
    private String orderDate;
    private String openMode;
    private String modelNumber;

    private String printAccountNameFlag;
    private String languageAccount;
    private String accountChargeCommission;
    private String commissionCurrency;
    private String addWordOthers;
    /**
     * Taken as the caller passes it, not from the reply.
     */
    private String accountNumber;

    /**
     * Reads element 0 of both blocks directly, so each block must hold at least one entry; it uses
     * only raw record fields and does not depend on the info's onDataLoaded having run.
     */
    public CheckbookExecutionOrderData(CheckBookOrderInitializeResponse response,String accountNumber) {
        CheckBookOrderInitializeInfo initializeInfo =response.getCheckBookOrderInitializeInfo();
        CheckBookOrderInitializeInfo.CurrentOrderDetails currentOrderDetails = initializeInfo.CurrentOrderDetailsBlock.get(0);
        CheckBookOrderInitializeInfo.PreviousOrderDetails previousOrderDetails =initializeInfo.PreviousOrderDetailsBlock.get(0);


        urnFlag = "";
        urn = "";
        solbelioWordingType = "WordingForExecution";
        orderNumber = currentOrderDetails.OrderNumber;
        orderDate = currentOrderDetails.OrderDate;
        openMode = previousOrderDetails.OpenMode;
        modelNumber = previousOrderDetails.ModelNumber;
        printAccountNameFlag = previousOrderDetails.PrintAccountNameFlag;
        languageAccount = previousOrderDetails.LanguageAccount;
        accountChargeCommission = previousOrderDetails.AccountChargeCommission;
        commissionCurrency = previousOrderDetails.CommissionCurrency;
        addWordOthers = previousOrderDetails.AddWordOthers;
        this.accountNumber = accountNumber;
    }

    /**
     * Stored as decimal text, so 3 becomes "3"; the field stays null until this is called.
     */
    public void setCheckbookQuantity(int checkbookQuantity) {
        this.checkbookQuantity =  String.valueOf(checkbookQuantity);
    }

    public void setUrn(String urn) {
        this.urn = urn;
    }

    public void setUrnFlag(String urnFlag) {
        this.urnFlag = urnFlag;
    }

}
