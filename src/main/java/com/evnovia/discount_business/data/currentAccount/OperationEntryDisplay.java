/*
 * Defines fifteen String accessors for showing one operation: URN, bank and branch, amount, codes
 * and numbers, two descriptions, service name, channel, commission type and several dates. Amounts
 * and dates come back as text, so any parsing falls to callers.
 */
package com.evnovia.discount_business.data.currentAccount;

public interface OperationEntryDisplay {

    String interfaceGetURN();

    String interfaceGetOperationBank();

    String interfaceGetOperationBranch();

    String interfaceGetOperationAmount();

    String interfaceGetOperationNumber();

    String interfaceGetOperationCode();

    String interfaceGetDepositeNumber();

    String interfaceGetOperationDescription();

    String interfaceGetOperationDescriptionToDisplay();

    String interfaceGetOperationDetailsServiceName();

    String interfaceGetChannel();

    String interfaceGetValueDate();

    String interfaceGetItemDate();

    String interfaceGetCommissionTypeName();

    String interfaceGetBusinessDayDate();

}
