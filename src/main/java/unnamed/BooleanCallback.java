/*
 * Single-method callback interface through which a boolean value is passed to its implementer.
 */
package unnamed;

public interface BooleanCallback {
    void onChanged(boolean value);
}
