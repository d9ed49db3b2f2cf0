/*
 * Holds the state for the declaration details screen: the declaration, its optional expand data, a
 * barcode string and a barcode visibility flag. It is only plain getters and setters, with no
 * checks. The setters need to run before DeclarationActionsPresenter.populate reads these values.
 */
package com.evnovia.discount_business.ui.declaresActions;

import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean;

public class DeclarationActionsViewModel extends ViewModel
{
    private BusinessCaseViewQuadeDexEntryBean declaration;
    private boolean barcodeVisible;
    private DeclarationExpandData expandData;
    /**
     * This is separate from the declaration's own barcode. The presenter treats a non-empty value
     * here as error text.
     */
    private String barcode;

    public BusinessCaseViewQuadeDexEntryBean getDeclaration()
    {
        return declaration;
    }

    public DeclarationExpandData getExpandData()
    {
        return expandData;
    }

    public String getBarcode()
    {
        return barcode;
    }

    public boolean isBarcodeVisible()
    {
        return barcodeVisible;
    }

    public void setDeclaration(BusinessCaseViewQuadeDexEntryBean declaration)
    {
        this.declaration = declaration;
    }

    public void setExpandData(DeclarationExpandData expandData)
    {
        this.expandData = expandData;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBarcodeVisible(boolean barcodeVisible) {
        this.barcodeVisible = barcodeVisible;
    }
}
