/*
 * Declares a reversible int mapping with transform and inverse, plus a holder whose single shared
 * identity instance returns every input unchanged in both directions.
 */
package unnamed;

public interface IntTransform {

  IdentityHolder IDENTITY_HOLDER = IdentityHolder.INSTANCE;

  int inverse(int i);

  int transform(int i);

  final class IdentityHolder {

    static final IdentityHolder INSTANCE = new IdentityHolder();

    private static final IntTransform IDENTITY = new IntTransform() {
      @Override
      public int transform(int value) {
        return value;
      }

      @Override
      public int inverse(int value) {
        return value;
      }
    };

    private IdentityHolder() {
    }

    public final IntTransform getIdentity() {
      return IDENTITY;
    }
  }
}
