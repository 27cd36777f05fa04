package unnamed;

/**
 * Compile-time int constants: javac inlines them into every class that reads them, so a changed
 * value reaches a caller only after that caller is recompiled.
 */
public final class DrawableIds {
  /**
   * Each letter has a base id and a 0 variant. Base ids run from ICON_A 2131235925 to ICON_Z
   * 2131236238, and every 0 variant is larger than its base.
   */
  public static final int ICON_A = 2131235925;

  public static final int ICON_A0 = 2131239845;

  public static final int ICON_B = 2131235991;

  public static final int ICON_B0 = 2131239874;

  public static final int ICON_C = 2131236005;

  public static final int ICON_C0 = 2131239967;

  public static final int ICON_D = 2131236012;

  public static final int ICON_D0 = 2131239981;

  public static final int ICON_E = 2131236013;

  public static final int ICON_E0 = 2131240029;

  public static final int ICON_F = 2131236047;

  public static final int ICON_F0 = 2131240035;

  public static final int ICON_G = 2131236050;

  public static final int ICON_G0 = 2131240036;

  public static final int ICON_H = 2131236065;

  public static final int ICON_H0 = 2131240043;

  public static final int ICON_I = 2131236067;

  public static final int ICON_I0 = 2131240049;

  public static final int ICON_J = 2131236068;

  public static final int ICON_J0 = 2131240063;

  public static final int ICON_K = 2131236071;

  public static final int ICON_K0 = 2131240068;

  public static final int ICON_L = 2131236072;

  public static final int ICON_L0 = 2131240069;

  public static final int ICON_M = 2131236073;

  public static final int ICON_M0 = 2131240070;

  public static final int ICON_N = 2131236074;

  public static final int ICON_N0 = 2131240071;

  public static final int ICON_O = 2131236075;

  public static final int ICON_O0 = 2131240072;

  public static final int ICON_P = 2131236076;

  public static final int ICON_P0 = 2131240073;

  public static final int ICON_Q = 2131236077;

  public static final int ICON_Q0 = 2131240074;

  public static final int ICON_R = 2131236078;

  public static final int ICON_R0 = 2131240075;

  public static final int ICON_S = 2131236082;

  public static final int ICON_S0 = 2131240078;

  public static final int ICON_T = 2131236086;

  public static final int ICON_T0 = 2131240079;

  public static final int ICON_U = 2131236087;

  public static final int ICON_U0 = 2131240084;

  public static final int ICON_V = 2131236090;

  public static final int ICON_V0 = 2131240092;

  public static final int ICON_W = 2131236091;

  public static final int ICON_W0 = 2131240095;

  public static final int ICON_X = 2131236092;

  public static final int ICON_X0 = 2131240096;

  public static final int ICON_Y = 2131236093;

  public static final int ICON_Y0 = 2131240097;

  public static final int ICON_Z = 2131236238;

  public static final int ICON_Z0 = 2131240107;

  /**
   * Groups ascend in the order IMAGE base, ICON base, IMAGE 0, ICON 0, IMAGE 1, with no overlap;
   * IMAGE_z 2131235924 sits directly below ICON_A 2131235925. Each group ascends with its letter,
   * and no two constants share a value.
   */
  public static final int IMAGE_a = 2131231053;

  /**
   * IMAGE base ids are sparse, e.g. IMAGE_a 2131231053 to IMAGE_b 2131231273 is a gap of 220,
   * while ICON_K to ICON_R step by one.
   */
  public static final int IMAGE_a0 = 2131236517;

  /**
   * Only IMAGE_a through IMAGE_i have a 1 variant; j to z stop at 0.
   */
  public static final int IMAGE_a1 = 2131240112;

  public static final int IMAGE_b = 2131231273;

  public static final int IMAGE_b0 = 2131236518;

  public static final int IMAGE_b1 = 2131240113;

  public static final int IMAGE_c = 2131231292;

  public static final int IMAGE_c0 = 2131236675;

  public static final int IMAGE_c1 = 2131240114;

  public static final int IMAGE_d = 2131231470;

  public static final int IMAGE_d0 = 2131237871;

  public static final int IMAGE_d1 = 2131240115;

  public static final int IMAGE_e = 2131231471;

  public static final int IMAGE_e0 = 2131237881;

  public static final int IMAGE_e1 = 2131240116;

  public static final int IMAGE_f = 2131231472;

  public static final int IMAGE_f0 = 2131237886;

  public static final int IMAGE_f1 = 2131240117;

  public static final int IMAGE_g = 2131231796;

  public static final int IMAGE_g0 = 2131238551;

  public static final int IMAGE_g1 = 2131240123;

  public static final int IMAGE_h = 2131232164;

  public static final int IMAGE_h0 = 2131238552;

  public static final int IMAGE_h1 = 2131240124;

  public static final int IMAGE_i = 2131234696;

  public static final int IMAGE_i0 = 2131238553;

  /**
   * IMAGE_i1 2131242454 is 2330 above IMAGE_h1 2131240124, while a1 to h1 are nearly consecutive.
   */
  public static final int IMAGE_i1 = 2131242454;

  public static final int IMAGE_j = 2131235434;

  public static final int IMAGE_j0 = 2131238554;

  public static final int IMAGE_k = 2131235437;

  public static final int IMAGE_k0 = 2131238698;

  public static final int IMAGE_l = 2131235438;

  public static final int IMAGE_l0 = 2131238702;

  public static final int IMAGE_m = 2131235441;

  public static final int IMAGE_m0 = 2131239092;

  public static final int IMAGE_n = 2131235446;

  public static final int IMAGE_n0 = 2131239119;

  public static final int IMAGE_o = 2131235452;

  public static final int IMAGE_o0 = 2131239120;

  public static final int IMAGE_p = 2131235816;

  public static final int IMAGE_p0 = 2131239121;

  public static final int IMAGE_q = 2131235817;

  public static final int IMAGE_q0 = 2131239122;

  public static final int IMAGE_r = 2131235818;

  public static final int IMAGE_r0 = 2131239123;

  public static final int IMAGE_s = 2131235819;

  public static final int IMAGE_s0 = 2131239124;

  public static final int IMAGE_t = 2131235852;

  public static final int IMAGE_t0 = 2131239125;

  public static final int IMAGE_u = 2131235881;

  public static final int IMAGE_u0 = 2131239126;

  public static final int IMAGE_v = 2131235897;

  public static final int IMAGE_v0 = 2131239128;

  public static final int IMAGE_w = 2131235898;

  public static final int IMAGE_w0 = 2131239129;

  public static final int IMAGE_x = 2131235901;

  public static final int IMAGE_x0 = 2131239170;

  public static final int IMAGE_y = 2131235902;

  public static final int IMAGE_y0 = 2131239832;

  public static final int IMAGE_z = 2131235924;

  public static final int IMAGE_z0 = 2131239837;

    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int defaultEmptyIcon = R.drawable.defaultEmptyIcon;
    public static final int photo_m = R.drawable.photo_m;
    public static final int shape_e1effe_12dp = R.drawable.shape_e1effe_12dp;
}
