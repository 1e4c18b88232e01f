/*
 * Returns TokenModule's token after passing it through NullChecks.checkNotNull.
 */
package unnamed;

public abstract class TokenProvider3 implements ApiModule {

    public static String getToken() {
        return (String) NullChecks.checkNotNull(TokenModule.provideToken());
    }
}
