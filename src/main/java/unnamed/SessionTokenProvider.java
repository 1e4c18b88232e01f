package unnamed;

public abstract class SessionTokenProvider implements ApiModule {
    /**
     * Get the session token.
     *
     * @return the session token
     */
    public static String getToken() {
        // The cast is unchecked; a stored token that is not a String throws ClassCastException.
        return (String) NullChecks.checkNotNull(SessionTokenStore.getToken());
    }
}
