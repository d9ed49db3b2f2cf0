package com.lanrara;

import com.lanrara.sdk.api.EventMask;

/**
 * Pass-through mask: returns the value unchanged.
 */
public final class IdentityEventMask implements EventMask {
  public IdentityEventMask() {}

  @Override
  public final String mask(String value) {
    return value;
  }
}
