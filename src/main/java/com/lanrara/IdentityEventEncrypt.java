package com.lanrara;

import com.lanrara.sdk.api.EventEncrypt;

/**
 * Pass-through encryption: returns the input unchanged.
 */
public final class IdentityEventEncrypt implements EventEncrypt {
  public IdentityEventEncrypt() {}

  @Override
  public final String encrypt(String s) {
    return s;
  }
}
