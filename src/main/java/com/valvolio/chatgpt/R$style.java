/*
 * Holds style resource IDs for themes and widget styles, under type byte 0x12. The nine Fgwl
 * entries, Fgwl itself plus eight Fgwl_ names, sit consecutively from 0x7f120122 to 0x7f12012a.
 */
package com.valvolio.chatgpt;

public final class R$style {
  public static final int CirclyStyle = 0x7f120115;

  public static final int Fgwl = 0x7f120122;

  public static final int Fgwl_EditText = 0x7f120123;

  public static final int Fgwl_Mapvrui60 = 0x7f120124;

  public static final int Fgwl_SearchViewStyle = 0x7f120125;

  public static final int Fgwl_TabItem = 0x7f120126;

  public static final int Fgwl_TabMore = 0x7f120127;

  public static final int Fgwl_Titlebar = 0x7f120128;

  public static final int Fgwl_Translucent = 0x7f120129;

  public static final int Fgwl_VideoFull = 0x7f12012a;

  public static final int RoundedStyle = 0x7f12014d;

  public static final int activity_slide_in_left = 0x7f120440;

  private R$style() {
  }
}
