/*
 * Concrete BaseResponseData subclass that adds no fields or behavior of its own.
 */
package com.evnovia.discount_business.data;

public class PlainResponseData extends BaseResponseData {
}
