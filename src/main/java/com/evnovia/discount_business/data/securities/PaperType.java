/*
 * Enum of security paper categories, with a static lookup that turns a one-letter code into one of
 * them.
 */
package com.evnovia.discount_business.data.securities;

public enum PaperType {
    PAPER_TYPE_OTHER,
    PAPER_TYPE_FOREIGN,
    PAPER_TYPE_DERIVATIVES,
    PAPER_TYPE_ETF,
    PAPER_TYPE_MUTUAL_FUND,
    PAPER_TYPE_TREASURY,
    PAPER_TYPE_BONDS,
    PAPER_TYPE_SHARES_AND_CONVERTIBLES,
    PAPER_TYPE_ALL;


    /**
     * Case-sensitive match on eight letters: "E" gives PAPER_TYPE_ETF, while "e", "" or any
     * unlisted code gives null. PAPER_TYPE_ALL is never returned, and a null argument throws
     * NullPointerException from the switch.
     */
    public static PaperType getPaperType(String type)
    {
        switch (type)
        {
            case "O":
                return PAPER_TYPE_OTHER;
            case "Z":
                return PAPER_TYPE_FOREIGN;
            case "D":
                return PAPER_TYPE_DERIVATIVES;
            case "E":
                return PAPER_TYPE_ETF;
            case "F":
                return PAPER_TYPE_MUTUAL_FUND;
            case "L":
                return PAPER_TYPE_TREASURY;
            case "B":
                return PAPER_TYPE_BONDS;
            case "S":
                return PAPER_TYPE_SHARES_AND_CONVERTIBLES;

        }
        return null;
    }
}
