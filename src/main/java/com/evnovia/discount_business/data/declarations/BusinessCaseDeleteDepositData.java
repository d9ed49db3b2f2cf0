/*
 * Holds the outcome of a delete call as a response object extending BaseResponseData, which wraps
 * one nested DeleteQuadeDex record of three strings (a declaration status code, a status
 * description and a delete date) reached through plain getters and setters.
 */
package com.evnovia.discount_business.data.declarations;

import com.evnovia.discount_business.data.BaseResponseData;

public class BusinessCaseDeleteDepositData extends BaseResponseData {
    /**
     * Stays null until the setter is called, so callers reading the status must check for null
     * first.
     */
    private DeleteQuadeDex BusinessCaseDeleteQuadeDex;

    public DeleteQuadeDex getBusinessCaseDeleteQuadeDex() {
        return this.BusinessCaseDeleteQuadeDex;
    }

    public void setBusinessCaseDeleteQuadeDex(DeleteQuadeDex BusinessCaseDeleteQuadeDex) {
        this.BusinessCaseDeleteQuadeDex = BusinessCaseDeleteQuadeDex;
    }

    public static class DeleteQuadeDex {

        private String DeclarationStatusCode;
        private String DeclarationStatusDescription;
        /**
         * Kept as raw text; no date parsing or format check happens here.
         */
        private String DeleteDate;

        public String getDeclarationStatusCode() {
            return this.DeclarationStatusCode;
        }

        public String getDeclarationStatusDescription() {
            return this.DeclarationStatusDescription;
        }

        public String getDeleteDate() {
            return this.DeleteDate;
        }

        public void setDeclarationStatusCode(String DeclarationStatusCode) {
            this.DeclarationStatusCode = DeclarationStatusCode;
        }

        public void setDeclarationStatusDescription(String DeclarationStatusDescription) {
            this.DeclarationStatusDescription = DeclarationStatusDescription;
        }

        public void setDeleteDate(String DeleteDate) {
            this.DeleteDate = DeleteDate;
        }
    }
}
