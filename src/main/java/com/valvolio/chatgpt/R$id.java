/*
 * Holds the int view IDs that findViewById and view-binding classes use to look up views, covering
 * buttons, text fields, search-bar parts, panels and list containers. Every value uses type byte
 * 0x08. As compile-time constants, they are copied into callers when those callers compile.
 */
package com.valvolio.chatgpt;

public final class R$id {
  /**
   * A view ID only has to be unique within the hierarchy being searched. The same ID can appear in
   * several layouts, and findViewById returns the first matching view it finds in the tree it
   * walks.
   */
  public static final int actionPanel = 0x7f08003b;

  public static final int action_operation = 0x7f08004f;

  public static final int action_setting = 0x7f080050;

  public static final int adview = 0x7f080056;

  public static final int bottomPanel = 0x7f080073;

  public static final int btnBaishitong = 0x7f080087;

  public static final int btnBiancheng = 0x7f080088;

  public static final int btnBuyVip = 0x7f080089;

  public static final int btnCancel = 0x7f08008a;

  public static final int btnChushi = 0x7f08008b;

  public static final int btnClearMessage = 0x7f08008c;

  public static final int btnClose = 0x7f08008d;

  public static final int btnCopy = 0x7f08008f;

  public static final int btnDelete = 0x7f080090;

  public static final int btnFanyi = 0x7f080092;

  public static final int btnJiehuo = 0x7f080095;

  public static final int btnLogin = 0x7f080096;

  public static final int btnRegister = 0x7f080099;

  public static final int btnReturnLogin = 0x7f08009b;

  public static final int btnSendMsg = 0x7f08009c;

  public static final int btnShiren = 0x7f08009f;

  public static final int btnStar = 0x7f0800a0;

  public static final int btnUseCourse = 0x7f0800a2;

  public static final int btnUserAgreement = 0x7f0800a3;

  public static final int btnXuanji = 0x7f0800a7;

  public static final int btnZuojia = 0x7f0800a8;

  public static final int chatIcon = 0x7f0800bc;

  public static final int chatMessage = 0x7f0800bd;

  public static final int ckAgreePolicy = 0x7f0800c2;

  public static final int desc1 = 0x7f0800e6;

  /**
   * etPassword and etPasswordConfirm are distinct IDs (0x010b and 0x010c), so the two fields are
   * looked up separately even though their names overlap.
   */
  public static final int etMessage = 0x7f08010a;

  public static final int etPassword = 0x7f08010b;

  public static final int etPasswordConfirm = 0x7f08010c;

  public static final int etUserName = 0x7f08010e;

  public static final int fragmentContainerView = 0x7f080120;

  public static final int icon = 0x7f080135;

  public static final int icon2 = 0x7f080136;

  public static final int iv_app_icon = 0x7f080151;

  public static final int recyclerview = 0x7f0801e7;

  public static final int refreshLayout = 0x7f0801e8;

  /**
   * The ten search_ entries run consecutively from 0x7f0801fc to 0x7f080205.
   */
  public static final int search_badge = 0x7f0801fc;

  public static final int search_bar = 0x7f0801fd;

  public static final int search_button = 0x7f0801fe;

  public static final int search_close_btn = 0x7f0801ff;

  public static final int search_edit_frame = 0x7f080200;

  public static final int search_go_btn = 0x7f080201;

  public static final int search_mag_icon = 0x7f080202;

  public static final int search_plate = 0x7f080203;

  public static final int search_src_text = 0x7f080204;

  public static final int search_voice_btn = 0x7f080205;

  public static final int submit_area = 0x7f080235;

  public static final int titlebar = 0x7f080261;

  public static final int titlepanel = 0x7f080262;

  public static final int tv1 = 0x7f08027b;

  public static final int tv2 = 0x7f08027c;

  public static final int tvAiName = 0x7f08027d;

  public static final int tvAppName = 0x7f08027e;

  public static final int tvMessage = 0x7f080286;

  public static final int tvRegister = 0x7f080288;

  /**
   * The private constructor keeps the class from being instantiated from outside; it only holds
   * constants.
   */
  private R$id() {
  }
}
