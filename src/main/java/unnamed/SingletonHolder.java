/*
 * Stateless class with a private constructor that exposes one shared INSTANCE.
 */
package unnamed;

public final class SingletonHolder {
   public static final SingletonHolder INSTANCE = new SingletonHolder();

   private SingletonHolder() {
   }
}
