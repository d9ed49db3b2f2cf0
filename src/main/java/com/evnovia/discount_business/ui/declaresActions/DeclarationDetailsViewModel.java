/*
 * Keeps the last declaration details response in a ViewModel so it outlives configuration changes;
 * it stays null until setResponse is called.
 */
package com.evnovia.discount_business.ui.declaresActions;

import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.data.declarations.DeclarationDetailsData;

public class DeclarationDetailsViewModel extends ViewModel {
    private DeclarationDetailsData.ResponseBean response;

    public DeclarationDetailsData.ResponseBean getResponse() {
        return response;
    }

    public void setResponse(DeclarationDetailsData.ResponseBean response) {
        this.response = response;
    }
}
