/*
 * Marker subclass of BaseComponent that adds no members.
 */
package unnamed;

public abstract class BaseState extends BaseComponent {
}
