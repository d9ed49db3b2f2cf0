/*
 * Subclass of AndroidX FileProvider with no members of its own; all behavior is inherited.
 */
package com.evnovia.discount_business.data;

import androidx.core.content.FileProvider;

public class DiscountFileProvider extends FileProvider {
}
