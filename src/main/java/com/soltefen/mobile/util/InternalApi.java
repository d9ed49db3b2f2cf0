package com.soltefen.mobile.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * For the SDK's own use, not the app's.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface InternalApi {
}
