/*
 * Maps font resource names to integer IDs as public static fields, covering one family's weights
 * and italics plus several separate fonts.
 */
package unnamed;

public abstract class FontResources {
  public static int atom = 0x7f090000;

  public static int atom_bold = 0x7f090001;

  public static int atom_bold_italic = 0x7f090002;

  public static int atom_cf_bold = 0x7f090003;

  public static int atom_italic = 0x7f090004;

  public static int atom_light = 0x7f090005;

  public static int atom_light_italic = 0x7f090006;

  public static int atom_medium = 0x7f090007;

  public static int atom_medium_italic = 0x7f090008;

  public static int atom_regular = 0x7f090009;

  public static int myanmar_sagar = 0x7f09000a;

  public static int myanmar_sans_pro = 0x7f09000b;

  public static int noto_sans_sc = 0x7f09000c;

  public static int pyidaungsu_regular = 0x7f09000d;

  /**
   * This value skips one step past the previous field, so the IDs in this class are not one
   * contiguous run.
   */
  public static int zawgyi_one = 0x7f09000f;
}
