/*
 * Log tag shared across the package, built by Logger4.tagWithPrefix.
 */
package unnamed

val TAG: String = Logger4.tagWithPrefix("BatteryChrgTracker")
