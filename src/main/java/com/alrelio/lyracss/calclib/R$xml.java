/*
 * Groups integer identifiers for XML resources as static final constants, so code can refer to
 * each resource by field name.
 */
package com.alrelio.lyracss.calclib;

public final class R$xml {

  /**
   * The values share the 0x7f14 prefix and rise in the same order as the alphabetical names.
   */
  public static final int alifb_provider_paths = 0x7f140000;
  public static final int cloud_config_parms = 0x7f140001;
  public static final int csj_file_paths = 0x7f140002;
  public static final int file_paths = 0x7f140003;
  public static final int gdt_file_path = 0x7f140004;
  public static final int kj_file_path = 0x7f140005;
  public static final int mta_network_security_config = 0x7f140006;
  public static final int pangle_file_paths = 0x7f140007;
  public static final int provider_paths = 0x7f140008;
  public static final int standalone_badge = 0x7f14000b;
  public static final int standalone_badge_gravity_bottom_end = 0x7f14000c;
  public static final int standalone_badge_gravity_bottom_start = 0x7f14000d;
  public static final int standalone_badge_gravity_top_start = 0x7f14000e;
  public static final int standalone_badge_offset = 0x7f14000f;

  /**
   * The private constructor keeps the class a holder of constants only.
   */
  private R$xml() {}
}
