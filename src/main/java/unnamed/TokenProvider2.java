/*
 * Returns the token from TokenModule after passing it through a non-null check.
 */
package unnamed;

abstract public class TokenProvider2 implements ApiModule {

    public static String getToken(){
        return (String) ProvidedValues.checkNotNull(TokenModule.provideToken());
    }

}
