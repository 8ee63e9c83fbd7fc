/*
 * Maps colour resource names to the int IDs that Android resource calls such as
 * ContextCompat.getColor take. Each field is a compile-time constant, so javac copies its value
 * into every class that uses it, and a changed value only reaches those classes after they are
 * recompiled. The names form matching dark and light sets for the same theme roles, plus a single
 * seed entry.
 */
package com.valvolio.chatgpt;

public final class R$color {
  /**
   * Each ID follows Android's 0xPPTTEEEE layout: 0x7f05028a splits into package byte 0x7f, type
   * byte 0x05 shared by every field in this class, and entry index 0x028a.
   */
  public static final int md_theme_dark_background = 0x7f05028a;

  public static final int md_theme_dark_error = 0x7f05028b;

  public static final int md_theme_dark_errorContainer = 0x7f05028c;

  public static final int md_theme_dark_inverseOnSurface = 0x7f05028d;

  public static final int md_theme_dark_inversePrimary = 0x7f05028e;

  public static final int md_theme_dark_inverseSurface = 0x7f05028f;

  public static final int md_theme_dark_onBackground = 0x7f050290;

  public static final int md_theme_dark_onError = 0x7f050291;

  public static final int md_theme_dark_onErrorContainer = 0x7f050292;

  public static final int md_theme_dark_onPrimary = 0x7f050293;

  public static final int md_theme_dark_onPrimaryContainer = 0x7f050294;

  public static final int md_theme_dark_onSecondary = 0x7f050295;

  public static final int md_theme_dark_onSecondaryContainer = 0x7f050296;

  public static final int md_theme_dark_onSurface = 0x7f050297;

  public static final int md_theme_dark_onSurfaceVariant = 0x7f050298;

  public static final int md_theme_dark_onTertiary = 0x7f050299;

  public static final int md_theme_dark_onTertiaryContainer = 0x7f05029a;

  public static final int md_theme_dark_outline = 0x7f05029b;

  public static final int md_theme_dark_primary = 0x7f05029c;

  public static final int md_theme_dark_primaryContainer = 0x7f05029d;

  public static final int md_theme_dark_secondary = 0x7f05029e;

  public static final int md_theme_dark_secondaryContainer = 0x7f05029f;

  public static final int md_theme_dark_shadow = 0x7f0502a0;

  public static final int md_theme_dark_surface = 0x7f0502a1;

  public static final int md_theme_dark_surfaceTint = 0x7f0502a2;

  /**
   * surfaceTint and surfaceTintColor are two separate entries with adjacent IDs (0x02a2 and
   * 0x02a3), so a lookup gets whichever of the two resources its ID names.
   */
  public static final int md_theme_dark_surfaceTintColor = 0x7f0502a3;

  public static final int md_theme_dark_surfaceVariant = 0x7f0502a4;

  public static final int md_theme_dark_tertiary = 0x7f0502a5;

  public static final int md_theme_dark_tertiaryContainer = 0x7f0502a6;

  /**
   * The light set begins right after the last dark entry (0x7f0502a6, then 0x7f0502a7). Both sets
   * hold 29 consecutive entries, from 0x028a to 0x02a6 and from 0x02a7 to 0x02c3, in the same name
   * order.
   */
  public static final int md_theme_light_background = 0x7f0502a7;

  public static final int md_theme_light_error = 0x7f0502a8;

  public static final int md_theme_light_errorContainer = 0x7f0502a9;

  public static final int md_theme_light_inverseOnSurface = 0x7f0502aa;

  public static final int md_theme_light_inversePrimary = 0x7f0502ab;

  public static final int md_theme_light_inverseSurface = 0x7f0502ac;

  public static final int md_theme_light_onBackground = 0x7f0502ad;

  public static final int md_theme_light_onError = 0x7f0502ae;

  public static final int md_theme_light_onErrorContainer = 0x7f0502af;

  public static final int md_theme_light_onPrimary = 0x7f0502b0;

  public static final int md_theme_light_onPrimaryContainer = 0x7f0502b1;

  public static final int md_theme_light_onSecondary = 0x7f0502b2;

  public static final int md_theme_light_onSecondaryContainer = 0x7f0502b3;

  public static final int md_theme_light_onSurface = 0x7f0502b4;

  public static final int md_theme_light_onSurfaceVariant = 0x7f0502b5;

  public static final int md_theme_light_onTertiary = 0x7f0502b6;

  public static final int md_theme_light_onTertiaryContainer = 0x7f0502b7;

  public static final int md_theme_light_outline = 0x7f0502b8;

  public static final int md_theme_light_primary = 0x7f0502b9;

  public static final int md_theme_light_primaryContainer = 0x7f0502ba;

  public static final int md_theme_light_secondary = 0x7f0502bb;

  public static final int md_theme_light_secondaryContainer = 0x7f0502bc;

  public static final int md_theme_light_shadow = 0x7f0502bd;

  public static final int md_theme_light_surface = 0x7f0502be;

  public static final int md_theme_light_surfaceTint = 0x7f0502bf;

  public static final int md_theme_light_surfaceTintColor = 0x7f0502c0;

  public static final int md_theme_light_surfaceVariant = 0x7f0502c1;

  public static final int md_theme_light_tertiary = 0x7f0502c2;

  public static final int md_theme_light_tertiaryContainer = 0x7f0502c3;

  /**
   * seed sits apart from both theme sets at entry 0x0329, so it is not part of either consecutive
   * run.
   */
  public static final int seed = 0x7f050329;

  /**
   * The private constructor keeps the class from being instantiated from outside, leaving it a
   * holder for static constants.
   */
  private R$color() {
  }
}
