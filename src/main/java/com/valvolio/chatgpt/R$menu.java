/*
 * Holds the two menu resource IDs for MenuInflater.inflate.
 */
package com.valvolio.chatgpt;

public final class R$menu {
  public static final int menu_chat = 0x7f0d0000;

  public static final int menu_main = 0x7f0d0001;

  private R$menu() {
  }
}
