/*
 * Reports whether something is visible and whether it is enabled.
 */
package unnamed;

public interface Toggleable {
    boolean isVisible();

    boolean isEnabled();
}
