/*
 * Extends the declaration request with an envelope number and passes null for the firm code.
 */
package com.evnovia.discount_business.data.DeclaresActions;

import java.util.ArrayList;

public class EnvelopeDeclarationRequest extends DeclarationRequest {

    private String EnvelopeNum;

    public EnvelopeDeclarationRequest(String bank, String barcode, String accountNum, String declarationAmount,
                                      ArrayList<String> itemList, String declaresFirstName, String declaresLastName, String envelopeNum) {

        // The parent's ten-element itemList rule applies here too. The parent has no setter for
        // FirmCode, so it stays null.
        super(bank, barcode, accountNum, declarationAmount, itemList,
                declaresFirstName, declaresLastName, null);
        EnvelopeNum = envelopeNum;
    }
}
