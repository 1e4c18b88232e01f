package unnamed;

public abstract class AuthTokenProvider implements ApiModule {
    /**
     * Get the auth token.
     *
     * @return the auth token
     */
    public static String getToken() {
        // The cast is unchecked; a stored token that is not a String throws ClassCastException.
        return (String) NullChecks.checkNotNull(AuthTokenStore.getToken());
    }
}
