/*
 * Gives a default count, which is zero for any count source.
 */
package unnamed;

public abstract class DefaultSizeProvider {
  public static int getDefaultCount(CountSource countSource) {
    return 0;
  }
}
