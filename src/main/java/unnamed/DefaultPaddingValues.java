/*
 * Holds one ScrollSpec that is created when the class loads; getDefaultPadding returns that same
 * instance on every call.
 */
package unnamed;

public abstract class DefaultPaddingValues {
    private static final ScrollSpec defaultPadding = androidx.compose.foundation.layout.q.c(0.0F, 0.0F, 3, null);

    public static final ScrollSpec getDefaultPadding() {
        return defaultPadding;
    }
}
