/*
 * Holds the login inputs (bank, language, username, password and an aid value). The constructor
 * fixes them all and only getters expose them, with no validation or null checks, so null
 * arguments pass straight through.
 */
package com.evnovia.discount_business.data.touchId;

public class LoginParams {

    private String bank;
    private String lang;
    private String username;
    private String password;
    private String aidValue;

    public LoginParams(String bank, String lang, String username, String password, String aidValue) {
        this.bank = bank;
        this.lang = lang;
        this.username = username;
        this.password = password;
        this.aidValue = aidValue;
    }

    public String getAidValue() {
        return aidValue;
    }

    public String getBank() {
        return bank;
    }

    public String getLang() {
        return lang;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
