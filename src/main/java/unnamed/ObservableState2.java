/*
 * A Subscription that can also be deactivated and take a two-argument observer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ObservableState2 extends Subscription {
	void deactivate();

	void observeState(Function2 observer);
}
