/*
 * A final class that implements Message2 and declares no members.
 */
package unnamed;

public final class NoOpHolder implements Message2 {
}
