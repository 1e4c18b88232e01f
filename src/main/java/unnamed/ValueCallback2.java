/*
 * Callback receiving a name string together with a w33 value.
 */
package unnamed;

public interface ValueCallback2 {
    void onValue(String name, w33 value);
}
