/*
 * Two callbacks, changed and updated, each passing a start and end int.
 */
package unnamed;

public interface IntPairListener {
    void onRangeChanged(int start, int end);
    void onRangeUpdated(int start, int end);
}
