package com.soltefen.mobile.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member the SDK reaches by reflection or from outside, so it keeps its name.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
