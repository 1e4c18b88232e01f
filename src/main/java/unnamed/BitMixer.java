/*
 * Rearranges the bits of an int by masking out three bit groups, shifting some of them by one
 * place, and OR-ing the pieces back together.
 */
package unnamed;

public abstract class BitMixer {
  private static final Object LOCK;

  static {
    LOCK = new Object();
  }

  public static final int mixBits(int x) {
    int x0 = x & 0x12492492;
    int x2 = x & 0x24924924;
    int x3 = x & -0x36db6db7;
    int x4 = x3 | x2 >> 1 | x0;
    int x5 = x4 | x0 << 1 & x2;
    return x5;
  }
}
