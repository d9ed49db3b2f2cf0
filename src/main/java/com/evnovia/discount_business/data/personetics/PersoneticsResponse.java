/*
 * Declares no members, so it behaves exactly like its parent response class.
 */
package com.evnovia.discount_business.data.personetics;

public class PersoneticsResponse extends PersoneticsResponseData {
}
