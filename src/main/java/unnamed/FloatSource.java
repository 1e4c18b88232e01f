/*
 * Interface exposing two float values and an enabled flag.
 */
package unnamed;

public interface FloatSource {
    float getFirstValue();

    float getSecondValue();

    boolean isEnabled();
}
