/*
 * Lists int IDs for drawable resources, from backgrounds and 24dp icons to the toolbox and vip
 * images, for calls such as setImageResource or ContextCompat.getDrawable. The fields are
 * compile-time constants sharing package byte 0x7f and type byte 0x07, so javac inlines them into
 * their users, and any change needs those users recompiled.
 */
package com.valvolio.chatgpt;

public final class R$drawable {
  /**
   * Entries are ordered by name, and so are their entry indexes, but the indexes are not
   * contiguous: biancheng is 0x0098 and the next field, dayijiehuo, is 0x00af.
   */
  public static final int bg_edittext = 0x7f070090;

  public static final int bg_login = 0x7f070091;

  public static final int bg_startup = 0x7f070092;

  public static final int bg_startup_1 = 0x7f070093;

  public static final int bg_titlebar = 0x7f070094;

  public static final int bg_titlebar_webjj = 0x7f070095;

  public static final int bg_top = 0x7f070096;

  public static final int bg_vip_hint = 0x7f070097;

  public static final int biancheng = 0x7f070098;

  public static final int dayijiehuo = 0x7f0700af;

  public static final int divider_chat_operation = 0x7f0700b5;

  public static final int divider_country_tab = 0x7f0700b6;

  public static final int ic_add_black_24dp = 0x7f0700b9;

  public static final int ic_arrow_back_black_24dp = 0x7f0700ba;

  public static final int ic_content_copy_black_24dp = 0x7f0700bc;

  public static final int ic_delete_outline_black_24dp = 0x7f0700bd;

  public static final int ic_icon_chat = 0x7f0700be;

  public static final int ic_icon_diamond = 0x7f0700bf;

  public static final int ic_icon_huojian = 0x7f0700c0;

  public static final int ic_icon_model = 0x7f0700c1;

  public static final int ic_more_horiz_white_24dp = 0x7f0700c7;

  public static final int ic_my_location_black_24dp = 0x7f0700cc;

  public static final int ic_remove_black_24dp = 0x7f0700cd;

  public static final int ic_robot_icon = 0x7f0700ce;

  public static final int ic_search_black_24dp = 0x7f0700cf;

  public static final int ic_send_white_24dp = 0x7f0700d0;

  public static final int ic_settings_white_24dp = 0x7f0700d1;

  public static final int ic_star_border_black_24dp = 0x7f0700d2;

  public static final int ic_star_outline_black_24dp = 0x7f0700d3;

  public static final int ic_zoom_in_black_24dp = 0x7f0700d4;

  public static final int ic_zoom_out_black_24dp = 0x7f0700d5;

  public static final int icon_head = 0x7f0700d6;

  public static final int no_data_image = 0x7f07010f;

  public static final int search_view_text_cursor = 0x7f07014c;

  /**
   * The toolbox_bg and toolbox_lbg families each have seven numbered entries, running
   * consecutively from 0x014e to 0x0154 and from 0x0155 to 0x015b.
   */
  public static final int toolbox_bg1 = 0x7f07014e;

  public static final int toolbox_bg2 = 0x7f07014f;

  public static final int toolbox_bg3 = 0x7f070150;

  public static final int toolbox_bg4 = 0x7f070151;

  public static final int toolbox_bg5 = 0x7f070152;

  public static final int toolbox_bg6 = 0x7f070153;

  public static final int toolbox_bg7 = 0x7f070154;

  public static final int toolbox_lbg1 = 0x7f070155;

  public static final int toolbox_lbg2 = 0x7f070156;

  public static final int toolbox_lbg3 = 0x7f070157;

  public static final int toolbox_lbg4 = 0x7f070158;

  public static final int toolbox_lbg5 = 0x7f070159;

  public static final int toolbox_lbg6 = 0x7f07015a;

  public static final int toolbox_lbg7 = 0x7f07015b;

  public static final int vip_image1 = 0x7f070171;

  /**
   * The private constructor lets the class serve only as a namespace for constants.
   */
  private R$drawable() {
  }
}
