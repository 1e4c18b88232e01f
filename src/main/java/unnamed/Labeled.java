/*
 * Interface for types that expose a text label through getLabel.
 */
package unnamed;

public interface Labeled {
    String getLabel();
}
