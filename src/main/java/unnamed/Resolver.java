/*
 * Declares one resolve call taking a Continuation, a singleton Holder marker and a DEFAULT
 * resolver built from Dimension.DEFAULT.
 */
package unnamed;

public interface Resolver {
    Object resolve(Continuation continuation);

    public static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    Holder HOLDER = Holder.INSTANCE;
    Resolver DEFAULT = Resolvers.create(Dimension.DEFAULT);
}
