/*
 * Coroutine context element type whose single shared key is the Key2 singleton, exposed as KEY.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
	public static final Key2 KEY = Key2.INSTANCE;

	public final class Key2 implements CoroutineContext.b {
		static final Key2 INSTANCE = new Key2();

		private Key2() {
		}
	}
}
