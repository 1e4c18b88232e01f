/*
 * A view contract that adds a single refresh callback to ViewContract.
 */
package unnamed;

public interface Refreshable extends ViewContract {
	void refresh();
}
