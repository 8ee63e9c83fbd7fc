/*
 * Holds the two mipmap resource IDs, both with type byte 0x0e.
 */
package com.valvolio.chatgpt;

public final class R$mipmap {
  public static final int chatgpt = 0x7f0e0000;

  public static final int icon = 0x7f0e0004;

  private R$mipmap() {
  }
}
