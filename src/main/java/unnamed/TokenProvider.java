/*
 * Returns TokenStorage's token after Preconditions.checkNotNull, cast to String.
 */
package unnamed;

public abstract class TokenProvider implements ApiModule {
    public static String getToken() {
        return (String) Preconditions.checkNotNull(TokenStorage.getToken());
    }
}
