/*
 * Marker interface that adds no members to Observers.Callback2.
 */
package unnamed;

public interface ExtendedListener extends Observers.Callback2 {
}
