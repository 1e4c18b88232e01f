package unnamed;

/**
 * Listener that does nothing.
 */
public final class NoOpListener implements Listener {
}
