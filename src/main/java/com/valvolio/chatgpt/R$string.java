/*
 * Holds string resource IDs for getString, with one name entry and one _desc entry for each ai_
 * key, eight pairs in all. Within each pair the _desc ID is the name's ID plus one, for example
 * ai_baishitong 0x7f11001b and ai_baishitong_desc 0x7f11001c.
 */
package com.valvolio.chatgpt;

public final class R$string {
  public static final int ai_baishitong = 0x7f11001b;

  public static final int ai_baishitong_desc = 0x7f11001c;

  public static final int ai_biancheng = 0x7f11001d;

  public static final int ai_biancheng_desc = 0x7f11001e;

  public static final int ai_chushi = 0x7f11001f;

  public static final int ai_chushi_desc = 0x7f110020;

  public static final int ai_fanyi = 0x7f110021;

  public static final int ai_fanyi_desc = 0x7f110022;

  public static final int ai_jiehuo = 0x7f110023;

  public static final int ai_jiehuo_desc = 0x7f110024;

  public static final int ai_shiren = 0x7f110025;

  public static final int ai_shiren_desc = 0x7f110026;

  public static final int ai_xuanji = 0x7f110027;

  public static final int ai_xuanji_desc = 0x7f110028;

  public static final int ai_zuojia = 0x7f110029;

  public static final int ai_zuojia_desc = 0x7f11002a;

  private R$string() {
  }
}
