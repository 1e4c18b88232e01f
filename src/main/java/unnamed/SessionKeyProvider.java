/*
 * Returns the session key from SessionKeyModule, passed through cp6.d and cast to String.
 */
package unnamed;

public abstract class SessionKeyProvider implements eu6 {

	public static String getSessionKey() {
		return (String) cp6.d(SessionKeyModule.provideSessionKey());
	}
}
