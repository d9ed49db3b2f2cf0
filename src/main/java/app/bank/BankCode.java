/*
 * Maps each bank constant to a short numeric code string and to the lengths it accepts for account
 * and cheque numbers. isAccNumValid and isChequeNumValid each build a fresh list of allowed
 * lengths from a per-constant switch. They pass that list to isNumValid, which compares only the
 * input's length against it. toString returns the code string instead of the constant name, so
 * string concatenation and display show the code.
 */
package app.bank;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public enum BankCode {
    BANK_LEUMI("10"),
    BANK_IGUD("13"),
    BANK_ARAB_ISRAEL("34"),
    BANK_DISCOUNT("11"),
    BANK_MERCANTILE("17"),
    BANK_MIZRAHI_TEFAHOT("20"),
    BANK_POALIM("12"),
    BANK_OTSAR_HAHAYAL("14"),
    BANK_HABEINLEUMI("31"),
    BANK_HADOAR("9"),
    BANK_YAHAV("4"),
    BANK_JERUSALEM("54"),
    BANK_MASAD("46"),
    BANK_POALEY_AGUDAT_ISRAEL("52"),
    BANK_U_BANK("26"),
    BANK_ISRAEL("99"),
    BANK_CITI_BANK("22");
    /**
     * Code string given to each constant; toString returns it, while name() still returns the
     * constant's identifier.
     */
    private final String text;

    private BankCode(final String text) {
        this.text = text;
    }


    /**
     * Builds a new list on every call. Every current constant has a case, but a constant added
     * without one would get an empty list, and isAccNumValid would then return false for any
     * input. Order within a list does not matter to isNumValid.
     */
    private ArrayList<Integer> getAccountNumberPossibleSizesList() {
        final Integer SIX_DIGITS = 6;
        final Integer SEVEN_DIGITS = 7;
        final Integer EIGHT_DIGITS = 8;
        final Integer NINE_DIGITS = 9;
        final Integer TEN_DIGITS = 10;

        ArrayList<Integer> list = new ArrayList<>();
        switch (this) {
            case BANK_ARAB_ISRAEL:
                list.add(TEN_DIGITS);
                break;
            case BANK_DISCOUNT:
                list.add(NINE_DIGITS);
                list.add(TEN_DIGITS);
                break;
            case BANK_MERCANTILE:
                list.add(SIX_DIGITS);
                list.add(NINE_DIGITS);
                list.add(TEN_DIGITS);
                break;
            case BANK_MIZRAHI_TEFAHOT:
                list.add(SIX_DIGITS);
                break;
            case BANK_POALIM:
                list.add(SIX_DIGITS);
                list.add(SEVEN_DIGITS);
                list.add(TEN_DIGITS);
                break;
            case BANK_OTSAR_HAHAYAL:
                list.add(SIX_DIGITS);
                list.add(NINE_DIGITS);
                break;
            case BANK_HABEINLEUMI:
                list.add(NINE_DIGITS);
                break;
            case BANK_HADOAR:
                list.add(SIX_DIGITS);
                list.add(SEVEN_DIGITS);
                list.add(EIGHT_DIGITS);
                break;
            case BANK_JERUSALEM:
                list.add(NINE_DIGITS);
                break;
            case BANK_MASAD:
                list.add(NINE_DIGITS);
                break;
            case BANK_POALEY_AGUDAT_ISRAEL:
                list.add(NINE_DIGITS);
                break;
            case BANK_U_BANK:
                list.add(NINE_DIGITS);
                break;
            case BANK_IGUD:
                list.add(TEN_DIGITS);
                break;
            case BANK_LEUMI:
                list.add(EIGHT_DIGITS);
                list.add(TEN_DIGITS);
                break;
            case BANK_YAHAV:
                list.add(SIX_DIGITS);
                break;
            case BANK_CITI_BANK:
                list.add(NINE_DIGITS);
                break;
            case BANK_ISRAEL:
                list.add(TEN_DIGITS);
                break;
        }

        return list;
    }

    /**
     * Same pattern as the account list but for cheque numbers. BANK_DISCOUNT is the widest,
     * accepting every length from 5 to 10, and most constants accept only 7.
     */
    private ArrayList<Integer> getCheckNumberPossibleSizesList() {
        final Integer FIVE_DIGITS = 5;
        final Integer SIX_DIGITS = 6;
        final Integer SEVEN_DIGITS = 7;
        final Integer EIGHT_DIGITS = 8;
        final Integer NINE_DIGITS = 9;
        final Integer TEN_DIGITS = 10;

        ArrayList<Integer> list = new ArrayList<>();
        switch (this) {
            case BANK_ARAB_ISRAEL:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_DISCOUNT:
                list.add(FIVE_DIGITS);
                list.add(SIX_DIGITS);
                list.add(SEVEN_DIGITS);
                list.add(EIGHT_DIGITS);
                list.add(NINE_DIGITS);
                list.add(TEN_DIGITS);
                break;
            case BANK_MERCANTILE:
                list.add(EIGHT_DIGITS);
                list.add(TEN_DIGITS);
                break;
            case BANK_MIZRAHI_TEFAHOT:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_POALIM:
                list.add(FIVE_DIGITS);
                list.add(SIX_DIGITS);
                list.add(SEVEN_DIGITS);
                break;
            case BANK_OTSAR_HAHAYAL:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_HABEINLEUMI:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_HADOAR:
                list.add(SEVEN_DIGITS);
                list.add(EIGHT_DIGITS);
                break;
            case BANK_JERUSALEM:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_MASAD:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_POALEY_AGUDAT_ISRAEL:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_U_BANK:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_IGUD:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_LEUMI:
                list.add(SEVEN_DIGITS);
                list.add(EIGHT_DIGITS);
                break;
            case BANK_YAHAV:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_CITI_BANK:
                list.add(SEVEN_DIGITS);
                break;
            case BANK_ISRAEL:
                list.add(EIGHT_DIGITS);
                break;
        }

        return list;
    }

    /**
     * Returns true when the string's length equals any entry in the list. Characters are never
     * inspected, so letters or spaces of the right count pass. An empty string has length 0 and
     * never matches, since no list holds a value below 5. A null string throws on length().
     */
    private boolean isNumValid(@NonNull final String accNum, @NonNull final ArrayList<Integer> list) {
        for (Integer e : list) {
            // length() is boxed to Integer, so equals compares values. For example, BANK_LEUMI has
            // the list [8, 10], so "12345678" matches at 8, while "123456789" matches nothing and
            // yields false.
            if (e.equals(accNum.length())) {
                return true;
            }

        }
        return false;
    }

    public boolean isAccNumValid(final String accNum) {
        return this.isNumValid(accNum, getAccountNumberPossibleSizesList());
    }

    /**
     * Despite its name, accNum here is the cheque number, checked against the cheque length list;
     * BANK_ISRAEL, for example, accepts only 8 characters.
     */
    public boolean isChequeNumValid(final String accNum) {
        return this.isNumValid(accNum, getCheckNumberPossibleSizesList());
    }

    /**
     * Gives the numeric code, so BANK_POALIM prints as "12".
     */
    @NonNull
    public String toString() {
        return this.text;
    }
}
