/*
 * Lists the three connection states: INITIAL, RECEIVER and OTHER.
 */
package unnamed;

public enum ConnectionState {
    INITIAL,
    RECEIVER,
    OTHER
}
