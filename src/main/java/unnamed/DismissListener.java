/*
 * Callback with a single no-argument method that is invoked on dismissal.
 */
package unnamed;

public interface DismissListener {
    void onDismiss();
}
