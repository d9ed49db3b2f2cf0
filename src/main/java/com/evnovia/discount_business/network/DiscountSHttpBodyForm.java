/*
 * Form request body built from a map of field values that reports the URL-encoded form content
 * type.
 */
package com.evnovia.discount_business.network;

import com.evnovia.discount_business.network.base.body.NGSHttpBodyHandlerForm;

import java.util.HashMap;

public class DiscountSHttpBodyForm extends NGSHttpBodyHandlerForm {

    public DiscountSHttpBodyForm(HashMap<String, String> formValues) {
        super(formValues);
    }

    @Override
    public String getCustomContentType() {
        return "application/x-www-form-urlencoded";
    }
}
