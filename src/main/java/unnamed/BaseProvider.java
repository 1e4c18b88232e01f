/*
 * Abstract base whose subclasses supply the Dispatcher returned by getDispatcher.
 */
package unnamed;

public abstract class BaseProvider {
  public abstract Dispatcher getDispatcher();
}
