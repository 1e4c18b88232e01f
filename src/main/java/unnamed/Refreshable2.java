/*
 * Declares a single refresh operation for whatever implements it.
 */
package unnamed;

public interface Refreshable2
{
	public void refresh();
}
