/*
 * Holds int IDs of layout resources for inflation calls such as setContentView or
 * LayoutInflater.inflate: six activity_ screens, two chat list items, a dialog and several helper
 * views. All values share type byte 0x0b.
 */
package com.valvolio.chatgpt;

public final class R$layout {
  public static final int activity_chat = 0x7f0b001c;

  public static final int activity_login = 0x7f0b001d;

  public static final int activity_main = 0x7f0b001e;

  public static final int activity_register = 0x7f0b001f;

  public static final int activity_setting = 0x7f0b0020;

  public static final int activity_startup = 0x7f0b0021;

  public static final int chat_bottom_action = 0x7f0b0023;

  public static final int dialog_vip_hint = 0x7f0b0034;

  public static final int item_chat_ai = 0x7f0b0035;

  public static final int item_chat_me = 0x7f0b0036;

  public static final int mysearch_view = 0x7f0b0087;

  public static final int view_before_vip = 0x7f0b009b;

  public static final int view_list_footer = 0x7f0b009c;

  public static final int view_no_data = 0x7f0b009d;

  /**
   * The private constructor prevents instances.
   */
  private R$layout() {
  }
}
