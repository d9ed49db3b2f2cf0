/*
 * Holds a single System field that defaults to "WID", with no constructor argument or setter.
 */
package com.evnovia.discount_business.data.servicesRegistration;

public class SystemIdentifier {
    String System = "WID";
}
