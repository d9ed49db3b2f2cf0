/*
 * Validates and formats account-style digit strings. isValidNumber accepts a string if either the
 * weighted check-digit test in isValidCheckDigit or the nine-digit prefix pattern in
 * isValidCompanyNumber accepts it. padWithPrefix builds a padded, prefixed form on its own. The
 * methods share no state.
 */
package com.evnovia.discount_business.utils;

import app.format.FormatUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

@SuppressWarnings("Duplicates")
public class NumberValidator {

    /**
     * Strings under 10 characters go through the check-digit test. A longer string returns true
     * only if it starts with '9', and null or empty returns false. A non-digit character in the
     * tested part makes Integer.valueOf throw NumberFormatException.
     */
    public static boolean isValidCheckDigit(String checkingNumber) {
        String tempNumber = "";
        if (checkingNumber != null && !checkingNumber.isEmpty() && checkingNumber.length() < 10) {
            //pull out CheckDigit
            String CheckDigit = checkingNumber.substring(checkingNumber.length() - 1, checkingNumber.length());
            // The body left here has at most 8 digits, because the whole string is under 10
            // characters, so the else branch below runs only for an 8-digit body.
            checkingNumber = checkingNumber.substring(0, checkingNumber.length() - 1);
            //turn CheckingNumber into Array
            String[] numberAsArray = new String[checkingNumber.length() + 1];//temporary array, for turning string into numbers
            // Slot 0 stays empty so that body digit k sits at index k, and the loops below read
            // from index 1.
            numberAsArray[0] = "";//just a waste index
            for (int i = 0; i < checkingNumber.length(); ) {
                numberAsArray[i + 1] = checkingNumber.substring(i, i = i + 1);//one digit per cell
            }

            //normalize to length 8
            ArrayList<Integer> numberOfSize8 = new ArrayList<Integer>();
            int len = numberAsArray.length - 1; //cause of empty index 0;
            // Shorter bodies are left-padded with zeros to 8 digits, e.g. 12345 becomes
            // 0,0,0,1,2,3,4,5.
            if (len < 8) {
                int nulls = 8 - (len);
                for (int i = 0; i < nulls; i++) {
                    numberOfSize8.add(0);
                    tempNumber += "0";
                }
                for (int i = 0; i < 8 - nulls; ) {
                    numberOfSize8.add(Integer.valueOf(numberAsArray[i = i + 1]));
                }
            } else {
                for (int i = 0; i < 8; ) {
                    numberOfSize8.add(Integer.valueOf(numberAsArray[i = i + 1]));
                }
            }
            //generate odd-even array
            ArrayList<Integer> oddEvenArray = new ArrayList<Integer>();
            for (int i = 0; i < 8; i++) {
                if (i % 2 == 0) {
                    oddEvenArray.add(1);
                } else {
                    oddEvenArray.add(2);
                }
            }
            ArrayList<Integer> calculatedArray = new ArrayList<Integer>();
            for (int i = 0; i < 8; i++) {
                Integer result = numberOfSize8.get(i) * oddEvenArray.get(i);
                // Only a doubled digit from 5 to 9 exceeds 9 (10 to 18), and it is replaced by the
                // sum of its two digits, e.g. 10 becomes 1.
                if (result > 9) {
                    String firstDigit = result.toString().substring(0, 1);
                    String secondDigit = result.toString().substring(1, 2);
                    result = Integer.valueOf(firstDigit) + Integer.valueOf(secondDigit);
                }
                calculatedArray.add(result);
            }
            int sumdigits = 0;
            for (int i = 0; i < 8; i++) {
                sumdigits += calculatedArray.get(i);
            }

            // Example 123455: the weighted digits 0,0,0,2,2,6,4,1 sum to 15, 15 % 10 = 5 and 10 -
            // 5 = 5, which matches the final 5. A sum ending in 0 gives 10, which is mapped to 0.
            sumdigits = sumdigits % 10;
            sumdigits = 10 - sumdigits;
            if (sumdigits == 10) sumdigits = 0;

            if (sumdigits != Integer.valueOf(CheckDigit)) {
                return false;
            }
        } else if (checkingNumber == null || checkingNumber.isEmpty() || !checkingNumber.substring(0, 1).equals("9")) {
            return false;
        }
        return true;
    }

    public static boolean isValidNumber(String accountNumber) {
        return isValidCheckDigit(accountNumber) || isValidCompanyNumber(accountNumber);
    }

    public static boolean isValidCompanyNumber(String accountNumber) {
        Pattern p = Pattern.compile("[5][1-9]");
        // Accepts exactly nine characters, all digits, whose first two are 5 then 1-9, e.g.
        // 512345678 but not 502345678.
        return (accountNumber.length() == 9 && FormatUtils.isAllDigits(accountNumber) && p.matcher(accountNumber.substring(0, 2)).matches());
    }

    /**
     * Under 10 characters: zero-pad to 9, then prefix '1' and codeBank, so 12345 becomes codeBank
     * + 1000012345. Exactly 10 characters only get codeBank in front, and longer strings return
     * unchanged.
     */
    public static String padWithPrefix(String accountNumber, String codeBank) {
        if (accountNumber.length() < 10) {
            int numOfZeroDigits = 9 - accountNumber.length();
            for (int i = 0; i < numOfZeroDigits; i++) {
                accountNumber = "0" + accountNumber;
            }
            accountNumber = "1" + accountNumber;
            accountNumber = codeBank + accountNumber;
        } else if (accountNumber.length() == 10) {
            accountNumber = codeBank + accountNumber;
        }
        return accountNumber;
    }
}
