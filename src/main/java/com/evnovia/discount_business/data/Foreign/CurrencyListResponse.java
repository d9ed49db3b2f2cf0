/*
 * Response model for a currency-list query, nested three levels deep: the response holds one
 * CurrencyList, which holds a list of LanguageCurrencies, each holding a list of CurrencyDetails.
 * Nothing here computes or checks anything; every accessor returns or replaces the stored
 * reference, so a caller walking the tree must handle null at each level, since unset object
 * fields stay null.
 */
package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class CurrencyListResponse extends BaseResponseData {
    private CurrencyList CurrencyListQuery;

    public CurrencyList getCurrencyListQuery() {
        return CurrencyListQuery;
    }

    public void setCurrencyListQuery(CurrencyList currencyListQuery) {
        CurrencyListQuery = currencyListQuery;
    }

    /**
     * Groups currency entries by language; the setter stores the list it is given directly, so
     * later changes to that list show through getLanguageEntry.
     */
    public static class CurrencyList {
        private List<LanguageCurrencies> LanguageEntry;

        public List<LanguageCurrencies> getLanguageEntry() {
            return LanguageEntry;
        }

        public void setLanguageEntry(List<LanguageCurrencies> languageEntry) {
            LanguageEntry = languageEntry;
        }

        public static class LanguageCurrencies {
            private List<CurrencyDetails> CurrencyEntry;

            public List<CurrencyDetails> getCurrencyEntry() {
                return CurrencyEntry;
            }

            public void setCurrencyEntry(List<CurrencyDetails> currencyEntry) {
                CurrencyEntry = currencyEntry;
            }

            /**
             * One currency's names, symbol, audio file name and numeric ID, all stored and
             * returned unchanged.
             */
            public static class CurrencyDetails {
                private String CurrencyLongName;
                private String CurrencyShortName;
                private String CurrencySymbol;
                private String CurrencyWavFile;
                /**
                 * Primitive int, so it reads 0 when never set, which a caller cannot tell apart
                 * from an ID of 0.
                 */
                private int ResponseCurrencyID;

                public String getCurrencyLongName() {
                    return CurrencyLongName;
                }

                public String getCurrencyShortName() {
                    return CurrencyShortName;
                }

                public String getCurrencySymbol() {
                    return CurrencySymbol;
                }

                public String getCurrencyWavFile() {
                    return CurrencyWavFile;
                }

                public int getResponseCurrencyID() {
                    return ResponseCurrencyID;
                }

                public void setCurrencyLongName(String currencyLongName) {
                    CurrencyLongName = currencyLongName;
                }

                public void setCurrencyShortName(String currencyShortName) {
                    CurrencyShortName = currencyShortName;
                }

                public void setCurrencySymbol(String currencySymbol) {
                    CurrencySymbol = currencySymbol;
                }

                public void setCurrencyWavFile(String currencyWavFile) {
                    CurrencyWavFile = currencyWavFile;
                }

                public void setResponseCurrencyID(int responseCurrencyID) {
                    ResponseCurrencyID = responseCurrencyID;
                }

            }
        }
    }
}
