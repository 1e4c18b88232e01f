/*
 * Marker interface adding nothing to BaseListener.
 */
package unnamed;

public interface ExtendedListener2 extends BaseListener {
}
