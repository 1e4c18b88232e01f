/*
 * Lets an object report whether it may currently be dismissed.
 */
package unnamed;

public interface Dismissable {

	boolean isDismissable();
}
